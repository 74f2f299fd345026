// Stand-in for the chart library (no reachable registry serves it): a pie data set, its entries
// and their colours. Slice space, selection shift and value position are not drawn.
package com.github.mikephil.charting.data;

import java.util.List;

/**
 * Ignores the label and all setters but setColors, unlike MPAndroidChart.
 */
public class PieDataSet {

    public enum ValuePosition {
        OUTSIDE_SLICE
    }

    public final List<PieEntry> entries;

    public int[] colors;

    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries;
    }

    public void setSliceSpace(float sliceSpace) {
    }

    public void setSelectionShift(float selectionShift) {
    }

    public void setColors(int... colors) {
        this.colors = colors;
    }

    public void setYValuePosition(ValuePosition valuePosition) {
    }
}
