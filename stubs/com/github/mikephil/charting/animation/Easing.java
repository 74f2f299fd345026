// Stand-in for the chart library (no reachable registry serves it): the easing of an animation.
// The stand-in draws at once.
package com.github.mikephil.charting.animation;

public class Easing {

    public enum EasingOption {
        /**
         * This is the only option here; the library's enum lists many easings.
         */
        EaseInOutCubic
    }
}
