// Stand-in for the ad loader: no ad network is reachable here, so load() fetches and shows nothing.
package util;

import android.content.Context;

public class AdLoader {

    /**
     * Context ignored; new loader each call.
     */
    public static AdLoader getInstance(Context context) {
        return new AdLoader();
    }

    public void load() {
    }
}
