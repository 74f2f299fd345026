/*
 * Shows tracked apps in the item layout shared with MessengerAppAdapter, each as an icon and two
 * lines: the name, then the percentage, for example com.whatsapp and 75%.
 */
package com.pelnotra.musicmedia.messenger.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.pelnotra.musicmedia.messenger.R;

import app.model.AppInfo;

import java.util.ArrayList;

/**
 * The list under the pie chart: each tracked app with its share of the opens.
 */
public class AppPieAdapter extends ArrayAdapter<AppInfo> {

    public AppPieAdapter(ArrayList<AppInfo> apps, Context context) {
        super(context, R.layout.item_app, apps);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AppInfo app = getItem(position);
        // Passing convertView on lets itemView reuse a recycled view, and itemView resets both
        // icon and text either way.
        return MessengerAppAdapter.itemView(convertView, parent, app.getIcon(),
                app.getAppName() + "\n" + app.getPercentage() + "%");
    }
}
