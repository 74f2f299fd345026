// Stand-in for the chart library (no reachable registry serves it): the pie data, one data set.
// Values are not drawn, so their text size and colour are not kept.
package com.github.mikephil.charting.data;

/**
 * Value text setters keep nothing, unlike MPAndroidChart.
 */
public class PieData {

    public final PieDataSet dataSet;

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public void setValueTextSize(float valueTextSize) {
    }

    public void setValueTextColor(int valueTextColor) {
    }
}
