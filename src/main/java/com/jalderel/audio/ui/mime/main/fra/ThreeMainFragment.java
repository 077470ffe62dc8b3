/*
 * Local-audio page that lists the audio files returned by AudioListActivity.queryAudioList and
 * lets each row open a tool screen, be renamed, be shared or be deleted. The list reloads on an io
 * thread on every resume, on pull-to-refresh and after each rename or delete, so changes show
 * through a reload rather than by editing rows in place. Rename and delete act on the file first
 * and then on the MediaStore audio row found by the item's id.
 */
package com.jalderel.audio.ui.mime.main.fra;

import android.content.ContentUris;
import android.content.ContentValues;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.StringUtils;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.VtbShareUtils;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.jalderel.audio.R;
import com.jalderel.audio.databinding.FraMainThreeBinding;
import com.jalderel.audio.entitys.AudioItem;
import com.jalderel.audio.ui.adapter.AudioTwoAdapder;
import com.jalderel.audio.ui.mime.clip.AudioClipActivity;
import com.jalderel.audio.ui.mime.splicing.SplicingActivity;
import com.jalderel.audio.ui.mime.transformation.AudioListActivity;
import com.jalderel.audio.ui.mime.transformation.TransformationActivity;
import com.jalderel.audio.utils.FileUtils;
import com.jalderel.audio.utils.VTBStringUtils;
import com.jalderel.audio.widget.dialog.FileNameInputDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 本地音频
 * </pre>
 */
public class ThreeMainFragment extends BaseFragment<FraMainThreeBinding, BasePresenter> implements BaseAdapterOnClick {
    /**
     * Refilled in place by showList; row positions passed to baseOnClick index into it.
     */
    private List<AudioItem> list;
    private AudioTwoAdapder adapter;

    public static ThreeMainFragment newInstance() {
        return new ThreeMainFragment();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_three;
    }

    @Override
    public void initView() {
        list = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recycler.setLayoutManager(layoutManager);
        binding.recycler.addItemDecoration(new ItemDecorationPading(10));
        // Reuses the works page's audio row layout, so rows carry the same clip, join, convert,
        // rename, share and delete buttons handled below.
        adapter = new AudioTwoAdapder(mContext, list, R.layout.item_record_audio, this);
        binding.recycler.setAdapter(adapter);
    }

    @Override
    public void bindEvent() {
        // Pull-to-refresh runs the same reload as onResume.
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                showList();
            }
        });
    }

    @Override
    public void onClickCallback(View v) {
    }

    @Override
    public void onResume() {
        super.onResume();
        showList();
    }

    private void showList() {
        // No loading dialog here; the refresh spinner, if it is showing, stops when the result
        // arrives.
        Observable.create(new ObservableOnSubscribe<List<AudioItem>>() {
            @Override
            public void subscribe(ObservableEmitter<List<AudioItem>> emitter) throws Exception {
                // The media query runs on the io thread.
                emitter.onNext(AudioListActivity.queryAudioList(mContext));
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<AudioItem>>() {
                    @Override
                    public void accept(List<AudioItem> audioItems) throws Exception {
                        // Called on every load, including those not started by a pull, so the
                        // spinner never stays on.
                        binding.refreshLayout.setRefreshing(false);
                        list.clear();
                        list.addAll(audioItems);
                        adapter.addAllAndClear(list);
                        // The warning shows when the query finds no audio.
                        binding.tvWarn.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
                    }
                });
    }

    @Override
    public void baseOnClick(View v, int position, Object item) {
        int id = v.getId();
        // Captured as final for the dialog callbacks, which run after the click.
        final AudioItem audio = list.get(position);
        // Built for every id, though only the three tool branches use it.
        Bundle bundle = new Bundle();
        bundle.putString("path", audio.getUrl());
        // Same tool routing as AudioFragment, with the media file's url as "path".
        if (id == R.id.tv_clip || id == R.id.tv_edit) {
            skipAct(AudioClipActivity.class, bundle);
        } else if (id == R.id.tv_splicing || id == R.id.tv_hunyin) {
            skipAct(SplicingActivity.class, bundle);
        } else if (id == R.id.tv_zh) {
            skipAct(TransformationActivity.class, bundle);
        } else if (id == R.id.tv_edit_name) {
            new FileNameInputDialog(mContext, new FileNameInputDialog.Callback() {
                @Override
                public void onNo() {

                }

                @Override
                public void onYes(String content) {
                    String format = VTBStringUtils.getFormat(audio.getUrl());
                    // The extension is kept: if getFormat returns ".mp3", "song" becomes
                    // "song.mp3" while "song.mp3" stays as typed.
                    String inputName = content.endsWith(format) ? content : content + format;
                    String path = FileUtils.reName(audio.getUrl(), inputName);
                    // An empty path means the rename failed; the media row is then left alone.
                    if (StringUtils.isEmpty(path)) {
                        ToastUtils.showShort("文件已存在,请更换名字");
                    } else {
                        // The media library row follows the file, so the next refresh lists it under its new name.
                        ContentValues values = new ContentValues();
                        values.put(MediaStore.Audio.Media.DATA, path);
                        // Only the DATA column changes, on the row identified by the item's media
                        // id.
                        mContext.getContentResolver().update(ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, audio.getId()), values, null, null);
                        ToastUtils.showShort("重命名成功");
                        // Reloaded from the media library instead of editing the row in place.
                        showList();
                    }
                }
            }).show();
        } else if (id == R.id.tv_share) {
            VtbShareUtils.shareFile(mContext, "com.txjjy.ypjjq.fileprovider", audio.getUrl());
        } else if (id == R.id.tv_delete) {
            DialogUtil.showConfirmRreceiptDialog(mContext, "", "点击确定开始删除", new ConfirmDialog.OnDialogClickListener() {
                @Override
                public void confirm() {
                    if (FileUtils.delete(mContext, audio.getUrl())) {
                        // The MediaStore row is removed only after the file delete succeeds; if
                        // the file delete fails, nothing changes.
                        mContext.getContentResolver().delete(ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, audio.getId()), null, null);
                        ToastUtils.showShort("删除成功");
                        // Reloads so the deleted row disappears.
                        showList();
                    }
                }

                @Override
                public void cancel() {

                }
            });
        }
    }
}
