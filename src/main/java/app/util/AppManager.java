/*
 * Keeps apps assigned to slots, where a slot string such as "1" prefixes the preference keys.
 * loadAppInfo and saveAppInfo read and write the same five keys through PrefsHelper, while
 * getInstalledApps lists the packages not already in cachedApps. showAddAppDialog shows that list
 * in a searchable grid and tracks the pick in the static selectedIndex, which every dialog shares.
 * It reports the outcome through an AppPickListener as a picked app, a cancel or typed text.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelnotra.musicmedia.messenger.R;
import com.pelnotra.musicmedia.messenger.activity.MessangerActivity;
import com.pelnotra.musicmedia.messenger.activity.SearchAppAdapter;

import app.listener.AppPickListener;
import app.model.AppInfo;

import dialog.AppPickerDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

//Class for app management
public class AppManager {

    public static Map<String, AppInfo> cachedApps = new HashMap<String, AppInfo>();//already added apps, keyed by their index as a string
    public static int count = 0;
    /**
     * Shared across all dialogs; -1 means nothing selected, and it is reset on cancel, add, link
     * entry and any change of the search text.
     */
    public static int selectedIndex = -1;//index of the app selected in the dialog grid
    /**
     * Each key is the slot string plus a suffix, so slot "2" reads "2_package_name". A slot that
     * was never saved yields "" names and 0 counts.
     */
    public static AppInfo loadAppInfo(Context context, String launcher_num) {
        String autoPkgName = PrefsHelper.getStringPreference(context, launcher_num + "_package_name", "");
        String autoAppName = PrefsHelper.getStringPreference(context, launcher_num + "_app_name", "");
        String autoLastTimeOpened = PrefsHelper.getStringPreference(context, launcher_num + "_last_time_opened", "");
        int totalOpened = PrefsHelper.getIntPreference(context, launcher_num + "_total_opened", 0);
        int percentage = PrefsHelper.getIntPreference(context, launcher_num + "_percentage", 0);
        // The icon is not stored in preferences, so it is fetched again from the package manager.
        // An unknown or empty package name throws NameNotFoundException, which is logged and
        // leaves the icon null.
        Drawable appIcon = null;
        try {
            appIcon = context.getPackageManager().getApplicationIcon(autoPkgName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        AppInfo appinfo = new AppInfo(autoPkgName, autoAppName, appIcon);
        appinfo.setLastTimeOpened(autoLastTimeOpened);
        appinfo.setPercentage(percentage);
        appinfo.setTotalOpened(totalOpened);
        return appinfo;
    }


    //Get installed apps that are not already in cachedApps
    public static List<AppInfo> getInstalledApps(Context context) {
        List<AppInfo> res = new ArrayList<AppInfo>();//Return list
        List<AppInfo> list = new ArrayList<>();//Already added apps
        // Reads the cachedApps entries under keys "0" up to size minus one, so the map must hold
        // contiguous index keys.
        for(int i=0; i<cachedApps.size(); i++){ list.add(cachedApps.get(""+i)); }

        // Flag 0 asks for plain package info. Each package's label and icon are loaded, and the
        // package is kept only when no cached app has the same package name, checked by a linear
        // scan per package.
        List<PackageInfo> packs = context.getPackageManager().getInstalledPackages(0);
        for (int i = 0; i < packs.size(); i++) {
            PackageInfo p = packs.get(i);
            AppInfo newInfo = new AppInfo(p.packageName,
                    p.applicationInfo.loadLabel(context.getPackageManager()).toString(),
                    p.applicationInfo.loadIcon(context.getPackageManager()));
                Boolean alreadySelected = false;
                for(AppInfo selectedApp : list){
                    if(selectedApp.getPackageName().equals(newInfo.getPackageName())){
                        alreadySelected = true;
                        break;
                    }
                }
                if(!alreadySelected) {
                    res.add(newInfo);
                }

        }
        return res;
    }


    // Show app adding dialog and handle click listeners of buttons
    public static void showAddAppDialog(final Context mContext, final AppPickListener listener) {
        final AppPickerDialog pickDialog = new AppPickerDialog(mContext, R.style.CustomDialogTheme);
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);//Inflate layout of app addition
        View layout = inflater.inflate(R.layout.layout_add_app_dialog, null);
        // The constructor sets the static scale that scaleViewGroup reads, so it must run first.
        // It casts mContext, so the context must be a MessangerActivity.
        new ScreenScaler((MessangerActivity)mContext);
        ScreenScaler.scaleViewGroup((ViewGroup) layout);
        pickDialog.setContentView(layout);
        TextView cancelBtn = pickDialog.findViewById(R.id.btn_cancel);
        final TextView addBtn = pickDialog.findViewById(R.id.btn_add);
        LinearLayout layoutGooglePlay = pickDialog.findViewById(R.id.layout_google_play);
        final GridView gridview = pickDialog.findViewById(R.id.gridview);
        // The grid starts with every installed app not yet cached. Positions used later index into
        // this adapter's current, possibly filtered, contents.
        final SearchAppAdapter adapter = new SearchAppAdapter(mContext, getInstalledApps(mContext));//Searchable list with current apps
        gridview.setAdapter(adapter);
        final EditText dialogEdtText = pickDialog.findViewById(R.id.dialog_tv_body);
        // search list
        dialogEdtText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The query is lowercased with the default locale before filtering.
                String text = dialogEdtText.getText().toString().toLowerCase(Locale.getDefault());
                adapter.filter(text);
                // Filtering moves the positions, so any change clears the selection and Add does
                // nothing until a new pick; an empty query also hides the grid.
                selectedIndex = -1;
                // Besides an empty query, a filter with no matches also hides the grid.
                if(adapter.getCount() == 0 || text.equals("")){
                    gridview.setVisibility( View.GONE);
                }else{
                    gridview.setVisibility( View.VISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });

        // on app icon clicked
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v,
                                    int position, long id) {
                Log.e("clicked", ""+position);
                // A click switches the Add button to its enabled background, stores the grid
                // position in selectedIndex and asks the adapter to redraw its views.
                addBtn.setBackgroundResource(R.drawable.add_btn_enable);
                selectedIndex = position;
                adapter.notifyDataSetChanged();
            }
        });

        // ADD button implementation
        addBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no selection the click is ignored and the dialog stays open. Otherwise the
                // app is read at that filtered position before selectedIndex is cleared, and the
                // dialog is dismissed even when no listener is set.
                if(selectedIndex >= 0) {
                    AppInfo info = adapter.getAppAt(selectedIndex);
                    if (listener != null) {
                        selectedIndex = -1;
                        listener.onAppPicked(info);
                    }
                    pickDialog.dismiss();
                }
            }
        });

        // Cancel button implementation
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed whether or not a listener is present, but selectedIndex
                // is cleared only when one is.
                if (listener != null){
                    selectedIndex = -1;
                    listener.onCancel();
                }
                pickDialog.dismiss();
            }
        });

        // add google play link
        layoutGooglePlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The typed text is trimmed and passed on only when it is not blank, and only then
                // is the dialog dismissed; blank text leaves it open. With no listener, nothing
                // happens.
                if (listener != null){
                    selectedIndex = -1;
                    if(!dialogEdtText.getText().toString().trim().equals("")) {
                        listener.onTextEntered(dialogEdtText.getText().toString().trim());
                        pickDialog.dismiss();
                    }
                }
            }
        });
        pickDialog.show();
    }

    //Insert data to shared preferences for app
    public static void saveAppInfo(AppInfo info, Context context, String launcher_num) {
        // Writes the same five suffixed keys that loadAppInfo reads. The icon is not saved, and
        // each put commits separately.
        PrefsHelper.putStringPreference(context, launcher_num + "_package_name", info.getPackageName());
        PrefsHelper.putStringPreference(context, launcher_num + "_app_name", info.getAppName());
        PrefsHelper.putStringPreference(context, launcher_num + "_last_time_opened", info.getLastTimeOpened());
        PrefsHelper.putIntPreference(context, launcher_num + "_total_opened", info.getTotalOpened());
        PrefsHelper.putIntPreference(context, launcher_num + "_percentage", info.getPercentage());
    }
}
