/*
 * Runs one of several unrelated actions, chosen by the integer kind fixed at construction and
 * applied to the untyped arg. invoke casts arg to the type that its branch expects, so each kind
 * must be paired with an arg of that exact type or the cast fails with ClassCastException. Most
 * branches either build a helper object or return a SharedPreferences file. Others perform side
 * effects and return Unit.INSTANCE. Kinds 6 and 7 change the work database inside transactions and
 * then reschedule. Kind 15 creates a navigation host for a NavHostFragment and restores its saved
 * controller state.
 */
package app.task;

import app.db.ReminderScheduler;

import app.lang.Checks;
import app.lang.FragmentTask;

import app.enqueue.ContinuationUtils;

import app.work.ExecutorServiceHelper;
import app.work.ReminderPrefs;
import app.work.WorkContinuation;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;

import androidx.lifecycle.B_2;
import androidx.lifecycle.D_2;
import androidx.lifecycle.g0_2;
import androidx.lifecycle.q0_2;
import androidx.lifecycle.r0_2;
import androidx.navigation.fragment.NavHostFragment;
import androidx.work.impl.WorkDatabase;

import app.billing.BillingPurchaseHandler;
import app.dialogs.FunFactBottomSheet;
import app.fragments.FragmentManager;
import app.platform.compat.JobSchedulerCompat;
import app.platform.compat.NotificationCompatHelper;
import app.review.AppDependencies;
import app.review.InAppReviewHelper;
import app.review.ReviewPrefKey;
import app.ringtone.RingtoneFactory;
import app.settings.ToggleSettingsFragment;
import app.util.AndroidUtils;

import app.data.ContextHolder;
import app.data.StateRegistry;
import app.data.WebviewBinding;
import app.data.WorkSpecDao;

import com.google.android.gms.internal.measurement.u1_2;

import app.workers.WorkTags;

import app.callbacks.Runner;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import app.functions.Invocable;

import app.reviewprompt.ReviewPromptState;

import app.observers.HostLifecycleObserver;

import notifications.NotificationHelper;
import notifications.NotificationPermissionDialog;

import app.preferences.PreferenceSource;

import app.bundles.BundleUtils;

import app.navigation.DeepLink;
import app.navigation.GraphInflater;
import app.navigation.NavigationHost;
import app.navigation.NavigatorRegistry;
import app.navigation.SavedBackStackEntry;

import app.navigators.ContainerNavigator;
import app.navigators.DialogNavigator;

import app.sqlite.SqlStatement;

import app.core.Lazy;
import app.core.Unit;

import app.collections.EntryDeque;

import solsario.domain_billing_inapp.GiftFragment;

import app.navcontroller.NavigationController;

public final class TaskDispatcher implements Invocable {
    /**
     * Selects the branch in invoke; any value other than 0 to 18 falls through to the default
     * branch, which expects a GiftFragment.
     */
    public final int kind;
    /**
     * Input for the selected branch; nothing checks its type before the cast in invoke.
     */
    public final Object arg;

    public TaskDispatcher(int kind, Object arg) {
        this.kind = kind;
        this.arg = arg;
    }

