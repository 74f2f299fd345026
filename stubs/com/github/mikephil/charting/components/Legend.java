// Stand-in for the chart library (no reachable registry serves it): the chart's legend, which can
// be switched off. The stand-in does not draw it.
package com.github.mikephil.charting.components;

/**
 * setEnabled keeps nothing here, unlike MPAndroidChart.
 */
public class Legend {

    public void setEnabled(boolean enabled) {
    }
}
