// Stand-in for the chart library (no reachable registry serves it): a set of slice colours.
package com.github.mikephil.charting.utils;

public class ColorTemplate {

    public static final int[] MATERIAL_COLORS = {0xFFFFCC80, 0xFF90CAF9, 0xFFA5D6A7, 0xFFF48FB1, 0xFFFFF59D};
}
