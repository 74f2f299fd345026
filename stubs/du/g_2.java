// Stand-in for the chart library (no reachable registry serves it): the pie data, one data set.
// Values are not drawn, so their text size and colour are not kept.
package du;

public class g_2 {

    public final h_2 dataSet;

    public g_2(h_2 dataSet) {
        this.dataSet = dataSet;
    }

    public void a(float valueTextSize) {
    }

    public void b(int valueTextColor) {
    }
}
