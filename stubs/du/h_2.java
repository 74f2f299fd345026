// Stand-in for the chart library (no reachable registry serves it): a pie data set, its entries
// and their colours. Slice space, selection shift and value position are not drawn.
package du;

import java.util.List;

public class h_2 {

    public enum a_2 {
        OUTSIDE_SLICE
    }

    public final List<i_2> entries;

    public int[] colors;

    public h_2(List<i_2> entries, String label) {
        this.entries = entries;
    }

    public void c(float sliceSpace) {
    }

    public void a(float selectionShift) {
    }

    public void a(int[] colors) {
        this.colors = colors;
    }

    public void a(a_2 valuePosition) {
    }
}
