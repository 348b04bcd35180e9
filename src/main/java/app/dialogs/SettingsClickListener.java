/*
 * One click handler for four buttons of a fun-fact sound sheet, chosen by kind. Kind 0 goes back.
 * Kind 1 shares a text through a chooser and logs two analytics events. Kind 2 toggles playback of
 * the selected fact's sound. Any other kind opens a ringtone settings sheet for that fact. Kind 2
 * and higher first find the fact whose id equals selectedFactId, and do nothing if there is no
 * selection or no match.
 */
package app.dialogs;

import analytics.events.AnalyticsTracker;
import analytics.events.ContentShared;
import analytics.events.ShareButtonTapped;

import app.billing.SoundPackages;

import callbacks.ActionCallback;

import facts.SoundFunFact;

import fragment.FragmentManager;

import lifecycle.ViewModelLazy;

import player.PlayerState;
import player.SoundPlayer;

import app.ringtone.RingtoneSettingsFragment;

import runtime.Intrinsics;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import analytics.events.TrackerHolder;

import java.util.Iterator;

public final class SettingsClickListener implements View.OnClickListener {
    public final int kind;
    public final FunFactBottomSheet owner;

    public SettingsClickListener(FunFactBottomSheet funFactBottomSheet, int i) {
        this.kind = i;
        this.owner = funFactBottomSheet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        FunFactBottomSheet funFactBottomSheet = this.owner;
        switch (i) {
            case 0:
                funFactBottomSheet.navigateBack();
                return;
            case 1:
                // Without a context nothing is shared or logged.
                Context context = funFactBottomSheet.getContext();
                if (context != null) {
                    // The same timestamp string is sent with both events logged below.
                    String valueOf = String.valueOf(System.currentTimeMillis());
                    AnalyticsTracker instance = TrackerHolder.tracker;
                    if (instance == null) {
                        throw new IllegalStateException("AnalyticsService is not initialized. Call initialize() in Application.onCreate.");
                    }
                    instance.trackEvent(new ShareButtonTapped(valueOf));
                    // The single format argument is built from the app's own package name.
                    Object[] objArr = {"https://play.google.com/store/apps/details?id=" + context.getPackageName()};
                    // The formatted string is used both as the shared text and as the chooser
                    // title.
                    String shareText = funFactBottomSheet.getResources().getString(2132017972, objArr);
                    Intrinsics.checkNotNullExpressionValue(shareText, "getString(...)");
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.TEXT", shareText);
                    // resolveActivity names the package that would handle the intent directly;
                    // when it returns null the event logs unknown instead.
                    ComponentName resolveActivity = intent.resolveActivity(context.getPackageManager());
                    String packageName = resolveActivity != null ? resolveActivity.getPackageName() : null;
                    if (packageName == null) {
                        packageName = "unknown";
                    }
                    AnalyticsTracker instance2 = TrackerHolder.tracker;
                    if (instance2 == null) {
                        throw new IllegalStateException("AnalyticsService is not initialized. Call initialize() in Application.onCreate.");
                    }
                    instance2.trackEvent(new ContentShared(packageName, valueOf));
                    // Wrapping the intent in a chooser lets the user pick the target app each
                    // time.
                    funFactBottomSheet.startActivity(Intent.createChooser(intent, shareText));
                    return;
                }
                return;
            case 2:
                ViewModelLazy player = funFactBottomSheet.viewModel;
                Integer num = funFactBottomSheet.selectedFactId;
                // A null selection means no fact is chosen, so the click is ignored.
                if (num != null) {
                    int intValue = num.intValue();
                    Iterator it = funFactBottomSheet.getFacts().iterator();
                    Object obj;
                    // A linear search for the first fact with the matching id; obj stays null if
                    // the loop ends without a match. For example, with ids [3, 7] and a selection
                    // of 7, the loop stops on the second fact.
                    do {
                        if (!it.hasNext()) {
                            obj = null;
                            break;
                        }
                        obj = it.next();
                    } while (((SoundFunFact) obj).id != intValue);
                    SoundFunFact soundFunFact = (SoundFunFact) obj;
                    if (soundFunFact == null) {
                        return;
                    }
                    // Acts as a toggle: a PLAYING state stops playback, and any other state plays
                    // the selected fact's file.
                    if (((SoundPlayer) player.getValue()).state.getValue() == PlayerState.PLAYING) {
                        ((SoundPlayer) player.getValue()).stop();
                        return;
                    } else {
                        ((SoundPlayer) player.getValue()).play(soundFunFact.fileName);
                        return;
                    }
                }
                return;
            default:
                Integer num2 = funFactBottomSheet.selectedFactId;
                if (num2 != null) {
                    int intValue2 = num2.intValue();
                    Iterator it2 = funFactBottomSheet.getFacts().iterator();
                    Object obj2;
                    // The same id search as in the playback case, ending with obj2 null if no fact
                    // matches.
                    do {
                        if (!it2.hasNext()) {
                            obj2 = null;
                            break;
                        }
                        obj2 = it2.next();
                    } while (((SoundFunFact) obj2).id != intValue2);
                    SoundFunFact soundFunFact2 = (SoundFunFact) obj2;
                    if (soundFunFact2 == null) {
                        return;
                    }
                    // The app name is resolved by resource name; when no such resource exists,
                    // getIdentifier returns 0 and the string lookup is skipped.
                    int identifier = funFactBottomSheet.getResources().getIdentifier("app_name", "string", funFactBottomSheet.requireContext().getPackageName());
                    String filePrefix = identifier != 0 ? funFactBottomSheet.getString(identifier) : "";
                    Intrinsics.checkNotNull(filePrefix);
                    String str = funFactBottomSheet.audioFormat;
                    Context context2 = funFactBottomSheet.getContext();
                    // With no context the installed check is not made and counts as false.
                    boolean isSoundPackageInstalled = context2 == null ? false : SoundPackages.isSoundPackageInstalled(context2);
                    Intrinsics.checkNotNullParameter(str, "soundFileExtension");
                    // All the sheet's inputs travel in its arguments bundle, which the fragment
                    // keeps when it is recreated.
                    RingtoneSettingsFragment ringtoneSettingsFragment = new RingtoneSettingsFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("SOUND_FILE_NAME", soundFunFact2.fileName);
                    bundle.putString("SOUND_FILE_EXTENSION", str);
                    bundle.putString("FILE_PREFIX", filePrefix);
                    bundle.putString("AD_UNIT_ID_INTERSTITIAL", "");
                    bundle.putString("AD_UNIT_ID_NATIVE", "");
                    bundle.putInt("SOUND_ID", soundFunFact2.id);
                    bundle.putInt("RINGTONE_IMAGE_RES_ID", soundFunFact2.imageResId);
                    bundle.putBoolean("IS_DOWNLOADABLE", isSoundPackageInstalled);
                    ringtoneSettingsFragment.setArguments(bundle);
                    ringtoneSettingsFragment.listener = new ActionCallback(21, funFactBottomSheet);
                    FragmentManager fragmentManager = funFactBottomSheet.getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(fragmentManager, "getChildFragmentManager(...)");
                    // Shown through the child fragment manager, so the settings sheet belongs to
                    // this sheet rather than to its parent.
                    ringtoneSettingsFragment.show(fragmentManager, "RingtoneSettingModalBottomSheet");
                    return;
                }
                return;
        }
    }
}
