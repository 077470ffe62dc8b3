/*
 * Lets the user pick one local audio file and returns it to the caller as an activity result.
 * initView builds the recycler around an empty list and calls showList, which runs queryAudioList
 * on an IO thread and hands the items to the adapter on the main thread. The row click listener
 * set in bindEvent asks for confirmation, then puts the chosen AudioItem into the result intent
 * under "audio" and finishes. queryAudioList is public and static and needs only a Context, so it
 * can run without this screen.
 */
package com.jalderel.audio.ui.mime.transformation;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.utils.VTBStringBaseUtils;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.jalderel.audio.R;
import com.jalderel.audio.databinding.ActivityAudioListBinding;
import com.jalderel.audio.entitys.AudioItem;
import com.jalderel.audio.ui.adapter.AudioAdapder;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * @description：本地音频选择列表
 */
public class AudioListActivity extends WrapperBaseActivity<ActivityAudioListBinding, BasePresenter> {

    /**
     * Backing list, filled once by showList; the adapter gets its contents through addAllAndClear.
     */
    private List<AudioItem> list;
    private AudioAdapder adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_audio_list);
    }

    @Override
    public void initView() {
        initToolBar("请选择音频");
        // The list has to exist before the adapter is built from it a few lines down, and showList
        // appends into it later.
        list = new ArrayList<>();
        //recycler
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recycler.setLayoutManager(linearLayoutManager);
        binding.recycler.addItemDecoration(new ItemDecorationPading(10));
        adapter = new AudioAdapder(mContext, list, R.layout.item_audio);
        binding.recycler.setAdapter(adapter);
        showList();
        VTBEventMgr.getInstance().statEventBanner(this, binding.container);
    }

    @Override
    public void bindEvent() {
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<AudioItem>() {
            @Override
            public void onItemClick(View view, int position, AudioItem o) {
                // An item is returned only after the user confirms; cancel leaves the list open
                // and nothing is returned.
                DialogUtil.showConfirmRreceiptDialog(mContext, "", "是否选择" + o.getTitle(), new ConfirmDialog.OnDialogClickListener() {
                    @Override
                    public void confirm() {
                        Intent intent = new Intent();
                        // The receiving screen reads the item back with getSerializableExtra under
                        // the same "audio" key.
                        intent.putExtra("audio", o);
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public void cancel() {

                    }
                });

            }
        });

    }

    /**
     * 获取列表，过滤掉少于两秒的音频
     */
    private void showList() {
        showLoadingDialog();
        // The media scan runs on Schedulers.io() and only its result is handled on the main
        // thread, where views are touched.
        Observable.create(new ObservableOnSubscribe<List<AudioItem>>() {
            @Override
            public void subscribe(ObservableEmitter<List<AudioItem>> emitter) throws Exception {
                emitter.onNext(queryAudioList(mContext));
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<AudioItem>>() {
                    @Override
                    public void accept(List<AudioItem> audioItems) throws Exception {
                        // The dialog opened at the start is closed on both the success and the
                        // error path, so it never stays on screen after the scan.
                        hideLoadingDialog();
                        list.addAll(audioItems);
                        adapter.addAllAndClear(list);
                        // An empty result shows the tvWarn message instead of a blank list.
                        if (list.size() == 0) {
                            binding.tvWarn.setVisibility(View.VISIBLE);
                        } else {
                            binding.tvWarn.setVisibility(View.GONE);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        // On error the dialog is hidden, no message is shown and the list stays
                        // empty.
                        hideLoadingDialog();
                    }
                });
    }

    /**
     * The device's audio files of two seconds or more, as this list and the local-audio page show them.
     */
    public static List<AudioItem> queryAudioList(Context context) {
        List<AudioItem> li = new ArrayList<>();
        Cursor cursor = null;
        try {
            // Queries every external audio row with all columns (null projection), sorted by
            // TITLE_KEY; a null cursor skips straight to returning the empty list.
            cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null, MediaStore.Audio.Media.TITLE_KEY);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    // Each pass reads the current row and moveToNext at the end of the loop
                    // advances it, so every row is visited once.
                    while (!cursor.isAfterLast()) {
                        long id = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media._ID)); // 音乐id
                        String url = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA));
                        String artist = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.ARTIST)); // 获取歌曲的作者
                        String title = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.TITLE));
                        long duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION));
                        long size = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.SIZE));
                        // The shown title comes from the file name in DATA, not from the TITLE
                        // column read just above.
                        String name = new File(url).getName();
                        AudioItem audioItem = new AudioItem();
                        audioItem.setLastModified(new File(url).lastModified());
                        audioItem.setId(id);
                        audioItem.setUrl(url);
                        audioItem.setTitle(VTBStringBaseUtils.toUtf8(name));
                        // The item stores the duration as text from formatTime2, while the raw
                        // value in duration is kept for the length filter below.
                        audioItem.setDuration(VTBStringBaseUtils.formatTime2(duration));
                        // A missing artist becomes an empty string, so the item never holds null
                        // there.
                        if (artist == null) {
                            audioItem.setArtist("");
                        } else {
                            audioItem.setArtist(VTBStringBaseUtils.toUtf8(artist));
                        }
                        audioItem.setSize(size);
                        String type = "";
                        // The type comes from the path's ending and the check is case-sensitive,
                        // so for example a path ending in .MP3 gets type "0".
                        if (url.endsWith(".mp3")) {
                            type = "mp3";
                        } else if (url.endsWith(".wav")) {
                            type = "wav";
                        } else if (url.endsWith(".m4a")) {
                            type = "m4a";
                        } else if (url.endsWith(".ogg")) {
                            type = "ogg";
                        } else if (url.endsWith(".aac")) {
                            type = "aac";
                        } else {
                            type = "0";
                        }
                        audioItem.setType(type);
                        // Only the five known types are kept, and then only if DURATION reaches
                        // 2000 or, failing that, the duration read from the file reaches 2000;
                        // thanks to || the file is read only when DURATION falls short, so a row
                        // with DURATION 0 still passes if the second reading is 2000 or more.
                        if (!type.equals("0")) {
                            //过滤掉小于两秒的音频
                            if (duration >= 2000 || VTBStringBaseUtils.getLocalVideoDuration(url) >= 2000) {
                                li.add(audioItem);
                            }
                        }
                        cursor.moveToNext();
                    }

                }
            }
        } catch (Exception e) {
            // Any exception ends the scan; the items gathered before it are still returned.
            e.printStackTrace();
        } finally {
            // Closing in finally releases the cursor both on a normal exit and after an exception.
            if (cursor != null) {
                cursor.close();
            }
        }
        return li;
    }

    @Override
    public void onClickCallback(View view) {

    }
}
