package com.jalderel.audio.ui.mime.main.fra;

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
import com.jalderel.audio.databinding.FraMainTextBinding;
import com.jalderel.audio.entitys.RecordEntity;
import com.jalderel.audio.ui.adapter.RecordTextAdapter;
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
 *     desc   : 文字管理
 * </pre>
 */
public class TextFragment extends BaseFragment<FraMainTextBinding, BasePresenter> implements BaseAdapterOnClick {
    private List<RecordEntity> list;
    private RecordTextAdapter adapter;
    private RecordDao dao;

    public static TextFragment newInstance() {
        return new TextFragment();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_text;
    }

    @Override
    public void initView() {
        dao = DatabaseManager.getInstance(mContext).getRecordDao();
        list = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recycler.setLayoutManager(layoutManager);
        binding.recycler.addItemDecoration(new ItemDecorationPading(10));
        adapter = new RecordTextAdapter(mContext, list, R.layout.item_record_text, this);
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
        showList();
    }

    private void showList() {
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<List<RecordEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<RecordEntity>> emitter) throws Exception {
                emitter.onNext(dao.queryType("type_text"));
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
                        adapter.addAllAndClear(list);
                        binding.tvWarn.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
                    }
                });
    }

    @Override
    public void baseOnClick(View v, int position, Object item) {
        int id = v.getId();
        final RecordEntity record = list.get(position);
        if (id == R.id.tv_edit_name) {
            new FileNameInputDialog(mContext, new FileNameInputDialog.Callback() {
                @Override
                public void onNo() {

                }

                @Override
                public void onYes(String content) {
                    // The file keeps its format: "talk" becomes "talk.mp3" for an mp3 source.
                    String format = VTBStringUtils.getFormat(record.getPath());
                    String inputName = content.endsWith(format) ? content : content + format;
                    if (inputName.equals(record.getName())) {
                        ToastUtils.showShort("名字重复,请更换名字");
                        return;
                    }
                    String path = FileUtils.reName(record.getPath(), inputName);
                    if (StringUtils.isEmpty(path)) {
                        ToastUtils.showShort("文件已存在,请更换名字");
                    } else {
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
                    if (FileUtils.delete(mContext, record.getPath())) {
                        dao.delete(record);
                        list.remove(record);
                        adapter.addAllAndClear(list);
                        ToastUtils.showShort("删除成功");
                        binding.tvWarn.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
                    }
                }

                @Override
                public void cancel() {

                }
            });
        }
    }
}
