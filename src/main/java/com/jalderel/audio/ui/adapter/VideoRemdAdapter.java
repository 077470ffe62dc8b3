/*
 * Binds each video entry in a recycler list to a row showing its title, creation time, a view
 * count and a thumbnail. The base adapter holds the data list and calls convert per position. The
 * context kept here is handed to the holder's image loader. A row with no image URL shows a local
 * error drawable instead of loading one.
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
import java.util.Random;

public class VideoRemdAdapter extends BaseRecylerAdapter<VideoEntity> {
    private Context context;
    /**
     * Drawn once when the adapter is created, in the range 0 to 99, so every row shows the same
     * number until a new adapter is built.
     */
    int viewCount = new Random().nextInt(100);
    public VideoRemdAdapter(Context context, List<VideoEntity> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, final int pos) {
        holder.setText(R.id.tv_item_title, mDatas.get(pos).getTitle());
        // For example, a view count of 42 renders as "42K人观看" on every item.
        holder.setText(R.id.tv_item_view, viewCount+"K人观看");
        holder.setText(R.id.tv_item_content, mDatas.get(pos).getCreate_time());
        String img=mDatas.get(pos).getImg();
        // StringUtils.isEmpty treats both null and "" as empty, so neither case reaches the URL
        // loader.
        if(StringUtils.isEmpty(img)){
            holder.setImageResource(R.id.iv_video_item, R.drawable.ic_base_error);
        }else {
            //圆角半径
            int radius = 30;
            //圆角变换
            RoundedCorners transformation = new RoundedCorners(radius);
            //通过RequestOptions扩展功能
            RequestOptions requestOptions = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.ic_base_error)
                    .error(R.drawable.ic_base_error)
                    .priority(Priority.HIGH);
            // These options, a 30-pixel rounded-corner transform with all image variants cached on
            // disk, are the ones handed to the loader below.
            RequestOptions options = RequestOptions.bitmapTransform(transformation).
                    diskCacheStrategy(DiskCacheStrategy.ALL);
            holder.setImageByUrlHasTag(context, R.id.iv_video_item, img ,options);
        }
    }
}
