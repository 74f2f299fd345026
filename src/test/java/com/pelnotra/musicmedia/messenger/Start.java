/*
 * Holds the helpers that the UI tests share. install fakes a package in Robolectric's package
 * manager, launch starts the main screen from its own launch intent, and gridEntries reads the
 * names a grid shows. An empty packages property splits into one empty name, which start skips, so
 * the app then launches with nothing installed.
 */
package com.pelnotra.musicmedia.messenger;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.GridView;
import android.widget.TextView;

import com.pelnotra.musicmedia.messenger.activity.MessangerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's start, with Robolectric as the phone: installs the packages named in -Dpackages,
 * opens MessangerActivity as the launcher would and prints each entry of the app grid.
 * mvn -q test -Dtest=Start -Dpackages=com.whatsapp,com.viber.voip,com.example.notes
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    /**
     * Installs a package labelled with its name, with an icon and a launcher activity so that it
     * can be opened.
     */
    public static void install(String packageName) throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        // nonLocalizedLabel makes the package's label its name, which is the text the grids show.
        info.applicationInfo.nonLocalizedLabel = packageName;
        shadowOf(pm).installPackage(info);
        // The icon is a grey ColorDrawable, so item views get a non-null icon and show the icon
        // view.
        shadowOf(pm).setApplicationIcon(packageName, new ColorDrawable(Color.GRAY));
        ComponentName launcher = new ComponentName(packageName, packageName + ".Main");
        // The launcher activity packageName.Main, with a MAIN and LAUNCHER filter, gives the
        // package a launch intent. Removing it, as one test does, takes that intent away.
        shadowOf(pm).addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(pm).addIntentFilterForActivity(launcher, filter);
    }

    /** Opens the app through its launcher intent. */
    public static MessangerActivity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return Robolectric.buildActivity(MessangerActivity.class, intent).setup().get();
    }

    /** The names that a grid of apps shows, in order. */
    public static List<String> gridEntries(GridView grid) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // getView with a null convertView builds a fresh view for each entry, so nothing
            // recycled is read.
            TextView name = grid.getAdapter().getView(i, null, grid).findViewById(R.id.item_name);
            names.add(name.getText().toString());
        }
        return names;
    }

    @Test
    public void start() throws Exception {
        for (String packageName : System.getProperty("packages", "").split(",")) {
            if (!packageName.isEmpty()) {
                install(packageName);
            }
        }
        for (String name : gridEntries(launch().findViewById(R.id.list))) {
            System.out.println(name);
        }
    }
}
