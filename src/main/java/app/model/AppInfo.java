/*
 * Carries one app's identity (package name, label, icon) and its usage figures (open count,
 * last-opened text, percentage). AppManager builds it from preferences and the package manager,
 * and writes back every field except the icon.
 */
package app.model;

import android.graphics.drawable.Drawable;

// App information: package, name, icon and usage stats
public class AppInfo {
    public AppInfo() {
    }

    /**
     * Usage fields are not set here. They stay 0 and null until their setters run, as loadAppInfo
     * does right after construction.
     */
    public AppInfo(String packageName, String appName, Drawable icon) {
            this.appName = appName;
            this.icon = icon;
            this.packageName = packageName;
    }

    private String packageName;//package name of the app
    private String appName;//app name
    Drawable icon;//icon image of the app

    private int totalOpened;
    private String lastTimeOpened;

    private int percentage;


    public String getLastTimeOpened() {
        return lastTimeOpened;
    }

    public void setTotalOpened(int totalOpened) {
        this.totalOpened = totalOpened;
    }

    public void setLastTimeOpened(String lastTimeOpened) {
        this.lastTimeOpened = lastTimeOpened;
    }

    public int getTotalOpened() {
        return totalOpened;
    }

    public void setPercentage(int percentage) {
        this.percentage = percentage;
    }

    public int getPercentage() {
        return this.percentage;
    }

    public String getAppName() {
        return appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public Drawable getIcon() {
        return icon;
    }
}
