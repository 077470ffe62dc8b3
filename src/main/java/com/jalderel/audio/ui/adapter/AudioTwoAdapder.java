/*
 * Fills AudioItem rows the same way as AudioAdapder and adds a collapsible action panel to each.
 * The item's showEdit flag decides whether ll_edit is shown; tapping con_edit flips that flag and
 * asks RecyclerView to rebind the row, so convert runs again and applies the new visibility. Eight
 * action text views all report to the single BaseAdapterOnClick given to the constructor, passing
 * the clicked view, the row position and the item.
 */
package com.jalderel.audio.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;
import com.jalderel.audio.R;
import com.jalderel.audio.entitys.AudioItem;
import com.jalderel.audio.utils.VTBTimeUtils;

import java.util.List;

public class AudioTwoAdapder extends BaseRecylerAdapter<AudioItem> {

    private Context context;
    /**
     * May be null; then the action views ignore taps, while con_edit still opens and closes the
     * panel.
     */
    private BaseAdapterOnClick onClick;

    public AudioTwoAdapder(Context context, List<AudioItem> vdata, int layoutId, BaseAdapterOnClick onClick) {
        super(context, vdata, layoutId);
        this.context = context;
        this.onClick = onClick;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, final int position) {

        holder.setText(R.id.ad_name, mDatas.get(position).getTitle() );
        holder.setText(R.id.ad_artist, VTBTimeUtils.formatDateTime(mDatas.get(position).getLastModified()));
        holder.setText(R.id.ad_duration, mDatas.get(position).getDuration());
        // Exact, case-sensitive match on the type; a null type throws NullPointerException here.
        switch (mDatas.get(position).getType()) {
            case "aac":
                holder.getImageView(R.id.ad_image).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_aac));
                break;
            case "m4a":
                holder.getImageView(R.id.ad_image).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.m4a));
                break;
            case "mp3":
                holder.getImageView(R.id.ad_image).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.mp3));
                break;
            case "ogg":
                holder.getImageView(R.id.ad_image).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ogg));
                break;
            case "wav":
                holder.getImageView(R.id.ad_image).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.wav));
                break;
            //其他类型均采用默认图标
            default:
                holder.getImageView(R.id.ad_image).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ftarn));
                break;
        }

        // Both branches set visibility because holders are reused: a holder last bound to an
        // expanded item would otherwise keep ll_edit visible for a collapsed one.
        if(mDatas.get(position).isShowEdit()){
            holder.getView(R.id.ll_edit).setVisibility(View.VISIBLE);
        }else {
            holder.getView(R.id.ll_edit).setVisibility(View.GONE);
        }

        // The open state lives on the item rather than the view, so it follows the data through
        // recycling; notifyItemChanged is what makes the row rebind, and without it the flag would
        // flip with no change on screen.
        holder.getView(R.id.con_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDatas.get(position).setShowEdit(!mDatas.get(position).isShowEdit());
                notifyItemChanged(position);
            }
        });

        // Each bind replaces the listener left by the holder's previous row. All action views pass
        // the same position and item, so the callback can tell them apart only by v, for example
        // by v.getId() being R.id.tv_clip.
        holder.getTextView(R.id.tv_clip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick != null) {
                    onClick.baseOnClick(v, position,mDatas.get(position));
                }
            }
        });

        holder.getTextView(R.id.tv_splicing).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick != null) {
                    onClick.baseOnClick(v, position,mDatas.get(position));
                }
            }
        });
        // tv_hunyin and tv_zh follow the same pattern as the other actions, differing only in
        // which view arrives as v.
        holder.getTextView(R.id.tv_hunyin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick != null) {
                    onClick.baseOnClick(v, position,mDatas.get(position));
                }
            }
        });

        holder.getTextView(R.id.tv_zh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick != null) {
                    onClick.baseOnClick(v, position,mDatas.get(position));
                }
            }
        });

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

        // Deletion also goes only through the callback; this adapter never removes anything from
        // mDatas itself.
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
