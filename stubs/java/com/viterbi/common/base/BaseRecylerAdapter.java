/* Stand-in for the com.viterbi.common library: RecyclerView adapter over a list the caller owns.
 * Each row inflates the given layout and is filled by convert(holder, position); a row click goes
 * to the OnItemClickLitener. */
package com.viterbi.common.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecylerAdapter<T> extends RecyclerView.Adapter<MyRecylerViewHolder> {

    public interface OnItemClickLitener<T> {
        void onItemClick(View view, int position, T data);
    }

    protected Context mContext;
    /** The very list given to the constructor; the adapter never replaces it. */
    protected List<T> mDatas;
    protected int mLayoutId;
    private OnItemClickLitener<T> onItemClickLitener;

    public BaseRecylerAdapter(Context context, List<T> datas, int layoutId) {
        this.mContext = context;
        this.mDatas = datas != null ? datas : new ArrayList<T>();
        this.mLayoutId = layoutId;
    }

    public abstract void convert(MyRecylerViewHolder holder, int position);

    @NonNull
    @Override
    public MyRecylerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
        final MyRecylerViewHolder holder = new MyRecylerViewHolder(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getBindingAdapterPosition();
                if (onItemClickLitener != null && pos != RecyclerView.NO_POSITION && pos < mDatas.size()) {
                    onItemClickLitener.onItemClick(v, pos, mDatas.get(pos));
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyRecylerViewHolder holder, int position) {
        convert(holder, position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /** Replaces the contents of mDatas with list (which may be mDatas itself) and redraws. */
    public void addAllAndClear(List<T> list) {
        if (list != mDatas) {
            List<T> copy = list == null ? new ArrayList<T>() : new ArrayList<T>(list);
            mDatas.clear();
            mDatas.addAll(copy);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickLitener(OnItemClickLitener<T> onItemClickLitener) {
        this.onItemClickLitener = onItemClickLitener;
    }
}
