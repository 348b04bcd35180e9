/*
 * Loads, caches and shows interstitial and native ads per AdUnit, gated by an ad-free flag and by
 * the consent object that initialize creates. Interstitials enter loadedAds through AdLoadCallback
 * and leave it through ShowCallback or a throwing show, after which a forced reload refills the
 * slot. Native ads gather in nativeAds until a batch of three is held. Until initialize has run
 * there is no consent object, so the request paths answer FALSE or an empty list.
 */
package adloader;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import billing.AdFreeState;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AdManager {
    /**
     * Interstitial cache keyed by AdUnit; a value may be null after a failed load, and load and
     * show treat that the same as a missing entry.
     */
    public static final LinkedHashMap loadedAds = new LinkedHashMap();
    /**
     * Native ad lists keyed by AdUnit; loadNativeAds writes here only once a full request batch
     * has arrived.
     */
    public static final LinkedHashMap nativeAds = new LinkedHashMap();

    // Requests consent info once; later calls run the callback right away.
    public static void initialize(Activity activity, Function0<Unit> onReady) {
        AtomicBoolean initialized = AdState.initialized;
        if (initialized.get()) {
            onReady.invoke();
            return;
        }
        // The flag is set before the consent request returns, so a second call while that request
        // is pending runs onReady at once.
        initialized.set(true);
        ConsentRequestParameters requestParameters = new ConsentRequestParameters.Builder().build();
        ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(activity);
        AdState.consentInformation = consentInformation;
        // On success the consent form shows where it is required; either way onReady runs after.
        consentInformation.requestConsentInfoUpdate(activity, requestParameters,
                () -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, formError -> onReady.invoke()),
                formError -> onReady.invoke());
    }

    /**
     * With force false, a cached ad answers TRUE before the ad-free and consent checks. With force
     * true, a permitted request always goes out, and its result overwrites the cached entry.
     */
    public static void load(AdUnit adUnit, Context context, boolean force, Function1<Boolean, Unit> callback) {
        Intrinsics.checkNotNullParameter(adUnit, "type");
        Intrinsics.checkNotNullParameter(context, "context");
        if (!force && loadedAds.get(adUnit) != null) {
            callback.invoke(Boolean.TRUE);
            return;
        }
        AdFreeState state = AdFreeState.INSTANCE;
        if (!AdFreeState.isAdFree()) {
            ConsentInformation consentInformation = AdState.consentInformation;
            if (consentInformation != null ? consentInformation.canRequestAds() : false) {
                AdRequest request = new AdRequest.Builder().build();
                InterstitialAd.load(context, adUnit.getAdUnitId(), request, new AdLoadCallback(adUnit, callback));
                return;
            }
        }
        // Ad-free or no consent: the caller gets FALSE, and any ad already cached is left in
        // place.
        callback.invoke(Boolean.FALSE);
    }

    /**
     * Forces a fresh load and discards its outcome, so the caller is never told whether the refill
     * worked.
     */
    public static void reload(AdUnit adUnit, Context context) {
        load(adUnit, context, true, loaded -> Unit.INSTANCE);
    }

    public static void loadNativeAds(Context context, AdUnit adUnit, Function1<List, Unit> callback) {
        List list = (List) nativeAds.get(adUnit);
        if (list == null) {
            list = new ArrayList();
        }
        // A cache of three or more is answered with its first three before the ad-free and consent
        // checks, and no request is made.
        if (list.size() >= 3) {
            callback.invoke(CollectionsKt.take(list, 3));
            return;
        }
        AdFreeState state = AdFreeState.INSTANCE;
        if (!AdFreeState.isAdFree()) {
            ConsentInformation consentInformation = AdState.consentInformation;
            if (consentInformation != null ? consentInformation.canRequestAds() : false) {
                // Example: two cached ads give ads of size two and size one, so exactly one more
                // native ad is requested.
                List ads = CollectionsKt.toMutableList(CollectionsKt.take(list, Math.min(list.size(), 3)));
                int size = 3 - ads.size();
                if (size <= 0) {
                    callback.invoke(ads);
                    return;
                }
                AdRequest request = new AdRequest.Builder().build();
                List loadedNative = new ArrayList();
                // The cached ads and the new ones are stored and handed on once the batch is in;
                // a failed load hands on what is there.
                AdLoader adLoader = new AdLoader.Builder(context, adUnit.getAdUnitId()).forNativeAd(ad -> {
                    loadedNative.add(ad);
                    // The == test fires the callback once, when the new ads reach size; with one
                    // cached ad, the second new ad stores and hands on three.
                    if (loadedNative.size() == size) {
                        ads.addAll(loadedNative);
                        nativeAds.put(adUnit, ads);
                        callback.invoke(ads);
                    }
                }).withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        // Only the previously cached ads are passed on; ads already in
                        // loadedNative are not included, and nativeAds is not updated.
                        callback.invoke(ads);
                    }
                }).build();
                adLoader.loadAds(request, size);
                return;
            }
        }
        callback.invoke(CollectionsKt.emptyList());
    }

    /**
     * Needs an ad already in loadedAds; a missing one answers FALSE at once without starting a
     * load.
     */
    public static void show(Function1<Boolean, Unit> callback, Activity activity, AdUnit adUnit) {
        Intrinsics.checkNotNullParameter(adUnit, "type");
        Intrinsics.checkNotNullParameter(activity, "activity");
        AdFreeState state = AdFreeState.INSTANCE;
        if (!AdFreeState.isAdFree()) {
            ConsentInformation consentInformation = AdState.consentInformation;
            if (consentInformation != null ? consentInformation.canRequestAds() : false) {
                LinkedHashMap ads = loadedAds;
                InterstitialAd ad = (InterstitialAd) ads.get(adUnit);
                if (ad == null) {
                    callback.invoke(Boolean.FALSE);
                    return;
                }
                ShowCallback showCallback = new ShowCallback(callback, activity, adUnit);
                // ShowCallback is attached before the ad shows, so it receives the outcome.
                ad.setFullScreenContentCallback(showCallback);
                try {
                    // After a normal show the ad stays cached here; ShowCallback removes it when
                    // the ad is dismissed or fails to show.
                    ad.show(activity);
                    return;
                } catch (Exception e) {
                    ads.remove(adUnit);
                    callback.invoke(Boolean.FALSE);
                    reload(adUnit, activity);
                    return;
                }
            }
        }
        callback.invoke(Boolean.FALSE);
    }
}
