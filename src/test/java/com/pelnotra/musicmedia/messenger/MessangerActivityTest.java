/*
 * Tests the main screen with three packages installed, of which only com.whatsapp and
 * com.viber.voip enter the grid. tap clicks a freshly built view of a grid entry and returns what
 * the screen started for a result. rowEntries reads the names in a HorizontalListView. Other UI
 * tests reuse both helpers.
 */
package com.pelnotra.musicmedia.messenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.pelnotra.musicmedia.messenger.activity.MessangerActivity;
import com.pelnotra.musicmedia.messenger.activity.ShowUseCountAct;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class MessangerActivityTest {

    private MessangerActivity activity;

    @Before
    public void installAndLaunch() throws Exception {
        Start.install("com.whatsapp");
        Start.install("com.viber.voip");
        Start.install("com.example.notes");
        activity = Start.launch();
    }

    /** Taps grid entry p, as a finger would. */
    static ShadowActivity.IntentForResult tap(MessangerActivity activity, int position) {
        GridView grid = activity.findViewById(R.id.list);
        // The click listener is set in getView, so a newly built view clicks like the one on
        // screen without any layout.
        grid.getAdapter().getView(position, null, grid).performClick();
        // Takes the intent off Robolectric's queue, so each tap returns only what it started; it
        // gives null if nothing was started for a result.
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    /** The names that a horizontal list shows, in order. */
    static List<String> rowEntries(ViewGroup horizontalList) {
        // The scroll view's only child is the LinearLayout row that HorizontalListView adds when
        // it is built.
        ViewGroup row = (ViewGroup) horizontalList.getChildAt(0);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < row.getChildCount(); i++) {
            names.add(((TextView) row.getChildAt(i).findViewById(R.id.item_name)).getText().toString());
        }
        return names;
    }

    @Test
    public void firstOpenTracksOnlyListedPackages() {
        assertEquals(Arrays.asList("com.whatsapp", "com.viber.voip"), Start.gridEntries(activity.findViewById(R.id.list)));
        // com.example.notes is installed but untracked, so the count is 2. With no opens yet, the
        // recent strip is hidden.
        assertEquals(2, PrefsHelper.getIntPreference(activity, "total_app_count", 0));
        assertEquals(View.GONE, activity.findViewById(R.id.last_open_layout).getVisibility());
    }

    @Test
    public void tapRecordsRecentOpenAndOpensUseCount() {
        ShadowActivity.IntentForResult started = tap(activity, 1);
        assertEquals(ShowUseCountAct.class.getName(), started.intent.getComponent().getClassName());
        assertEquals("1", started.intent.getStringExtra("position"));
        assertEquals(123, started.requestCode);
        assertEquals("com.viber.voip", activity.recentStore.getNotes().get(0).getNote());
    }

    @Test
    public void returnShowsRecentOpensNewestFirst() {
        // Taps viber, then whatsapp, then viber. The listener deletes before it inserts, so viber
        // is kept once, as the newest, and the strip shows two entries with viber first.
        tap(activity, 1);
        tap(activity, 0);
        ShadowActivity.IntentForResult last = tap(activity, 1);
        shadowOf(activity).receiveResult(last.intent, Activity.RESULT_OK, null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.last_open_layout).getVisibility());
        assertEquals(Arrays.asList("com.viber.voip", "com.whatsapp"), rowEntries(activity.findViewById(R.id.last_open_list)));
    }

    @Test
    public void clearEmptiesRecentOpensAndCountsThenRescans() {
        shadowOf(activity).receiveResult(tap(activity, 0).intent, Activity.RESULT_OK, null);
        // A stored count for entry 0 lets the test see clear reset counts to 0.
        PrefsHelper.putIntPreference(activity, "0_total_opened", 4);
        // AsyncTask work then runs at once on the calling thread, and idling the main looper
        // delivers what it posts back, so the rescan is done before the asserts.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        activity.findViewById(R.id.ic_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.recentStore.getNotes().isEmpty());
        assertEquals(View.GONE, activity.findViewById(R.id.last_open_layout).getVisibility());
        assertEquals(0, PrefsHelper.getIntPreference(activity, "0_total_opened", 0));
        assertEquals(Arrays.asList("com.whatsapp", "com.viber.voip"), Start.gridEntries(activity.findViewById(R.id.list)));
    }
}
