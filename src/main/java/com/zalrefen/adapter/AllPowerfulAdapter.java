/*
 * Generic RecyclerView adapter built on BaseItemDraggableAdapter. It binds no view content itself
 * and only forwards item clicks to an optional OnClickListener; both constructors apply the same
 * load animation settings.
 */
package com.zalrefen.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AllPowerfulAdapter<T> extends BaseItemDraggableAdapter<T,BaseViewHolder> {
    private OnClickListener<T> onClickListener;
    public AllPowerfulAdapter(int layoutResId, List data) {
        super(layoutResId, data);
        initAdapter();
    }

    @Override
    public void setData(int index, @NonNull T data) {
        super.setData(index, data);
    }

    @Override
    public void setNewData(@Nullable List<T> data) {
        super.setNewData(data);
    }

    @Override
    public void addData(@NonNull T data) {
        super.addData(data);
    }

    public AllPowerfulAdapter(int layoutResId, List data, OnClickListener<T> onClickListener) {
        super(layoutResId, data);
        this.onClickListener = onClickListener;
        initAdapter();
    }
    /**
     * The first three items appear without the load animation; the rest use the animation selected
     * by the integer passed to openLoadAnimation.
     */
    private void initAdapter(){
        //有三个不执行动画
        this.setNotDoAnimationCount(3);
        //你可以选择不同的 Animation渐变方式
        this.openLoadAnimation(1);
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, final T t) {
        // The position is read when the click happens, not when the item is bound, so it stays
        // right after items move; with no listener, as from the two-argument constructor, clicks
        // do nothing.
        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onClickListener!=null){
                    onClickListener.setOnClick(baseViewHolder,t,getViewHolderPosition(baseViewHolder));
                }
            }

        });
    }

    public interface  OnClickListener<T> {
         void setOnClick(BaseViewHolder baseViewHolder, T t, int position);
    }
}
