/*
 * Reads and writes one named SharedPreferences file in private mode. The string and clear methods
 * open it through a package context for the app's own package and turn any exception into false or
 * the default. The int methods use the given context directly and do not catch. Writes use commit,
 * which returns whether the write succeeded.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

//Shared Preferences helper for shared preferences
public class PrefsHelper {

    /**
     * Removes every key in the file, including all slot keys saved by AppManager.
     */
    public static boolean clearPreferences(Context ctx){
        try {
            SharedPreferences prefs = ctx.createPackageContext(ctx.getPackageName(), Context.CONTEXT_IGNORE_SECURITY).getSharedPreferences("MessangerPreference" ,Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.clear();
            return  editor.commit();
        }catch(Exception ex){
            return false;
        }
    }

    public static boolean putIntPreference(Context ctx, String key, int value) {
        // Get the file
        SharedPreferences prefs = ctx.getSharedPreferences("MessangerPreference" ,ctx.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        return editor.commit();
    }

    public static boolean putStringPreference(Context ctx, String key, String value) {
        try {
            SharedPreferences prefs = ctx.createPackageContext(ctx.getPackageName(), Context.CONTEXT_IGNORE_SECURITY).getSharedPreferences("MessangerPreference" ,ctx.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(key, value);
            return  editor.commit();
        }catch(Exception ex){
            return false;
        }
    }

    public static int getIntPreference(Context ctx, String key, int defaultValue) {
        // Get the file
        SharedPreferences prefs = ctx.getSharedPreferences("MessangerPreference" ,ctx.MODE_PRIVATE);
        // Returns defaultValue when the key is absent, for example 0 for a slot whose count was
        // never saved.
        return (prefs.getInt(key, defaultValue));
    }

    public static String getStringPreference(Context ctx, String key, String defaultValue) {
        try {
            SharedPreferences prefs = ctx.createPackageContext(ctx.getPackageName(), Context.CONTEXT_IGNORE_SECURITY).getSharedPreferences("MessangerPreference", ctx.MODE_PRIVATE);
            return prefs.getString(key, defaultValue);
        }catch(Exception ex){
            // Any failure in opening the package context or reading returns defaultValue instead
            // of throwing.
            return defaultValue;
        }
    }
}
