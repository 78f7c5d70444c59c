/*
 * Stand-in for hongyang's FlowLayout (com.zhy.view.flowlayout, not served here): the data source of
 * a TagFlowLayout; the subclass creates one view per item in getView.
 */
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

/**
 * Holds the tag items and builds their views.
 */
public abstract class TagAdapter<T> {

    private final List<T> datas;

    /**
     * Unlike the library, there is no array constructor.
     */
    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    /** Returns the view for the tag at position; parent is the TagFlowLayout. */
    public abstract View getView(FlowLayout parent, int position, T t);
}
