/*
 * Base RecyclerView adapter that keeps its rows in one ArrayList and has subclasses supply the
 * view holders and binding. Every add, remove and clear redraws the whole list through
 * notifyDataSetChanged, while update redraws only the changed row.
 */
package com.zalderex.utils;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

public abstract class RecyclerArrayAdapter<M extends Object, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected ArrayList<M> items = new ArrayList<>();

    /**
     * Stable ids are turned on here, and getItemId supplies the row position as each row's id.
     */
    public RecyclerArrayAdapter() {
        setHasStableIds(true);
    }

    public void add(M object) {
        items.add(object);
        notifyDataSetChanged();
    }

    public void addAll(Collection<? extends M> items) {
        if (items == null)
            return;
        this.items.addAll(items);

        notifyDataSetChanged();
    }

    public void clear() {
        items.clear();

        notifyDataSetChanged();
    }

    /**
     * Positions that are negative or past the end return null instead of throwing.
     */
    public M getItem(int position) {
        if ((position < 0) || (position >= items.size())) {
            return null;
        }
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public Collection<? extends M> getItems() {
        return items != null ? items : null;
    }

    public void remove(M object) {
        items.remove(object);

        notifyDataSetChanged();
    }

    public void removeAll(Collection<? extends M> object) {
        if (object == null)
            return;
        items.removeAll(object);
        notifyDataSetChanged();
    }

    /**
     * Positions outside 0 to size minus one are ignored, with no notification sent.
     */
    public void update(int position, M object) {
        if ((position < 0) || (position >= items.size())) {
            return;
        }

        items.set(position, object);
        notifyItemChanged(position);
    }

    /**
     * ArrayList.add throws IndexOutOfBoundsException for a negative position or one greater than
     * the size; a position equal to the size appends.
     */
    public void add(int position, M object) {
        items.add(position, object);
        notifyDataSetChanged();
    }

    @SuppressWarnings("unchecked")
    public void addAll(M... items) {
        addAll(Arrays.asList(items));
    }
}
