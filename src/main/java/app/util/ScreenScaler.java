package app.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

//To fit scaling of views to the screen throughout the application
public class ScreenScaler {

    /**
     * Static, so each new instance replaces the activity for every caller; held weakly, so a
     * finished activity is not kept.
     */
    private static WeakReference<Activity> activity;
    private static int baseWidth = 1080;

    /**
     * 0 means not yet computed; once set, getScale returns it without reading the display.
     */
    private static float scale=0;

    public ScreenScaler(Activity activity) {
        this.activity = new WeakReference<>(activity);

        scale = getScale();
    }

    public ScreenScaler(Context context) {
        this.activity = new WeakReference<>((Activity) context);

        scale = getScale();
    }

    //Calculate and get  the scale to fit on the screen
    public static float getScale() {
        if(scale != 0) return scale;
        float sc;
        int width;
        width = activity.get().getWindowManager().getDefaultDisplay().getWidth();
        sc = (float) width / baseWidth;
        return sc;
    }

    /**
     * Only positive sizes are scaled, so MATCH_PARENT and WRAP_CONTENT stay as they are; before
     * any ScreenScaler is built, scale is 0 and positive sizes become 0.
     */
    public static void scaleView(View v) {
        int width = v.getLayoutParams().width;
        int height = v.getLayoutParams().height;
        if (width > 0) {
            v.getLayoutParams().width = Math.round(width * scale);
        }
        if (height > 0) {
            v.getLayoutParams().height = Math.round(height * scale);
        }
    }

    //Define scaling for a View Group to scale all views in group
    public static void scaleViewGroup(ViewGroup v) {
        // The tag marks a group as scaled so that a second call does not scale it again; a group
        // that already carries any tag is skipped entirely.
        if(v.getTag() == null  ){
            v.setTag("changed");
            for (int i = 0; i < v.getChildCount(); i++) {
                View child = v.getChildAt(i);
                scaleView(child);
                if (child instanceof ViewGroup) {
                    scaleViewGroup((ViewGroup)child);
                }
            }
        }

    }
}
