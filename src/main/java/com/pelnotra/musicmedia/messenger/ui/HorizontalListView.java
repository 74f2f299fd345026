/*
 * Lays out every view of its adapter in one LinearLayout inside a horizontal scroll view, with no
 * recycling. setAdapter registers an observer, so any data change rebuilds the whole row.
 */
package com.pelnotra.musicmedia.messenger.ui;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * A horizontally scrolling row that shows every view of its adapter side by side, and shows them
 * anew whenever the adapter reports a change.
 */
public class HorizontalListView extends HorizontalScrollView {

    private final LinearLayout row;

    private ListAdapter adapter;

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        row = new LinearLayout(context);
        addView(row);
    }

    public void setAdapter(ListAdapter adapter) {
        this.adapter = adapter;
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                showItems();
            }
        });
        showItems();
    }

    private void showItems() {
        row.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            // A null convertView makes each view new, since the old ones were just removed; the
            // row is passed as parent for layout params.
            row.addView(adapter.getView(i, null, row));
        }
    }
}
