/*
 * Shows a grid of tracked messaging and calling apps, a strip of recent notes, and buttons to view
 * a chart, clear data and add an app. The first load with no stored count scans the installed
 * packages against a fixed list of names and stores each match under consecutive string keys "0",
 * "1", and so on. Later loads read those keys back. Every load also rebuilds the static
 * AppManager.cachedApps map and the AppManager.count total, and writes each app's percentage of
 * all opens, which PieChartActivity and ShowUseCountAct then read from the cache. Both
 * onAppSelected and the chart button use request code 123, and a return on that code refreshes the
 * recent strip.
 */
package com.pelnotra.musicmedia.messenger.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.pelnotra.musicmedia.messenger.R;
import com.pelnotra.musicmedia.messenger.splashexit.activity.BaseActivity;
import com.pelnotra.musicmedia.messenger.ui.HorizontalListView;

import app.listener.AppPickListener;
import app.model.AppInfo;
import app.model.ItemHolder;
import app.model.NoteItem;
import app.notes.NotesDatabase;
import app.stats.StatsKeys;
import util.AdLoader;
import app.util.AppManager;
import app.util.PrefsHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MessangerActivity extends BaseActivity {

    /**
     * Apps from the latest loadUsageList call, in key order.
     */
    List<AppInfo> usageList = null;

    private MessengerAppAdapter appAdapter = null;

    /**
     * Set to this activity in onCreate before any listener or load reads it, and null until then.
     */
    private Context context = null;

    AdLoader adLoader = null;

    private GridView appGrid = null;

    /**
     * Created by CacheClearTask.onPreExecute and cancelled when the task ends or the activity is
     * destroyed; it is null before the first clear.
     */
    private ProgressDialog progressDialog;

    private LinearLayout nativeAdContainer;

    private ImageView addAppButton;

    private ImageView pinChartButton;

    private ImageView deleteButton;

    /**
     * Holds the notes shown in the horizontal recent strip; it is created in onCreate before the
     * first read.
     */
    public NotesDatabase recentStore;

    private HorizontalListView lastOpenList;

    /**
     * Replaced whenever a notes read finds at least one note. It stays null if no notes existed at
     * creation and none were found on a later return.
     */
    public LastOpenAdapter recentAdapter;

    /**
     * Hidden in onCreate and after a clear, and made visible only when at least one note exists.
     */
    private RelativeLayout lastOpenLayout;

    /**
     * Passes the grid position as a string because ShowUseCountAct reads it with getString and
     * uses it directly as the cachedApps key, so position 2 looks up key "2". Request code 123
     * makes onActivityResult reload the recent strip when that activity finishes.
     */
    private void openUseCount(int positionClicked)
    {
        Intent i = new Intent(context, ShowUseCountAct.class);
        i.putExtra("position", "" + positionClicked);
        startActivityForResult(i, 123);
    }

    /**
     * Reloads the apps from storage and gives the grid a new adapter. The adapter list has one
     * element per app, and every element is the same ItemHolder, holding all loaded apps with
     * their count as its position. With three apps, the list holds three references to one holder
     * whose position is 3.
     */
    private void refreshAppList()
    {
        List<ItemHolder> appList = new ArrayList<ItemHolder>();
        // Also rebuilds AppManager.cachedApps and AppManager.count, so after this call the shared
        // cache matches what the grid shows.
        usageList = loadUsageList();
        ArrayList<Object> items =  new ArrayList<>();
        items.addAll(usageList);
        final ItemHolder gridEntry = new ItemHolder();
        gridEntry.setPosition(usageList.size());
        gridEntry.setItems(items);
        for(int i =0; i< usageList.size(); i++)
        appList.add(gridEntry);

        appAdapter = new MessengerAppAdapter(MessangerActivity.this, appList);
        appGrid.setAdapter(appAdapter);
    }

    /**
     * Handles a grid tap. The position should be one of the keys written by loadUsageList, from 0
     * to the stored total minus one.
     */
    public void onAppSelected(int positionClicked)
    {
        openUseCount(positionClicked);
    }

    /**
     * Returns every tracked app with an updated percentage, first registering the apps if none are
     * stored, and rebuilds the shared static cache and open total along the way. The first pass
     * fills the cache and sums opens into AppManager.count. The second pass needs that finished
     * total to compute each share, so the two passes cannot be merged.
     */
    private List<AppInfo> loadUsageList()
    {
        List<AppInfo> mList = new ArrayList<AppInfo>();

        // Both are static and shared with other activities. Resetting them here stops repeated
        // calls from keeping stale entries or adding the same opens to the total twice.
        AppManager.cachedApps.clear();
        AppManager.count = 0;

        // A stored count of 0 means no app has been registered yet, so the scan below runs. Any
        // other value is the number of keys, "0" to count-1, held in storage.
        int totalApps = PrefsHelper.getIntPreference(context, StatsKeys.totalAppCount, 0);

        if (totalApps == 0) {
            // First run: register every installed messenger or calling app
            PackageManager mPackageManager = this.getPackageManager();
            // Flags of 0 request basic package info only; each entry's applicationInfo supplies
            // the label and icon below.
            List<PackageInfo> mPackagesList = mPackageManager.getInstalledPackages(0);
            for(int i = 0 ; i < mPackagesList.size() ;i++)

            {

                PackageInfo packageInfo = mPackagesList.get(i);

                String packageName = packageInfo.packageName;

                String appName = packageInfo.applicationInfo.loadLabel(mPackageManager).toString();

                Drawable appIcon = packageInfo.applicationInfo.loadIcon(mPackageManager);

                // An exact, case-sensitive match against a fixed set of package names. A package
                // not listed here is tracked only if it is later added through the add button.
                if(packageName.equals("com.facebook.orca")|| packageName.equals("com.whatsapp")|| packageName.equals("com.facebook.mlite")|| packageName.equals("co.happybits.marcopolo") ||
                        packageName.equals("com.link.messages.sms")|| packageName.equals("com.skype.raider")|| packageName.equals("com.google.android.apps.tachyon")|| packageName.equals("com.imo.android.imoim") ||
                        packageName.equals("kik.android")|| packageName.equals("com.hiblock.caller")|| packageName.equals("ru.mail")|| packageName.equals("com.google.android.talk")
                         ||packageName.equals("call.free.international.phone.call")|| packageName.equals("com.google.android.apps.googlevoice")|| packageName.equals("com.viber.voip")|| packageName.equals("net.idt.um.android.bossrevapp") ||
                        packageName.equals("caller.id.phone.number.block") || packageName.equals("com.webascender.callerid")|| packageName.equals("jp.naver.line.android")|| packageName.equals("com.tencent.mm") ||
                        packageName.equals("com.talkatone.android") || packageName.equals("org.thoughtcrime.securesms") || packageName.equals("com.facebook.talk")|| packageName.equals("com.melonsapp.privacymessenger") ||
                        packageName.equals("com.jeffy.rapper.smlpuppet")|| packageName.equals("com.truecaller") || packageName.equals("com.verizon.messaging.vzmsgs")|| packageName.equals("com.cmcm.whatscalllite")|| packageName.equals("me.talkyou.app.im") ||
                        packageName.equals("com.adhoclabs.burner")|| packageName.equals("com.google.android.apps.hangoutsdialer") || packageName.equals("com.mrnumber.blocker") || packageName.equals("com.skype.m2") || packageName.equals("com.juphoon.justalk") ||
                        packageName.equals("com.enflick.android.tn2ndLine") || packageName.equals("com.newfreevideofacetime.tips") || packageName.equals("callid.name.announcer")|| packageName.equals("messenger.free.video.call.chat") ||
                        packageName.equals("net.comcast.ottclient")|| packageName.equals("com.att.callprotect")|| packageName.equals("ai.pop.talk") || packageName.equals("com.youmail.android.vvm") ||
                        packageName.equals("com.azarlive.android")|| packageName.equals("com.whatsapp.w4b")|| packageName.equals("com.kakao.talk") || packageName.equals("com.textmeinc.textme3")|| packageName.equals("com.rebtel.android") ||
                        packageName.equals("com.securus.videoclient")|| packageName.equals("com.icq.mobile.client") || packageName.equals("comm.essagechat.listing") || packageName.equals("com.sappalodapps.callblocker")|| packageName.equals("org.mistergroup.muzutozvednout") ||
                        packageName.equals("com.socketwire.reverselookuppro")|| packageName.equals("com.messagingnew.allinone") || packageName.equals("com.callapp.contacts")|| packageName.equals("com.mathrawk.calleridfaker") ||
                        packageName.equals("info.myapp.allemailaccess")|| packageName.equals("com.yahoo.mobile.client.android.im") || packageName.equals("com.recommended.videocall")|| packageName.equals("me.nextplus.smsfreetext.phonecalls") ||
                        packageName.equals("com.hushed.release")|| packageName.equals("com.contapps.android")|| packageName.equals("com.modoohut.dialer") || packageName.equals("com.imo.android.imoimbeta")|| packageName.equals("com.freedompop.ott") ||
                        packageName.equals("com.linecorp.linelite")|| packageName.equals("com.glidetalk.glideapp")|| packageName.equals("com.whatsphone.messenger.im") || packageName.equals("hide.phone.number.spoof.call")|| packageName.equals("com.tmobile.digits") ||
                        packageName.equals("mobi.drupe.app")|| packageName.equals("com.vzw.gizmopal")|| packageName.equals("com.vladlee.easyblacklist")|| packageName.equals("newfacetime.videocall.advice.katana") || packageName.equals("org.textapp") ||
                        packageName.equals("com.textu.sms.privacy.messenger")|| packageName.equals("org.telegram.messenger.erick.lite")|| packageName.equals("com.nomorobo") || packageName.equals("com.simpler.dialer")|| packageName.equals("com.telos.app.im") ||
                        packageName.equals("v.d.d.answercall")|| packageName.equals("free.call.international.phone.calling")|| packageName.equals("air.HomeWAV") || packageName.equals("com.facecalls.allcallapps")|| packageName.equals("com.videocallings.allinone") ||
                        packageName.equals("com.jaredco.calleridannounce")|| packageName.equals("com.cubamessenger.cubamessengerapp")|| packageName.equals("spokeo.com.spokeomobile") || packageName.equals("im.thebot.messenger")|| packageName.equals("com.mysms.android.sms") ||
                        packageName.equals("com.heyemoji.onemms.flat")|| packageName.equals("com.wephoneapp")|| packageName.equals("com.handcent.app.nextsms") || packageName.equals("vixr.bermuda")|| packageName.equals("net.mugcat.everychat") ||
                        packageName.equals("com.imessage.messenger.sms")|| packageName.equals("com.cmcm.whatscall")|| packageName.equals("com.whosthat.callerid")|| packageName.equals("com.bluffmycalls.app") ||
                        packageName.equals("com.freedompop.phone")|| packageName.equals("free.phone.call.abroad.overseas.calling")|| packageName.equals("com.jojo_siwa_chat.chat_app")|| packageName.equals("gogolook.callgogolook2") ||
                        packageName.equals("com.banana.studio.blocksmscall")|| packageName.equals("com.moplus.gvphone") || packageName.equals("com.vladlee.callblocker")|| packageName.equals("ws.coverme.im") ||
                        packageName.equals("com.toktumi.line2")|| packageName.equals("com.gcm_call_sms_tracker")|| packageName.equals("com.thinkyeah.privatespacefree")|| packageName.equals("com.softlab.livetalk") ||
                        packageName.equals("com.schedule.telmate.telmatescheduleandroid")|| packageName.equals("com.edupad.messenger")|| packageName.equals("com.droid.caller.id.phone.number.location") || packageName.equals("com.p1.chompsms")|| packageName.equals("com.bingo.livetalk") ||
                        packageName.equals("com.allinone.callerid")|| packageName.equals("com.concentriclivers.mms.com.android.mms")|| packageName.equals("com.flexaspect.android.everycallcontrol") || packageName.equals("com.wallpaper.call.flash.callflash.colorphone2018")|| packageName.equals("com.textup") ||
                        packageName.equals("com.unseen.hidelastseen.noseen")|| packageName.equals("com.tencent.mobileqq") || packageName.equals("com.voxofon")|| packageName.equals("il.co.smedia.callrecorder.yoni") ||
                        packageName.equals("com.republicwireless.messaging")|| packageName.equals("com.hello.hellochat")|| packageName.equals("com.gizmoquip.callblocker") || packageName.equals("com.cisco.im")|| packageName.equals("com.socketwire.reverselookup") ||
                        packageName.equals("messengerchatapp.new17.update2017")|| packageName.equals("com.esmobile.reverselookupfree")|| packageName.equals("com.contapps.android.messaging") || packageName.equals("com.bbm")|| packageName.equals("com.privacystar.android.spg") ||
                        packageName.equals("com.juvomobileinc.tigorecargas.us")|| packageName.equals("caller.id.number.call.blocker.contacts.free")|| packageName.equals("free.call.text") || packageName.equals("hoahong.facebook.messenger")|| packageName.equals("com.keepcalling.ui") ||
                        packageName.equals("net.call2me")|| packageName.equals("com.tencent.mobileqqi")|| packageName.equals("com.validio.kontaktkarte.dialer") || packageName.equals("com.hb.dialer.free")|| packageName.equals("com.appsverse.phoner") ||
                        packageName.equals("com.zing.zalo")|| packageName.equals("com.video.chat.contacts.people")|| packageName.equals("net.cm3d.dmv.ca.free") || packageName.equals("com.halcyon.tracfone.services")|| packageName.equals("com.arvin.applemessage") ||
                        packageName.equals("com.binarypattern.plus")|| packageName.equals("com.syncme.syncmeapp")|| packageName.equals("com.phponacid.stopfuckingcallingme") || packageName.equals("com.nss.videocallingfree")|| packageName.equals("com.eyecon.global") ||
                        packageName.equals("com.privatesmsbox")|| packageName.equals("com.lovecallingapps.lovecaller.Screen")|| packageName.equals("com.fullscreen.incomingcaller.app") || packageName.equals("com.typer.hoopy")|| packageName.equals("com.triumph.fluckyrandomvideochat") ||
                        packageName.equals("com.facetmvideocalling.team")|| packageName.equals("com.nettia")|| packageName.equals("com.vonage.TimeToCall") || packageName.equals("com.colive.coconut")|| packageName.equals("app.calleridfaker.com") ||
                        packageName.equals("xyz.livetalk")|| packageName.equals("com.appconnect.easycall")|| packageName.equals("com.disa") || packageName.equals("com.talkray.client")|| packageName.equals("com.korrisoft.voice.recorder") ||
                        packageName.equals("com.moplus.moplusapp")|| packageName.equals("com.greetingcardshop.i.call.scree.free.dialer")|| packageName.equals("com.simpler.contacts") || packageName.equals("com.phone.call.flash.light")|| packageName.equals("com.enlightment.voicecallrecorder") ||
                        packageName.equals("com.meetdatenewplepeo.live2018")|| packageName.equals("com.digicel.services")|| packageName.equals("com.ooma.mobile2") || packageName.equals("com.mysms.android.tablet")|| packageName.equals("com.primo.mobile.android.app") ||
                        packageName.equals("com.beint.zangi")|| packageName.equals("com.prankbuzz.fakevideocall")|| packageName.equals("com.yollacalls") || packageName.equals("com.phone.caller.locator")|| packageName.equals("com.privacystar.android") ||
                        packageName.equals("united.voice.changer.in.call")|| packageName.equals("com.flamingopartners.dimecuba")|| packageName.equals("com.softcoil.mms") || packageName.equals("com.truecallerr.live.mobile.gps.location.finder.callerid.callblocker.caller.tracker")|| packageName.equals("com.google.android.apps.wearable.phone")
                )

                {
                    // The count is raised and stored before saving, so each match gets the next
                    // key. The first match is saved as "0" with count 1 and the second as "1" with
                    // count 2, which keeps the keys consecutive for the index loops below and in
                    // PieChartActivity.
                    totalApps++;
                    PrefsHelper.putIntPreference(context, StatsKeys.totalAppCount, totalApps);
                    AppInfo appInfo = new AppInfo(packageName, appName, appIcon);
                    // Saved to storage and cached under the same key, so both agree with the
                    // stored count.
                    AppManager.saveAppInfo(appInfo, context, "" + (totalApps - 1));
                    AppManager.cachedApps.put("" + (totalApps - 1), appInfo);
                    AppManager.count += appInfo.getTotalOpened();
                    mList.add(appInfo);
                }
            }
        } else {

            // Reads keys 0 to totalApps-1 in order, caching each app and adding its opens to the
            // running total.
            for (int i = 0; i < totalApps; i++) {
                AppInfo tempApp = AppManager.loadAppInfo(context, "" + (i));
                mList.add(tempApp);
                AppManager.count += tempApp.getTotalOpened();
                AppManager.cachedApps.put("" + i, tempApp);
            }

        }

        // The first-pass objects are dropped. The list is rebuilt from storage so that it holds
        // the objects that carry the new percentages.
        mList.clear();

        for (int i = 0; i < totalApps; i++) {

            AppInfo tempApp = AppManager.loadAppInfo(context, "" + i);
            // Each share of all opens is rounded to a whole percent. 3 of 12 gives 25, and 1 of 3
            // gives 33.33, which rounds to 33, so the shares need not sum to 100. If the total is
            // 0, 0.0/0 yields NaN, Math.round returns 0 and every share becomes 0.
            tempApp.setPercentage((int) Math.round(100.0 * tempApp.getTotalOpened() / AppManager.count));
            // Saved back and cached again, so PieChartActivity, which reads cachedApps, sees the
            // same percentages.
            AppManager.saveAppInfo(tempApp, context, "" + i);
            AppManager.cachedApps.put("" + i, tempApp);
            mList.add(tempApp);
        }
        return mList;
    }

    /**
     * Runs when ShowUseCountAct or PieChartActivity returns, since both are started with code 123;
     * the result code and data are ignored. The notes are read again and reversed as in onCreate.
     * The strip is only made visible here and never hidden, so an empty list leaves it as it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(requestCode == 123)
        {
            ArrayList<NoteItem> noteList = (ArrayList<NoteItem>) recentStore.getNotes();
            Collections.reverse(noteList);
            if (noteList.size() > 0) {
                recentAdapter = new LastOpenAdapter(MessangerActivity.this,noteList);
                lastOpenList.setAdapter(recentAdapter);
                lastOpenLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onBackPressed() {
        MessangerActivity.this.finish();
    }

    /**
     * Sets up ads, the recent strip and the button listeners. The grid itself is filled in
     * onResume, which runs after this, so appGrid must be found here first.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messanger);
        createInterstitial();
        requestNextInterstitial();
        this.nativeAdContainer = findViewById(R.id.native_ad_container);
        loadSmallNativeAd(this.nativeAdContainer);
        recentStore = new NotesDatabase(this);
        // Assigned before the listeners fire and before onResume runs, since all of them read
        // context.
        context = this;
        lastOpenLayout = findViewById(R.id.last_open_layout);
        lastOpenList = findViewById(R.id.last_open_list);
        // Reversed from the store's order for display.
        ArrayList<NoteItem> noteList = (ArrayList<NoteItem>) recentStore.getNotes();
        Collections.reverse(noteList);
        // Hidden first so the strip appears only when there is at least one note.
        lastOpenLayout.setVisibility(View.GONE);
        if (noteList.size() > 0) {
            recentAdapter = new LastOpenAdapter(MessangerActivity.this,noteList);
            lastOpenList.setAdapter(recentAdapter);
            lastOpenLayout.setVisibility(View.VISIBLE);
        }

        appGrid = findViewById(R.id.list);
        addAppButton = findViewById(R.id.add_app);
        pinChartButton = findViewById(R.id.pin_chart);
        deleteButton = findViewById(R.id.ic_delete);

        pinChartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses request code 123 as well, so returning from the chart also reloads the
                // recent strip.
                Intent i = new Intent(context, PieChartActivity.class);
                startActivityForResult(i, 123);
                showInterstitial();
            }
        });

        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Notes are cleared right here on the main thread. Preferences are cleared on a
                // worker thread by CacheClearTask, which then reloads the grid and hides the
                // strip.
                recentStore.clearNotes();
                new CacheClearTask().execute("");
            }
        });

        addAppButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // In the dialog callbacks, a picked app is appended, typed text opens a store
                // search, and cancel does nothing.
                AppManager.showAddAppDialog(context, new AppPickListener() {
                    @Override
                    public void onAppPicked(AppInfo app) {
                        Toast.makeText(context, app.getAppName() + "  added successfully", Toast.LENGTH_SHORT).show();
                        // The new app takes the next free key. With 5 stored apps it is saved as
                        // "5" and the count becomes 6, which matches the consecutive keys
                        // loadUsageList reads.
                        int totalApps = PrefsHelper.getIntPreference(context, StatsKeys.totalAppCount, 0);
                        PrefsHelper.putIntPreference(context, StatsKeys.totalAppCount, totalApps + 1);
                        AppManager.saveAppInfo(app, context, "" + (totalApps));
                        AppManager.cachedApps.put("" + (totalApps), app);
                        // refreshAppList then rebuilds the cache and total from storage, so the
                        // new app's entry is reloaded with the others.
                        AppManager.count += app.getTotalOpened();
                        refreshAppList();
                    }

                    @Override
                    public void onTextEntered(String edittextValue) {
                        // The typed text is URL-encoded before it becomes the search query, so
                        // spaces and symbols keep their meaning.
                        Intent appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/search?q=" + Uri.encode(edittextValue) + "&hl=en"));
                        startActivity(appIntent);
                    }

                    @Override
                    public void onCancel() {

                    }

                });
            }
        });

        // Ad ....
        adLoader = AdLoader.getInstance(this);
        adLoader.load();
    }

    /**
     * Cancels the wait dialog if a clear is still running, so it is not left showing for a
     * destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
    }

    /**
     * Reloads on every return to the foreground, so opens counted by ShowUseCountAct appear in the
     * grid and in the percentages.
     */
    @Override
    protected void onResume() {
        super.onResume();
        refreshAppList();
    }

    /**
     * Clears all preferences off the main thread behind a wait dialog, then reloads the grid.
     * onPreExecute and onPostExecute run on the main thread and doInBackground on a worker. The
     * two helper methods hold the work and are reached only through those overrides.
     */
    private class CacheClearTask extends AsyncTask<String, Void, String> {

        protected String clearInBackground(String... strings) {
            // The passed strings are ignored, and the result is always null.
            PrefsHelper.clearPreferences(context);
            return null;
        }

        protected void finishClear(String result) {

        // If the stored total now reads 0, loadUsageList takes the first-run path and scans the
        // installed packages again.
        refreshAppList();

            // Hidden because the notes were already cleared before the task started.
            lastOpenLayout.setVisibility(View.GONE);
            if (recentAdapter != null) {
                recentAdapter.notifyDataSetChanged();
            }
            // The dialog is cancelable, so the user may already have dismissed it; the isShowing
            // check covers that case.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.cancel();
            }
        }

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(MessangerActivity.this);
            progressDialog.setCancelable(true);
            progressDialog.setMessage("Please wait...");
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            // Runs on a worker thread, so nothing reached from here may touch views.
            return this.clearInBackground(strings);
        }

        @Override
        protected void onPostExecute(String s) {
            // Back on the main thread, where view updates are allowed.
            this.finishClear(s);
        }
    }

}
