/*
 * Adapts a list of items to rows that all use one layout. getView inflates a row only when the
 * list view passes no recycled view, then hands the row to the subclass's initialData to fill for
 * that position. getCount reads whatever list is current, so setList followed by a data-changed
 * notification swaps the shown data.
 */
package com.vellalor.driver.presenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A list adapter over one item layout; subclasses fill each inflated row in initialData.
 */
public abstract class MyBaseAdapter<T> extends BaseAdapter {
    protected Context context;
    private final int layoutId;
    private List<T> list;

    public MyBaseAdapter(Context context, int layoutId, List<T> list) {
        this.context = context;
        this.layoutId = layoutId;
        this.list = list;
    }

    /**
     * Called for every row, whether it is new or recycled, so it must set every view in the row
     * and not only the ones that differ between items.
     */
    protected abstract void initialData(int position, View converView, ViewGroup viewgroup);

    public void setList(List<T> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the widget shows no rows instead of failing.
        return list == null ? 0 : list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // attachToRoot is false: the parent only supplies layout params, and the list view
            // attaches the row itself.
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        }
        initialData(position, convertView, parent);
        return convertView;
    }
}
