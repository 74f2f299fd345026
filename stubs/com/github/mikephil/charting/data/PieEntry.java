// Stand-in for the chart library (no reachable registry serves it): one pie entry, a value and
// its label.
package com.github.mikephil.charting.data;

public class PieEntry {

    public final float value;

    public final String label;

    public PieEntry(float value, String label) {
        this.value = value;
        this.label = label;
    }
}
