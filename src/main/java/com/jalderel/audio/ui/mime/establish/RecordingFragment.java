/*
 * Records microphone audio in runs. Each start opens the file on an io worker that appends raw PCM
 * after a 44-byte gap while isRecording is true, and each pause clears the flag so the loop ends.
 * The worker, the saver and the delete in onDestroy all lock the fragment, so only one of them
 * touches the file at a time. Saving fills the gap with a WAV header sized from the file length
 * and passes the path to EstablishActivity.setFinish. The kept flag then blocks another save and
 * the delete.
 */
package com.jalderel.audio.ui.mime.establish;

import android.Manifest;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.view.View;

import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.PermissionManager;
import com.viterbi.common.utils.ToastUtils;
import com.jalderel.audio.R;
import com.jalderel.audio.databinding.FraRecordingBinding;
import com.jalderel.audio.utils.SilenceAudioUtils;
import com.jalderel.audio.utils.VTBStringUtils;
import com.jalderel.audio.utils.VTBTimeUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.RandomAccessFile;

/**
 * Records from the microphone into a 16 kHz mono 16-bit PCM WAV in the work folder while the
 * record button is on; the save button writes the WAV header and hands the file to the activity.
 */
public class RecordingFragment extends BaseFragment<FraRecordingBinding, BasePresenter> {
    /**
     * 16-bit mono at this rate is 32000 bytes per second, the divisor used for the time label.
     */
    private static final int SAMPLE_RATE = 16000;
    /**
     * Size of the standard WAV header that is written over the start of the file.
     */
    private static final int HEADER_SIZE = 44;

    /**
     * Written on the main thread and read by the worker loop, hence volatile. Clearing it ends the
     * loop after the current read.
     */
    private volatile boolean isRecording;
    /**
     * Grows only in the worker and is never reset, so a resumed recording keeps counting from
     * where the pause left off.
     */
    private volatile long pcmBytes;
    /**
     * The file being recorded, null until the first start; kept once saving has begun.
     */
    private String path;
    /**
     * Set when saving starts; after that the save button refuses and onDestroy keeps the file.
     */
    private boolean kept;

    public static RecordingFragment newInstance() {
        RecordingFragment fragment = new RecordingFragment();
        return fragment;
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_recording;
    }

    @Override
    public void initView() {

    }

    @Override
    public void bindEvent() {
        binding.ivRecord.setOnClickListener(this);
        binding.ivRecordControl.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.iv_record) {
            // The red button starts recording and pauses it; a later start goes on in the same file.
            if (isRecording) {
                // Pausing only clears the flag; the worker stops the recorder and closes the file
                // itself.
                setRecording(false);
                return;
            }
            PermissionManager.requestPermissions(this, new PermissionManager.PermissionListener() {
                @Override
                public void requestResult(boolean granted) {
                    if (granted) {
                        startRecord();
                    }
                }
            }, Manifest.permission.RECORD_AUDIO);
        } else if (id == R.id.iv_record_control) {
            // There is nothing to save before the first start, and only one save is allowed per
            // recording.
            if (path == null || kept) {
                ToastUtils.showShort("请先录音");
                return;
            }
            // Clears the flag first so the worker leaves its loop and releases the lock that
            // saveRecord waits for.
            setRecording(false);
            saveRecord();
        }
    }

    private void setRecording(boolean on) {
        isRecording = on;
        binding.ivRecordOn.setVisibility(on ? View.VISIBLE : View.GONE);
        binding.ivRecordOff.setVisibility(on ? View.GONE : View.VISIBLE);
    }

    //开始录音
    private void startRecord() {
        // The file name is chosen once, so every later start appends to the same file.
        if (path == null) {
            path = VTBStringUtils.getBaseFilePath(mContext, "dearxy") + File.separator + VTBTimeUtils.currentDateParserLong() + ".wav";
        }
        setRecording(true);
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                // One worker at a time owns the file, so a resumed recording waits for the paused one.
                synchronized (RecordingFragment.this) {
                    // SAMPLE_RATE / 5 is 3200 bytes, i.e. 1600 samples or 100 ms of audio; a
                    // larger device minimum takes its place.
                    int size = Math.max(SAMPLE_RATE / 5, AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT));
                    byte[] buffer = new byte[size];
                    AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size);
                    RandomAccessFile file = new RandomAccessFile(path, "rw");
                    try {
                        // The first 44 bytes are left for the header, written on saving.
                        file.seek(Math.max(HEADER_SIZE, file.length()));
                        record.startRecording();
                        while (isRecording) {
                            int read = record.read(buffer, 0, buffer.length);
                            if (read <= 0) {
                                // A failed read throws. The finally block still releases the
                                // recorder and closes the file, and the error consumer resets the
                                // button.
                                throw new IllegalStateException("microphone read " + read);
                            }
                            file.write(buffer, 0, read);
                            pcmBytes += read;
                            emitter.onNext(level(buffer, read));
                        }
                        record.stop();
                    } finally {
                        record.release();
                        file.close();
                    }
                }
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer level) throws Exception {
                // Bytes to ms: 96000 bytes * 1000 / 32000 = 3000 ms.
                binding.tvRecordTime.setText(VTBStringUtils.millisecondsConvertToHMS(pcmBytes * 1000 / (SAMPLE_RATE * 2)));
                binding.audioProgress.setProgress(level);
                binding.waveview.addLevel(level);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
                setRecording(false);
                ToastUtils.showShort("录音失败");
            }
        });
    }

    /**
     * Peak of the 16-bit little-endian samples as 0..100.
     */
    private static int level(byte[] pcm, int length) {
        int peak = 0;
        // Reads pairs of bytes as little-endian shorts; a trailing odd byte is skipped.
        for (int i = 0; i + 1 < length; i += 2) {
            // The low byte is masked to unsigned, the high byte is shifted with its sign, and the
            // short cast keeps the sign: bytes 0x00, 0x40 give 16384.
            peak = Math.max(peak, Math.abs((short) ((pcm[i] & 0xff) | (pcm[i + 1] << 8))));
        }
        // 16384 gives 50. -32768 becomes 32768 after abs on the widened int and gives 100.
        return peak * 100 / 32768;
    }

    //保存录音
    private void saveRecord() {
        // Set before the worker runs, so a second tap on save is refused at once.
        kept = true;
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // Waits until the worker has let go of the file, then writes the header in front.
                synchronized (RecordingFragment.this) {
                    RandomAccessFile file = new RandomAccessFile(path, "rw");
                    try {
                        file.seek(0);
                        // Data length is the file size minus the header gap, and never negative.
                        file.write(SilenceAudioUtils.wavHeader(SAMPLE_RATE, 1, Math.max(0, file.length() - HEADER_SIZE)));
                    } finally {
                        file.close();
                    }
                }
                // Passes the path on only after the header is on disk.
                emitter.onNext(path);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                ((EstablishActivity) mContext).setFinish(s);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
                ToastUtils.showShort("保存失败");
            }
        });
    }

    @Override
    public void onDestroy() {
        // Leaving stops the microphone; a recording that was never saved is dropped.
        isRecording = false;
        if (path != null && !kept) {
            final File file = new File(path);
            Schedulers.io().scheduleDirect(new Runnable() {
                @Override
                public void run() {
                    // Taking the lock makes the delete wait until a worker still in its loop has
                    // closed the file.
                    synchronized (RecordingFragment.this) {
                        file.delete();
                    }
                }
            });
        }
        super.onDestroy();
    }
}
