// Stand-in for the chart library (no reachable registry serves it): a chart component, such as
// the description or the legend, that can be switched off. The stand-in draws neither.
package dt;

public class c_2 {

    public void a(boolean enabled) {
    }
}
