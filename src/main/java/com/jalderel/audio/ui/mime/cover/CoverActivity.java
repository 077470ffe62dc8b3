/*
 * Shows the metadata of one MediaStore audio entry and lets the user pick a new cover image and a
 * target sample rate, bitrate and format, then converts the file with ffmpeg. initView reads the
 * entry named by the "id" extra and probes the file at the "path" extra, seeding rateEn, bitEn and
 * formatEn, which the three popups then replace. After confirmation, startConvert builds an ffmpeg
 * command from those three keys, runs it on an io thread and emits the output path or an empty
 * string. On success the main thread calls updateMediaStore, which points the MediaStore row at
 * the new file and, if a cover was picked, swaps its album art. It then stores a RecordEntity and
 * closes.
 */
package com.jalderel.audio.ui.mime.cover;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;
import com.viterbi.common.entitys.SingleSelectedEntity;
import com.viterbi.common.utils.LogUtil;
import com.viterbi.common.utils.PermissionManager;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;
import com.viterbi.common.widget.pop.SingleSelectedPop;
import com.jalderel.audio.R;
import com.jalderel.audio.dao.DatabaseManager;
import com.jalderel.audio.databinding.ActivityCoverBinding;
import com.jalderel.audio.entitys.RecordEntity;
import com.jalderel.audio.utils.GlideEngine;
import com.jalderel.audio.utils.VTBStringUtils;
import com.jalderel.audio.utils.VTBTimeUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CoverActivity extends WrapperBaseActivity<ActivityCoverBinding, BasePresenter> {


    /**
     * Path of the image picked as the new cover; it stays null until onActivityResult, and
     * updateMediaStore swaps album art only when it is set.
     */
    private String imgPath;
    private SingleSelectedPop pop;
    /**
     * Audio file path from the intent's "path" extra; it is probed in initView and passed to
     * ffmpeg as input.
     */
    private String path;
    /**
     * MediaStore _ID of the entry, used as the row key for the update in updateMediaStore.
     */
    private long mId;
    //采样率
    private List<SingleSelectedEntity> rateL = new ArrayList<>();
    //比特率
    private List<SingleSelectedEntity> bitL = new ArrayList<>();
    //格式
    private List<SingleSelectedEntity> formatL = new ArrayList<>();

    /**
     * Current choices for sample rate, bitrate in kbps and output format. They are set from the
     * probed file in initView, fall back to defaults, and are replaced from the popups.
     */
    private SingleSelectedEntity rateEn,bitEn,formatEn;
    /**
     * Stays -1 until the cursor supplies the entry's ALBUM_ID; it is used to load and later delete
     * the old album art.
     */
    private int mAlbumId =-1;
    /**
     * Created in initView with a null handler and used in startConvert to run ffmpeg
     * synchronously.
     */
    private FFmpegHandler ffmpegHandler = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_cover);

    }

    @Override
    public void initView() {
        ffmpegHandler = new FFmpegHandler(null);
        // One popup instance serves all three choice lists.
        pop = new SingleSelectedPop(CoverActivity.this);
        path = getIntent().getStringExtra("path");
        String id =getIntent().getStringExtra("id");
        initToolBar("封面音质");
        ContentResolver resolver = mContext.getContentResolver();
        // The selection matches the MediaStore _id against the "id" extra, so the loop sees at
        // most one row; with no match nothing is filled and the defaults below apply.
        Cursor cursor = resolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, "_id = ?", new String[]{String.valueOf(id)}, MediaStore.Audio.Media.DEFAULT_SORT_ORDER);
        while (cursor.moveToNext()) {
            mId  = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media._ID));
            String url = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA));
            String artist = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST));
            String displayName = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.TITLE));
            long duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION));
            long size = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.SIZE));
            String album = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM));
            String year = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.YEAR));
            mAlbumId = cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID));
            LogUtil.e("---------------",mAlbumId+"");
            Bitmap bitmap = getAlbumArt(mAlbumId);
            if (bitmap != null) {
                binding.ivHead.setImageBitmap(bitmap);
            }
            binding.tvClass.setText("");
            binding.tvTitle.setText(displayName);
            // The artist shows a placeholder when it is empty or equals MediaStore's unknown
            // marker.
            binding.tvSinger.setText(StringUtils.isEmpty(artist) || MediaStore.UNKNOWN_STRING.equals(artist) ? "无":artist);
            binding.tvAlbum.setText(album);
            binding.tvTime.setText(StringUtils.isEmpty(year) ? "无":year);
            binding.tvBit.setText("");
            binding.tvRate.setText("");
            // The probe has its own try, so a file that MediaExtractor or MediaMetadataRetriever
            // cannot read leaves the labels partly filled and the entities null, to be filled by
            // the defaults after the loop.
            try {
                MediaExtractor extractor = new MediaExtractor();
                extractor.setDataSource(path);
                // Track 0 is read as the audio track; its sample rate, for example 44100, becomes
                // both the label and the preselected rate.
                MediaFormat format = extractor.getTrackFormat(0);
                int   sampleRateInHz   = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
                binding.tvRate.setText( sampleRateInHz+"");
                rateEn = new SingleSelectedEntity(String.valueOf(sampleRateInHz), String.valueOf(sampleRateInHz));
                String colorFormat = format.getString(MediaFormat.KEY_COLOR_FORMAT);
                extractor.release();
                MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                mmr.setDataSource(path);
                // The bitrate metadata is in bits per second; an absent value makes
                // Integer.valueOf throw, which skips the rest of the probe.
                int bitrate = Integer.valueOf(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE));
                mmr.release();
                // Integer division gives kbps: 128000 becomes "128kbs" on the label and key "128",
                // and 320500 becomes 320.
                binding.tvBit.setText(bitrate / 1000 + "kbs");
                bitEn = new SingleSelectedEntity(String.valueOf(bitrate / 1000), String.valueOf(bitrate / 1000));
                // The format is the text after the last dot, so "/music/song.mp3" gives "mp3"; for
                // a path with no dot, lastIndexOf returns -1 and the whole path is used.
                binding.tvFormat.setText(path.substring(path.lastIndexOf(".")+1));
                formatEn = new SingleSelectedEntity(binding.tvFormat.getText().toString(),binding.tvFormat.getText().toString());
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        cursor.close();
        // These defaults cover a failed probe or a missing row: 16000 Hz, 256 kbps and wav.
        if (rateEn == null || StringUtils.isEmpty(rateEn.getKey())) {
            rateEn = new SingleSelectedEntity("16000", "16000");
        }
        if (bitEn == null || StringUtils.isEmpty(bitEn.getKey())) {
            bitEn = new SingleSelectedEntity("256", "256");
        }
        if (formatEn == null || StringUtils.isEmpty(formatEn.getKey())) {
            formatEn = new SingleSelectedEntity("wav", "wav");
        }

        // Option lists for the popups; each entity uses the same text as key and label, and the
        // key is what the ffmpeg command receives.
        rateL.add(new SingleSelectedEntity("11025", "11025"));
        rateL.add(new SingleSelectedEntity("16000", "16000"));
        rateL.add(new SingleSelectedEntity("22050", "22050"));
        rateL.add(new SingleSelectedEntity("24000", "24000"));
        rateL.add(new SingleSelectedEntity("44100", "44100"));
        rateL.add(new SingleSelectedEntity("48000", "48000"));

        bitL.add(new SingleSelectedEntity("32", "32"));
        bitL.add(new SingleSelectedEntity("128", "128"));
        bitL.add(new SingleSelectedEntity("192", "192"));
        bitL.add(new SingleSelectedEntity("256", "256"));
        bitL.add(new SingleSelectedEntity("320", "320"));

        formatL.add(new SingleSelectedEntity("mp3", "mp3"));
        formatL.add(new SingleSelectedEntity("aac", "aac"));
        formatL.add(new SingleSelectedEntity("wav", "wav"));
        formatL.add(new SingleSelectedEntity("m4a", "m4a"));

    }

    /**
     * Opens the album art entry for album_id through the content resolver and decodes it. Any
     * exception, including a missing entry, is swallowed and null is returned, so the caller keeps
     * the image view as it was.
     */
    private Bitmap getAlbumArt( int album_id) {
        String mUriAlbums = "content://media/external/audio/albumart";
        Bitmap bitmap = null;
        try {
            Uri uri = ContentUris.withAppendedId(Uri.parse(mUriAlbums), album_id);
            ParcelFileDescriptor pfd = mContext.getContentResolver().openFileDescriptor(uri, "r");
            if (pfd != null) {
                bitmap = BitmapFactory.decodeFileDescriptor(pfd.getFileDescriptor());
                pfd.close();
            }
        }
        catch (Exception e) {

        }
        return bitmap;
    }

    @Override
    public void bindEvent() {
        binding.conFormat.setOnClickListener(this);
        binding.conBit.setOnClickListener(this);
        binding.conRate.setOnClickListener(this);
        binding.constraintLayout2.setOnClickListener(this);
        binding.tvStart.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {

        switch (view.getId()){
            case R.id.con_format:
                // Each popup opens with the current choice marked and, on a pick, replaces that
                // entity and its label; the new key reaches ffmpeg only when startConvert runs.
                pop.showPop(view, formatL, formatEn, new BaseAdapterOnClick() {
                    @Override
                    public void baseOnClick(View view, int position, Object o) {
                        formatEn = (SingleSelectedEntity) o;
                        binding.tvFormat.setText(formatEn.getKey());
                    }
                });
                break;
            case R.id.con_bit:
                pop.showPop(view, bitL, bitEn, new BaseAdapterOnClick() {
                    @Override
                    public void baseOnClick(View view, int position, Object o) {
                        bitEn = (SingleSelectedEntity) o;
                        // The label now shows the bare key, for example "192", without the kbs
                        // suffix of the probed value.
                        binding.tvBit.setText(bitEn.getKey());
                    }
                });
                break;
            case R.id.con_rate:
                pop.showPop(view, rateL, rateEn, new BaseAdapterOnClick() {
                    @Override
                    public void baseOnClick(View view, int position, Object o) {
                        rateEn = (SingleSelectedEntity) o;
                        binding.tvRate.setText(rateEn.getKey());
                    }
                });
                break;
            case R.id.constraintLayout2:
                PermissionManager.requestPermissions(CoverActivity.this, new PermissionManager.PermissionListener() {
                    @Override
                    public void requestResult(boolean isPass) {
                        // The picker opens only when the permission result passes; a refusal does
                        // nothing. Request code 36 ties this picker to the check in
                        // onActivityResult.
                        if (isPass) {
                            // pick a single image as the new cover
                            EasyPhotos.createAlbum(mContext, false, false, new GlideEngine())
                                    .setCount(1)
                                    .setFileProviderAuthority("com.txjjy.ypjjq.fileprovider")
                                    .start(36);
                        }
                    }
                },"android.permission.WRITE_EXTERNAL_STORAGE","android.permission.READ_EXTERNAL_STORAGE","android.permission.CAMERA");
                break;
            case R.id.tv_start:
                DialogUtil.showConfirmRreceiptDialog(mContext, "", "点击确定保存", new ConfirmDialog.OnDialogClickListener() {
                    @Override
                    public void confirm() {
                        VTBEventMgr.getInstance().statEventCommon(CoverActivity.this, new VTBEventMgr.EventCallback() {
                            @Override
                            public void eventFinish() {
                                // Conversion starts only after confirmation and the VTBEventMgr
                                // callback; its input is the path field, not a copy of the picked
                                // image.
                                startConvert(path);

                            }
                        });
                    }

                    @Override
                    public void cancel() {

                    }
                });



                break;
            default:
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 36 is handled; setCount(1) limits the pick to
        // one photo, read at index 0.
        if (RESULT_OK == resultCode) {
            if (requestCode == 36) {
                ArrayList<Photo> selectedPhotos = data.getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS);
                imgPath = selectedPhotos.get(0).path;
                LogUtil.e("---------------",imgPath);
                // Only the preview changes here; the MediaStore album art is swapped later in
                // updateMediaStore, and only after a successful conversion.
                Glide.with(mContext).load(imgPath).into(binding.ivHead);


            }
        }
    }

    private void startConvert(String sourcePath){
        // The loading dialog stays up until the subscriber hides it, whatever the outcome.
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe <String>() {
            @Override
            public void subscribe(ObservableEmitter <String> emitter) throws Exception {
                try {
                    String filePath = VTBStringUtils.getBaseFilePath(mContext, "dearxy");
                    // The chosen format key becomes the file extension, so a pick of mp3 yields a
                    // name ending in .mp3 in the base folder.
                    String fileName = filePath + File.separator + VTBTimeUtils.currentDateParserLong() +"."+formatEn.getKey();

                    // The option lists offer only these four formats. Any other key, such as the
                    // "ogg" of an unchanged ogg source, leaves the command empty and fails below.
                    String commandLine = "";
                    if (formatEn.getKey().equals("wav")) {
                        // The wav command also downmixes to one channel with -ac 1; the keys are
                        // spliced in, so 44100 and 128 give -ar 44100 -b:a 128k.
                        commandLine = String.format("ffmpeg -i %s -ac 1 -ar "+rateEn.getKey()+" -b:a "+bitEn.getKey()+"k -f wav %s", sourcePath, fileName);
                    }else if (formatEn.getKey().equals("mp3")){
                        commandLine = String.format("ffmpeg -i %s -f mp3 -acodec libmp3lame -ar "+rateEn.getKey()+" -b:a "+bitEn.getKey()+"k %s", sourcePath, fileName);
                    }else if (formatEn.getKey().equals("aac")){
                        // Only the aac command passes -y, letting ffmpeg overwrite an existing
                        // file of that name.
                        commandLine = String.format("ffmpeg -i %s -acodec aac -strict experimental -ar "+rateEn.getKey()+" -b:a "+bitEn.getKey()+"k -y %s", sourcePath, fileName);
                    }else if (formatEn.getKey().equals("m4a")){
                        // The m4a command names no codec or format, so ffmpeg picks them from the
                        // .m4a extension of the output name.
                        commandLine = String.format("ffmpeg -i %s -ar "+rateEn.getKey()+" -b:a "+bitEn.getKey()+"k %s", sourcePath, fileName);
                    }
                    LogUtil.e("------------------",commandLine);
                    if (StringUtils.isEmpty(commandLine)) {
                        emitter.onNext("");
                        return;
                    }

                    // The paths are put back after the split, so a path that contains a space
                    // stays one argument.
                    String[] cmd = commandLine.replace(sourcePath, "%s").replace(fileName, "%s").split(" ");
                    // Every template starts with "ffmpeg -i %s" and ends with the output
                    // placeholder. With the wav template, for example, the split gives ffmpeg, -i,
                    // %s, -ac and so on, ending in %s, so index 2 and the last slot are exactly
                    // the two placeholders.
                    cmd[2] = sourcePath;
                    cmd[cmd.length - 1] = fileName;
                    // ffmpeg's exit code, handed over by onEnd; 0 means the file was written.
                    final int[] exitCode = {-1};
                    if (ffmpegHandler != null && cmd != null) {
                        // executeSync blocks this io thread until ffmpeg returns, so onEnd has
                        // run by then.
                        ffmpegHandler.executeSync(cmd, new OnHandleListener() {
                            @Override
                            public void onBegin() {
                            }

                            @Override
                            public void onEnd(int result, String msg) {
                                exitCode[0] = result;
                            }

                            @Override
                            public void onProgress(int progress, int duration) {
                                LogUtil.e("--------------------",progress+"onProgress"+duration);

                            }

                            @Override
                            public void onMsg(String msg) {
                            }
                        });
                    }

                    // Only a run that ffmpeg finished without error hands its file on.
                    emitter.onNext(exitCode[0] == 0 ? fileName : "");
                }catch (Exception e){
                    e.printStackTrace();
                    emitter.onNext("");
                }

            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer <String>() {
            @Override
            public void accept(String string) throws Exception {
                hideLoadingDialog();
                if (!StringUtils.isEmpty(string)) {
                    LogUtil.e("------------------",string);
                    // The MediaStore row is repointed before the record is stored, and only for a
                    // non-empty path.
                    updateMediaStore(string);
                    RecordEntity recordEntity = new RecordEntity();
                    recordEntity.setName(new File(string).getName());
                    recordEntity.setPath(string);
                    // The duration is read back from the converted file, so a changed sample rate
                    // or format is reflected in the stored value.
                    recordEntity.setDuration(VTBStringUtils.millisecondsConvertToHMS(VTBStringUtils.getLocalVideoDuration(mContext, recordEntity.getPath())));
                    recordEntity.setType("type_audio");
                    recordEntity.setFunction("type_cover");
                    recordEntity.setCreateTime(VTBTimeUtils.currentDateParserLong());
                    DatabaseManager.getInstance(mContext).getRecordDao().insert(recordEntity);
                    // The toast includes the full output path; the screen then closes.
                    ToastUtils.showShort("保存成功,存储路径"+string);
                    finish();
                } else {
                    // On failure the screen stays open with the current choices kept, so the user
                    // can retry.
                    ToastUtils.showShort("文件转换失败,请重试");
                }

            }
        });
    }

    /**
     * Rewrites MediaStore entry mId to point at the converted file. Only when a cover was picked
     * does it first delete the album art row for mAlbumId and insert a new one with a fresh
     * album_id pointing at imgPath. The audio row then gets that same album_id.
     */
    private void updateMediaStore(String newPath){
        ContentValues values = new ContentValues();
        if (!StringUtils.isEmpty(imgPath)) {
            Uri albumArtUri = Uri.parse("content://media/external/audio/albumart");
            try {
                // A failed delete is logged and ignored, so the insert and the update still run.
                int deleted = getContentResolver().delete(ContentUris.withAppendedId(albumArtUri, mAlbumId), null, null);
                LogUtil.e("------------------","deleted"+deleted);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The new album id is the VTBTimeUtils value; putting it in both the art row and
            // values links the audio row to the new art.
            long albumId = VTBTimeUtils.currentDateParserLong();
            ContentValues artValues = new ContentValues();
            artValues.put("album_id", albumId);
            artValues.put("_data", imgPath);
            Uri artUri = getContentResolver().insert(albumArtUri, artValues);
            // A null uri from insert is only logged; the audio row still receives the new
            // album_id.
            if (artUri == null) {
                LogUtil.e("------------------","存储封面失败");
            }
            values.put("album_id",albumId);
        }
        values.put(MediaStore.Audio.Media.DATA, newPath);
        // The update changes the row whose _id equals mId; the returned row count is only logged.
        int updatedRows = mContext.getContentResolver().update(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values,"_id=?", new String[]{String.valueOf(mId)});
        LogUtil.e("------------------","刷新数据库返回"+updatedRows);
    }
}
