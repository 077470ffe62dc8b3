/*
 * Stand-in for the phone's text-to-speech engine: one engine, "eSpeak NG" (package host.espeak),
 * which install() lists as a service for TextToSpeech.Engine.INTENT_ACTION_TTS_SERVICE, and this
 * TextToSpeech shadow (registered in robolectric.properties) as its working part. Like a real
 * engine it works on its own thread: speak and synthesizeToFile queue the text and return
 * SUCCESS; the engine then reports onStart, renders the text with Debian's espeak-ng (Mandarin
 * voice for Chinese text, English otherwise; pitch and rate applied) and reports onDone, or
 * onError when espeak-ng fails. synthesizeToFile writes the speech as WAV to the given file;
 * speak renders it and lets it go, there being no loudspeaker.
 */
package host;

import android.content.ComponentName;
import android.content.IntentFilter;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

@Implements(TextToSpeech.class)
public class EspeakTextToSpeech extends ShadowTextToSpeech {
    public static final String ENGINE = "host.espeak";

    private float pitch = 1f;
    private float rate = 1f;

    /** Lists the engine with the package manager, so that the app finds it. */
    public static void install() {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName service = new ComponentName(ENGINE, ENGINE + ".EspeakService");
        ServiceInfo info = pm.addServiceIfNotPresent(service);
        info.nonLocalizedLabel = "eSpeak NG";
        pm.addOrUpdateService(info);
        pm.addIntentFilterForService(service, new IntentFilter(TextToSpeech.Engine.INTENT_ACTION_TTS_SERVICE));
    }

    @Implementation
    protected int setPitch(float pitch) {
        if (pitch <= 0) {
            return TextToSpeech.ERROR;
        }
        this.pitch = pitch;
        return TextToSpeech.SUCCESS;
    }

    @Implementation
    protected int setSpeechRate(float speechRate) {
        if (speechRate <= 0) {
            return TextToSpeech.ERROR;
        }
        this.rate = speechRate;
        return TextToSpeech.SUCCESS;
    }

    @Implementation
    @Override
    protected int speak(CharSequence text, int queueMode, Bundle params, String utteranceId) {
        // The base shadow keeps the spoken text; without an utterance id it reports nothing itself.
        int queued = super.speak(text, queueMode, params, null);
        if (queued == TextToSpeech.SUCCESS) {
            queue(text.toString(), null, utteranceId);
        }
        return queued;
    }

    @Implementation
    @Override
    protected int synthesizeToFile(CharSequence text, Bundle params, File file, String utteranceId) {
        if (isShutdown()) {
            return TextToSpeech.ERROR;
        }
        queue(text.toString(), file, utteranceId);
        return TextToSpeech.SUCCESS;
    }

    private void queue(final String text, final File file, final String utteranceId) {
        final float pitchNow = pitch;
        final float rateNow = rate;
        // queueMode has no effect here. Each utterance gets its own thread, so QUEUE_FLUSH drops
        // nothing pending and waiting utterances may run in any order. Android's engine speaks its
        // queue in order and clears it on QUEUE_FLUSH.
        new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (EspeakTextToSpeech.this) {
                    UtteranceProgressListener listener = getUtteranceProgressListener();
                    if (listener != null) {
                        listener.onStart(utteranceId);
                    }
                    boolean spoken = espeak(text, file, pitchNow, rateNow);
                    if (listener != null) {
                        if (spoken) {
                            listener.onDone(utteranceId);
                        } else {
                            listener.onError(utteranceId, TextToSpeech.ERROR_SYNTHESIS);
                        }
                    }
                }
            }
        }, "tts-engine").start();
    }

    /** Runs espeak-ng, writing to file (or to stdout, read and dropped, when file is null). */
    private static boolean espeak(String text, File file, float pitch, float rate) {
        List<String> command = new ArrayList<>();
        command.add("espeak-ng");
        command.add("-v");
        command.add(text.codePoints().anyMatch(c -> Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN) ? "cmn" : "en");
        command.add("-p");
        command.add(String.valueOf(Math.min(99, Math.round(50 * pitch))));
        command.add("-s");
        command.add(String.valueOf(Math.max(80, Math.min(450, Math.round(175 * rate)))));
        if (file != null) {
            command.add("-w");
            command.add(file.getAbsolutePath());
        } else {
            command.add("--stdout");
        }
        command.add("--");
        command.add(text);
        try {
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            try (InputStream out = process.getInputStream()) {
                byte[] buffer = new byte[8192];
                while (out.read(buffer) >= 0) {
                    // the rendered speech has nowhere to go
                }
            }
            return process.waitFor() == 0 && (file == null || file.length() > 44);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
