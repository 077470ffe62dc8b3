/*
 * Fills each AudioItem row of a RecyclerView list with the title, the last-modified time formatted
 * by VTBTimeUtils.formatDateTime, the duration text, and a format icon picked from the item's type
 * string.
 */
package com.jalderel.audio.ui.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.jalderel.audio.R;
import com.jalderel.audio.entitys.AudioItem;
import com.jalderel.audio.utils.VTBTimeUtils;

import java.util.List;

public class AudioAdapder extends BaseRecylerAdapter<AudioItem> {

    /**
     * Kept from the constructor so convert can load drawables through ContextCompat.
     */
    private Context context;

    public AudioAdapder(Context context, List<AudioItem> vdata, int layoutId) {
        super(context, vdata, layoutId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, final int position) {

        holder.setText(R.id.ad_name, mDatas.get(position).getTitle() );
        holder.setText(R.id.ad_artist, VTBTimeUtils.formatDateTime(mDatas.get(position).getLastModified()));
        holder.setText(R.id.ad_duration, mDatas.get(position).getDuration());
        // The match is exact and case-sensitive: "mp3" gets the mp3 icon, while "MP3" or "flac"
        // falls to default and gets ftarn. getType() must not be null, because switching on a null
        // String throws NullPointerException.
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
                // Every branch sets an image, default included, so a reused holder never keeps the
                // previous row's icon.
                holder.getImageView(R.id.ad_image).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ftarn));
                break;
        }
    }
}
