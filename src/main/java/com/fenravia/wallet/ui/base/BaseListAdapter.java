/*
 * Adapts a caller-owned list to a ListView and leaves row creation and binding to a renderer. The
 * list is read directly, so changes to it appear after notifyDataSetChanged.
 */
package com.fenravia.wallet.ui.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A list adapter over a list the screen keeps; the item renderer makes and fills each row.
 */
public class BaseListAdapter<T> extends BaseAdapter {
    private final List<T> items;
    /**
     * Must be set before the adapter is shown, because getView calls it without checking for null.
     */
    private ItemRenderer<T> itemRenderer;

    public BaseListAdapter(List<T> items) {
        this.items = items;
    }

    public void setItemRenderer(ItemRenderer<T> itemRenderer) {
        this.itemRenderer = itemRenderer;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row skips createView, but bindView runs every time, so the renderer must set
        // every field of the row.
        if (convertView == null) convertView = itemRenderer.createView();
        itemRenderer.bindView(convertView, items.get(position));
        return convertView;
    }

    public interface ItemRenderer<T> {
        View createView();

        void bindView(View view, T item);
    }
}
