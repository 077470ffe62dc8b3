/*
 * Fills each VideoEntity card with a caption, which is its description or else its title, and a
 * cover image with 20-pixel rounded corners loaded from the entity's img address.
 */
package com.jalderel.audio.ui.adapter;

import android.content.Context;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.jalderel.audio.R;
import com.jalderel.audio.entitys.VideoEntity;

import java.util.List;

public class VideoAdapter extends BaseRecylerAdapter<VideoEntity> {

    Context context;

    public VideoAdapter(Context context, List<VideoEntity> vdata, int layoutId) {
        super(context, vdata, layoutId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, final int position) {
        // StringUtils.isEmpty is true for both null and "", so either kind of desc shows the title
        // instead; a desc of " " is not empty and is shown as is.
        holder.setText(R.id.tv_shiping_title,StringUtils.isEmpty(mDatas.get(position).getDesc())?mDatas.get(position).getTitle():mDatas.get(position).getDesc());
        RoundedCorners roundedCorners = new RoundedCorners(20);
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.ic_base_error)
                .error(R.drawable.ic_base_error)
                .priority(Priority.HIGH);
        // DiskCacheStrategy.NONE stops Glide from storing these covers on disk; the rounding and
        // this caching choice reach setImageByUrlHasTag through requestOptions.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(roundedCorners).diskCacheStrategy(DiskCacheStrategy.NONE);

        // 有封面地址时才加载圆角封面
        // Without an address the row shows the error image, not a recycled row's cover.
        if (!StringUtils.isEmpty(mDatas.get(position).getImg())) {
            holder.setImageByUrlHasTag(context, R.id.iv_item_shiping, mDatas.get(position).getImg(), requestOptions);
        } else {
            holder.setImageResource(R.id.iv_item_shiping, R.drawable.ic_base_error);
        }
    }
}
