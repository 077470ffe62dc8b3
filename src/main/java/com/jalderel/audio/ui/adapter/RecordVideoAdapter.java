/*
 * Fills RecordEntity rows with the name, formatted creation time and duration, and shows a rounded
 * thumbnail that Glide loads from whatever VTBStringUtils.getBitmap returns for the entity's path.
 * The row has the same showEdit-driven ll_edit panel as the other record lists, toggled by
 * con_edit, with four actions, tv_edit, tv_share, tv_edit_name and tv_delete, reported to one
 * optional BaseAdapterOnClick.
 */
package com.jalderel.audio.ui.adapter;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;
import com.jalderel.audio.R;
import com.jalderel.audio.entitys.RecordEntity;
import com.jalderel.audio.utils.VTBStringUtils;
import com.jalderel.audio.utils.VTBTimeUtils;

import java.util.List;

public class RecordVideoAdapter extends BaseRecylerAdapter<RecordEntity> {

    private Context context;
    private BaseAdapterOnClick onClick;

    public RecordVideoAdapter(Context context, List<RecordEntity> vdata, int layoutId, BaseAdapterOnClick onClick) {
        super(context, vdata, layoutId);
        this.context = context;
        this.onClick = onClick;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, final int position) {

        holder.setText(R.id.ad_name, mDatas.get(position).getName() );
        holder.setText(R.id.ad_artist, VTBTimeUtils.formatDateTime(mDatas.get(position).getCreateTime()));
        holder.setText(R.id.ad_duration, mDatas.get(position).getDuration());
        // Glide's RoundedCorners radius is in pixels, so each corner is rounded by 40 px whatever
        // the screen density.
        RoundedCorners roundedCorners = new RoundedCorners(40);
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.ic_base_error)
                .error(R.drawable.ic_base_error)
                .priority(Priority.HIGH);
        // bitmapTransform applies the rounding, and DiskCacheStrategy.ALL allows Glide to cache
        // both source and transformed data on disk. VTBStringUtils.getBitmap is called directly in
        // convert, on every bind of the row, before Glide takes over.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(roundedCorners).diskCacheStrategy(DiskCacheStrategy.ALL);

        // 加载视频缩略图并切圆角
        Glide.with(context)
                .load(VTBStringUtils.getBitmap(context, mDatas.get(position).getPath(), true))
                .apply(requestOptions)
                .into(holder.getImageView(R.id.ad_image));

        // Set in both branches because holders are reused and would otherwise keep the last row's
        // panel state.
        if(mDatas.get(position).isShowEdit()){
            holder.getView(R.id.ll_edit).setVisibility(View.VISIBLE);
        }else {
            holder.getView(R.id.ll_edit).setVisibility(View.GONE);
        }

        // notifyItemChanged makes RecyclerView rebind the row, which reapplies the thumbnail and
        // the new panel visibility.
        holder.getView(R.id.con_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDatas.get(position).setShowEdit(!mDatas.get(position).isShowEdit());
                notifyItemChanged(position);
            }
        });

        // Each bind replaces the previous listener; the four action views share the callback and
        // differ only in v, and a null onClick makes them ignore taps.
        holder.getTextView(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick != null) {
                    onClick.baseOnClick(v, position,mDatas.get(position));
                }
            }
        });

        holder.getTextView(R.id.tv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick != null) {
                    onClick.baseOnClick(v, position,mDatas.get(position));
                }
            }
        });

        holder.getTextView(R.id.tv_edit_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick != null) {
                    onClick.baseOnClick(v, position,mDatas.get(position));
                }
            }
        });

        // Removal is left to the callback; the adapter removes nothing from mDatas here.
        holder.getTextView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick != null) {
                    onClick.baseOnClick(v, position,mDatas.get(position));
                }
            }
        });
    }
}
