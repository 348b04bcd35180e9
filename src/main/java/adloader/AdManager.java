package adloader;

import C2.v0_2;

import E4.r_2;

import P1.E0_2;
import P1.F0_2;
import P1.L_2;
import P1.P0;
import P1.Q0_2;
import P1.Z0_2;
import P1.e1_2;
import P1.o_2;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.C9;
import com.google.android.gms.internal.ads.Wa;
import com.google.android.gms.internal.ads.ua;

import d6.E_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import adrequest.NativeAdRequester;

import app.task.TaskDispatcher;

import billing.AdFreeState;

import consent.ConsentFailureListener;

import lambdas.CallbackLambda;

import listeners.AdEventListener;

import nativeads.NativeAdBatchCallback;

import r4.k;
import r4.t_2;

import x2.H_2;
import x2.M;

/**
 * Static ad state keyed by AdUnit. loadedAds holds one full-screen ad per unit, or null after a
 * failed load. nativeAds holds cached native ads.
 */
public final class AdManager {
    public static final LinkedHashMap loadedAds = new LinkedHashMap();
    public static final LinkedHashMap nativeAds = new LinkedHashMap();
    public static final NativeAdRequester nativeAdRequester;

    static {
        new LinkedHashMap();
        E_2.a(null);
        nativeAdRequester = new NativeAdRequester();
    }

    // Requests consent info once; later calls run the callback right away.
    public static void initialize(i.g activity, D4.a_2 onReady) {
        TaskDispatcher readyTask = new TaskDispatcher(14, onReady);
        AtomicBoolean initialized = AdState.initialized;
        if (initialized.get()) {
            readyTask.m();
            return;
        }
        // The flag is set before the request goes out. A second call made while consent is still
        // pending runs its callback at once.
        initialized.set(true);
        d0.c_2 requestParameters = new d0.c_2(3);
        M m2 = (M) ((H_2) x2.b_2.d(activity).F).a();
        AdState.mobileAdsClient = m2;
        AdEventListener successListener = new AdEventListener(9, activity, readyTask);
        ConsentFailureListener failureListener = new ConsentFailureListener(17, readyTask);
        synchronized (m2.c) {
            m2.d = true;
        }
        x2.b_2 consentClient = m2.b;
        consentClient.getClass();
        // The request runs on the consent client's executor, so readyTask runs later, not inside
        // this call.
        v0_2 request = new v0_2(consentClient, activity, requestParameters, successListener, failureListener, 6);
        ((Executor) consentClient.B).execute(request);
    }

    public static void load(AdUnit adUnit, Context context, boolean force, D4.b_2 callback) {
        E4.j.e(adUnit, "type");
        E4.j.e(context, "context");
        // Unless forced, a cached ad answers TRUE without a request. A null entry counts as
        // missing.
        if (!force && loadedAds.get(adUnit) != null) {
            callback.i(Boolean.TRUE);
            return;
        }
        AdFreeState state = AdFreeState.INSTANCE;
        if (!AdFreeState.isAdFree()) {
            M m2 = AdState.mobileAdsClient;
            // With no client yet, because initialize has not run, the state counts as not ready.
            if (m2 != null ? m2.a() : false) {
                d4.c_2 requestBuilder = new d4.c_2(14, (byte) 0);
                J1.f_2 request = new J1.f_2(requestBuilder);
                U1.a_2.a(context, adUnit.getAdUnitId(), request, new AdLoadCallback(adUnit, callback));
                return;
            }
        }
        // Being ad-free or not ready answers FALSE without a request.
        callback.i(Boolean.FALSE);
    }

    public static void reload(AdUnit adUnit, Context context) {
        load(adUnit, context, true, new CallbackLambda(5));
    }

