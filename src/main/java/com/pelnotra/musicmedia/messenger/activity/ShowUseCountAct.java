/*
 * Records one open of the app at the given cache position and shows which open this is as an
 * ordinal. After two seconds it launches that app and finishes. It updates the cached AppInfo in
 * place, saves it under the same key, and also raises a per-day counter stored under today's date.
 */
package com.pelnotra.musicmedia.messenger.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;
import android.widget.Toast;

import com.pelnotra.musicmedia.messenger.R;

import app.model.AppInfo;
import util.AdLoader;
import app.util.AppManager;
import app.util.PrefsHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ShowUseCountAct extends AppCompatActivity{

    Context context = null;

    AdLoader adLoader = null;

    TextView ordinalText = null;

    /**
     * The suffix comes from the last digit, except when the last two digits are 11 to 13. So 1
     * gives 1st, 22 gives 22nd, 112 gives 112th and 0 gives 0th.
     */
    public static String toOrdinal(int number) {
        int lastTwoDigits = number % 100;
        if (lastTwoDigits == 11 || lastTwoDigits == 12 || lastTwoDigits == 13)
            return number + "th";
        String[] suffixes = new String[]{"th", "st", "nd", "rd", "th", "th", "th", "th", "th", "th"};
        return number + suffixes[number % 10];
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_count);
        this.context = this;
        // The position string is the cachedApps key sent by MessangerActivity.openUseCount.
        String position = getIntent().getExtras().getString("position");
        ordinalText = findViewById(R.id.tv_ordinal);

            if (position != null) {
                AppInfo appInfo = AppManager.cachedApps.get(position);

                // A single captured moment serves both the full timestamp and the day key below,
                // so the two cannot fall on different days.
                Date date = Calendar.getInstance().getTime();
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String today = dateFormat.format(date);

                appInfo.setTotalOpened(appInfo.getTotalOpened() + 1);
                appInfo.setLastTimeOpened(today);
                ordinalText.setText(toOrdinal(appInfo.getTotalOpened()));
                AppManager.saveAppInfo(appInfo, context, position);

                // After 2000 ms, the app is launched in a new task if it has a launch intent;
                // otherwise a toast is shown. finish runs in both cases, which returns control to
                // MessangerActivity's request-123 handler.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        // This method will be executed once the timer is over
                        Intent i = getPackageManager().getLaunchIntentForPackage(appInfo.getPackageName());
                        if (i != null) {
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(i);
                        } else {
                            Toast.makeText(ShowUseCountAct.this, "Package not found", Toast.LENGTH_SHORT).show();
                        }

                        // close this activity
                        finish();
                    }

                }, 2000);

                // Opens are also counted per calendar day in preferences, keyed by the yyyy-MM-dd
                // date string and starting from 0.
                String todaydate = new SimpleDateFormat("yyyy-MM-dd").format(date);
                int dateWiseUsage = PrefsHelper.getIntPreference(context, todaydate, 0);
                PrefsHelper.putIntPreference(context,todaydate,(dateWiseUsage + 1));
            }

        adLoader = AdLoader.getInstance(this);
        adLoader.load();
    }

}
