/*
 * Stand-in for the phone's microphone: install() feeds every AudioRecord (through Robolectric's
 * ShadowAudioRecord source) with a generated tone, a 440 Hz sine at half of full scale, as 16-bit
 * samples at the record's sample rate and channel count. Like a microphone it delivers in real
 * time: a read returns once the samples it gives would have been heard.
 */
package host;

import android.media.AudioRecord;

import org.robolectric.shadows.ShadowAudioRecord;

public final class Microphone {
    public static final int TONE_HZ = 440;

    private Microphone() {
    }

    public static void install() {
        ShadowAudioRecord.setSourceProvider(new ShadowAudioRecord.AudioRecordSourceProvider() {
            @Override
            public ShadowAudioRecord.AudioRecordSource get(AudioRecord record) {
                return new Tone(record.getSampleRate(), record.getChannelCount());
            }
        });
    }

    private static final class Tone implements ShadowAudioRecord.AudioRecordSource {
        private final int rate;
        private final int channels;
        private long samples;
        private long startNanos = -1;

        Tone(int rate, int channels) {
            this.rate = rate;
            this.channels = Math.max(1, channels);
        }

        @Override
        public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
            if (startNanos < 0) {
                startNanos = System.nanoTime();
            }
            int count = sizeInBytes / 2;
            for (int i = 0; i < count; i++, samples++) {
                double t = (double) (samples / channels) / rate;
                short value = (short) Math.round(16384 * Math.sin(2 * Math.PI * TONE_HZ * t));
                audioData[offsetInBytes + 2 * i] = (byte) value;
                audioData[offsetInBytes + 2 * i + 1] = (byte) (value >> 8);
            }
            long due = startNanos + samples / channels * 1_000_000_000L / rate;
            long wait = due - System.nanoTime();
            if (isBlocking && wait > 0) {
                try {
                    Thread.sleep(wait / 1_000_000, (int) (wait % 1_000_000));
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            return count * 2;
        }
    }
}
