/*
 * Acts as one object that fills many callback roles: kind is fixed at construction, and instance
 * methods cast the Object target to whatever type they need, so a method works only on an instance
 * whose target has that type and otherwise throws ClassCastException. Only toString and
 * applyWindowInsets branch on kind. The methods form groups that share target types: naming,
 * writing and finding files in a network cache directory; a compare-and-set state holder; latch
 * callbacks; log-channel routing; consent-source maps; list diffing and RecyclerView position
 * bookkeeping. Single handlers cover overlays, insets, measurement listeners, typefaces, settings
 * and the license screen.
 */
package app.core;

import recycler.ItemHolder;
import recycler.ItemLayoutParams;
import recycler.ViewRecycler;

import consent.AnalyticsHolder;
import consent.AnalyticsRuntime;
import consent.ConsentType;
import consent.LogChannel;
import consent.RingtoneType;
import consent.TaskRunnable;

import crash.ReportController;

import lang.NullChecks;

import tasks.AsyncResult;
import tasks.FailureCallback;
import tasks.ResultProvider;
import tasks.SuccessCallback;

import results.WorkDataKt;

import flags.ProductsProcessor;

import callbacks.TypefaceReadyListener;

import viewcompat.PurchaseAcknowledger;
import viewcompat.ViewCompatRegistry;

import overlay.OverlayBridge;

import modules.PackageFragment;
import modules.PackageLookup;

import app.sounds.coroutine.NetworkCacheOwner;

import app.datastore.DataFailure;
import app.datastore.DataState;
import app.datastore.FinalFailure;
import app.datastore.ReadFailure;
import app.datastore.UnreadState;

import app.ringtone.RingtoneSettingsFragment;

import app.billing.PurchaseListSink;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Base64;
import android.util.JsonWriter;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import support.EditTextHelper;

import metadata.types.PhaseList;

import com.google.android.gms.internal.ads.Ww;
import com.google.android.gms.internal.ads.AdsFlags;
import com.google.android.gms.internal.ads.lc;
import com.google.android.gms.internal.ads.uu;
import com.google.android.gms.internal.ads.InitExecutorFlags;
import com.google.android.gms.internal.measurement.D1_2;
import com.google.android.gms.internal.measurement.i0_2;
import com.google.android.gms.internal.measurement.MeasurementClient;
import com.google.android.gms.oss.licenses.OssLicensesActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import flow.AtomicState;
import flow.StateFlows;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Period;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.CountDownLatch;

import collections.ListUtils;

import databinding.SubscriptionBinding;

import solsario.domain_billing_subs.SubscriptionFragment;
import solsario.feature_application.BaseApplication;

import products.PricingPhase;

/**
 * Interface methods other than applyWindowInsets ignore kind and depend only on target's runtime
 * type, so a handler built for one role must not be passed where another role's callback is
 * expected.
 */
public final class DelegatingHandler implements PurchaseListSink, tasks.CanceledCallback, ResultProvider, SuccessCallback, FailureCallback, tasks.ResultContinuation, descriptors.ClassLookup, PurchaseAcknowledger, TypefaceReadyListener, netutil.JsonWritable, listeners.MeasurementCallback, Ww {
    /**
     * Read by toString, where 5 selects the consent string, and by applyWindowInsets, where 14
     * selects the app bar path and any other value the sheet dialog path; constructors set 5 for a
     * copied consent map and 29 for an EditText helper.
     */
    public final int kind;
    /**
     * Public and non-final, so it can be assigned after construction; kind 18 relies on that
     * because its constructor leaves it null.
     */
    public Object target;

    /**
     * Stores both values as given, with no check that target suits kind.
     */
    public DelegatingHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Builds a default target from kind alone. Example: new DelegatingHandler(12) gets a
     * CountDownLatch of one, so whichever of onSuccess, onFailure or onComplete runs first
     * releases any waiter, and later calls change nothing because a latch at zero ignores
     * countDown.
     */
    public DelegatingHandler(int kind) {
        this.kind = kind;
        switch (kind) {
            case 11:
                this.target = new sync.SimpleLock(0);
                return;
            case 12:
                this.target = new CountDownLatch(1);
                return;
            // Kind 18 gets no target here, so any method that casts target would work on null
            // until one is assigned.
            case 18:
                return;
            case 23:
                // Starts in UnreadState, which updateState treats as replaceable by any new state.
                this.target = StateFlows.create(UnreadState.instance);
                return;
            default:
                // Every kind not listed, including 5, falls back to an empty EnumMap, the shape
                // that setConsentValue, putConsent and the kind-5 toString expect.
                this.target = new EnumMap<>(ConsentType.class);
                return;
        }
    }

