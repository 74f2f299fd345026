// Stand-in for the chart library (no reachable registry serves it): the chart's description,
// which can be switched off. The stand-in does not draw it.
package com.github.mikephil.charting.components;

public class Description {

    /**
     * Ignored here; in the library, false stops the description from being drawn.
     */
    public void setEnabled(boolean enabled) {
    }
}
