/*
 * Lets the user pick minutes and seconds on two wheels, then writes a silent WAV file of that
 * length and records it in the database. A click on the start view checks that the total is not
 * zero and asks for confirmation. It then waits for the VTBEventMgr callback before calling
 * saveSilence. saveSilence builds the file on an io thread and hands the main thread its path, or
 * an empty string on failure. A non-empty path becomes a RecordEntity in the database and the
 * screen closes.
 */
package com.jalderel.audio.ui.mime.blank;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.utils.LogUtil;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;
import com.jalderel.audio.R;
import com.jalderel.audio.dao.DatabaseManager;
import com.jalderel.audio.databinding.ActivityBlankBinding;
import com.jalderel.audio.entitys.RecordEntity;
import com.jalderel.audio.utils.SilenceAudioUtils;
import com.jalderel.audio.utils.VTBStringUtils;
import com.jalderel.audio.utils.VTBTimeUtils;
import com.jalderel.audio.widget.view.PickerView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Clicks on views registered with setOnClickListener(this) in bindEvent arrive in onClickCallback.
 */
public class BlankActivity extends WrapperBaseActivity<ActivityBlankBinding, BasePresenter> {

    private FFmpegHandler ffmpegHandler = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_blank);
    }

    @Override
    public void initView() {
        ffmpegHandler = new FFmpegHandler(null);
        initToolBar("空白音频");
        List<String> timeM = new ArrayList<>();
        List<String> timeS = new ArrayList<>();
        // The "00" pattern pads each value to two digits, so 5 becomes "05"; Integer.valueOf later
        // parses such text back, "05" giving 5.
        DecimalFormat decimalFormat = new DecimalFormat("00");

        // Both lists hold "00" to "59", so the longest choice is 59:59, which is 3599 seconds.
        for (int i = 0; i < 60; i++) {
            timeM.add(decimalFormat.format(i));
        }

        for (int i = 0; i < 60; i++) {
            timeS.add(decimalFormat.format(i));
        }

        // Index 3 preselects "03", so the screen opens on three minutes; the second wheel starts
        // at "00".
        binding.minutePv.setData(timeM, 3);
        binding.minutePv.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {

            }
        });

        binding.secondPv.setData(timeS, 0);
        binding.secondPv.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {

            }
        });
        VTBEventMgr.getInstance().statEventActivity(this);
    }

    @Override
    public void bindEvent() {
        binding.tvStart.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.tv_start) {
            // Worked example: "03" and "20" give 3*60+20 = 200 seconds.
            int totalSeconds = Integer.valueOf(binding.minutePv.getSelectedText()) * 60 + Integer.valueOf(binding.secondPv.getSelectedText());
            // Zero is the only value rejected here; both wheels hold non-negative numbers only, so
            // any other total is positive.
            if (totalSeconds == 0) {
                ToastUtils.showShort("请选择时间");
                return;
            }
            DialogUtil.showConfirmRreceiptDialog(mContext, "", "点击确定开始保存", new ConfirmDialog.OnDialogClickListener() {
                @Override
                public void confirm() {
                    // saveSilence runs only when VTBEventMgr calls eventFinish, so the save waits
                    // on that callback.
                    VTBEventMgr.getInstance().statEventCommon(BlankActivity.this, new VTBEventMgr.EventCallback() {
                        @Override
                        public void eventFinish() {
                            saveSilence();
                        }
                    });

                }

                @Override
                public void cancel() {

                }
            });
        }
    }

    public void saveSilence(){
        // The loading dialog stays up until the subscriber below hides it, on success and on
        // failure alike.
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                try {
                    String filePath = VTBStringUtils.getBaseFilePath(mContext, "dearxy");
                    // The name joins the base folder, a fixed prefix and the VTBTimeUtils value,
                    // with a .wav extension.
                    String fileName = filePath + File.separator + "空白音频_" + VTBTimeUtils.currentDateParserLong() + ".wav";
                    // The wheels are read again here instead of reusing the total from
                    // onClickCallback, so the length is whatever they show at this point; 200
                    // seconds becomes 200000 ms.
                    int totalSeconds = Integer.valueOf(binding.minutePv.getSelectedText()) * 60 + Integer.valueOf(binding.secondPv.getSelectedText());
                    long duration = totalSeconds * 1000L;
                    // The silent WAV is written at fileName, the path emitted and recorded below.
                    SilenceAudioUtils.makeSilenceWav(fileName,duration);
                    emitter.onNext(fileName);
                }catch (Exception e){
                    e.printStackTrace();
                    // An empty string is the failure signal, so the subscriber receives a value
                    // instead of an error.
                    emitter.onNext("");
                }

            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                hideLoadingDialog();
                // A non-empty path is recorded and the screen closes; otherwise only a failure
                // toast shows and the screen stays open for another try.
                if (!StringUtils.isEmpty(s)) {
                    ToastUtils.showShort("保存成功");
                    LogUtil.e("------------------",s);
                    RecordEntity recordEntity = new RecordEntity();
                    recordEntity.setName(new File(s).getName());
                    recordEntity.setPath(s);
                    // The duration is read back from the written file and formatted as hours,
                    // minutes and seconds, not taken from the picker values.
                    recordEntity.setDuration(VTBStringUtils.millisecondsConvertToHMS(VTBStringUtils.getLocalVideoDuration(mContext, recordEntity.getPath())));
                    // The type and function strings tag the record's kind; this screen always
                    // writes type_audio with type_blank.
                    recordEntity.setType("type_audio");
                    recordEntity.setFunction("type_blank");
                    recordEntity.setCreateTime(VTBTimeUtils.currentDateParserLong());
                    DatabaseManager.getInstance(mContext).getRecordDao().insert(recordEntity);
                    finish();
                } else {
                    ToastUtils.showShort("空白音频生成失败,请重试");
                }
            }
        });

    }

}
