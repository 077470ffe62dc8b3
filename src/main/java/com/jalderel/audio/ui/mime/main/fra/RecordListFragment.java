/*
 * Base of the works-page lists. A subclass names a record type and supplies a row adapter; this
 * class loads the matching rows from the record DAO on an io thread each time the fragment resumes
 * and swaps them into one shared list on the main thread. Row button clicks arrive at baseOnClick:
 * rename changes the file and then the DAO row, delete removes the file and then the row, and
 * share passes the path to VtbShareUtils.shareFile.
 */
package com.jalderel.audio.ui.mime.main.fra;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.VtbShareUtils;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.jalderel.audio.R;
import com.jalderel.audio.dao.DatabaseManager;
import com.jalderel.audio.dao.RecordDao;
import com.jalderel.audio.entitys.RecordEntity;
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
 * A works-page list of the records of one type (layout with recycler and tv_warn), refreshed on
 * every resume, whose rows can be renamed, shared and deleted.
 */
public abstract class RecordListFragment<VDB extends ViewDataBinding> extends BaseFragment<VDB, BasePresenter> implements BaseAdapterOnClick {
    /**
     * Created once in initView and afterwards only cleared and refilled, so the adapter and
     * subclasses keep reading the same object; positions passed to baseOnClick index into it.
     */
    protected List<RecordEntity> list;
    private BaseRecylerAdapter<RecordEntity> adapter;
    private RecordDao dao;
    private View tvWarn;

    /** The record type the list shows, e.g. "type_audio". */
    protected abstract String recordType();

    /**
     * Called once from initView with that list; the adapter should take this fragment as its click
     * listener so that rows reach baseOnClick.
     */
    protected abstract BaseRecylerAdapter<RecordEntity> createAdapter(List<RecordEntity> list);

    @Override
    public void initView() {
        dao = DatabaseManager.getInstance(mContext).getRecordDao();
        list = new ArrayList<>();
        // Views are found by id because the generic binding type has no typed fields for them.
        RecyclerView recycler = binding.getRoot().findViewById(R.id.recycler);
        tvWarn = binding.getRoot().findViewById(R.id.tv_warn);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recycler.setLayoutManager(layoutManager);
        recycler.addItemDecoration(new ItemDecorationPading(10));
        // The adapter is created only after the list exists, because it receives that list.
        adapter = createAdapter(list);
        recycler.setAdapter(adapter);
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
        // Reloading on every resume picks up records that other screens saved while this one was
        // hidden.
        showList();
    }

    private void showList() {
        // Hidden again in the consumer once the query result arrives.
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<List<RecordEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<RecordEntity>> emitter) throws Exception {
                // The DAO query runs on the io thread; only its result is handed to the main
                // thread.
                emitter.onNext(dao.queryType(recordType()));
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<RecordEntity>>() {
                    @Override
                    public void accept(List<RecordEntity> recordEntities) throws Exception {
                        hideLoadingDialog();
                        // Refilled in place rather than replaced, so the reference the subclass
                        // holds stays current.
                        list.clear();
                        list.addAll(recordEntities);
                        adapter.addAllAndClear(list);
                        // The warning text shows only when the query returned no rows.
                        tvWarn.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
                    }
                });
    }

    @Override
    public void baseOnClick(View v, int position, Object item) {
        int id = v.getId();
        // Captured as final because the dialog callbacks run later and must act on this record.
        final RecordEntity record = list.get(position);
        if (id == R.id.tv_edit_name) {
            new FileNameInputDialog(mContext, new FileNameInputDialog.Callback() {
                @Override
                public void onNo() {

                }

                @Override
                public void onYes(String content) {
                    // The file keeps its format: "clip" becomes "clip.wav" for a wav record.
                    String format = VTBStringUtils.getFormat(record.getPath());
                    String inputName = content.endsWith(format) ? content : content + format;
                    // Compared after the extension is added, so the current name is rejected
                    // whether or not it is typed with its extension.
                    if (inputName.equals(record.getName())) {
                        ToastUtils.showShort("名字重复,请更换名字");
                        return;
                    }
                    String path = FileUtils.reName(record.getPath(), inputName);
                    // An empty returned path counts as failure, and the record is left unchanged.
                    if (StringUtils.isEmpty(path)) {
                        ToastUtils.showShort("文件已存在,请更换名字");
                    } else {
                        // Name and path change on the entity the list holds, so
                        // notifyDataSetChanged shows the new name without a reload.
                        record.setName(inputName);
                        record.setPath(path);
                        dao.update(record);
                        adapter.notifyDataSetChanged();
                        ToastUtils.showShort("重命名成功");
                    }
                }
            }).show();
        } else if (id == R.id.tv_share) {
            VtbShareUtils.shareFile(mContext, "com.txjjy.ypjjq.fileprovider", record.getPath());
        } else if (id == R.id.tv_delete) {
            DialogUtil.showConfirmRreceiptDialog(mContext, "", "点击确定开始删除", new ConfirmDialog.OnDialogClickListener() {
                @Override
                public void confirm() {
                    // The DAO row and the list entry are removed only when the file delete reports
                    // success; otherwise nothing changes and no message shows.
                    if (FileUtils.delete(mContext, record.getPath())) {
                        dao.delete(record);
                        // Removed by the captured object, not by position.
                        list.remove(record);
                        adapter.addAllAndClear(list);
                        ToastUtils.showShort("删除成功");
                        tvWarn.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
                    }
                }

                @Override
                public void cancel() {

                }
            });
        }
    }
}
