/*
 * Plays the media at the path given in the intent and, after the user confirms, converts its audio
 * with ffmpeg into a mono, 16 kHz, 16-bit PCM WAV file. initView reads the "path" extra and starts
 * the preview player, and the lifecycle callbacks pause, resume and release that same player. The
 * conversion runs on an RxJava io thread and waits for ffmpeg to finish. It then hands the main
 * thread either the output path or an empty string on failure. The main thread hides the loading
 * dialog, shows a toast and, on success, inserts a RecordEntity into the record database.
 */
package com.jalderel.audio.ui.mime.extract;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.utils.LogUtil;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;
import com.jalderel.audio.R;
import com.jalderel.audio.dao.DatabaseManager;
import com.jalderel.audio.databinding.ActivityAudioExtractBinding;
import com.jalderel.audio.entitys.RecordEntity;
import com.jalderel.audio.utils.VTBStringUtils;
import com.jalderel.audio.utils.VTBTimeUtils;
import com.jalderel.audio.widget.view.MyStandardVideoController;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;

public class AudioExtractActivity extends WrapperBaseActivity<ActivityAudioExtractBinding, BasePresenter> {
    private String path;
    private FFmpegHandler ffmpegHandler = null;
    /**
     * Set again on the io thread for each run and read only inside startExtractWav, so it always
     * names the file of the latest run.
     */
    private String mTargetFile = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_audio_extract);
    }

    @Override
    public void initView() {
        // Created once per screen; while this is null, every extraction reports failure.
        ffmpegHandler = new FFmpegHandler(null);
        initToolBar("音频提取");
        // A null or empty extra leaves the player without a source, because the block below is
        // skipped.
        path = getIntent().getStringExtra("path");
        MyStandardVideoController controller = new MyStandardVideoController(this);
        controller.hideFullScreenButton();
        binding.player.setVideoController(controller);
        if(!StringUtils.isEmpty(path)){
            binding.player.release();
            binding.player.setUrl(path);
            binding.player.start();
        }
    }

    @Override
    public void bindEvent() {
        // tv01 is the only view wired here, and its id tv_01 is the single case onClickCallback
        // handles.
        binding.tv01.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {

        switch (view.getId()){
            case R.id.tv_01:
                // Extraction starts only from the dialog's confirm; cancel does nothing and leaves
                // the screen as it was.
                DialogUtil.showConfirmRreceiptDialog(mContext, "", "点击确定开始提取", new ConfirmDialog.OnDialogClickListener() {
                    @Override
                    public void confirm() {
                        startExtractWav(path);
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
        }

    }
    /**
     * onResume and onPause mirror each other on the same player, and onDestroy releases it, so
     * playback follows the activity's visibility.
     */
    @Override
    protected void onDestroy() {
        binding.player.release();
        super.onDestroy();
    }
    @Override
    protected void onResume() {
        super.onResume();
        binding.player.resume();
    }
    @Override
    protected void onPause() {
        binding.player.pause();
        super.onPause();
    }

    //开始提取wav
    private void startExtractWav(String sPath)  {
        // The dialog stays up until the main-thread consumer below hides it; that consumer is the
        // only place it is closed.
        showLoadingDialog();
        Observable<String> observable = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                // Output goes into the folder from getBaseFilePath and is named by the current
                // time plus .wav, so each run writes a new file.
                String baseMediaPath = VTBStringUtils.getBaseFilePath(mContext, "dearxy");
                mTargetFile = baseMediaPath
                        + File.separator + VTBTimeUtils.currentDateParserLong()+".wav";
                LogUtil.e("---------------",mTargetFile);
                //格式转换
                String strCmd = String.format("ffmpeg -i %s -acodec pcm_s16le -f s16le -ac 1 -ar 16000 -f wav %s", sPath, mTargetFile);
                // The paths are put back after the split, so a path with a space stays one argument.
                String[] command = strCmd.replace(sPath, "%s").replace(mTargetFile, "%s").split(" ");
                // Splitting the template gives 14 tokens: ffmpeg, -i, input, the codec, format,
                // channel and rate options, wav, output. Index 2 and the last index are therefore
                // the two %s slots, filled here with the raw paths.
                command[2] = sPath;
                command[command.length - 1] = mTargetFile;
                // ffmpeg's exit code, handed over by onEnd; 0 means the file was written.
                final int[] exitCode = {-1};
                if (ffmpegHandler != null && command != null) {
                    // The call is synchronous on this io thread, and exitCode is read only after
                    // it returns.
                    ffmpegHandler.executeSync(command, new OnHandleListener() {
                        @Override
                        public void onBegin() {

                        }

                        @Override
                        public void onProgress(int progress, int max) {
                            LogUtil.e("--------------------",progress+"onProgress"+max);
                        }

                        @Override
                        public void onMsg(String msg) {

                        }

                        @Override
                        public void onEnd(int result, String msg) {
                            exitCode[0] = result;
                        }
                    });
                }
                // Only a run that ffmpeg finished without error hands its file on, so a failed
                // conversion shows the failure message and saves no record.
                e.onNext(exitCode[0] == 0 ? mTargetFile : "");
            }
        });
        // The work runs on the io pool, and the result is delivered on the main thread, where the
        // dialog, toasts and views may be touched.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String filePath) throws Exception {
                        //回调
                        hideLoadingDialog();
                        // An empty path means ffmpeg did not return 0 or was never run.
                        if (!StringUtils.isEmpty(filePath)) {
                            ToastUtils.showShort("保存成功");
                            RecordEntity recordEntity = new RecordEntity();
                            recordEntity.setName(new File(filePath).getName());
                            recordEntity.setPath(filePath);
                            // Duration is measured from the newly written file, not the source,
                            // and stored as millisecondsConvertToHMS formats it.
                            recordEntity.setDuration(VTBStringUtils.millisecondsConvertToHMS(
                                    VTBStringUtils.getLocalVideoDuration(mContext, recordEntity.getPath())));
                            // These tags mark the record as audio made by extraction; the fade
                            // screen uses the same type with type_fadein.
                            recordEntity.setType("type_audio");
                            recordEntity.setFunction("type_extract");
                            // This is a fresh call, separate from the one that named the file.
                            recordEntity.setCreateTime(VTBTimeUtils.currentDateParserLong());
                            DatabaseManager.getInstance(mContext).getRecordDao().insert(recordEntity);
                        } else {
                            ToastUtils.showShort("WAV格式转换失败,请重试");
                        }
                    }
                });
    }


}
