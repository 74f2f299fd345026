// Stand-in for the chart library's pie chart (no reachable registry serves it): a plain View
// that draws one slice per entry, its angle proportional to the entry's value, in the data set's
// colours, each with its entry's label, and a hole when the hole is enabled. Setters that the
// drawing does not use keep nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;

public class PieChart extends View {

    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private PieData data;

    /**
     * Starts false here, while the library's pie chart draws its hole unless told not to.
     */
    private boolean holeEnabled;

    private int holeColor = Color.WHITE;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setUsePercentValues(boolean usePercentValues) {
    }

    /**
     * Returns a new Description on each call, so settings made on it are lost; the library returns
     * the chart's own, which keeps them.
     */
    public Description getDescription() {
        return new Description();
    }

    public Legend getLegend() {
        return new Legend();
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
    }

    /**
     * Draws at once here; the library animates the slices in over the given time.
     */
    public void animateY(int durationMillis, Easing.EasingOption easing) {
    }

    public void setDragDecelerationFrictionCoef(float coef) {
    }

    public void setDrawHoleEnabled(boolean enabled) {
        holeEnabled = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setTransparentCircleRadius(float percent) {
    }

    public void setEntryLabelColor(int color) {
        labelPaint.setColor(color);
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null) {
            return;
        }
        List<PieEntry> entries = data.dataSet.entries;
        float total = 0;
        for (PieEntry entry : entries) {
            total += entry.value;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) * 0.9f;
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        float start = -90;
        for (int i = 0; i < entries.size(); i++) {
            float sweep = 360f * entries.get(i).value / total;
            slicePaint.setColor(data.dataSet.colors[i % data.dataSet.colors.length]);
            canvas.drawArc(oval, start, sweep, true, slicePaint);
            double middle = Math.toRadians(start + sweep / 2);
            canvas.drawText(entries.get(i).label, cx + 0.75f * radius * (float) Math.cos(middle),
                    cy + 0.75f * radius * (float) Math.sin(middle), labelPaint);
            start += sweep;
        }
        if (holeEnabled) {
            slicePaint.setColor(holeColor);
            canvas.drawCircle(cx, cy, radius / 2, slicePaint);
        }
    }
}
