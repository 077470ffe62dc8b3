/*
 * Lists stored video records in a vertical RecyclerView and offers edit, rename, share and delete
 * actions on each row. Each onResume reloads the records of type type_video from the record DAO on
 * an IO thread. It then refills the shared list on the main thread and shows a warning label when
 * the list is empty. The list field and the adapter hold the same rows in the same order, so the
 * click position from the adapter indexes list directly. Rename and delete change the file on
 * disk, the stored record and the list together.
 */
package com.jalderel.audio.ui.mime.main.fra;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.jalderel.audio.dao.DatabaseManager;
import com.jalderel.audio.dao.RecordDao;
import com.jalderel.audio.databinding.FraMainVideoBinding;
import com.jalderel.audio.entitys.RecordEntity;
import com.jalderel.audio.ui.adapter.RecordVideoAdapter;
import com.jalderel.audio.ui.mime.video.VideoEditActivity;
import com.jalderel.audio.utils.FileUtils;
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
 *     desc   : 视频管理
 * </pre>
 */
public class VideoFragment extends BaseFragment<FraMainVideoBinding, BasePresenter> implements BaseAdapterOnClick {
    /**
     * The same instance the adapter was built with; each reload clears and refills it rather than
     * replacing it.
     */
    private List<RecordEntity> list;
    private RecordVideoAdapter adapter;
    private RecordDao dao;

    public static VideoFragment newInstance() {
        VideoFragment fra = new VideoFragment();
        return fra;
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_video;
    }

    @Override
    public void initView() {
        // Fetched once here and reused by every load, rename and delete.
        dao = DatabaseManager.getInstance(mContext).getRecordDao();
        list = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recycler.setLayoutManager(layoutManager);
        binding.recycler.addItemDecoration(new ItemDecorationPading(10));
        adapter = new RecordVideoAdapter(mContext, list, R.layout.item_record_video, this);
        binding.recycler.setAdapter(adapter);
    }

    @Override
    public void bindEvent() {
    }

    @Override
    public void onClickCallback(View v) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up records written while another screen was in front.
        showList();
    }

    private void showList() {
        // The loading dialog stays up until the query result reaches the main thread.
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<List<RecordEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<RecordEntity>> emitter) throws Exception {
                // Runs on the IO scheduler; an empty result still reaches accept, which then shows
                // the warning label.
                emitter.onNext(dao.queryType("type_video"));
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<RecordEntity>>() {
                    @Override
                    public void accept(List<RecordEntity> recordEntities) throws Exception {
                        hideLoadingDialog();
                        list.clear();
                        list.addAll(recordEntities);
                        // The adapter gets the refreshed rows, while list stays the copy that
                        // click positions index into.
                        adapter.addAllAndClear(list);
                        if (list.size() > 0) {
                            binding.tvWarn.setVisibility(View.GONE);
                        } else {
                            binding.tvWarn.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    @Override
    public void baseOnClick(View v, int position, Object item) {
        int id = v.getId();
        // Every branch reads from list by position, so the rows the adapter shows must be in list
        // order.
        if (id == R.id.tv_edit) {
            Bundle bundle = new Bundle();
            // The edit screen receives the file path under the key videoPath.
            bundle.putString("videoPath", list.get(position).getPath());
            skipAct(VideoEditActivity.class, bundle);
        } else if (id == R.id.tv_edit_name) {
            FileNameInputDialog dialog = new FileNameInputDialog(mContext, new FileNameInputDialog.Callback() {
                @Override
                public void onNo() {

                }

                @Override
                public void onYes(String content) {
                    // The new name always ends in .mp4: "clip" becomes "clip.mp4", while
                    // "clip.mp4" is kept as typed.
                    String inputName = "";
                    if (!content.endsWith(".mp4")) {
                        inputName = content + ".mp4";
                    } else {
                        inputName = content;
                    }

                    // A rename to the current name is refused before anything on disk is touched.
                    if (inputName.equals(list.get(position).getName())) {
                        ToastUtils.showShort("名字重复,请更换名字");
                        return;
                    }

                    String path = FileUtils.reName(list.get(position).getPath(), inputName);
                    // An empty path from reName means the rename did not happen, so the record and
                    // the list stay unchanged.
                    if (StringUtils.isEmpty(path)) {
                        ToastUtils.showShort("文件已存在,请更换名字");
                    } else {
                        // The stored record is written back too, so showList on the next resume
                        // returns the renamed file.
                        list.get(position).setName(inputName);
                        list.get(position).setPath(path);
                        dao.update(list.get(position));
                        adapter.notifyDataSetChanged();
                        ToastUtils.showShort("重命名成功");
                    }
                }
            });
            dialog.show();
        } else if (id == R.id.tv_share) {
            // The path is kept in sharePath and passed to the share utility together with the
            // file-provider authority string.
            sharePath = list.get(position).getPath();
            VtbShareUtils.shareFile(mContext, "com.txjjy.ypjjq.fileprovider", sharePath);
        } else if (id == R.id.tv_delete) {
            DialogUtil.showConfirmRreceiptDialog(mContext, "", "点击确定开始删除", new ConfirmDialog.OnDialogClickListener() {
                @Override
                public void confirm() {
                    // The record and the row are removed only when the file delete reports
                    // success; on failure nothing changes and no message is shown.
                    if (FileUtils.delete(mContext, list.get(position).getPath())) {
                        dao.delete(list.get(position));
                        list.remove(position);
                        adapter.addAllAndClear(list);
                        ToastUtils.showShort("删除成功");
                        // The warning label is toggled as in showList, so deleting the last row
                        // makes it visible.
                        if (list.size() > 0) {
                            binding.tvWarn.setVisibility(View.GONE);
                        } else {
                            binding.tvWarn.setVisibility(View.VISIBLE);
                        }
                    }
                }

                @Override
                public void cancel() {

                }
            });
        }
    }

    /**
     * Path of the most recently shared file; only the share branch writes it.
     */
    private String sharePath;
}