    /**
     * Returns either the object that a branch builds or Unit.INSTANCE for side-effect-only
     * branches; kind 9 returns arg itself.
     */
    @Override
    public final Object invoke() {
        int $kind = this.kind;
        Unit u = Unit.INSTANCE;
        Object a = this.arg;

        switch ($kind) {
            case 0: {
                RegistryOwner registryOwner = (RegistryOwner) a;
                // Hands a ResetObserver, built around this same owner, to the object returned by
                // g().
                registryOwner.g().a(new ResetObserver(0, registryOwner));
                return u;
            }

            case 1: {
                ReviewPromptState promptState = (ReviewPromptState) a;
                WebviewBinding binding = promptState.binding;

                // Records the current time in the binding's preferences, under a key read from a
                // string resource.
                String someKey = ((Context) binding.context).getString(2132018155);
                Checks.checkExpressionValue(someKey, "getString(...)");
                long nowMillis = new Date().getTime();

                ((SharedPreferences) binding.prefs).edit().putLong(someKey, nowMillis).apply();

                // Zeroes three counters in the dependency store; each edit is applied separately
                // rather than batched into one commit.
                AppDependencies deps = (AppDependencies) ((InAppReviewHelper) promptState.holder.helper).configLazy.getValue();
                deps.getDatabase().getStore().edit().putInt("preference_key_num_click_sound", 0).apply();
                deps.getDatabase().getStore().edit().putInt("preference_key_num_add_favorite_sound", 0).apply();
                deps.getDatabase().getStore().edit().putInt("preference_key_num_complete_ringtone_settings", 0).apply();

                Context ctx = deps.context;
                Checks.checkParameter(ctx, "context");
                ReviewPrefKey.LAST_DAY_REQUESTED_REVIEW.getClass();
                // A second timestamp is taken here, so it can differ slightly from nowMillis
                // above.
                long lastDay = new Date().getTime();

                String prefKey = ctx.getString(2132018148);
                Checks.checkExpressionValue(prefKey, "getString(...)");
                SharedPreferences prefs = ctx.getSharedPreferences(prefKey, 0);
                Checks.checkExpressionValue(prefs, "getSharedPreferences(...)");

                // Written to a separate private preferences file whose name comes from a string
                // resource, not to the binding's preferences.
                prefs.edit()
                        .putLong("preference_key_last_day_requested_review", lastDay)
                        .apply();

                return u;
            }

            case 2: {
                NotificationPermissionDialog dlg = (NotificationPermissionDialog) a;
                Context ctx = dlg.M();
                // A new NotificationHelper is created on every call, using the dialog's context.
                return new NotificationHelper(ctx);
            }

            case 3: {
                NotificationHelper helper = (NotificationHelper) a;
                // Mode 0 is Context.MODE_PRIVATE; cases 4 and 5 open their own files the same way.
                return helper.context.getSharedPreferences("notification_prefs", 0);
            }

            case 4: {
                ContextHolder holder = (ContextHolder) a;
                return ((Context) holder.context).getSharedPreferences("playback_history_pref", 0);
            }

            case 5: {
                PreferenceSource src = (PreferenceSource) a;
                return src.context.getSharedPreferences("preference_key", 0);
            }

            case 6: {
                // Enqueues a continuation: it rejects dependency cycles, processes the
                // continuation inside one transaction, and schedules afterwards only when
                // processing asks for it.
                WorkContinuation continuation = (WorkContinuation) a;

                String root = WorkTags.ROOT;
                ReminderPrefs prefs = continuation.prefs;
                Set<String> targets = new HashSet<>();
                targets.addAll(continuation.prerequisites);

                // A continuation must not depend on one of its own prerequisites.
                Set prereqIds = WorkContinuation.collectPrerequisites(continuation);
                // Any prerequisite id that also appears in the collected set counts as a cycle;
                // for example, prerequisites {a} against a collected set {a, b} sets hasCycles on
                // the first match.
                boolean hasCycles = false;
                for (String id : targets) {
                    if (prereqIds.contains(id)) {
                        hasCycles = true;
                        break;
                    }
                }
                targets.removeAll(continuation.prerequisites);

                // The check runs before any database work, so a cyclic continuation leaves the
                // database untouched.
                if (hasCycles) {
                    throw new IllegalStateException("WorkContinuation has cycles (" + continuation + ")");
                }

                WorkDatabase db = prefs.database;
                boolean needsScheduling;
                // c, p and k follow the begin, mark-successful and end transaction pattern: p runs
                // only if both calls return normally, and k always runs in finally, so an
                // exception leaves the changes uncommitted.
                db.c();
                try {
                    ContinuationUtils.checkLimits(db, prefs.configuration, continuation);
                    needsScheduling = WorkTags.processContinuation(continuation);
                    db.p();
                } finally {
                    db.k();
                }

                // Scheduling happens only after the transaction has ended, and only when
                // processContinuation returned true.
                if (needsScheduling) {
                    ExecutorServiceHelper.schedule(prefs.configuration, prefs.database, prefs.schedulers);
                }

                return u;
            }

            case 7: {
                // Clears all scheduled work and then reschedules from the database: notifications
                // first on API 34 and above, then every pending JobScheduler job, then the
                // reminder statement.
                ReminderPrefs prefs = (ReminderPrefs) a;
                WorkDatabase db = prefs.database;
                int api = Build.VERSION.SDK_INT;

                Context ctx = prefs.context;
                String logTag = JobSchedulerCompat.TAG;
                if (api >= 34) {
                    NotificationCompatHelper.get(ctx).cancelAll();
                }

                // Cancel every job this app has scheduled.
                JobScheduler jobScheduler = (JobScheduler) ctx.getSystemService("jobscheduler");
                ArrayList jobs = JobSchedulerCompat.getPendingJobs(ctx, jobScheduler);
                // A null or empty job list skips cancellation; otherwise each pending job is
                // cancelled by its id.
                if (jobs != null && !jobs.isEmpty()) {
                    for (Object job : jobs) {
                        JobInfo info = (JobInfo) job;
                        JobSchedulerCompat.cancelJob(jobScheduler, info.getId());
                    }
                }

                WorkSpecDao dao = db.u();
                WorkDatabase rdb = dao.database;
                // b is called before the statement is acquired; the statement then executes
                // between c and k, and p marks success only if execute returns normally.
                rdb.b();
                ReminderScheduler sched = dao.reminderScheduler;
                SqlStatement stmt = sched.acquire();
                try {
                    rdb.c();
                    try {
                        stmt.execute();
                        rdb.p();
                    } finally {
                        rdb.k();
                    }
                } finally {
                    // release sits in the outer finally, so the statement is returned even when
                    // execute or the transaction throws.
                    sched.release(stmt);
                }

                // Rescheduling reads the database after the statement's transaction has ended.
                ExecutorServiceHelper.schedule(prefs.configuration, db, prefs.schedulers);
                return u;
            }

            case 8: {
                FunFactBottomSheet sheet = (FunFactBottomSheet) a;
                Context ctx = sheet.M();
                // Builds a RingtoneFactory from the sheet's context with second argument 2; case
                // 13 differs only in taking a ToggleSettingsFragment and passing 5.
                return new RingtoneFactory(ctx, 2);
            }

            case 9: {
                // Returns arg unchanged, which lets a fixed value be supplied wherever an
                // Invocable is expected.
                return a;
            }

            case 10: {
                AppDependencies deps = (AppDependencies) a;
                Context ctx = deps.context;
                return new PreferenceSource(ctx);
            }

            case 11: {
                ((androidx.lifecycle.i_2) a).m = null;
                return u;
            }

            case 12: {
                return g0_2.h((r0_2) a);
            }

            case 13: {
                ToggleSettingsFragment frag = (ToggleSettingsFragment) a;
                Context ctx = frag.M();
                return new RingtoneFactory(ctx, 5);
            }

            case 14: {
                Invocable thunk = (Invocable) a;
                // The thunk's own result is discarded, so the caller always gets Unit.INSTANCE.
                thunk.invoke();
                return u;
            }

            case 15: {
                NavHostFragment frag = (NavHostFragment) a;
                // Without a context the controller cannot be built, so a null from j() throws at
                // once.
                Context ctx = frag.j();
                if (ctx == null) {
                    throw new IllegalStateException("NavController cannot be created before the fragment is attached");
                }

                // The steps below fill in the host's controller in this order: lifecycle owner,
                // view-model store, navigators, saved state and finally the graph.
                NavigationHost navHost = new NavigationHost(ctx);
                NavigationController cntr = navHost.controller;
                HostLifecycleObserver stateListener = cntr.lifecycleObserver;
                NavigatorRegistry ccList = cntr.navigatorRegistry;

                // Moves the observer to this fragment: it is first removed from any earlier
                // owner's lifecycle, so it is never registered with two owners.
                if (!frag.equals(cntr.lifecycleOwner)) {
                    B_2 survivedOwner = cntr.lifecycleOwner;
                    if (survivedOwner != null) {
                        D_2 lifecycle = survivedOwner.g();
                        if (lifecycle != null) {
                            lifecycle.f(stateListener);
                        }
                    }
                    cntr.lifecycleOwner = frag;
                    frag.q0.a(stateListener);
                }

                q0_2 vmStore = frag.c();
                // The view-model reference may only change while the back queue is empty, so this
                // must run before setGraph; otherwise it throws.
                if (!Checks.areEqual(cntr.viewModel, u1_2.t(vmStore))) {
                    if (!cntr.backQueue.isEmpty()) {
                        throw new IllegalStateException("ViewModelStore should be set before setGraph call");
                    }
                    cntr.viewModel = u1_2.t(vmStore);
                }

                Context parentCtx = frag.M();
                FragmentManager parentFM = frag.i();
                Checks.checkExpressionValue(parentFM, "getChildFragmentManager(...)");
                // A DialogNavigator and a ContainerNavigator are both added, each built on the
                // fragment manager returned by i().
                ccList.addNavigator(new DialogNavigator(parentCtx, parentFM));

                Context parentCtx2 = frag.M();
                FragmentManager parentFM2 = frag.i();
                Checks.checkExpressionValue(parentFM2, "getChildFragmentManager(...)");
                int containerId = frag.X;
                // A container id of 0 or -1 falls back to nav_host_fragment_content_main; for
                // example, 0 becomes that resource id, while 42 is kept.
                if (containerId == 0 || containerId == -1) {
                    containerId = R.id.nav_host_fragment_content_main;
                }
                ccList.addNavigator(new ContainerNavigator(parentCtx2, parentFM2, containerId));

                // Restore the controller state saved by a previous instance.
                StateRegistry registry = (StateRegistry) frag.u0_2.B;
                // A null result skips the whole restore block, and execution continues with the
                // provider registration.
                Bundle savedState = registry.consumeRestoredState("android-support-nav:fragment:navControllerState");
                if (savedState != null) {
                    // The class loader must be set before nested bundles are read, so that
                    // app-defined parcelables inside them can be unmarshalled.
                    savedState.setClassLoader(ctx.getClassLoader());
                    LinkedHashMap lastEntries = cntr.backStackStates;
                    Bundle lastClone = savedState.containsKey("android-support-nav:controller:navigatorState")
                            ? savedState.getBundle("android-support-nav:controller:navigatorState")
                            : null;
                    // A key that is present but holds no bundle is treated as broken state. The
                    // throw null afterwards makes sure the branch ends in an exception even if the
                    // helper returns.
                    if (lastClone == null && savedState.containsKey("android-support-nav:controller:navigatorState")) {
                        AndroidUtils.throwMissingSavedState("android-support-nav:controller:navigatorState");
                        throw null;
                    }
                    cntr.navigatorStateToRestore = lastClone;
                    cntr.backStackToRestore = savedState.containsKey("android-support-nav:controller:backStack")
                            ? (Bundle[]) BundleUtils.getBundleList(savedState, "android-support-nav:controller:backStack").toArray(new Bundle[0])
                            : null;
                    // Old back-stack states are dropped before being repopulated from the bundle.
                    lastEntries.clear();
                    if (savedState.containsKey("android-support-nav:controller:backStackDestIds") &&
                            savedState.containsKey("android-support-nav:controller:backStackIds")) {

                        // The two arrays are read only when both keys exist, and they are
                        // parallel: destIds {7, 9} with ids {"a", ""} map 7 to "a" and 9 to null.
                        // If ids is shorter than destIds, ids.get throws.
                        int[] destIds = savedState.getIntArray("android-support-nav:controller:backStackDestIds");
                        if (destIds == null) {
                            AndroidUtils.throwMissingSavedState("android-support-nav:controller:backStackDestIds");
                            throw null;
                        }
                        List ids = savedState.getStringArrayList("android-support-nav:controller:backStackIds");
                        if (ids == null) {
                            AndroidUtils.throwMissingSavedState("android-support-nav:controller:backStackIds");
                            throw null;
                        }
                        int idx = 0;
                        for (int destId : destIds) {
                            Integer key = destId;
                            String backEntryId = !Checks.areEqual(ids.get(idx), "") ? (String) ids.get(idx) : null;
                            cntr.backStackMap.put(key, backEntryId);
                            idx++;
                        }
                    }
                    if (savedState.containsKey("android-support-nav:controller:backStackStates")) {
                        List stateKeys = savedState.getStringArrayList("android-support-nav:controller:backStackStates");
                        if (stateKeys == null) {
                            AndroidUtils.throwMissingSavedState("android-support-nav:controller:backStackStates");
                            throw null;
                        }
                        // Each listed key names its own bundle list under the prefixed key. Keys
                        // without that list are skipped, and each list found becomes an EntryDeque
                        // of SavedBackStackEntry in stored order.
                        for (Object skObj : stateKeys) {
                            String sk = (String) skObj;
                            String prefix = "android-support-nav:controller:backStackStates:";
                            String fullKey = prefix + sk;
                            Checks.checkParameter(fullKey, "key");
                            if (savedState.containsKey(fullKey)) {
                                List list = BundleUtils.getBundleList(savedState, "android-support-nav:controller:backStackStates:" + sk);
                                int sz = list.size();
                                EntryDeque bq = new EntryDeque(sz);
                                for (Object b : list) {
                                    Bundle entryBundle = (Bundle) b;
                                    SavedBackStackEntry sp = new SavedBackStackEntry(entryBundle);
                                    bq.addLast(sp);
                                }
                                lastEntries.put(sk, bq);
                            }
                        }
                    }

                    boolean handled = savedState.getBoolean("android-support-nav:controller:deepLinkHandled", false);
                    Boolean flag;
                    // Reading with defaults false and then true tells an absent key (null) apart
                    // from a stored false. Either way the result is false, and only a stored true
                    // yields true.
                    if (!handled && savedState.getBoolean("android-support-nav:controller:deepLinkHandled", true)) {
                        flag = null;
                    } else {
                        flag = handled;
                    }
                    navHost.deepLinkHandled = flag != null ? flag.booleanValue() : false;
                }

                // Registers Runner(4, navHost) under the same key that was just consumed, pairing
                // this restore with the next save.
                registry.registerSavedStateProvider("android-support-nav:fragment:navControllerState", new Runner(4, navHost));

                Bundle idSavedState = registry.consumeRestoredState("android-support-nav:fragment:graphId");
                // A restored graph id overrides B0 before B0 is read below.
                if (idSavedState != null) {
                    int graphId = idSavedState.getInt("android-support-nav:fragment:graphId");
                    frag.B0 = graphId;
                }

                registry.registerSavedStateProvider("android-support-nav:fragment:graphId", new Runner(5, frag));

                // A nonzero B0 is inflated with no start arguments; otherwise the graphId and
                // startDestinationArgs from the fragment's E bundle are used. When both ids are 0,
                // no graph is set and the host is returned without one.
                int graphId = frag.B0;
                Lazy lazyGraphProvider = navHost.graphInflater;
                if (graphId != 0) {
                    // graphInflater is Lazy, so the inflater is only obtained when a graph is
                    // actually inflated.
                    GraphInflater graphProvider = (GraphInflater) lazyGraphProvider.getValue();
                    int destId = graphId;
                    GraphInflater destNav = graphProvider;
                    cntr.setGraph(destNav.inflate(destId), null);
                } else {
                    Bundle args = frag.E;
                    int argsId = 0;
                    if (args != null) {
                        argsId = args.getInt("android-support-nav:fragment:graphId");
                    }
                    Bundle argsStartDest = null;
                    if (args != null) {
                        argsStartDest = args.getBundle("android-support-nav:fragment:startDestinationArgs");
                    }
                    if (argsId != 0) {
                        GraphInflater graphProvider = (GraphInflater) lazyGraphProvider.getValue();
                        int destId = argsId;
                        GraphInflater destNav = graphProvider;
                        cntr.setGraph(destNav.inflate(destId), argsStartDest);
                    }
                }

                return navHost;
            }

            case 16: {
                // arg must be an Object[]; a primitive array fails the cast.
                return FragmentTask.asList((Object[]) a);
            }

            case 17: {
                // Returns a new iterator on every call, so each invocation starts from the
                // beginning.
                return ((Iterable) a).iterator();
            }

            case 18: {
                String patternStr = (String) a;
                Checks.checkParameter(patternStr, "uriPattern");
                // Only the URI pattern is supplied; the other two DeepLink arguments are null.
                return new DeepLink(patternStr, null, null);
            }

            default: {
                // Any unmatched kind ends here. A non-null repositoryProvider whose result is also
                // non-null wins; otherwise a new BillingPurchaseHandler is built from the
                // fragment's context and the scope from g0_2.g, with flag true.
                GiftFragment frag = (GiftFragment) a;
                Invocable overrideProvider = frag.repositoryProvider;
                if (overrideProvider != null) {
                    BillingPurchaseHandler result = (BillingPurchaseHandler) overrideProvider.invoke();
                    if (result != null) {
                        return result;
                    }
                }
                Context ctx = frag.M();
                androidx.lifecycle.w_2 scope = g0_2.g(frag);
                BillingPurchaseHandler handler = new BillingPurchaseHandler(ctx, scope, true);
                return handler;
            }
        }
    }
}