    /**
     * Serves at most three native ads per unit. With three or more cached, no request is made.
     */
    public static void loadNativeAds(Context context, AdUnit adUnit, D4.b_2 callback) {
        List list = (List) nativeAds.get(adUnit);
        if (list == null) {
            list = new ArrayList();
        }
        if (list.size() >= 3) {
            callback.i(k.B0(3, list));
            return;
        }
        AdFreeState state = AdFreeState.INSTANCE;
        if (!AdFreeState.isAdFree()) {
            M m2 = AdState.mobileAdsClient;
            if (m2 != null ? m2.a() : false) {
                List listF0 = k.F0(k.B0(Math.min(list.size(), 3), list));
                // Only the shortfall is requested. With one cached ad, size is 2.
                int size = 3 - listF0.size();
                if (size <= 0) {
                    callback.i(listF0);
                    return;
                }
                E0_2 e0_2 = new E0_2();
                e0_2.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
                F0_2 f0_2 = new F0_2(e0_2);
                ArrayList loadedNative = new ArrayList();
                r_2 resultRef = new r_2();
                String adUnitId = adUnit.getAdUnitId();
                NativeAdBatchCallback batchCallback = new NativeAdBatchCallback(loadedNative, resultRef, size, adUnit, listF0, callback);
                nativeAdRequester.getClass();
                E4.j.e(adUnitId, "adUnitId");
                r_2 listenerRef = new r_2();
                o_2 clientFactory = P1.r_2.f.b;
                Wa wa = new Wa();
                clientFactory.getClass();
                P1.H_2 loaderBuilder = (P1.H_2) new P1.k(clientFactory, context, adUnitId, wa).d(context, false);
                AdEventListener adListener = new AdEventListener(batchCallback, listenerRef, size);
                // Listener setup failures are only logged, and the loader is still built.
                try {
                    loaderBuilder.e2(new C9(1, adListener));
                } catch (RemoteException e) {
                    T1.j.j("Failed to add google native ad listener", e);
                }
                com.google.ads.mediation.e_2 mediationListener = new com.google.ads.mediation.e_2(batchCallback, listenerRef, size);
                try {
                    loaderBuilder.P2(new Z0_2(mediationListener));
                } catch (RemoteException e) {
                    T1.j.j("Failed to set AdListener.", e);
                }
                J1.e_2 adLoader;
                try {
                    adLoader = new J1.e_2(context, loaderBuilder.b());
                } catch (RemoteException e) {
                    T1.j.g("Failed to build AdLoader.", e);
                    // If building fails, a fallback loader is made so the load call below still
                    // runs.
                    Q0_2 q0_2 = new Q0_2();
                    adLoader = new J1.e_2(context, new P0(q0_2));
                }
                try {
                    adLoader.b.G0(e1_2.a(adLoader.a, f0_2), size);
                    return;
                } catch (RemoteException e) {
                    T1.j.g("Failed to load ads.", e);
                    return;
                }
            }
        }
        callback.i(t_2.z);
    }

    /**
     * Reports FALSE when ad-free, not ready or nothing is loaded. Otherwise the result arrives
     * through ShowCallback.
     */
    public static void show(D4.b_2 callback, Activity activity, AdUnit adUnit) {
        E4.j.e(adUnit, "type");
        E4.j.e(activity, "activity");
        AdFreeState state = AdFreeState.INSTANCE;
        if (!AdFreeState.isAdFree()) {
            M m2 = AdState.mobileAdsClient;
            if (m2 != null ? m2.a() : false) {
                LinkedHashMap ads = loadedAds;
                U1.a_2 ad = (U1.a_2) ads.get(adUnit);
                if (ad == null) {
                    callback.i(Boolean.FALSE);
                    return;
                }
                ShowCallback showCallback = new ShowCallback(callback, activity, adUnit);
                // Loaded ads must be ua instances. Any other type throws ClassCastException here,
                // outside the try blocks.
                ua interstitial = (ua) ad;
                try {
                    L_2 contentCallback = interstitial.c;
                    // ShowCallback is attached before ad.b runs, so it receives the outcome.
                    if (contentCallback != null) {
                        contentCallback.F2(new P1.t_2(showCallback));
                    }
                } catch (RemoteException e) {
                    T1.j.k("#007 Could not call remote method.", e);
                }
                try {
                    ad.b(activity);
                    return;
                } catch (Exception e) {
                    ads.remove(adUnit);
                    callback.i(Boolean.FALSE);
                    reload(adUnit, activity);
                    return;
                }
            }
        }
        callback.i(Boolean.FALSE);
    }
}