    /**
     * Fixes kind at 29 and wraps the view in an EditTextHelper rather than storing the EditText
     * itself.
     */
    public DelegatingHandler(EditText editText) {
        this.kind = 29;
        this.target = new EditTextHelper(editText);
    }

    public static String cacheFileName(String url, FileExtension extension, boolean temporary) {
        String suffix = extension.extension;
        if (temporary) {
            suffix = ".temp".concat(suffix);
        }
        // \W+ keeps only letters, digits and underscores, so the result is a single flat name with
        // no path separators.
        String name = url.replaceAll("\\W+", "");
        // The prefix is 13 characters, so a name of up to maxLength plus the suffix keeps the
        // whole file name within 255 characters; with ".json" the limit is 237, and with
        // ".temp.json" it is 232.
        int maxLength = 242 - suffix.length();
        // Names that are too long are replaced by their MD5 hash, or cut if MD5 is unavailable
        if (name.length() > maxLength) {
            MessageDigest digest;
            try {
                digest = MessageDigest.getInstance("MD5");
            } catch (NoSuchAlgorithmException e) {
                // The fallback keeps only the first maxLength characters of the stripped name.
                name = name.substring(0, maxLength);
                return text.TextJoiner.join("lottie_cache_", name, suffix);
            }
            // getBytes uses the platform default charset; each of the 16 digest bytes becomes two
            // lowercase hex digits, giving a 32-character name.
            byte[] hash = digest.digest(name.getBytes());
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < hash.length; i++) {
                builder.append(String.format("%02x", Byte.valueOf(hash[i])));
            }
            name = builder.toString();
        }
        return text.TextJoiner.join("lottie_cache_", name, suffix);
    }

    /**
     * Either hands the request to the background executor wrapped in a TaskRunnable tagged 18, or,
     * when either flag is off, passes its payload to a new lc on the calling thread;
     * AdsFlags.a(context) runs first in both cases.
     */
    public static void loadAdRequest(Context context, adrequest.AdRequestData request, adload.AdLoadCallback callback) {
        AdsFlags.a(context);
        if (((Boolean) InitExecutorFlags.j.get()).booleanValue() && ((Boolean) ProductsProcessor.instance.flagStore.read(AdsFlags.ib)).booleanValue()) {
            netutil.AppExecutors.background.execute(new TaskRunnable(context, request, callback, 18));
        } else {
            new lc(0, context, request.payload).l(callback);
        }
    }

    /**
     * Applies newState through a compare-and-set retry loop, so a concurrent change between the
     * read and the write makes the loop recompute from the fresh value. Rules by current state:
     * UnreadState or ReadFailure is always replaced, DataFailure is replaced only by a strictly
     * higher version, FinalFailure is kept, and any other type throws. Example: with a current
     * DataFailure at version 3, a newState at version 3 keeps the current state, while version 4
     * replaces it.
     */
    public void updateState(DataState newState) {
        NullChecks.checkParameterNotNull(newState, "newState");
        AtomicState state = (AtomicState) this.target;
        Object current;
        Object next;
        do {
            current = state.getValue();
            DataState currentState = (DataState) current;
            next = currentState;
            if (!(currentState instanceof ReadFailure) && !NullChecks.areEqual(currentState, UnreadState.instance)) {
                if (!(currentState instanceof DataFailure)) {
                    if (!(currentState instanceof FinalFailure)) {
                        throw new errors.UnmatchedBranchException(0);
                    }
                } else if (newState.version > currentState.version) {
                    next = newState;
                }
            } else {
                next = newState;
            }
            // Both the expected and the new value are passed to compareAndSet in sentinel form,
            // with null swapped for NULL_VALUE.
            symbols.Symbol nullValue = flowinternal.FlowSentinels.NULL_VALUE;
            if (current == null) {
                current = nullValue;
            }
            if (next == null) {
                next = nullValue;
            }
        } while (!state.compareAndSet(current, next));
    }

    /**
     * Copies the stream into the temporary-named file in 1024-byte chunks and returns it. The
     * input stream is closed even when opening or writing the file fails, and the output is closed
     * even when a read or write throws. findCachedFile looks only for non-temporary names, so it
     * does not find the file under the name returned here.
     */
    public File writeToCacheFile(String url, InputStream inputStream, FileExtension extension) throws IOException {
        String fileName = cacheFileName(url, extension, true);
        File file = new File(getNetworkCacheDir(), fileName);
        try {
            OutputStream fileOutputStream = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    fileOutputStream.write(buffer, 0, read);
                }
                fileOutputStream.flush();
            } finally {
                fileOutputStream.close();
            }
        } finally {
            inputStream.close();
        }
        return file;
    }

    /**
     * One of three latch callbacks; with the kind-12 latch of one, the first of them to run opens
     * it.
     */
    @Override
    public void onFailure(Exception exception) {
        ((CountDownLatch) this.target).countDown();
    }

    /**
     * Routes a message to a channel chosen by level and flags: level 1 goes to verbose, 2 to
     * error, 4 to info, 5 to warn, and any other value, 3 included, to debug. For error and warn,
     * service wins over monitored. Example: level 5 with service false and monitored true goes to
     * warnMonitoredChannel. Each branch checks that the logger is initialized before reading its
     * channel.
     */
    public void logEvent(int level, String message, List args, boolean service, boolean monitored) {
        AnalyticsRuntime runtime = (AnalyticsRuntime) ((AnalyticsHolder) this.target).target;
        int index = level - 1;
        LogChannel channel;
        if (index != 0) {
            if (index != 1) {
                if (index != 3) {
                    if (index != 4) {
                        RingtoneType logger = runtime.logger;
                        AnalyticsRuntime.checkInitialized(logger);
                        channel = logger.debugChannel;
                    } else if (service) {
                        RingtoneType logger = runtime.logger;
                        AnalyticsRuntime.checkInitialized(logger);
                        channel = logger.warnServiceChannel;
                    } else if (!monitored) {
                        RingtoneType logger = runtime.logger;
                        AnalyticsRuntime.checkInitialized(logger);
                        channel = logger.warnChannel;
                    } else {
                        RingtoneType logger = runtime.logger;
                        AnalyticsRuntime.checkInitialized(logger);
                        channel = logger.warnMonitoredChannel;
                    }
                } else {
                    RingtoneType logger = runtime.logger;
                    AnalyticsRuntime.checkInitialized(logger);
                    channel = logger.infoChannel;
                }
            } else if (service) {
                RingtoneType logger = runtime.logger;
                AnalyticsRuntime.checkInitialized(logger);
                channel = logger.errorServiceChannel;
            } else if (!monitored) {
                RingtoneType logger = runtime.logger;
                AnalyticsRuntime.checkInitialized(logger);
                channel = logger.errorChannel;
            } else {
                RingtoneType logger = runtime.logger;
                AnalyticsRuntime.checkInitialized(logger);
                channel = logger.errorMonitoredChannel;
            }
        } else {
            RingtoneType logger = runtime.logger;
            AnalyticsRuntime.checkInitialized(logger);
            channel = logger.verboseChannel;
        }
        // Only one to three arguments are forwarded; an empty list, or one with four or more
        // entries, logs the message alone and drops the arguments. The message comes first in
        // logWithThreeArgs but last in the one- and two-argument calls.
        int size = args.size();
        if (size != 1) {
            if (size != 2) {
                if (size != 3) {
                    channel.log(message);
                    return;
                } else {
                    channel.logWithThreeArgs(message, args.get(0), args.get(1), args.get(2));
                    return;
                }
            }
            channel.logWithTwoArgs(args.get(0), args.get(1), message);
            return;
        }
        channel.logWithArg(args.get(0), message);
    }

    /**
     * Maps an overlay status to a bridge event: 8152 opened, 8153 clicked, 8155 close, 8160 to
     * 8162 failed-to-open, while 8157 resets the bridge without sending anything. Other codes have
     * only the token effect below.
     */
    public void onOverlayEvent(uu event) {
        int status = event.a;
        OverlayBridge bridge = (OverlayBridge) this.target;
        String token = event.b;
        // A non-empty token is stored before the status is examined, unless flag yb is on; for
        // status 8157 it is then cleared again.
        if (!TextUtils.isEmpty(token) && !((Boolean) ProductsProcessor.instance.flagStore.read(AdsFlags.yb)).booleanValue()) {
            bridge.overlayToken = token;
        }
        if (status != 8152) {
            if (status != 8153) {
                if (status != 8155) {
                    if (status != 8157) {
                        // Example: status 8161 sends onLMDOverlayFailedToOpen with the map
                        // {"error": "8161"}.
                        if (status == 8160 || status == 8161 || status == 8162) {
                            HashMap hashMap = new HashMap();
                            hashMap.put("error", String.valueOf(status));
                            bridge.sendEvent("onLMDOverlayFailedToOpen", hashMap);
                            return;
                        }
                        return;
                    }
                    bridge.overlayToken = null;
                    bridge.overlayRequest = null;
                    bridge.overlayOpen = false;
                    return;
                } else {
                    bridge.sendEvent("onLMDOverlayClose", new HashMap());
                    return;
                }
            } else {
                bridge.sendEvent("onLMDOverlayClicked", new HashMap());
                return;
            }
        }
        bridge.sendEvent("onLMDOverlayOpened", new HashMap());
    }

    /**
     * Translates a numeric origin into a ConsentSource: -30 to TCF, -20 and 0 to API, -10 to
     * MANIFEST, 30 to INITIALIZATION, and anything else to UNSET. The map keeps one source per
     * key, so a later call replaces the earlier one.
     */
    public void setConsentValue(ConsentType key, int value) {
        consent.ConsentSource source;
        if (value != -30) {
            if (value != -20) {
                if (value == -10) {
                    source = consent.ConsentSource.MANIFEST;
                } else if (value != 0) {
                    source = value != 30 ? consent.ConsentSource.UNSET : consent.ConsentSource.INITIALIZATION;
                } else {
                    source = consent.ConsentSource.API;
                }
            } else {
                source = consent.ConsentSource.API;
            }
        } else {
            source = consent.ConsentSource.TCF;
        }
        ((EnumMap) this.target).put(key, source);
    }

    /**
     * Uses the same map as setConsentValue but takes the source directly; EnumMap accepts a null
     * value, and the kind-5 toString then prints it as UNSET.
     */
    public void putConsent(ConsentType key, consent.ConsentSource value) {
        ((EnumMap) this.target).put(key, value);
    }

    /**
     * Calls the loader with its own context, the "BANNER" string and an empty Bundle, with the
     * other arguments null or 0, and returns the result of awaiting resultTask.
     */
    @Override
    public banner.BannerAdHandle loadBanner() {
        adloader.BannerLoader loader = (adloader.BannerLoader) this.target;
        return (banner.BannerAdHandle) loader.loadAd(loader.context, null, "BANNER", null, null, 0, null, new Bundle(), null).resultTask.await();
    }

    /**
     * Two nulls count as the same item, and exactly one null is not the same item. In
     * areContentsTheSame that case returns false too.
     */
    public boolean areItemsTheSame(int oldPosition, int newPosition) {
        // Positions index the callback's old and new lists separately; an out-of-range position
        // throws from List.get.
        recycler.ListDiffCallback callback = (recycler.ListDiffCallback) this.target;
        Object oldItem = ((List) callback.oldList).get(oldPosition);
        Object newItem = ((List) callback.newList).get(newPosition);
        if (oldItem != null && newItem != null) {
            return ((recycler.ItemComparator) ((recycler.ListDiffer) callback.differ).config.itemCallback).areItemsTheSame(oldItem, newItem);
        }
        if (oldItem == null && newItem == null) {
            return true;
        }
        return false;
    }

    /**
     * Writes a params object that holds the Base64 body when the raw byte array is under 10000
     * bytes, or an MD5 digest of the encoded text otherwise; bodylength always carries the raw
     * byte count. Example: 9999 bytes writes body, while 10000 bytes writes bodydigest.
     */
    @Override
    public void writeBody(JsonWriter jsonWriter) throws IOException {
        Object sentinel = netutil.NetConstants.sentinel;
        jsonWriter.name("params").beginObject();
        byte[] body = (byte[]) this.target;
        int length = body.length;
        // Flag 0 is Base64.DEFAULT, which wraps output lines; the encoded string is built even
        // when only its digest is written.
        String encoded = Base64.encodeToString(body, 0);
        if (length < 10000) {
            jsonWriter.name("body").value(encoded);
        } else {
            String digest = netutil.Hashing.digest(encoded, "MD5");
            // If hashing returns null, neither body nor bodydigest is written, leaving only
            // bodylength.
            if (digest != null) {
                jsonWriter.name("bodydigest").value(digest);
            }
        }
        jsonWriter.name("bodylength").value(length);
        jsonWriter.endObject();
    }

    /**
     * Follows the same null rule as areItemsTheSame: both null counts as equal and exactly one
     * null as different, so only two non-null items reach the item callback.
     */
    public boolean areContentsTheSame(int oldPosition, int newPosition) {
        recycler.ListDiffCallback callback = (recycler.ListDiffCallback) this.target;
        Object oldItem = ((List) callback.oldList).get(oldPosition);
        Object newItem = ((List) callback.newList).get(newPosition);
        if (oldItem == null || newItem == null) {
            return oldItem == null && newItem == null;
        }
        return ((recycler.ItemComparator) ((recycler.ListDiffer) callback.differ).config.itemCallback).areContentsTheSame(oldItem, newItem);
    }

    /**
     * Scans the fragments registered for the class's package in order, asks only ClassDataPackage
     * fragments, and returns the first non-null entry, or null when none has it. The result of
     * fragmentsFor is cast to ArrayList, so another List type would throw.
     */
    @Override
    public descriptors.ClassEntry findClass(names.ClassIdentifier classId) {
        NullChecks.checkParameterNotNull(classId, "classId");
        for (PackageFragment fragment : (ArrayList<PackageFragment>) PackageLookup.fragmentsFor((modules.PackageProvider) this.target, classId.packageName)) {
            if (fragment instanceof deserialization.ClassDataPackage) {
                descriptors.ClassEntry entry = ((deserialization.ClassDataPackage) fragment).classLookup.findClass(classId);
                if (entry != null) {
                    return entry;
                }
            }
        }
        return null;
    }

    /**
     * Forwards an update op's start and count to one of four methods on recyclerView.L by command:
     * 1 to W, 2 to Z, 4 to a0 and 8 to Y. Any other command is ignored.
     */
    public void dispatchUpdate(recycler.UpdateOp op) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        int command = op.command;
        if (command == 1) {
            recyclerView.L.W(op.positionStart, op.itemCount);
            return;
        }
        if (command == 2) {
            recyclerView.L.Z(op.positionStart, op.itemCount);
            return;
        }
        if (command != 4) {
            if (command != 8) {
                return;
            }
            recyclerView.L.Y(op.positionStart, op.itemCount);
        } else {
            recyclerView.L.a0(op.positionStart, op.itemCount);
        }
    }

    /**
     * Scans every child, hidden ones included, for a holder at the position that is not removed. A
     * visible match ends the scan at once; a hidden match is kept while the scan goes on, so a
     * later visible match wins. If only hidden matches exist, null is returned.
     */
    public ItemHolder findViewHolderForPosition(int position) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        int childCount = recyclerView.D.getUnfilteredChildCount();
        ItemHolder found = null;
        for (int i = 0; i < childCount; i++) {
            ItemHolder holder = RecyclerView.I(recyclerView.D.getUnfilteredChildAt(i));
            if (holder != null && !holder.isRemoved() && holder.position == position) {
                layout.ChildTracker childTracker = recyclerView.D;
                View itemView = holder.itemView;
                if (!((ArrayList) childTracker.hiddenViews).contains(itemView)) {
                    found = holder;
                    break;
                }
                found = holder;
            }
        }
        if (found != null) {
            layout.ChildTracker childTracker = recyclerView.D;
            View itemView = found.itemView;
            if (!((ArrayList) childTracker.hiddenViews).contains(itemView)) {
                return found;
            }
        }
        return null;
    }

    /**
     * Same latch release as onFailure and onComplete.
     */
    @Override
    public void onSuccess(Object result) {
        ((CountDownLatch) this.target).countDown();
    }

    /**
     * Tries the non-temporary JSON, ZIP and GZIP names in that order and returns the first that
     * exists, or null; each check calls getNetworkCacheDir, which may create the directory.
     */
    public File findCachedFile(String url) {
        File file = new File(getNetworkCacheDir(), cacheFileName(url, FileExtension.JSON, false));
        if (file.exists()) {
            return file;
        }
        File file2 = new File(getNetworkCacheDir(), cacheFileName(url, FileExtension.ZIP, false));
        if (file2.exists()) {
            return file2;
        }
        File file3 = new File(getNetworkCacheDir(), cacheFileName(url, FileExtension.GZIP, false));
        if (file3.exists()) {
            return file3;
        }
        return null;
    }

    /**
     * Throws AssertionError unless both items are non-null.
     */
    public void checkItemPair(int oldPosition, int newPosition) {
        recycler.ListDiffCallback callback = (recycler.ListDiffCallback) this.target;
        Object oldItem = ((List) callback.oldList).get(oldPosition);
        Object newItem = ((List) callback.newList).get(newPosition);
        if (oldItem == null || newItem == null) {
            throw new AssertionError();
        }
        Object itemCallback = ((recycler.ListDiffer) callback.differ).config.itemCallback;
    }

    /**
     * Reads the current value without retrying; target must be the AtomicState made by the kind-23
     * constructor or one assigned later.
     */
    public DataState getState() {
        return (DataState) ((AtomicState) this.target).getValue();
    }

    /**
     * checkExpressionNotNull throws if getPackageName returns null, so callers always get a
     * non-null name.
     */
    public String getAppPackage() {
        String packageName = ((BaseApplication) this.target).getPackageName();
        NullChecks.checkExpressionNotNull(packageName, "getPackageName(...)");
        return packageName;
    }

    /**
     * Calls refresh(false) only when updateTypeface reports a change, so an unchanged typeface
     * causes no refresh.
     */
    @Override
    public void onTypefaceLoaded(Typeface typeface) {
        fontstate.TextAppearanceState appearanceState = (fontstate.TextAppearanceState) this.target;
        if (appearanceState.updateTypeface(typeface)) {
            appearanceState.refresh(false);
        }
    }

    /**
     * With null settings it logs a warning and returns a completed result without sending
     * anything. Otherwise it marks the controller ready, hands the report sender the disk
     * executor, completes reportsReady, and returns a completed result.
     */
    @Override
    public AsyncResult onSettingsLoaded(Object obj) {
        settings.AppSettings appSettings = (settings.AppSettings) obj;
        support.ControllerRef controllerRef = (support.ControllerRef) this.target;
        if (appSettings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null);
            return support.ResultFactory.completed(null);
        }
        ReportController controller = (ReportController) controllerRef.controller;
        ReportController.markReady(controller);
        controller.reportSender.sendReports(controller.executors.diskExecutor, null);
        controller.reportsReady.complete(null);
        return support.ResultFactory.completed(null);
    }

    /**
     * Marks items from positionStart up to but not including positionStart + itemCount as changed.
     * Example: start 3 with count 2 touches positions 3 and 4. Each attached, non-ignored holder
     * gets flag 2; a null payload adds flag 1024, and once 1024 is set, later payloads are no
     * longer collected. Cached holders in range get flag 2 and are recycled.
     */
    public void notifyItemRangeChanged(int positionStart, int itemCount, Object payload) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        int childCount = recyclerView.D.getUnfilteredChildCount();
        int positionEnd = itemCount + positionStart;
        for (int i = 0; i < childCount; i++) {
            View child = recyclerView.D.getUnfilteredChildAt(i);
            ItemHolder holder = RecyclerView.I(child);
            if (holder != null && !holder.shouldIgnore()) {
                int position = holder.position;
                if (position >= positionStart && position < positionEnd) {
                    holder.addFlags(2);
                    if (payload == null) {
                        holder.addFlags(1024);
                    } else if ((holder.flags & 1024) == 0) {
                        // The payload list is made on first use together with an unmodifiable view
                        // of the same list, so the view reflects later additions.
                        if (holder.payloads == null) {
                            ArrayList payloads = new ArrayList();
                            holder.payloads = payloads;
                            holder.unmodifiablePayloads = Collections.unmodifiableList(payloads);
                        }
                        holder.payloads.add(payload);
                    }
                    ((ItemLayoutParams) child.getLayoutParams()).insetsDirty = true;
                }
            }
        }
        ViewRecycler viewRecycler = recyclerView.A;
        ArrayList cachedViews = viewRecycler.cachedViews;
        // Walks the cache from the end so that, if recycleCachedViewAt removes entry i, the
        // entries still to visit keep their indexes.
        for (int i = cachedViews.size() - 1; i >= 0; i--) {
            ItemHolder holder = (ItemHolder) cachedViews.get(i);
            if (holder != null) {
                int position = holder.position;
                if (position >= positionStart && position < positionEnd) {
                    holder.addFlags(2);
                    viewRecycler.recycleCachedViewAt(i);
                }
            }
        }
        recyclerView.H0 = true;
    }

    /**
     * Third latch callback, identical to onSuccess and onFailure.
     */
    @Override
    public void onComplete() {
        ((CountDownLatch) this.target).countDown();
    }

    /**
     * Copies the given entries into a new EnumMap, so later changes to the argument do not reach
     * this handler; a null argument throws from putAll.
     */
    public DelegatingHandler(EnumMap<ConsentType, consent.ConsentSource> enumMap) {
        this.kind = 5;
        this.target = new EnumMap(ConsentType.class);
        ((EnumMap) this.target).putAll(enumMap);
    }

    /**
     * For kind 5, returns "1" followed by each ConsentType's source code in declaration order,
     * with missing keys written as UNSET. Example: types A and B with only A set to API give "1" +
     * API.code + UNSET.code. Other kinds use Object.toString, even when target holds a consent
     * map.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 5:
                StringBuilder sb = new StringBuilder("1");
                for (ConsentType consentType : ConsentType.values()) {
                    consent.ConsentSource source = (consent.ConsentSource) ((EnumMap) this.target).get(consentType);
                    if (source == null) {
                        source = consent.ConsentSource.UNSET;
                    }
                    sb.append(source.code);
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Shifts holders at or after positionStart by itemCount, attached ones (skipping ignored
     * holders) and cached ones alike. Example: inserting 2 at position 3 moves a holder at 5 to 7
     * and leaves one at 2 alone. Attached shifts also set structureChanged, and the cached shift
     * passes true as its second argument.
     */
    public void notifyItemRangeInserted(int positionStart, int itemCount) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        int childCount = recyclerView.D.getUnfilteredChildCount();
        for (int i = 0; i < childCount; i++) {
            ItemHolder holder = RecyclerView.I(recyclerView.D.getUnfilteredChildAt(i));
            if (holder != null && !holder.shouldIgnore() && holder.position >= positionStart) {
                holder.offsetPosition(itemCount, false);
                recyclerView.D0.structureChanged = true;
            }
        }
        ArrayList cachedViews = recyclerView.A.cachedViews;
        int size = cachedViews.size();
        for (int i = 0; i < size; i++) {
            ItemHolder holder = (ItemHolder) cachedViews.get(i);
            if (holder != null && holder.position >= positionStart) {
                holder.offsetPosition(itemCount, true);
            }
        }
        recyclerView.requestLayout();
        recyclerView.G0 = true;
    }

    /**
     * Moves one item from from to to and slides everything in between by one step toward the gap.
     * Example: from 2 to 5 sends the holder at 2 to 5 and those at 3, 4, 5 to 2, 3, 4; from 5 to 2
     * sends 5 to 2 and 2, 3, 4 to 3, 4, 5. Attached and cached holders follow the same rule.
     */
    public void notifyItemMoved(int from, int to) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        int childCount = recyclerView.D.getUnfilteredChildCount();
        // Starts at -1 for forward moves and is set to 1 below for backward moves, mirroring
        // inBetweenOffset.
        int cachedOffset = -1;
        int start;
        int end;
        int inBetweenOffset;
        if (from < to) {
            start = from;
            end = to;
            inBetweenOffset = -1;
        } else {
            end = from;
            start = to;
            inBetweenOffset = 1;
        }
        for (int i = 0; i < childCount; i++) {
            ItemHolder holder = RecyclerView.I(recyclerView.D.getUnfilteredChildAt(i));
            if (holder != null) {
                int position = holder.position;
                if (position >= start && position <= end) {
                    if (position == from) {
                        holder.offsetPosition(to - from, false);
                    } else {
                        holder.offsetPosition(inBetweenOffset, false);
                    }
                    recyclerView.D0.structureChanged = true;
                }
            }
        }
        ArrayList cachedViews = recyclerView.A.cachedViews;
        int cachedStart;
        int cachedEnd;
        if (from < to) {
            cachedStart = from;
            cachedEnd = to;
        } else {
            cachedEnd = from;
            cachedStart = to;
            cachedOffset = 1;
        }
        int size = cachedViews.size();
        for (int i = 0; i < size; i++) {
            ItemHolder holder = (ItemHolder) cachedViews.get(i);
            if (holder != null) {
                int position = holder.position;
                if (position >= cachedStart && position <= cachedEnd) {
                    if (position == from) {
                        holder.offsetPosition(to - from, false);
                    } else {
                        holder.offsetPosition(cachedOffset, false);
                    }
                }
            }
        }
        recyclerView.requestLayout();
        recyclerView.G0 = true;
    }

    /**
     * Returns the cache subdirectory under the app cache dir, deleting any plain file that
     * occupies its name and creating the directory if it is missing; it runs on every cache lookup
     * and write.
     */
    public File getNetworkCacheDir() {
        Context context = ((NetworkCacheOwner) this.target).context;
        File file = new File(context.getCacheDir(), "lottie_network_cache");
        boolean isFile = file.isFile();
        if (isFile) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * Kind 14 updates an AppBarLayout, and any other kind treats target as a SheetDialog. Both
     * paths return the insets unchanged.
     */
    @Override
    public viewcompat.InsetsSnapshot applyWindowInsets(View view, viewcompat.InsetsSnapshot insets) {
        switch (this.kind) {
            case 14:
                AppBarLayout appBarLayout = (AppBarLayout) this.target;
                WeakHashMap viewMap = ViewCompatRegistry.viewMap;
                viewcompat.InsetsSnapshot newInsets;
                // Insets are kept only when the bar fits system windows, otherwise null is stored;
                // the layout is redone only when this stored value changes.
                if (appBarLayout.getFitsSystemWindows()) {
                    newInsets = insets;
                } else {
                    newInsets = null;
                }
                if (!Objects.equals(appBarLayout.F, newInsets)) {
                    appBarLayout.F = newInsets;
                    appBarLayout.setWillNotDraw(!(appBarLayout.U != null && appBarLayout.getTopInset() > 0));
                    appBarLayout.requestLayout();
                }
                return insets;
            default:
                sheet.SheetDialog dialog = (sheet.SheetDialog) this.target;
                sheet.EdgeToEdgeCallback callback = dialog.edgeToEdgeCallback;
                // The old edge-to-edge callback is unregistered before a new one is built for
                // these insets, so it does not stay on sheetCallbacks beside the new one, and the
                // contains check stops a duplicate add.
                if (callback != null) {
                    dialog.behavior.X.remove(callback);
                }
                dialog.edgeToEdgeCallback = new sheet.EdgeToEdgeCallback(dialog.container, insets);
                dialog.edgeToEdgeCallback.attachWindow(dialog.getWindow());
                ArrayList sheetCallbacks = dialog.behavior.X;
                sheet.EdgeToEdgeCallback newCallback = dialog.edgeToEdgeCallback;
                if (!sheetCallbacks.contains(newCallback)) {
                    sheetCallbacks.add(newCallback);
                }
                return insets;
        }
    }

    /**
     * Registers a listener once: under the list's lock, a listener equal to one already paired is
     * warned about and ignored, otherwise it is paired with a new i0_2 wrapper. Registration then
     * goes straight through sdk.h when that is non-null; if sdk.h is null or any listed exception
     * is thrown, a SetCollectionEnabledTask tagged 4 is handed to sdk.b instead.
     */
    public void registerEventListener(events.MeasurementEventListener listener) {
        MeasurementClient sdk = (MeasurementClient) this.target;
        ArrayList eventListeners = sdk.e;
        i0_2 wrapper;
        synchronized (eventListeners) {
            for (int i = 0; i < eventListeners.size(); i++) {
                if (listener.equals(((Pair) eventListeners.get(i)).first)) {
                    Log.w(sdk.a, "OnEventListener already registered.");
                    return;
                }
            }
            wrapper = new i0_2(listener);
            // The pair is added before the direct call, so a failed direct attempt still leaves
            // the listener recorded, and a second call with it is rejected as a duplicate.
            eventListeners.add(new Pair(listener, wrapper));
        }
        if (sdk.h != null) {
            try {
                sdk.h.registerOnMeasurementEventListener(wrapper);
                return;
            } catch (RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException e) {
                Log.w(sdk.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.");
            }
        }
        sdk.b(new com.google.android.gms.internal.measurement.SetCollectionEnabledTask(sdk, wrapper, 4));
    }

    /**
     * Builds the license screen unless the activity is destroyed or finishing. Resources come from
     * the package named by f0 when that result succeeded, otherwise from the activity's own
     * package, and the layout and views are looked up by name in those resources.
     */
    @Override
    public void showLicenses(AsyncResult result) {
        OssLicensesActivity ossLicensesActivity = (OssLicensesActivity) this.target;
        if (ossLicensesActivity.isDestroyed() || ossLicensesActivity.isFinishing()) {
            return;
        }
        AsyncResult packageNameResult = ossLicensesActivity.f0;
        String packageName = ossLicensesActivity.getPackageName();
        ossLicensesActivity.h0 = support.LicenseResourceLoader.load(ossLicensesActivity, packageNameResult.isSuccessful() ? (String) ossLicensesActivity.f0.getResult() : packageName);
        ossLicensesActivity.setContentView(ossLicensesActivity.getLayoutInflater().inflate(ossLicensesActivity.h0.resources.getXml(ossLicensesActivity.h0.resources.getIdentifier("libraries_social_licenses_license_activity", "layout", ossLicensesActivity.h0.packageName)), null, false));
        licenses.LicenseLayout.attach(ossLicensesActivity, ossLicensesActivity.h0.resources.getIdentifier("license_activity_textview", "id", ossLicensesActivity.h0.packageName));
        ossLicensesActivity.b0 = (ScrollView) ossLicensesActivity.findViewById(ossLicensesActivity.h0.resources.getIdentifier("license_activity_scrollview", "id", ossLicensesActivity.h0.packageName));
        ossLicensesActivity.c0 = (TextView) ossLicensesActivity.findViewById(ossLicensesActivity.h0.resources.getIdentifier("license_activity_textview", "id", ossLicensesActivity.h0.packageName));
        if (ossLicensesActivity.e0.isSuccessful()) {
            ossLicensesActivity.a0 = (String) ossLicensesActivity.e0.getResult();
        }
        String currentText = ossLicensesActivity.a0;
        // Empty or null text from e0 falls back to reading the "third_party_licenses" resource at
        // the entry's offset and length, and text that is still null falls back to a fixed string
        // resource.
        if (currentText == null || currentText.isEmpty()) {
            licensedata.LicenseEntry entry = ossLicensesActivity.Z;
            ossLicensesActivity.a0 = D1_2.w(ossLicensesActivity, "third_party_licenses", entry.offset, entry.length);
        }
        if (ossLicensesActivity.a0 == null) {
            ossLicensesActivity.a0 = ossLicensesActivity.getString(2132017999);
        }
        String shownText = ossLicensesActivity.a0;
        ossLicensesActivity.c0.setText(shownText);
        // A non-zero d0 posts a ReminderScheduler tagged 10 to the scroll view, so it runs on a
        // later pass of the view's message queue, after the text has been set.
        if (ossLicensesActivity.d0 != 0) {
            recycler.ReminderScheduler reminderScheduler = new recycler.ReminderScheduler(10, this);
            ossLicensesActivity.b0.post(reminderScheduler);
        }
    }
}
