/*
 * Binds each product in a recycler list to a row of five text fields: id, name, VIP type, original
 * price and price. Each value is concatenated with an empty string, so a null object field shows
 * as the text "null" instead of failing.
 */
package com.jalderel.audio.ui.adapter;

import android.content.Context;

import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.jalderel.audio.R;
import com.jalderel.audio.entitys.AppProductInfo;

import java.util.List;

public class VipInfoAdapter extends BaseRecylerAdapter<AppProductInfo> {
    private Context context;
    public VipInfoAdapter(Context context, List<AppProductInfo> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int pos) {
        // The product is read once and reused for all five fields of the row.
        AppProductInfo product = mDatas.get(pos);
        holder.setText(R.id.tvIdValue,  product.getId() + "");

        holder.setText(R.id.TvNameValue,  product.getProduct_name() + "");

        holder.setText(R.id.TvVipTypeValue,  product.getVip_type() + "");

        holder.setText(R.id.TvOriginalPriceeValue,  product.getOriginal_price() + "");

        holder.setText(R.id.TvPriceeValue,  product.getPrice() + "");
    }
}
