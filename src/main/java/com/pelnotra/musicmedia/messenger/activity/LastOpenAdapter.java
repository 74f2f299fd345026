/*
 * Shows recent notes in the shared item layout as text only, with no icon. itemView hides the icon
 * view when given null, so a recycled entry never keeps an app's icon.
 */
package com.pelnotra.musicmedia.messenger.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.pelnotra.musicmedia.messenger.R;

import app.model.NoteItem;

import java.util.ArrayList;

/**
 * The strip of recent opens: one entry per note, showing its text.
 */
public class LastOpenAdapter extends ArrayAdapter<NoteItem> {

    public LastOpenAdapter(MessangerActivity activity, ArrayList<NoteItem> notes) {
        super(activity, R.layout.item_app, notes);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return MessengerAppAdapter.itemView(convertView, parent, null, getItem(position).getNote());
    }
}
