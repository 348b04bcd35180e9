/*
 * Runs one of several single-argument callbacks over two captured objects, with the selector
 * choosing which. One branch handles a settings result, three record ad-unit load flags in
 * different view models' state flows, one requests an app review once, and two work on p0
 * navigation objects. Most branches return the shared q4.t_2.a object. The default branch returns
 * a back-stack entry or null.
 */
package app.ringtone;

import B0.a0_2;

import android.app.Activity;

import app.functions.IndexedFunction;
import app.home.FunFactsFragment;
import app.home.SoundListViewModel;
import app.review.InAppReviewHelper;
import app.soundlist.SoundsViewModel;
import adloader.AdUnit;
import com.google.android.gms.internal.ads.qo;

import java.util.Iterator;
import java.util.Map;

public final class ResultFunction implements D4.b_2 {
    /**
     * Selects the branch in i; the values 2, 7 and above, and negatives all reach the default
     * branch.
     */
    public final int selector;
    public final Object first;
    public final Object second;

    public ResultFunction(int i, Object obj, Object obj2) {
        this.selector = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object i(Object obj) {
        int i = this.selector;
        q4.t_2 unit = q4.t_2.a;
        Object obj2 = null;
        switch (i) {
            case 0:
                RingtoneSettingsFragment ringtoneSettingsFragment = (RingtoneSettingsFragment) this.first;
                D4.a_2 callback = (D4.a_2) this.second;
                ((Boolean) obj).getClass();
                ringtoneSettingsFragment.T();
                callback.m();
                return unit;
            case 1:
                RingtoneFileSaver ringtoneFileSaver = (RingtoneFileSaver) this.first;
                AdUnit adUnit = (AdUnit) this.second;
                boolean loaded = ((Boolean) obj).booleanValue();
                d6.I_2 stateFlow = ringtoneFileSaver.uiState;
                // Cases 1, 3 and 5 share one pattern. Each puts the given ad unit's loaded flag
                // into the map Q returns for the flow's current value, then writes that map back
                // with i(null, map). A repeated ad unit overwrites its earlier flag.
                Map states = r4.y_2.Q((Map) stateFlow.b());
                states.put(adUnit, Boolean.valueOf(loaded));
                stateFlow.i(null, states);
                return unit;
            case 3:
                SoundsViewModel soundsViewModel = (SoundsViewModel) this.first;
                AdUnit adUnit2 = (AdUnit) this.second;
                boolean loaded2 = ((Boolean) obj).booleanValue();
                d6.I_2 stateFlow2 = soundsViewModel.downloadStates;
                Map states2 = r4.y_2.Q((Map) stateFlow2.b());
                states2.put(adUnit2, Boolean.valueOf(loaded2));
                stateFlow2.i(null, states2);
                return unit;
            case 4:
                FunFactsFragment funFactsFragment = (FunFactsFragment) this.first;
                Activity activity = (Activity) this.second;
                ((Boolean) obj).getClass();
                // The review is requested at most once per fragment instance. The flag is cleared
                // first and stays cleared even when no activity was given.
                if (funFactsFragment.isFirstResume) {
                    funFactsFragment.isFirstResume = false;
                    if (activity != null) {
                        new InAppReviewHelper(activity).requestReview();
                    }
                }
                return unit;
            case 5:
                SoundListViewModel soundListViewModel = (SoundListViewModel) this.first;
                AdUnit adUnit3 = (AdUnit) this.second;
                boolean loaded3 = ((Boolean) obj).booleanValue();
                d6.I_2 stateFlow3 = soundListViewModel.soundsFlow;
                Map states3 = r4.y_2.Q((Map) stateFlow3.b());
                states3.put(adUnit3, Boolean.valueOf(loaded3));
                stateFlow3.i(null, states3);
                return unit;
            case 6:
                p0.s_2 destination = (p0.s_2) this.first;
                s0.g navState = ((p0.v_2) this.second).b;
                p0.y_2 builder = (p0.y_2) obj;
                E4.j.e(builder, "$this$navOptions");
                a0_2 anim = builder.a;
                // Both fields of the builder's a object are zeroed on every call, before the
                // destination type test.
                anim.a = 0;
                anim.b = 0;
                if (destination instanceof p0.t_2) {
                    int destinationCompanion = p0.s_2.E;
                    Iterator it = X5.l_2.c0(destination, new IndexedFunction(10)).iterator();
                    // Walks the sequence c0 builds from the destination. If an element equals the
                    // B of navState's current destination, the loop stops and leaves d and e
                    // unchanged. If the sequence runs out first, builder.d gets the A.a of the
                    // element d0 picks from navState.g()'s sequence and builder.e becomes true.
                    while (true) {
                        if (it.hasNext()) {
                            p0.s_2 ancestor = (p0.s_2) it.next();
                            p0.s_2 current = navState.f();
                            if (E4.j.a(ancestor, current != null ? current.B : null)) {
                                break;
                            }
                        } else {
                            int graphCompanion = p0.t_2.G;
                            builder.d = ((p0.s_2) X5.l_2.d0(X5.l_2.c0(navState.g(), new IndexedFunction(11)))).A.a;
                            builder.e = true;
                            break;
                        }
                    }
                }
                return unit;
            default:
                p0.H_2 navigator = (p0.H_2) this.first;
                p0.x_2 navOptions = (p0.x_2) this.second;
                p0.h_2 entry = (p0.h_2) obj;
                E4.j.e(entry, "backStackEntry");
                qo holder = entry.G;
                p0.s_2 entryDestination = entry.A;
                if (entryDestination == null) {
                    entryDestination = null;
                }
                if (entryDestination != null) {
                    // Returns null when the entry has no destination or navigator.c yields null.
                    // Returns the same entry when c yields an equal destination. Otherwise it
                    // returns what navigator.b().b builds from the returned destination and its c
                    // of the holder's value.
                    p0.s_2 navigated = navigator.c(entryDestination, holder.c(), navOptions);
                    if (navigated != null) {
                        if (navigated.equals(entryDestination)) {
                            obj2 = entry;
                        } else {
                            obj2 = navigator.b().b(navigated, navigated.c(holder.c()));
                        }
                    }
                }
                return obj2;
        }
    }
}
