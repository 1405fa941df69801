package com.viterbi.common.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;


import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the common library's RecyclerView adapter base: each item inflated from the
 * layout given, filled by {@link #convert}; a tap on an item goes to the OnItemClickLitener, a
 * tap on a view wired with {@link #bindClick} to the BaseAdapterOnClick.
 * The adapter keeps its own copy of the items, so the list handed to addAllAndClear may be the
 * one given to the constructor.
 */
public abstract class BaseRecylerAdapter<T> extends RecyclerView.Adapter<BaseRecylerAdapter.MyRecylerViewHolder> {

    public interface OnItemClickLitener<T> {
        void onItemClick(View view, int position, T t);
    }

    protected final Context context;
    protected final List<T> mDatas;
    protected final int layoutId;
    protected final BaseAdapterOnClick mOnClick;
    protected OnItemClickLitener<T> mOnItemClickLitener;

    public BaseRecylerAdapter(Context context, List<T> list, int layoutId) {
        this(context, list, layoutId, null);
    }

    public BaseRecylerAdapter(Context context, List<T> list, int layoutId, BaseAdapterOnClick onClick) {
        this.context = context;
        this.mDatas = new ArrayList<>(list);
        this.layoutId = layoutId;
        this.mOnClick = onClick;
    }

    public void setOnItemClickLitener(OnItemClickLitener<T> onItemClickLitener) {
        this.mOnItemClickLitener = onItemClickLitener;
    }

    /** Replaces the items with those of the list given and redraws. */
    public void addAllAndClear(List<T> list) {
        List<T> copy = new ArrayList<>(list);
        mDatas.clear();
        mDatas.addAll(copy);
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @NonNull
    @Override
    public MyRecylerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyRecylerViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyRecylerViewHolder holder, int position) {
        T item = mDatas.get(position);
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickLitener != null) {
                mOnItemClickLitener.onItemClick(v, holder.getBindingAdapterPosition(), item);
            }
        });
        convert(holder, position, item);
    }

    /** Fills the item's views. */
    protected abstract void convert(MyRecylerViewHolder holder, int position, T item);

    /** A tap on the view {@code id} of this item calls baseOnClick(view, position, item). */
    protected void bindClick(MyRecylerViewHolder holder, int id, T item) {
        holder.getView(id).setOnClickListener(v -> mOnClick.baseOnClick(v, holder.getBindingAdapterPosition(), item));
    }

    public static class MyRecylerViewHolder extends RecyclerView.ViewHolder {
        private final SparseArray<View> views = new SparseArray<>();

        public MyRecylerViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int id) {
            View view = views.get(id);
            if (view == null) {
                view = itemView.findViewById(id);
                views.put(id, view);
            }
            return (V) view;
        }

        public MyRecylerViewHolder setText(int id, CharSequence text) {
            TextView view = getView(id);
            view.setText(text);
            return this;
        }
    }
}
