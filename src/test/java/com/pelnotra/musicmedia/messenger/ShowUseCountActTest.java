/*
 * Tests the use-count screen that a grid tap starts. The screen counts the open for the app and
 * for the day and shows the app's count as an ordinal. After a delay it launches the app and
 * finishes, or shows Package not found when the app has no launch intent.
 */
package com.pelnotra.musicmedia.messenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.pelnotra.musicmedia.messenger.activity.MessangerActivity;
import com.pelnotra.musicmedia.messenger.activity.ShowUseCountAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import app.util.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class ShowUseCountActTest {

    /** Opens grid entry p from the main screen and returns the use-count screen that it starts. */
    private static ShowUseCountAct open(MessangerActivity main, int position) {
        Intent intent = MessangerActivityTest.tap(main, position).intent;
        // The tap's intent is replayed into a new screen, as the system would start it.
        return Robolectric.buildActivity(ShowUseCountAct.class, intent).setup().get();
    }

    @Test
    public void recordsTheOpenShowsItsOrdinalThenLaunchesTheApp() throws Exception {
        Start.install("com.whatsapp");
        Start.install("com.viber.voip");
        MessangerActivity main = Start.launch();
        // Read before the opens; the screen's daily count is stored under today's date in this
        // yyyy-MM-dd form.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        open(main, 1);
        // The second open of viber, through a new screen, makes its count 2, while whatsapp's
        // stays 0.
        ShowUseCountAct screen = open(main, 1);

        assertEquals("2nd", ((TextView) screen.findViewById(R.id.tv_ordinal)).getText().toString());
        assertEquals(2, PrefsHelper.getIntPreference(screen, "1_total_opened", 0));
        assertEquals(0, PrefsHelper.getIntPreference(screen, "0_total_opened", 0));
        assertEquals(2, PrefsHelper.getIntPreference(screen, today, 0));
        assertFalse(screen.isFinishing());

        // Moving the main looper's clock on by 2 seconds runs the delayed launch.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("com.viber.voip", shadowOf(screen).getNextStartedActivity().getComponent().getPackageName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void anAppWithNoLaunchIntentGivesPackageNotFound() throws Exception {
        Start.install("com.whatsapp");
        MessangerActivity main = Start.launch();
        // Removing the launcher activity keeps whatsapp installed but leaves it with no launch
        // intent.
        shadowOf(main.getPackageManager()).removeActivity(new ComponentName("com.whatsapp", "com.whatsapp.Main"));
        ShowUseCountAct screen = open(main, 0);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("Package not found", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void toOrdinalTakesThForElevenToThirteenElseTheLastDigitsSuffix() {
        List<String> ordinals = new ArrayList<>();
        // 11 to 13 end in th, as 111 does, while 21 and 102 take their last digit's suffix.
        for (int number : new int[] {1, 2, 3, 4, 11, 12, 13, 21, 102, 111}) {
            ordinals.add(ShowUseCountAct.toOrdinal(number));
        }
        assertEquals(Arrays.asList("1st", "2nd", "3rd", "4th", "11th", "12th", "13th", "21st", "102nd", "111th"),
                ordinals);
    }
}
