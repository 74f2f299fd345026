/*
 * Filters the add-app dialog's app list in place. The adapter holds its own copy, which filter
 * clears and refills from allApps, the caller's list, which stays whole. The selection is a
 * position in the filtered list, kept in AppManager.selectedIndex, and is not tied to an app.
 */
package com.pelnotra.musicmedia.messenger.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.pelnotra.musicmedia.messenger.R;

import app.model.AppInfo;
import app.util.AppManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The searchable grid of the add-app dialog. Positions, counts and getAppAt refer to the apps that
 * the last filter kept; the entry at AppManager.selectedIndex shows as selected.
 */
public class SearchAppAdapter extends ArrayAdapter<AppInfo> {

    private final List<AppInfo> allApps;

    public SearchAppAdapter(Context context, List<AppInfo> apps) {
        super(context, R.layout.item_app, new ArrayList<AppInfo>(apps));
        allApps = apps;
    }

    /**
     * Keeps the apps whose lowercased name contains the text; an empty text keeps them all.
     */
    public void filter(String text) {
        // Notifying is paused so that clear and each add do not redraw one by one. The single
        // notifyDataSetChanged at the end redraws once and also turns automatic notifying back on.
        setNotifyOnChange(false);
        clear();
        for (AppInfo app : allApps) {
            if (app.getAppName().toLowerCase().contains(text)) {
                add(app);
            }
        }
        notifyDataSetChanged();
    }

    public AppInfo getAppAt(int position) {
        return getItem(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AppInfo app = getItem(position);
        View view = MessengerAppAdapter.itemView(convertView, parent, app.getIcon(), app.getAppName());
        view.setBackgroundColor(position == AppManager.selectedIndex ? Color.LTGRAY : Color.TRANSPARENT);
        return view;
    }
}
