/*
 * Builds the views for the main grid, plus the item view that all three app adapters share. A tap
 * on a grid entry moves its app's name to the newest place in the activity's recent store, then
 * passes the grid position to activity.onAppSelected. itemView serves both fresh and recycled
 * views: it inflates only when convertView is null, and it always resets the icon, the icon's
 * visibility and the text. So a reused view never keeps what it showed for another entry.
 */
package com.pelnotra.musicmedia.messenger.activity;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnotra.musicmedia.messenger.R;

import app.model.AppInfo;
import app.model.ItemHolder;

import java.util.List;

/**
 * The grid of tracked apps. Every holder carries the whole usage list, so entry p shows the app at
 * index p of its holder's items.
 */
public class MessengerAppAdapter extends ArrayAdapter<ItemHolder> {

    private final MessangerActivity activity;

    public MessengerAppAdapter(MessangerActivity activity, List<ItemHolder> items) {
        super(activity, R.layout.item_app, items);
        this.activity = activity;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Entry p reads item p of holder p, so every holder's list must reach at least index p.
        final AppInfo app = (AppInfo) getItem(position).getItems().get(position);
        View view = itemView(convertView, parent, app.getIcon(), app.getAppName());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deleted first, so each app stands once in the recent store, as its newest note.
                activity.recentStore.deleteNote(app.getAppName());
                activity.recentStore.insertNote(app.getAppName());
                activity.onAppSelected(position);
            }
        });
        return view;
    }

    /**
     * Fills the item layout shared by the app adapters with an icon (hidden when there is none)
     * and a text.
     */
    static View itemView(View convertView, ViewGroup parent, Drawable icon, CharSequence text) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app, parent, false);
        ImageView iconView = view.findViewById(R.id.item_icon);
        iconView.setImageDrawable(icon);
        iconView.setVisibility(icon == null ? View.GONE : View.VISIBLE);
        ((TextView) view.findViewById(R.id.item_name)).setText(text);
        return view;
    }
}
