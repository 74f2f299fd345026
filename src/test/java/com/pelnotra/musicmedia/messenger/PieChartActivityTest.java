/*
 * Checks the pie chart screen opened from the main screen's chart button, with three tracked apps
 * opened 3, 1 and 0 times. It draws the chart into a recording Canvas to read each slice's sweep
 * and label. It reads the list under the chart through rowEntries.
 */
package com.pelnotra.musicmedia.messenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.charts.PieChart;
import com.pelnotra.musicmedia.messenger.activity.MessangerActivity;
import com.pelnotra.musicmedia.messenger.activity.PieChartActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class PieChartActivityTest {

    private PieChartActivity screen;

    /** Three tracked apps, opened 3, 1 and 0 times; the chart is opened from the main screen. */
    @Before
    public void openChart() throws Exception {
        Start.install("com.whatsapp");
        Start.install("com.viber.voip");
        Start.install("com.skype.raider");
        MessangerActivity main = Start.launch();
        PrefsHelper.putIntPreference(main, "0_total_opened", 3);
        PrefsHelper.putIntPreference(main, "1_total_opened", 1);
        // A second launch builds its data after the counts were stored.
        main = Start.launch();
        main.findViewById(R.id.pin_chart).performClick();
        screen = Robolectric.buildActivity(PieChartActivity.class,
                shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
    }

    @Test
    public void chartShowsEachOpenedAppsShareAndTheListShowsAll() {
        final List<Float> sweeps = new ArrayList<>();
        final List<String> labels = new ArrayList<>();
        PieChart chart = screen.findViewById(R.id.pie_chart);
        // Gives the chart a 400 by 400 size, as it would get on screen; the sweeps do not depend
        // on the size.
        chart.layout(0, 0, 400, 400);
        // Only drawArc and drawText are recorded; other calls go to Canvas as usual.
        chart.draw(new Canvas() {
            @Override
            public void drawArc(RectF oval, float start, float sweep, boolean center, Paint paint) {
                sweeps.add(sweep);
            }

            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                labels.add(text);
            }
        });
        // The sweeps are 360 x 3/4 = 270 and 360 x 1/4 = 90. The app opened 0 times gets no slice
        // and no label.
        assertEquals(Arrays.asList(270f, 90f), sweeps);
        assertEquals(Arrays.asList("com.whatsapp", "com.viber.voip"), labels);

        // The list still shows the unopened app, at 0%.
        assertEquals(Arrays.asList("com.whatsapp\n75%", "com.viber.voip\n25%", "com.skype.raider\n0%"),
                MessangerActivityTest.rowEntries(screen.findViewById(R.id.list)));
    }

    @Test
    public void backFinishes() {
        screen.findViewById(R.id.pin_back).performClick();
        assertTrue(screen.isFinishing());
    }
}
