/*
 * Starts the app. It sets up the ad SDK, chooses and stores a country code, and resolves the UI
 * locale. It then builds two static app lists and asks the speech service for language details.
 * Last, it loads SMS messages, but only when the permissions allow it. onCreate publishes the
 * instance first, then fills the static lists appList and launcherAppList, which later code reads
 * directly. getConfigValue depends on that instance and on AdUtils flags: while an interstitial
 * shows, it rebuilds the remote config and sets isAppOpenShowing. From then on, every call returns
 * an empty string for as long as that flag stays set.
 */
package com.torreza.speaktotorchlight;

import a7.h70;
import a7.j40;
import a7.jr;
import a7.k7_2;
import a7.lq;
import a7.mq;
import a7.s00;
import a7.tz;
import a7.ur;
import a7.xn;
import a7.y80;
import a7.yf;

import app.ads.AdUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.RemoteException;
import android.telephony.TelephonyManager;

import com.globalcoporation.speaktotorchlight.R;
import com.briroro.SpeechRecognizetion.LanguageDetailsChecker;

import app.db.AppsDatabase;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import model.AppInfo;

import t9.d_2;

public class MyApplication extends androidx.multidex.MultiDexApplication {

    /**
     * Assigned at the start of onCreate, so it is null until the application has been created.
     */
    public static MyApplication instance;
    /**
     * Replaced as a whole at the end of the database pass in onCreate, in app_priority order.
     */
    public static ArrayList<AppInfo> appList = new ArrayList();
    public static int pendingCount;
    /**
     * Replaced in onCreate with one entry per launcher activity, sorted by display name.
     */
    public static ArrayList<AppInfo> launcherAppList = new ArrayList();

    /**
     * Stays null until the interstitial branch of getConfigValue builds it; until then
     * getConfigValue returns "".
     */
    public d_2 remoteConfig;

    /**
     * Seven language and country pairs, passed as the first argument of the z4.e_2 locale
     * configuration in onCreate.
     */
    public static final List<Locale> supportedLocales = Arrays.asList(new Locale("en", "US"), new Locale("fr", "FR"), new Locale("hi", "IN"), new Locale("es", "ES"), new Locale("de", "DE"), new Locale("in", "ID"), new Locale("pt", "PT"));


    /**
     * Returns "" at once while an app-open ad is flagged. While an interstitial is flagged, it
     * rebuilds remoteConfig, starts a call with the new settings on config.b and sets
     * isAppOpenShowing. It then adds a j40 listener to the task from remoteConfig.a() and also
     * returns "". Only when neither flag is set does it read key through remoteConfig.f, and it
     * still gives "" when remoteConfig is null.
     */
    public final String getConfigValue(Activity context, String key) {
        if (AdUtils.isAppOpenShowing) {
            return "";
        }
        if (AdUtils.isInterstitialShowing) {
            // Written through the static instance, not this, so the value lands on the object that
            // onCreate published.
            instance.remoteConfig = s7.e_2.c().b(t9.o_2.class).b("firebase");
            t9.j_2.a_2 settingsBuilder = new t9.j_2.a_2();
            settingsBuilder.b(2L);
            t9.j_2 settings = new t9.j_2(settingsBuilder);
            d_2 config = instance.remoteConfig;
            com.google.android.gms.tasks.Tasks.call(config.b, new t9.b_2(config, settings));
            // Set before the listener is attached, so any call made meanwhile takes the first
            // early return.
            AdUtils.isAppOpenShowing = true;
            instance.remoteConfig.a().addOnCompleteListener(context, new j40());
            return "";
        }
        d_2 currentConfig = this.remoteConfig;
        return currentConfig != null ? currentConfig.f.d(key) : "";
    }


