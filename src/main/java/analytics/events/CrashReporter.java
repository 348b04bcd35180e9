/*
 * Static helpers for the crash service, which is fetched from AppRegistry on each call.
 * recordException submits a RecordExceptionTask to the core's worker. setCollectionEnabled stores
 * an explicit on/off choice in the arbiter and its SharedPreferences. Both throw
 * NullPointerException when no service is registered.
 */
package analytics.events;

import android.content.SharedPreferences;

import crashcore.CrashCore;
import crashes.CrashService;
import pending.CompletionSource;
import registry.AppRegistry;
import shared.CollectionArbiter;
import tasks.RecordExceptionTask;

public final class CrashReporter {
    public static void recordException(Exception exception) {
        CrashService crashService = (CrashService) AppRegistry.getInstance().get(CrashService.class);
        if (crashService == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
        CrashCore core = crashService.core;
        core.handler.worker.submit(new RecordExceptionTask(core, exception));
    }

    public static void setCollectionEnabled(boolean enabled) {
        CrashService crashService = (CrashService) AppRegistry.getInstance().get(CrashService.class);
        if (crashService == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
        CrashCore core = crashService.core;
        CollectionArbiter arbiter = core.arbiter;
        // Locks arbiter first and then arbiter.lock inside it; other code that takes both locks
        // should keep that order.
        synchronized (arbiter) {
            arbiter.usesManifestValue = false;
            arbiter.enabledOverride = enabled;
            SharedPreferences.Editor editor = arbiter.preferences.edit();
            editor.putBoolean("firebase_crashlytics_collection_enabled", enabled);
            // apply updates the in-memory preferences at once and writes them to disk in the
            // background.
            editor.apply();
            synchronized (arbiter.lock) {
                // Release or reset the pending "collection enabled" signal to match the new state
                if (arbiter.isEnabled()) {
                    if (!arbiter.enabledSignaled) {
                        arbiter.enabledTask.complete(null);
                        arbiter.enabledSignaled = true;
                    }
                } else if (arbiter.enabledSignaled) {
                    // Disabling replaces the completed task with a fresh one, so later waiters on
                    // enabledTask wait until collection is enabled again.
                    arbiter.enabledTask = new CompletionSource();
                    arbiter.enabledSignaled = false;
                }
            }
        }
    }
}
