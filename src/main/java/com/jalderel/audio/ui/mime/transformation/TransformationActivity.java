/*
 * Converts one audio file to mp3, aac, wav or m4a with ffmpeg and saves the output as a record in
 * the local database. The source comes either from the "path" extra read in initView or from
 * AudioListActivity through launcher, which replaces audioItem; the four format buttons set
 * selectedFormat through selectFormat. The start button checks both choices and refuses a source
 * that already has the target extension. After a confirm dialog and the event callback it calls
 * startTransformation, which runs ffmpeg on an IO thread and then, on the main thread, either
 * saves a RecordEntity for the output or shows a failure toast.
 */
package com.jalderel.audio.ui.mime.transformation;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.StringUtils;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.utils.LogUtil;
import com.viterbi.common.utils.PermissionManager;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;
import com.jalderel.audio.R;
import com.jalderel.audio.dao.DatabaseManager;
import com.jalderel.audio.databinding.ActivityTransformationBinding;
import com.jalderel.audio.entitys.AudioItem;
import com.jalderel.audio.entitys.RecordEntity;
import com.jalderel.audio.utils.VTBStringUtils;
import com.jalderel.audio.utils.VTBTimeUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;

/**
 * @description：格式转换
 */
public class TransformationActivity extends WrapperBaseActivity<ActivityTransformationBinding, BasePresenter> {
    /**
     * Selected target format: -1 means none; 1 to 4 map to mp3, aac, wav and m4a, both in selectFormat
     * and in the tv_start handler.
     */
    private int selectedFormat = -1;
    /**
     * Created in initView with a null argument; while it is null startTransformation skips ffmpeg,
     * exitCode stays -1 and the run reports failure.
     */
    private FFmpegHandler ffmpegHandler = null;
    /**
     * The file to convert; it stays null until a path extra or a picked item arrives, and tv_start
     * refuses to start while it is null or has an empty URL.
     */
    private AudioItem audioItem;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_transformation);
    }

    @Override
    public void initView() {
        ffmpegHandler = new FFmpegHandler(null);
        initToolBar("格式转换");
        // With a "path" extra that file is preselected, and only its title and URL are filled in.
        String path = getIntent().getStringExtra("path");
        if (!StringUtils.isEmpty(path)) {
            audioItem = new AudioItem();
            audioItem.setTitle(new File(path).getName());
            audioItem.setUrl(path);
            binding.tvName.setText(audioItem.getTitle());
        }
    }

    @Override
    public void bindEvent() {
        binding.conSe.setOnClickListener(this);
        binding.iv01.setOnClickListener(this);
        binding.iv02.setOnClickListener(this);
        binding.iv03.setOnClickListener(this);
        binding.iv04.setOnClickListener(this);
        binding.tvStart.setOnClickListener(this);
    }


    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.con_se:
                // The picker opens only after both storage permissions are granted; a refusal does
                // nothing.
                PermissionManager.requestPermissions(this,
                        new PermissionManager.PermissionListener() {
                            @Override
                            public void requestResult(boolean isSuccess) {
                                if (isSuccess) {
                                    Intent intent = new Intent(mContext, AudioListActivity.class);
                                    launcher.launch(intent);
                                }
                            }
                        },
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE);

                break;
            case R.id.iv_01:
                selectFormat(1);
                break;
            case R.id.iv_02:
                selectFormat(2);
                break;
            case R.id.iv_03:
                selectFormat(3);
                break;
            case R.id.iv_04:
                selectFormat(4);
                break;
            case R.id.tv_start:
                // The format is checked before the source, so with neither chosen the format
                // message shows first.
                if(selectedFormat==-1){
                    ToastUtils.showShort("请先选择需要转换的格式");
                }else if(audioItem==null||StringUtils.isEmpty(audioItem.getUrl())){
                    ToastUtils.showShort("请先选择需要转换的音频");
                }else {
                    String end = "";
                    switch (selectedFormat) {
                        case 1:
                            end = ".mp3";
                            break;
                        case 2:
                            end = ".aac";
                            break;
                        case 3:
                            end = ".wav";
                            break;
                        case 4:
                            end = ".m4a";
                            break;
                    }
                    // Guards against a selectedFormat outside 1 to 4, which leaves end empty, so
                    // the click is ignored.
                    if(StringUtils.isEmpty(end)){
                        return;
                    }
                    // A source that already has the target extension is refused; for example
                    // song.mp3 with format 1 (.mp3) only shows the same-format toast.
                    if (audioItem.getUrl().endsWith(end)){
                        ToastUtils.showShort("相同格式不能转换");
                    }else{
                        // end is copied into an effectively final local so the anonymous listeners
                        // can capture it.
                        String finalEnd = end;
                        DialogUtil.showConfirmRreceiptDialog(mContext, "", "点击确定开始转换", new ConfirmDialog.OnDialogClickListener() {
                            @Override
                            public void confirm() {
                                // Conversion starts only from eventFinish, so it waits until the
                                // event manager calls back.
                                VTBEventMgr.getInstance().statEventCommon(TransformationActivity.this, new VTBEventMgr.EventCallback() {
                                    @Override
                                    public void eventFinish() {
                                        startTransformation(audioItem.getUrl(), finalEnd);
                                    }
                                });
                            }

                            @Override
                            public void cancel() {

                            }
                        });

                    }
                }
                break;

        }
    }

    /**
     * Stores the choice and marks one of the four buttons blue and the rest grey; any value
     * outside 1 to 4 is still stored but greys all four.
     */
    private void selectFormat(int format) {
        this.selectedFormat = format;
        switch (format) {
            case 1:
                binding.iv01.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_bg_blue));
                binding.iv02.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_bg_grey));
                binding.iv03.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_bg_grey));
                binding.iv04.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_bg_grey));
                break;
            case 2:
                binding.iv01.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_bg_grey));
                binding.iv02.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_bg_blue));
                binding.iv03.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_bg_grey));
                binding.iv04.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_bg_grey));
                break;
            case 3:
                binding.iv01.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_bg_grey));
                binding.iv02.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_bg_grey));
                binding.iv03.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_bg_blue));
                binding.iv04.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_bg_grey));
                break;
            case 4:
                binding.iv01.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_bg_grey));
                binding.iv02.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_bg_grey));
                binding.iv03.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_bg_grey));
                binding.iv04.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_bg_blue));
                break;
            default:
                binding.iv01.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_bg_grey));
                binding.iv02.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_bg_grey));
                binding.iv03.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_bg_grey));
                binding.iv04.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_bg_grey));
                break;

        }
    }


    /**
     * Registered as a field initializer so it exists before the activity starts, because
     * registerForActivityResult must be called before the lifecycle reaches STARTED.
     */
    private ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult o) {
            // Only an OK result with data replaces audioItem, so a cancelled pick keeps the
            // earlier source.
            if (o.getResultCode() == RESULT_OK && o.getData() != null) {
                audioItem = (AudioItem) o.getData().getSerializableExtra("audio");
                if (audioItem != null) {
                    binding.tvName.setText(audioItem.getTitle());
                }
            }
        }
    });

    /**
     * 开始转换
     */
    private void startTransformation(String path, String format) {
        // The dialog is hidden in the subscriber, and every exception inside subscribe becomes an
        // empty string, so each run ends in that one consumer.
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                try {
                    // The output goes into the dearxy base folder, named by the current time value
                    // followed by the target extension.
                    String transFile = VTBStringUtils.getBaseFilePath(mContext, "dearxy") + File.separator + VTBTimeUtils.currentDateParserLong() + format;
                    String template = "";
                    // Each extension picks its own ffmpeg argument template; the m4a template
                    // gives no options, so ffmpeg chooses the format from the output name, and an
                    // unknown extension leaves the template empty and fails at once.
                    if (format.equals(".wav")) {
                        template = "ffmpeg -i %s -f wav %s";
                    } else if (format.equals(".mp3")) {
                        template = "ffmpeg -i %s -f mp3 -acodec libmp3lame %s";
                    } else if (format.equals(".aac")) {
                        template = "ffmpeg -i %s -acodec aac -strict experimental -y %s";
                    } else if (format.equals(".m4a")) {
                        template = "ffmpeg -i %s %s";
                    }
                    if (StringUtils.isEmpty(template)) {
                        emitter.onNext("");
                        return;
                    }
                    // cmd is only logged; the command that runs is built from the split template
                    // below.
                    String cmd = String.format(template, path, transFile);
                    LogUtil.e("------------------", cmd);
                    // 按模板拆分参数，输入和输出路径各作为一个完整参数，避免路径中的空格被拆开
                    String[] cmds = template.split(" ");
                    // n counts the placeholders: the first %s becomes the input path and the
                    // second the output path, so "ffmpeg -i %s -f wav %s" becomes [ffmpeg, -i,
                    // path, -f, wav, transFile].
                    for (int i = 0, n = 0; i < cmds.length; i++) {
                        if (cmds[i].equals("%s")) {
                            cmds[i] = n++ == 0 ? path : transFile;
                        }
                    }
                    // ffmpeg's exit code, handed over by onEnd; 0 means the file was written.
                    final int[] exitCode = {-1};
                    if (ffmpegHandler != null && cmds != null) {
                        // The call runs on this IO thread and exitCode is read right after it
                        // returns, so the result counts only if onEnd has run by then.
                        ffmpegHandler.executeSync(cmds, new OnHandleListener() {
                            @Override
                            public void onBegin() {

                            }

                            @Override
                            public void onEnd(int result, String resultMsg) {
                                // A one-element array lets the anonymous listener hand its result
                                // back to the method around it.
                                exitCode[0] = result;
                            }

                            @Override
                            public void onMsg(String msg) {

                            }

                            @Override
                            public void onProgress(int progress, int duration) {
                                // Progress is only logged and never reaches the UI.
                                LogUtil.e("--------------------", progress + "onProgress" + duration);
                            }
                        });
                    }
                    // Only a run that ffmpeg finished without error hands its file on.
                    emitter.onNext(exitCode[0] == 0 ? transFile : "");
                } catch (Exception e) {
                    e.printStackTrace();
                    emitter.onNext("");
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        // Closes the dialog opened at the start, whether the result is a success
                        // or a failure.
                        hideLoadingDialog();
                        // A non-empty string is the output path; it is saved with its measured
                        // duration, the type_audio and type_transformation tags and a creation
                        // time.
                        if (!StringUtils.isEmpty(s)) {
                            ToastUtils.showShort("转换成功");
                            LogUtil.e("------------------", s);
                            RecordEntity entity = new RecordEntity();
                            entity.setName(new File(s).getName());
                            entity.setPath(s);
                            entity.setDuration(VTBStringUtils.millisecondsConvertToHMS(VTBStringUtils.getLocalVideoDuration(mContext, entity.getPath())));
                            entity.setType("type_audio");
                            entity.setFunction("type_transformation");
                            entity.setCreateTime(VTBTimeUtils.currentDateParserLong());
                            DatabaseManager.getInstance(mContext).getRecordDao().insert(entity);
                        } else {
                            ToastUtils.showShort("格式转换失败,请重试");
                        }
                    }
                });
    }
}
