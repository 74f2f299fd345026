// Stand-in for the chart library (no reachable registry serves it): one pie entry, a value and
// its label.
package du;

public class i_2 {

    public final float value;

    public final String label;

    public i_2(float value, String label) {
        this.value = value;
        this.label = label;
    }
}
