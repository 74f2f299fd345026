package app.listener;

import app.model.AppInfo;

/**
 * Callbacks from the add-app dialog in AppManager.showAddAppDialog.
 */
public interface AppPickListener {
    void onAppPicked(AppInfo app);//add available apps on phone
    void onCancel();//clicked on cancel
    void onTextEntered(String text);//add a google play link
}
