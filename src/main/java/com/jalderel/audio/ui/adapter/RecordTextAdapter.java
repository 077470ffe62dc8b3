/*
 * Fills RecordEntity rows the same way as RecordAudioAdapter, with the name, formatted creation
 * time, duration and an extension-based icon, but its collapsible ll_edit panel wires only three
 * actions: tv_share, tv_edit_name and tv_delete. Tapping con_edit flips the entity's showEdit flag
 * and rebinds the row; the three action views report to the optional BaseAdapterOnClick with the
 * clicked view, the position and the entity.
 */
package com.jalderel.audio.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;
import com.jalderel.audio.R;
import com.jalderel.audio.entitys.RecordEntity;
import com.jalderel.audio.utils.VTBTimeUtils;

import java.util.List;

public class RecordTextAdapter extends BaseRecylerAdapter<RecordEntity> {

    private Context context;
    /**
     * Optional callback for the three action views.
     */
    private BaseAdapterOnClick onClick;

    public RecordTextAdapter(Context context, List<RecordEntity> vdata, int layoutId, BaseAdapterOnClick onClick) {
        super(context, vdata, layoutId);
        this.context = context;
        this.onClick = onClick;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, final int position) {

        holder.setText(R.id.ad_name, mDatas.get(position).getName() );
        holder.setText(R.id.ad_artist, VTBTimeUtils.formatDateTime(mDatas.get(position).getCreateTime()));
        holder.setText(R.id.ad_duration, mDatas.get(position).getDuration());
        // Case-sensitive suffix match: "note.wav" gets the wav icon, while "note.WAV" falls
        // through to ftarn; getPath() must not be null.
        if (mDatas.get(position).getPath().endsWith(".mp3")) {
            holder.getImageView(R.id.ad_image).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.mp3));
        }else if(mDatas.get(position).getPath().endsWith(".wav")){
            holder.getImageView(R.id.ad_image).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.wav));
        }else if(mDatas.get(position).getPath().endsWith(".m4a")){
            holder.getImageView(R.id.ad_image).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.m4a));
        }else if(mDatas.get(position).getPath().endsWith(".ogg")){
            holder.getImageView(R.id.ad_image).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ogg));
        }
        else if(mDatas.get(position).getPath().endsWith(".aac")){
            holder.getImageView(R.id.ad_image).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_aac));
        }else {
            holder.getImageView(R.id.ad_image).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ftarn));
        }

        // Both branches are needed because a recycled holder keeps whatever visibility its last
        // row left.
        if(mDatas.get(position).isShowEdit()){
            holder.getView(R.id.ll_edit).setVisibility(View.VISIBLE);
        }else {
            holder.getView(R.id.ll_edit).setVisibility(View.GONE);
        }

        // notifyItemChanged triggers the rebind that applies the flipped flag; without it the
        // panel would not change until the row was bound again for some other reason.
        holder.getView(R.id.con_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDatas.get(position).setShowEdit(!mDatas.get(position).isShowEdit());
                notifyItemChanged(position);
            }
        });


        // Each bind replaces the holder's old listener; the three actions share one callback and
        // differ only in v. If onClick is null, taps here do nothing.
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

        // Deleting is up to the callback; this adapter removes nothing from mDatas.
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