    static {
        // reading the field makes sure the class is initialized first
        int loaded = androidx.appcompat.app.AppCompatDelegate.getDefaultNightMode();
        // Runs once, when the class loads, before any activity inflates vector drawables through
        // AppCompat.
        androidx.appcompat.app.AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Whether a language was ever chosen picks the first screen: welcome when it was, language selection
     * otherwise.
     */
    public final void openFirstScreen(Activity activity) {
        if (PreferenceHelper.getInstance(this).isLanguageChosen()) {
            activity.startActivity(new Intent(activity, welcomeActivity.class));
        } else {
            activity.startActivity(new Intent(activity, LanguageActivity.class));
        }
    }

    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // Installs the secondary dex files here, before onCreate runs any code that may need
        // classes from them.
        androidx.multidex.MultiDex.install(this);
    }

    @Override
    public final void onCreate() {
        String countryCode = null;
        super.onCreate();
        // Published first because getConfigValue writes remoteConfig through this static field.
        instance = this;
        // initialize the Mobile Ads SDK
        AdInitListener listener = new AdInitListener();
        mq settingManager = mq.a();
        // Everything under the b_4 lock makes one of three choices. With d already set, the
        // listener only joins the list. With e set, c() is called instead. Otherwise d is set
        // before the work starts, so a second call under the lock only adds its listener.
        synchronized (settingManager.b_4) {
            if (settingManager.d) {
                mq.a().a.add(listener);
            } else if (settingManager.e) {
                settingManager.c();
            } else {
                settingManager.d = true;
                mq.a().a.add(listener);
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    // Creates the shared tz object on first use, then reuses it.
                    if (tz.q == null) {
                        tz.q = new tz();
                    }
                    tz.q.d(this, null);
                    settingManager.d(this);
                    settingManager.c.G1(new lq(settingManager));
                    settingManager.c.j1(new s00());
                    settingManager.c.c();
                    settingManager.c.D3(null, com.google.android.gms.dynamic.ObjectWrapper.wrap(null));
                    Objects.requireNonNull(settingManager.f);
                    Objects.requireNonNull(settingManager.f);
                    ur.a(this);
                    jr flag = ur.j3;
                    // Only when the ur.j3 flag reads false and settingManager.b() does not end in
                    // "0" does it log the notice, set g and post a k7_2 task carrying the listener
                    // to y80.b.
                    if (!xn.d.c.a(flag).booleanValue() && !settingManager.b().endsWith("0")) {
                        a7.n0_2.F("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        settingManager.g = new i6.d_2(settingManager);
                        y80.b.post(new k7_2(settingManager, listener, 3));
                    }
                } catch (RemoteException e) {
                    // The failure is only logged; d stays set and startup goes on with the rest of
                    // onCreate.
                    a7.n0_2.M("MobileAdsSettingManager initialization failed", e);
                }
            }
        }
        // The object is not kept; whatever it does comes from its constructor.
        new com.calvaLia.AppOpenManager(this);
        Object systemService = getSystemService("phone");

        // With no telephony service, countryCode stays null and the locale fallback below decides.
        if (systemService != null) {
            String simCountryIso = ((TelephonyManager) systemService).getSimCountryIso();
            // A SIM country is used only when it has exactly two characters; an empty or missing
            // value goes to the network or CDMA lookup.
            if (simCountryIso == null || simCountryIso.length() != 2) {
                String country;
                int phoneType = ((TelephonyManager) systemService).getPhoneType();
                // On CDMA phones the network country is not used and the operator's
                // country code is mapped by hand.
                if (phoneType != TelephonyManager.PHONE_TYPE_CDMA) {
                    country = ((TelephonyManager) systemService).getNetworkCountryIso();
                } else {
                    // CDMA: map the home operator's mobile country code to a country
                    try {
                        // The class is reached by reflection, and any of the caught exceptions
                        // leaves country null. The lookup key gives the home operator number.
                        Class<?> systemProperties = Class.forName("android.os.SystemProperties");
                        Method method = systemProperties.getMethod("get", new Class[]{String.class});
                        String operatorNumeric = (String) method.invoke(systemProperties, new Object[]{"ro.cdma.home.operator.numeric"});
                        int mcc;
                        try {
                            // Only the first three digits are parsed. For example, "310260" parses
                            // to 310 and maps to "US". A value shorter than three characters, or
                            // null, throws here and becomes -1, which falls to the default and
                            // yields null.
                            mcc = Integer.parseInt(operatorNumeric.substring(0, 3));
                        } catch (Exception unused) {
                            mcc = -1;
                        }
                        switch (mcc) {
                            case 204:
                                country = "NL";
                                break;
                            case 232:
                                country = "AT";
                                break;
                            case 247:
                                country = "LV";
                                break;
                            case 255:
                                country = "UA";
                                break;
                            case 262:
                                country = "DE";
                                break;
                            case 283:
                                country = "AM";
                                break;
                            case 310:
                            case 311:
                            case 312:
                            case 316:
                                country = "US";
                                break;
                            case 330:
                                country = "PR";
                                break;
                            case 414:
                                country = "MM";
                                break;
                            case 434:
                                country = "UZ";
                                break;
                            case 450:
                                country = "KR";
                                break;
                            case 455:
                                country = "MO";
                                break;
                            case 460:
                                country = "CN";
                                break;
                            case 619:
                                country = "SL";
                                break;
                            case 634:
                                country = "SD";
                                break;
                            default:
                                country = null;
                                break;
                        }
                    } catch (ClassNotFoundException | InvocationTargetException | NoSuchMethodException | NullPointerException | IllegalAccessException unused2) {
                        country = null;
                    }
                }
                // getNetworkCountryIso may return an empty string; such a value leaves countryCode
                // null for the fallback below.
                if (country != null && country.length() == 2) {
                    countryCode = country.toLowerCase();
                }
            } else {
                countryCode = simCountryIso.toLowerCase();
            }
        }
        // Uses the country of the first configured locale. A locale without a country, such as
        // plain "en", gives "", which becomes "us".
        if (countryCode == null) {
            String country = getResources().getConfiguration().getLocales().get(0).getCountry();
            if (country.length() != 2) {
                countryCode = "us";
            } else {
                countryCode = country.toLowerCase();
            }
        }

        // The country code, not a language, is stored under this key, and commit() writes it
        // synchronously before locale setup reads preferences.
        SharedPreferences.Editor editor = PreferenceHelper.getInstance(this).prefs.edit();
        editor.putString("pref_key_selected_langugae", countryCode);
        editor.commit();
        Context applicationContext = getApplicationContext();
        z4.d_2 localeStrategy = z4.d_2.PreferSupportedLocale;
        a5.a_2 localeMatcher = new a5.a_2();

        // The resulting manager is also published in the static yf.v, so code outside this method
        // can reach it.
        h70 localeManager = new h70(new z4.c_2(applicationContext), new z4.e_2(supportedLocales, b5.a_2.a(), localeMatcher, localeStrategy), new z4.a_2(applicationContext));
        yf.v = localeManager;
        Locale locale = null;
        // An empty stored language means nothing was saved; country and variant default to "" when
        // missing.
        String savedLanguage = z4.c_2.a.getString("language", "");
        if (!savedLanguage.isEmpty()) {
            locale = new Locale(savedLanguage, z4.c_2.a.getString("country", ""), z4.c_2.a.getString("variant", ""));
        }
        if (locale != null) {
            try {
                // A saved locale that b.a rejects with z4.f is dropped, and the matching below
                // runs instead.
                localeManager.d = localeManager.b.a(locale);
            } catch (z4.f unused) {
                locale = null;
            }
        }
        if (locale == null) {
            z4.e_2 localeConfig = localeManager.b;
            a5.b_2 matcher = localeConfig.c;
            List supported = (List) localeConfig.a;
            List preferred = (List) localeConfig.b;
            Objects.requireNonNull((a5.a_2) matcher);
            a5.c_2 bestMatch = null;
            // Candidates are tried in the order of localeConfig.b, and the first one for which
            // a5.a_2.d finds a match against localeConfig.a wins.
            Iterator candidates = preferred.iterator();
            while (candidates.hasNext()) {
                Locale candidate = (Locale) candidates.next();
                Locale match = a5.a_2.d(candidate, supported);
                if (match != null) {
                    bestMatch = new a5.c_2(match, candidate);
                    break;
                }
            }
            // When the configured strategy equals PreferSupportedLocale, both parts hold the
            // matched locale; otherwise the second part keeps the candidate that produced it. With
            // no match at all, both parts fall back to the first element of localeConfig.a.
            z4.b_2 resolved = bestMatch != null ? new z4.b_2(bestMatch.a, localeConfig.d.equals(localeStrategy) ? bestMatch.a : bestMatch.b) : new z4.b_2((Locale) ((List) localeConfig.a).get(0), (Locale) ((List) localeConfig.a).get(0));
            localeManager.d = (Locale) resolved.p;
            localeManager.a.a((Locale) resolved.o);
        }
        // Reached on both paths, so c.a always receives the final value of d, whether it was saved
        // or matched.
        localeManager.c.a(localeManager.d);
        // Constructed and not kept; its effect comes from its constructor.
        new CrashRestartHandler(this);
        Context context = getApplicationContext();
        ArrayList<AppInfo> appInfoList = new ArrayList();
        ArrayList<AppInfo> storedApps = new ArrayList();
        AppsDatabase.AppsOpenHelper appsHelper = new AppsDatabase.AppsOpenHelper(context);
        // Columns are read by position 0 to 5, so the apps table must list id, package name, name,
        // search URL, position and status in that order.
        Cursor cursor = appsHelper.getReadableDatabase().rawQuery("SELECT * FROM apps ORDER BY app_priority ASC", null);
        if (cursor.moveToFirst()) {
            do {
                AppInfo entry = new AppInfo();
                entry.id = cursor.getInt(0);
                entry.packageName = cursor.getString(1);
                entry.name = cursor.getString(2);
                entry.searchUrl = cursor.getString(3);
                entry.position = cursor.getInt(4);
                entry.status = cursor.getInt(5);
                storedApps.add(entry);
            } while (cursor.moveToNext());
        }
        // The cursor and helper are closed before the package manager loop, so the database stays
        // open only for the read.
        cursor.close();
        appsHelper.close();
        for (int i = 0; i < storedApps.size(); i++) {
            String packageName = storedApps.get(i).packageName;
            // The installed list is queried inside the loop, so every stored row runs a new full
            // scan that compares package names.
            List<ApplicationInfo> installedApplications = getPackageManager().getInstalledApplications(0);
            boolean installed = false;
            Iterator<ApplicationInfo> it = installedApplications.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                } else if (it.next().packageName.equals(packageName)) {
                    installed = true;
                    break;
                }
            }
            if (installed) {
                Drawable drawable = null;
                try {
                    // A missing icon is only logged; the entry is still added, with a null icon.
                    drawable = getPackageManager().getApplicationIcon(storedApps.get(i).packageName);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                AppInfo installedApp = new AppInfo();
                installedApp.id = storedApps.get(i).id;
                installedApp.packageName = storedApps.get(i).packageName;
                installedApp.name = storedApps.get(i).name;
                installedApp.searchUrl = storedApps.get(i).searchUrl;
                installedApp.icon = drawable;
                installedApp.status = storedApps.get(i).status;
                installedApp.position = storedApps.get(i).position;
                appInfoList.add(installedApp);
            } else if (storedApps.get(i).searchUrl.length() > 1) {
                AppInfo app = new AppInfo();
                app.id = storedApps.get(i).id;
                app.packageName = storedApps.get(i).packageName;
                app.name = storedApps.get(i).name;
                app.searchUrl = storedApps.get(i).searchUrl;
                String name = storedApps.get(i).name;
                Drawable bundledIcon;

                // The icon is chosen by display name; any name not listed gets a null icon.
                switch (name) {
                    case "Reddit":
                        bundledIcon = getResources().getDrawable(R.drawable.reddit);
                        break;
                    case "Yahoo!":
                        bundledIcon = getResources().getDrawable(R.drawable.yahoo);
                        break;
                    case "Translate":
                        bundledIcon = getResources().getDrawable(R.drawable.translate);
                        break;
                    case "Wikipedia":
                        bundledIcon = getResources().getDrawable(R.drawable.wikipedia);
                        break;
                    case "Google Images":
                        bundledIcon = getResources().getDrawable(R.drawable.google_images);
                        break;
                    case "Apps":
                        bundledIcon = getResources().getDrawable(R.drawable.android);
                        break;
                    case "Bing":
                        bundledIcon = getResources().getDrawable(R.drawable.bing);
                        break;
                    case "IMDb":
                        bundledIcon = getResources().getDrawable(R.drawable.imdb);
                        break;
                    case "Facebook":
                        bundledIcon = getResources().getDrawable(R.drawable.ic_facebook);
                        break;
                    case "Twitter":
                        bundledIcon = getResources().getDrawable(R.drawable.twitter);
                        break;
                    case "Rotten Tomatoes":
                        bundledIcon = getResources().getDrawable(R.drawable.tomato);
                        break;
                    case "Duck Duck Go":
                        bundledIcon = getResources().getDrawable(R.drawable.duckduckgo);
                        break;
                    case "Flipkart":
                        bundledIcon = getResources().getDrawable(R.drawable.flipkart);
                        break;
                    case "Amazon":
                        bundledIcon = getResources().getDrawable(R.drawable.amazon);
                        break;
                    default:
                        bundledIcon = null;
                        break;
                }

                app.icon = bundledIcon;
                app.status = storedApps.get(i).status;
                app.position = storedApps.get(i).position;
                appInfoList.add(app);
            }
        }
        // The new list replaces the old one in one assignment, so readers see either the previous
        // list or the complete new one.
        appList = appInfoList;
        ArrayList<AppInfo> launcherApps = new ArrayList();
        Intent intent = new Intent("android.intent.action.MAIN", null);
        intent.addCategory("android.intent.category.LAUNCHER");
        PackageManager packageManager = getApplicationContext().getPackageManager();
        List launcherActivities = packageManager.queryIntentActivities(intent, 0);
        // The sort uses each activity's display label, so the list order follows the labels shown
        // in the launcher.
        Collections.sort(launcherActivities, new ResolveInfo.DisplayNameComparator(packageManager));

