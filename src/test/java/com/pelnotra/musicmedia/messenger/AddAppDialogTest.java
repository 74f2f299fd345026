/*
 * Runs the add-app dialog through Robolectric. Each test opens it from the main screen with one
 * tracked and two untracked apps, then types into its search box, taps its grid and presses its
 * buttons. The tests pin what Add does with and without a pick, how search narrows the grid, and
 * what the Play Store link does.
 */
package com.pelnotra.musicmedia.messenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.pelnotra.musicmedia.messenger.activity.MessangerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import app.util.AppManager;

@RunWith(RobolectricTestRunner.class)
public class AddAppDialogTest {

    private MessangerActivity main;

    private Dialog dialog;

    private GridView grid;

    /** One tracked app and two untracked ones; the dialog is opened with the Add button. */
    @Before
    public void openDialog() throws Exception {
        // Only com.whatsapp starts in the main grid, and the dialog leaves it out of its own grid.
        Start.install("com.whatsapp");
        Start.install("com.example.notes");
        Start.install("com.example.maps");
        main = Start.launch();
        main.findViewById(R.id.add_app).performClick();
        dialog = ShadowDialog.getLatestDialog();
        grid = dialog.findViewById(R.id.gridview);
    }

    /**
     * setText notifies any text watchers on the box as typing would, which is how each call
     * reaches the dialog's search.
     */
    private void type(String text) {
        ((EditText) dialog.findViewById(R.id.dialog_tv_body)).setText(text);
    }

    @Test
    public void pickAndAddTracksTheAppUnderTheNextIndex() {
        assertFalse(Start.gridEntries(grid).contains("com.whatsapp"));
        type("maps");
        grid.performItemClick(null, 0, 0);
        // A fresh view for entry 0 has the LTGRAY background that SearchAppAdapter gives the entry
        // at AppManager.selectedIndex, so the click set the pick.
        assertEquals(Color.LTGRAY, ((ColorDrawable) grid.getAdapter().getView(0, null, grid).getBackground()).getColor());
        dialog.findViewById(R.id.btn_add).performClick();

        assertFalse(dialog.isShowing());
        assertEquals(Arrays.asList("com.whatsapp", "com.example.maps"), Start.gridEntries(main.findViewById(R.id.list)));
        // A second launch shows the added app too, so the add was stored and not only shown.
        assertEquals(Arrays.asList("com.whatsapp", "com.example.maps"), Start.gridEntries(Start.launch().findViewById(R.id.list)));
    }

    @Test
    public void searchNarrowsTheGridAndAnEmptySearchHidesItAndDropsThePick() {
        type("example");
        assertEquals(Arrays.asList("com.example.notes", "com.example.maps"), Start.gridEntries(grid));
        // Upper-case text still finds com.example.notes, so case does not matter to the search.
        type("NOTES");
        assertEquals(Arrays.asList("com.example.notes"), Start.gridEntries(grid));
        grid.performItemClick(null, 0, 0);
        type("");
        // An empty search hides the grid instead of listing every app, and resets the pick to -1.
        assertEquals(View.GONE, grid.getVisibility());
        assertEquals(-1, AppManager.selectedIndex);
    }

    @Test
    public void aPickIsDroppedWhenTheSearchNarrowsFurther() {
        type("example");
        grid.performItemClick(null, 0, 0);
        // Narrowing to example.m drops the pick made under the wider list, even though maps now
        // sits at index 0. So Add does nothing and the dialog stays open.
        type("example.m");
        dialog.findViewById(R.id.btn_add).performClick();
        assertTrue(dialog.isShowing());
        assertEquals(Arrays.asList("com.whatsapp"), Start.gridEntries(main.findViewById(R.id.list)));
    }

    @Test
    public void playStoreLinkSearchesForTheTextAndIgnoresBlankText() {
        View link = dialog.findViewById(R.id.layout_google_play);
        type("  ");
        link.performClick();
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());

        type("video call");
        link.performClick();
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, search.getAction());
        assertEquals("https://play.google.com/store/search?q=video%20call&hl=en", search.getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void addWithNoPickDoesNothing() {
        dialog.findViewById(R.id.btn_add).performClick();
        assertTrue(dialog.isShowing());
        assertEquals(Arrays.asList("com.whatsapp"), Start.gridEntries(main.findViewById(R.id.list)));
    }
}
