// Stand-in for the chart library (no reachable registry serves it): the easing of an animation.
// The stand-in draws at once.
package ds;

public class b_2 {

    public enum b_3 {
        EaseInOutCubic
    }
}
