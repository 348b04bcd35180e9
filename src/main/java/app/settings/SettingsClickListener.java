package app.settings;

import theme.ThemeMode;
import theme.ThemeViewModel;

import analytics.events.AnalyticsService;
import analytics.events.ContentShared;
import analytics.events.CrashReporter;
import analytics.events.PremiumIconClicked;
import analytics.events.SelectContent;
import analytics.events.ShareButtonTapped;
/* Pending with the rows that use them (gift, switch row, revert ringtone).
import E6.TopAppBar_GiftIconSelect;

*/
import ringtonerestore.RingtoneController;
import app.ringtone.RingtonePreferences;

import app.ringtone.RingtoneViewModel;

import solsario.core_customtab.WebviewActivity;

import solsario.cat_sound_android.R;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import analytics.events.TrackerHolder;
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;

import databinding.SettingsFragmentBinding;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import store.StoreLauncher;

/**

 * One click handler shared by the settings rows. The mode set at construction picks the action,
 * and any mode outside 0 to 13 reverts the ringtone.
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final int mode;

    public final SettingsFragment fragment;

    public SettingsClickListener(SettingsFragment settingsFragment, int i) {
        this.mode = i;
        this.fragment = settingsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                {
                    // Every event re-reads the static analytics service and throws when it is
                    // null. A click before initialization therefore crashes instead of skipping
                    // the log.
                    AnalyticsService analyticsService = TrackerHolder.tracker;
                    if (analyticsService == null) {
                        throw new IllegalStateException("AnalyticsService is not initialized. Call initialize() in Application.onCreate.");
                    }
                    analyticsService.logEvent(new SelectContent("select_settings", "VERSION", "VERSION"));
                    SettingsFragment settingsFragment = this.fragment;
                    Context context = settingsFragment.requireContext();
                    String packageName = settingsFragment.requireContext().getPackageName();
                    StoreLauncher.openStorePage(context, packageName);
                    return;
                }
            case 1:
                // The gift screen is not joined yet (see the README), so the Gift row does nothing.
                return;
            /* Pending: the gift screen is in the billing area.
                {
                    AnalyticsService analyticsService = TrackerHolder.tracker;
                    if (analyticsService == null) {
                        throw new IllegalStateException("AnalyticsService is not initialized. Call initialize() in Application.onCreate.");
                    }
                    analyticsService.logEvent(new TopAppBar_GiftIconSelect("settings", "gift"));
                    AnalyticsService analyticsService2 = TrackerHolder.tracker;
                    if (analyticsService2 == null) {
                        throw new IllegalStateException("AnalyticsService is not initialized. Call initialize() in Application.onCreate.");
                    }
                    analyticsService2.logEvent(new SelectContent("select_settings", "GIFT", "GIFT"));
                    v_2 navController = a.a_2.k(this.fragment);
                    s_2 currentEntry = navController.b.f();
                    // Navigate only while the settings screen is the current destination.
                    if (currentEntry != null && currentEntry.A.a == 2131362294) {
                        // After this push the current entry changes, so a second quick tap fails
                        // the check above and does not push the destination again.
                        navController.a(2131361861, u1_2.m(new q4.i_2("entry_point", "settings_menu")));
                    }
                    return;
                }
            */
            case 2:
                {
                    AnalyticsService analyticsService = TrackerHolder.tracker;
                    if (analyticsService == null) {
                        throw new IllegalStateException("AnalyticsService is not initialized. Call initialize() in Application.onCreate.");
                    }
                    analyticsService.logEvent(new PremiumIconClicked("settings", "present_box"));
                    AnalyticsService analyticsService2 = TrackerHolder.tracker;
                    if (analyticsService2 == null) {
                        throw new IllegalStateException("AnalyticsService is not initialized. Call initialize() in Application.onCreate.");
                    }
                    analyticsService2.logEvent(new SelectContent("select_settings", "SUBS", "SUBS"));
                    NavController navController = NavHostFragment.findNavController(this.fragment);
                    NavDestination currentEntry = navController.getCurrentDestination();
                    // This is the same guard as the gift row. Only the destination pushed differs.
                    if (currentEntry != null && currentEntry.getId() == R.id.fragment_settings) {
                        navController.navigate(R.id.settings_to_subscription, BundleKt.bundleOf(new Pair<>("entry_point", "settings_menu")));
                    }
                    return;
                }
            case 3:
                {
                    SettingsFragment settingsFragment3 = this.fragment;
                    // The result under "interstitial_trigger_result" is set before the pop below,
                    // so it is in place before this screen leaves the stack.
                    settingsFragment3.getParentFragmentManager().setFragmentResult("interstitial_trigger_result", BundleKt.bundleOf(new Pair<>("trigger", "BACK_FROM_SETTINGS")));
                    NavHostFragment.findNavController(settingsFragment3).popBackStack();
                    return;
                }
            case 4:
                {
                    SettingsFragment settingsFragment = this.fragment;
                    SettingsFragmentBinding binding = settingsFragment.binding;
                    boolean switchStatus = binding.ringtoneSwitchItem.getSwitchStatus();
                    RingtoneViewModel ringtoneViewModel = (RingtoneViewModel) settingsFragment.ringtoneViewModel.getValue();
                    // The stored value is the opposite of what the switch shows now, so the tap
                    // writes the new state rather than the old one.
                    boolean z = !switchStatus;
                    RingtonePreferences preferences = ringtoneViewModel.preferences;
                    String string = preferences.context.getString(R.string.settings_switch_key);
                    Context context = preferences.context;
                    String preferencesName = context.getString(R.string.settings_preferences_file);
                    SharedPreferences sharedPreferences = context.getSharedPreferences(preferencesName, 0);
                    // apply() writes asynchronously. The view model is updated right after,
                    // without waiting for the disk write.
                    sharedPreferences.edit().putBoolean(string, z).apply();
                    ringtoneViewModel.switchState.setValue(z);
                    return;
                }
            case 5:
                {
                    SettingsFragment settingsFragment = this.fragment;
                    Context context = settingsFragment.getContext();
                    // With no context from j(), the click does nothing and logs no event.
                    if (context != null) {
                        AnalyticsService analyticsService = TrackerHolder.tracker;
                        if (analyticsService == null) {
                            throw new IllegalStateException("AnalyticsService is not initialized. Call initialize() in Application.onCreate.");
                        }
                        analyticsService.logEvent(new SelectContent("select_settings", "THEME", "THEME"));
                        ThemeMode[] values = ThemeMode.values();
                        ArrayList arrayList = new ArrayList<>(values.length);
                        int index = 0;
                        for (ThemeMode themeMode : values) {
                            arrayList.add(settingsFragment.getString(themeMode.labelRes));
                        }
                        String[] strArr = (String[]) arrayList.toArray(new String[0]);
                        String themeTitle = settingsFragment.getResources().getString(R.string.settings_theme_title);
                        Ref.IntRef selection = new Ref.IntRef();
                        // A missing preference reads as key 3. This is a key, not an ordinal, and
                        // is matched against ThemeMode.key below.
                        int storedKey = ((ThemeViewModel) settingsFragment.themeViewModel.getValue()).preferences
                                .getInt("preference_key_theme", 3);
                        ThemeMode[] modes = ThemeMode.values();
                        int length = modes.length;
                        ThemeMode currentMode;
                        // Find the theme whose key matches the stored preference.
                        while (true) {
                            if (index >= length) {
                                currentMode = null;
                                break;
                            }
                            currentMode = modes[index];
                            if (currentMode.key == storedKey) {
                                break;
                            }
                            index++;
                        }
                        // selection.element holds an ordinal, which equals the list index because the
                        // labels were built in values() order. A stored key that matches no mode
                        // preselects SYSTEM_DEFAULT.
                        selection.element = (currentMode == null ? ThemeMode.SYSTEM_DEFAULT : currentMode).ordinal();
                        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(context);
                        dialogBuilder.setTitle(themeTitle);
                        CharSequence[] items = (CharSequence[]) strArr;
                        int checkedItem = selection.element;
                        // Picking an item only updates selection.element. Nothing is saved until the
                        // positive button runs ThemeSaveListener.
                        DialogConfirmListener itemListener = new DialogConfirmListener(1, selection);
                        dialogBuilder.setSingleChoiceItems(items, checkedItem, itemListener);
                        String okLabel = settingsFragment.getResources().getString(R.string.settings_ok);
                        ThemeSaveListener themeSaveListener = new ThemeSaveListener(selection, settingsFragment);
                        dialogBuilder.setPositiveButton(okLabel, themeSaveListener);
                        String cancelLabel = settingsFragment.getResources().getString(R.string.settings_cancel);
                        // Cancelling dismisses without writing, so the stored theme stays as it
                        // was.
                        DismissDialogListener dismissDialogListener = new DismissDialogListener(1);
                        dialogBuilder.setNegativeButton(cancelLabel, dismissDialogListener);
                        dialogBuilder.create().show();
                        return;
                    }
                    return;
                }
            case 6:
                {
                    AnalyticsService analyticsService = TrackerHolder.tracker;
                    if (analyticsService == null) {
                        throw new IllegalStateException("AnalyticsService is not initialized. Call initialize() in Application.onCreate.");
                    }
                    analyticsService.logEvent(new SelectContent("select_settings", "REVIEW_APP", "REVIEW_APP"));
                    SettingsFragment settingsFragment = this.fragment;
                    Context context = settingsFragment.requireContext();
                    String packageName = settingsFragment.requireContext().getPackageName();
                    StoreLauncher.openStorePage(context, packageName);
                    return;
                }
            case 7:
                {
                    AnalyticsService analyticsService = TrackerHolder.tracker;
                    if (analyticsService == null) {
                        throw new IllegalStateException("AnalyticsService is not initialized. Call initialize() in Application.onCreate.");
                    }
                    analyticsService.logEvent(new SelectContent("select_settings", "SHARE_APP", "SHARE_APP"));
                    SettingsFragment settingsFragment = this.fragment;
                    Context context = settingsFragment.getContext();
                    if (context != null) {
                        // The same millisecond timestamp goes into both share events, tying the
                        // tap to the resolved target.
                        String valueOf = String.valueOf(System.currentTimeMillis());
                        AnalyticsService analyticsService2 = TrackerHolder.tracker;
                        if (analyticsService2 == null) {
                            throw new IllegalStateException("AnalyticsService is not initialized. Call initialize() in Application.onCreate.");
                        }
                        analyticsService2.logEvent(new ShareButtonTapped(valueOf));
                        String storeUrl = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
                        Intent intent = new Intent("android.intent.action.SEND");
                        intent.setType("text/plain");
                        intent.putExtra("android.intent.extra.TEXT", settingsFragment.getString(R.string.settings_share_text) + storeUrl);
                        // resolveActivity gives null when no app handles the intent. The event
                        // then records "unknown", and the chooser is still started.
                        ComponentName resolved = intent.resolveActivity(context.getPackageManager());
                        String packageName;
                        if (resolved == null || (packageName = resolved.getPackageName()) == null) {
                            packageName = "unknown";
                        }
                        AnalyticsService analyticsService3 = TrackerHolder.tracker;
                        if (analyticsService3 == null) {
                            throw new IllegalStateException("AnalyticsService is not initialized. Call initialize() in Application.onCreate.");
                        }
                        analyticsService3.logEvent(new ContentShared(packageName, valueOf));
                        settingsFragment.startActivity(Intent.createChooser(intent, settingsFragment.getString(R.string.settings_share_text)));
                    }
                    return;
                }
            case 8:
                {
                    AnalyticsService analyticsService = TrackerHolder.tracker;
                    if (analyticsService == null) {
                        throw new IllegalStateException("AnalyticsService is not initialized. Call initialize() in Application.onCreate.");
                    }
                    analyticsService.logEvent(new SelectContent("select_settings", "PRIVACY_POLICY", "PRIVACY_POLICY"));
                    this.fragment.startActivity(new Intent(this.fragment.requireContext(), WebviewActivity.class).putExtra("extra.url", "https://studio.example/privacy-policy"));
                    return;
                }
            case 9:
                {
                    ToggleSettingsFragment toggleSettingsFragment = new ToggleSettingsFragment();
                    FragmentManager fragmentManager = this.fragment.getChildFragmentManager();
                    // Lookup and add use the same tag. A sheet found under it blocks a new one
                    // only when r() is true for it.
                    Fragment existingSheet = fragmentManager.findFragmentByTag("ChangePrivacyConsentModalBottomSheet");
                    if ((existingSheet == null || !existingSheet.isAdded()) && !toggleSettingsFragment.isAdded()) {
                        // A show that fails with IllegalStateException is reported to the crash
                        // reporter, and the click ends without a sheet.
                        try {
                            // Once the state is saved, add the sheet through a transaction instead of showing it directly.
                            if (fragmentManager.isStateSaved()) {
                                fragmentManager.beginTransaction().add(toggleSettingsFragment, "ChangePrivacyConsentModalBottomSheet").commitAllowingStateLoss();
                            } else {
                                toggleSettingsFragment.show(fragmentManager, "ChangePrivacyConsentModalBottomSheet");
                            }
                        } catch (IllegalStateException e) {
                            ((CrashReporter) toggleSettingsFragment.crashReporter.getValue()).getClass();
                            CrashReporter.recordException(e);
                        }
                    }
                    return;
                }
            case 10:
                {
                    SettingsFragment settingsFragment = this.fragment;
                    Context context = settingsFragment.getContext();
                    if (context != null) {
                        // The positive button runs DialogConfirmListener mode 0 on this fragment.
                        // The negative button only dismisses.
                        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(context);
                        dialogBuilder.setTitle(R.string.delete_data_title);
                        dialogBuilder.setMessage(R.string.delete_data_message);
                        DialogConfirmListener dialogConfirmListener = new DialogConfirmListener(0, settingsFragment);
                        dialogBuilder.setPositiveButton(R.string.delete_data_confirm, dialogConfirmListener);
                        DismissDialogListener dismissDialogListener = new DismissDialogListener(0);
                        dialogBuilder.setNegativeButton(R.string.settings_cancel, dismissDialogListener);
                        dialogBuilder.create().show();
                    }
                    return;
                }
            case 11:
                {
                    AnalyticsService analyticsService = TrackerHolder.tracker;
                    if (analyticsService == null) {
                        throw new IllegalStateException("AnalyticsService is not initialized. Call initialize() in Application.onCreate.");
                    }
                    analyticsService.logEvent(new SelectContent("select_settings", "OPEN_SOURCE_LICENSES", "OPEN_SOURCE_LICENSES"));
                    SettingsFragment settingsFragment = this.fragment;
                    Context context = settingsFragment.requireContext();
                    // getIdentifier returns 0 when a resource is missing. Both raw license files
                    // must exist to open the licenses screen; otherwise a message is shown on the
                    // root view.
                    int identifier = context.getResources()
                            .getIdentifier("third_party_licenses", "raw", context.getPackageName());
                    int identifier2 = context.getResources()
                            .getIdentifier("third_party_license_metadata", "raw", context.getPackageName());
                    if (identifier != 0 && identifier2 != 0) {
                        settingsFragment.startActivity(new Intent(settingsFragment.requireContext(), OssLicensesMenuActivity.class));
                        OssLicensesMenuActivity.activityTitle = settingsFragment.getString(R.string.settings_open_source_licenses_title);
                    } else {
                        SettingsFragmentBinding binding = settingsFragment.binding;
                        Snackbar.make(binding.root, R.string.ringtone_save_failed, Snackbar.LENGTH_SHORT).show();
                    }
                    return;
                }
            case 12:
                {
                    AnalyticsService analyticsService = TrackerHolder.tracker;
                    if (analyticsService == null) {
                        throw new IllegalStateException("AnalyticsService is not initialized. Call initialize() in Application.onCreate.");
                    }
                    analyticsService.logEvent(new SelectContent("select_settings", "SOUND_AND_IMAGE_LICENSES", "SOUND_AND_IMAGE_LICENSES"));
                    NavController navController = NavHostFragment.findNavController(this.fragment);
                    NavDestination currentEntry = navController.getCurrentDestination();
                    if (currentEntry != null && currentEntry.getId() == R.id.fragment_settings) {
                        navController.navigate(R.id.settings_to_sound_image_licenses, null);
                    }
                    return;
                }
            case 13:
                {
                    AnalyticsService analyticsService = TrackerHolder.tracker;
                    if (analyticsService == null) {
                        throw new IllegalStateException("AnalyticsService is not initialized. Call initialize() in Application.onCreate.");
                    }
                    analyticsService.logEvent(new SelectContent("select_settings", "SEND_FEEDBACK", "SEND_FEEDBACK"));
                    FragmentActivity activity = this.fragment.requireActivity();
                    String feedbackUrl = activity.getString(R.string.settings_feedback_url);
                    String packageName2 = activity.getPackageName();
                    String source = (String) CollectionsKt.last(StringsKt.split(packageName2, new String[]{"."}, false, 0));
                    PackageManager packageManager = activity.getPackageManager();
                    String versionCode = "";
                    String versionName;
                    try {
                        // If either package lookup fails, only its part is left empty and the link
                        // is still opened.
                        versionName = packageManager.getPackageInfo(activity.getPackageName(), 0).versionName;
                        if (versionName == null) {
                            versionName = "";
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        versionName = "";
                    }
                    PackageManager packageManager2 = activity.getPackageManager();
                    try {
                        PackageInfo packageInfo = packageManager2.getPackageInfo(activity.getPackageName(), 0);
                        // getLongVersionCode exists from API 28. Older versions fall back to the
                        // deprecated int versionCode.
                        versionCode = Build.VERSION.SDK_INT >= 28 ? String.valueOf(packageInfo.getLongVersionCode())
                                : String.valueOf(packageInfo.versionCode);
                    } catch (PackageManager.NameNotFoundException e) {
                        // The version code stays empty.
                    }
                    // With version code 42 and name "1.4.0", the query ends
                    // "&utm_campaign=v42(1.4.0)". If both lookups fail, it ends
                    // "&utm_campaign=v()".
                    Uri parse = Uri.parse(feedbackUrl + "?utm_source=" + source + "&utm_campaign=v" + versionCode + "(" + versionName + ")");
                    activity.startActivity(new Intent(activity, WebviewActivity.class).putExtra("extra.url", parse.toString()));
                    return;
                }
            default:
                {
                    AnalyticsService analyticsService = TrackerHolder.tracker;
                    if (analyticsService == null) {
                        throw new IllegalStateException("AnalyticsService is not initialized. Call initialize() in Application.onCreate.");
                    }
                    analyticsService.logEvent(new SelectContent("select_settings", "REVERT_RINGTONE", "REVERT_RINGTONE"));
                    ((RingtoneController) this.fragment.ringtoneController.getValue()).revert();
                    return;
                }
        }
    }
}
