/*
 * Text entry of the works list: the shared record list filtered to "type_text" and drawn by
 * RecordTextAdapter. It adds no button handling of its own, so rows offer only the base class's
 * rename, share and delete.
 */
package com.jalderel.audio.ui.mime.main.fra;

import com.viterbi.common.base.BaseRecylerAdapter;
import com.jalderel.audio.R;
import com.jalderel.audio.databinding.FraMainTextBinding;
import com.jalderel.audio.entitys.RecordEntity;
import com.jalderel.audio.ui.adapter.RecordTextAdapter;

import java.util.List;

/**
 * <pre>
 *     desc   : 文字管理
 * </pre>
 */
public class TextFragment extends RecordListFragment<FraMainTextBinding> {

    public static TextFragment newInstance() {
        return new TextFragment();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_text;
    }

    @Override
    protected String recordType() {
        return "type_text";
    }

    @Override
    protected BaseRecylerAdapter<RecordEntity> createAdapter(List<RecordEntity> list) {
        // Passing this fragment as the listener sends the row buttons to the base baseOnClick.
        return new RecordTextAdapter(mContext, list, R.layout.item_record_text, this);
    }
}
