// Stand-in for the ad module's base activity: no ad network is reachable here, so its ad calls
// let the screens run and show no ad.
package com.pelnotra.musicmedia.messenger.splashexit.activity;

import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;

/**
 * All four ad methods are empty, so call order does not matter.
 */
public class BaseActivity extends AppCompatActivity {

    protected void createInterstitial() {
    }

    protected void requestNextInterstitial() {
    }

    protected void loadSmallNativeAd(LinearLayout container) {
    }

    protected void showInterstitial() {
    }
}