        // There is one entry per launcher activity, so a package with two launcher activities
        // appears twice; id, status and position keep their defaults.
        for (Object next : launcherActivities) {
            AppInfo appInfo = new AppInfo();
            appInfo.packageName = ((ResolveInfo) next).activityInfo.packageName;
            appInfo.name = ((ResolveInfo) next).activityInfo.loadLabel(packageManager).toString();
            appInfo.icon = ((ResolveInfo) next).activityInfo.loadIcon(packageManager);
            launcherApps.add(appInfo);
        }
        launcherAppList = launcherApps;
        Intent languageIntent = new Intent("android.speech.action.GET_LANGUAGE_DETAILS");
        languageIntent.setPackage("com.google.android.googlequicksearchbox");
        // The ordered broadcast goes only to the Google search package. LanguageDetailsChecker
        // receives the result, and RESULT_OK is the initial result code.
        sendOrderedBroadcast(languageIntent, null, new LanguageDetailsChecker(), null, Activity.RESULT_OK, null, null);
        // From API 23 on, the method returns here unless all three of READ_SMS, READ_CONTACTS and
        // SEND_SMS are granted; below API 23 it always goes on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && (androidx.core.content.ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.READ_SMS") != PackageManager.PERMISSION_GRANTED || androidx.core.content.ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.READ_CONTACTS") != PackageManager.PERMISSION_GRANTED || androidx.core.content.ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.SEND_SMS") != PackageManager.PERMISSION_GRANTED)) {
            return;
        }
        SmsInbox.loadMessages(getApplicationContext());
    }


}
