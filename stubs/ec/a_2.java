// Stand-in for the chart library (no reachable registry serves it): a set of slice colours.
package ec;

public class a_2 {

    public static final int[] b = {0xFFFFCC80, 0xFF90CAF9, 0xFFA5D6A7, 0xFFF48FB1, 0xFFFFF59D};
}
