/*
 * One object that implements nine callback interfaces, each method casting the shared target to
 * the class it expects. The field type only changes behaviour in a() and toString(). The other
 * methods ignore type. They either forward to target, such as routing an activity result to a
 * fragment or scheduling menu work on a handler, or they use target directly. The no-argument
 * constructor turns the object into a builder: putInitializer fills the map in target, and build
 * then snapshots it.
 */
package app.fragments;

import C2.x0_2;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.measurement.W1_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import o.A0_2;

import solsario.domain_billing_inapp.GiftFragment;

import analytics.events.PurchaseSuccessful;
import app.billing.ArrayListSink;
import app.core.DelegatingHandler;
import app.datastore.DataCollector;
import app.ringtone.DialogCancelListener;
import b1.GiftBinding;

/**
 * MultiCallback 是一个多接口集合类，通过一个 int 标记切换具体实现。
 */
public class MultiCallback implements
        f.b_2,
        n.w_2,
        A0_2,
        m4.b_2,
        o.T_2,
        S4.O_2,
        G2.a_2,
        x2.I_2,
        ArrayListSink {

    /**
     * Set once by a constructor; the extra constructors fix it at 9 or 3.
     */
    public final int type;
    /**
     * Its runtime class must match whatever the invoked method casts it to; a mismatch fails with
     * ClassCastException.
     */
    public final Object target;

    public MultiCallback(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public Object a() {
        // Type 10 takes the application from a b7.i_2 field. Every other type, including 9 and 3,
        // asks an x2.J_2 for it.
        switch (type) {
            case 10: {
                Application application = (Application) ((b7.i_2) target).A;
                return new x2.f_2(application);
            }
            default: {
                Application application = (Application) ((x2.J_2) target).a();
                return new x2.n_2(application);
            }
        }
    }

    @Override
    public void b(n.l_2 menu, boolean z) {
        ((i.v_2) target).q(menu);
    }

    @Override
    public Object c(G2.p_2 task) {
        b1.c_2 customBuilderWrapper = (b1.c_2) target;

        // Tasks for which j() is true, or whose d flag is set, pass through unchanged. Only
        // failures carrying a j2.d_2 are remapped.
        if (task.j() || task.d) {
            return task;
        }

        Exception exception = task.g();
        if (!(exception instanceof j2.d_2)) {
            return task;
        }

        j2.d_2 apiException = (j2.d_2) exception;
        int statusCode = apiException.z.z;
        // For example, 43002 falls through into the group with 17 and gets a new task from B's
        // b(). 43000 and 15 become failed tasks with a message, and any other code returns the
        // original task.
        switch (statusCode) {
            case 43001: // fallthrough
            case 43002:
            case 43003:
            case 17: {
                return ((u2.e_2) customBuilderWrapper.B).b();
            }
            case 43000:
                return b1.f_2.l(new Exception("Failed to get app set ID due to an internal error. Please try again later."));
            case 15:
                return b1.f_2.l(new Exception("The operation to get app set ID timed out. Please try again later."));
            default:
                return task;
        }
    }

    @Override
    public void d(n.l_2 menu, MenuItem item) {
        ((n.f_2) target).E.removeCallbacksAndMessages(menu);
    }

    @Override
    public void e(Object result) { // f.b_2
        f.a_2 activityResult = (f.a_2) result;
        FragmentManager fragmentManager = (FragmentManager) target;
        // pollFirst removes the oldest pending launch, so results pair with launches in FIFO
        // order. An empty queue yields null and only a warning.
        LaunchedFragmentInfo pendingFragmentResult = (LaunchedFragmentInfo) fragmentManager.G.pollFirst();
        if (pendingFragmentResult == null) {
            Log.w("FragmentManager", "No IntentSenders were started for " + this);
            return;
        }
        String fragmentResultWho = pendingFragmentResult.z;
        int fragmentResultRequestCode = pendingFragmentResult.A;
        // The fragment is found by its stored who string. If it is no longer known, the result is
        // dropped with a warning.
        Fragment fragment = fragmentManager.c.j(fragmentResultWho);
        if (fragment == null) {
            Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment " + fragmentResultWho);
            return;
        }
        fragment.v(fragmentResultRequestCode, activityResult.z, activityResult.A);
    }

    @Override
    public boolean f(n.l_2 menu) {
        Window.Callback cb = ((i.v_2) target).K.getCallback();
        // The result is true even when there is no window callback to notify.
        boolean handled = true;
        if (cb != null) {
            cb.onMenuOpened(0x6c, menu);
        }
        return handled;
    }

    /**
     * g, i and j have no body for this class.
     */
    @Override
    public void g(int state) {
    }

    @Override
    public Object get() {
        DataCollector dataCollector = (DataCollector) ((p4.a_2) target).get();
        return new n4.n_2(dataCollector);
    }

    @Override
    public void i(int position) {
    }

    @Override
    public void j(int position, float positionOffset) {
    }

    @Override
    public void onItems(ArrayList list) { // ArrayListSink
        GiftFragment fragment = (GiftFragment) target;
        GiftBinding binding = fragment.binding;
        // With no binding, E4.j.k is called with the field name and throw null raises a
        // NullPointerException, so nothing below runs.
        if (binding == null) {
            E4.j.k("binding");
            throw null;
        }
        ProgressBar progressBar = (ProgressBar) binding.progressBar;
        progressBar.setVisibility(View.GONE);

        // When j() returns null, only the spinner is hidden; no event is tracked and no dialog is
        // shown.
        Context context = fragment.j();
        if (context != null) {
            Purchase purchase = (Purchase) r4.k.f0(list);
            String orderId = null;
            if (purchase != null) {
                // optString gives an empty string when the key is absent. Empty counts as no id,
                // so the event then carries a null order id.
                String idString = purchase.c.optString("orderId");
                if (!TextUtils.isEmpty(idString)) {
                    orderId = idString;
                }
            }
            fragment.getAnalytics().tracker.track(new PurchaseSuccessful(orderId));

            int layoutId = 2131558453;
            // The layout, text view and button come from raw resource ids. A missing text view or
            // button is tolerated, and the dialog still shows.
            View rootView = LayoutInflater.from(context).inflate(layoutId, /* root= */ null);
            TextView textView = rootView.findViewById(2131361976);
            if (textView != null) {
                textView.setText(2132017984);
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setView(rootView);
            AlertDialog dialog = builder.create();

            Button button = rootView.findViewById(2131361975);
            if (button != null) {
                // The listener is bound to the dialog instance, so the dialog has to be created
                // before this step.
                button.setOnClickListener(new DialogCancelListener(dialog, 1));
            }
            dialog.show();
        }
    }

    @Override
    public void p(n.l_2 menu, n.n_2 menuItem) {
        n.f_2 host = (n.f_2) target;
        Handler handler = host.E;
        // A null token clears every pending callback and message on the handler, cancelling
        // earlier scheduled menu work.
        handler.removeCallbacksAndMessages((Object) null);

        ArrayList itemRows = host.G;
        int size = itemRows.size();
        int itemIndex = 0;
        // Linear search for the row whose b is this exact menu instance.
        while (itemIndex < size) {
            if (menu == ((n.e_2) itemRows.get(itemIndex)).b) {
                break;
            }
            itemIndex++;
        }

        // 仅当找到对应菜单时才处理下一项
        if (itemIndex < size) {
            // Steps to the row after the match; for example, with 3 rows and a match at index 2,
            // the index becomes 3 and nextItem is null. The task is posted with menu as its token,
            // so d() can cancel it by menu before its 200 ms delay ends.
            itemIndex++;
            n.e_2 nextItem = itemIndex < itemRows.size() ? (n.e_2) itemRows.get(itemIndex) : null;
            boolean skipExtraWork = false;
            handler.postAtTime(new x0_2(this, nextItem, menuItem, menu, 18, skipExtraWork), menu, SystemClock.uptimeMillis() + 200L);
        }
    }

    @Override
    public String toString() {
        // Only type 7 builds a custom string: the target followed by the key set of the map that
        // W1_2.k returns.
        if (type != 7) {
            return super.toString();
        }
        j5.o_2 child = (j5.o_2) target;
        return child + ": " + ((Map) W1_2.k(((j5.o_2) child).I, j5.o_2.M[0])).keySet();
    }

    /**
     * Sets type 9 and registers a listener that wraps this object. Type 9 takes the default branch
     * in a().
     */
    public MultiCallback(DelegatingHandler handler, b1.c_2 customBuilderWrapper) {
        this.type = 9;
        this.target = customBuilderWrapper;
        handler.registerEventListener(new v3.b_2(1, this));
    }

    public MultiCallback() {
        this.type = 3;
        // A LinkedHashMap keeps insertion order, so build() returns the initializers in the order
        // they were added.
        this.target = new LinkedHashMap();
    }

    public void putInitializer(J4.c_2 clazz, D4.b_2 initializer) {
        E4.j.e(clazz, "clazz");
        Map map = (LinkedHashMap) target;
        // A second initializer for the same clazz is rejected with IllegalArgumentException, and
        // the first one is kept.
        if (map.containsKey(clazz)) {
            throw new IllegalArgumentException("A `initializer` with the same `clazz` has already been added: " + clazz.i() + ".");
        }
        l0.f_2 initializerWrapper = new l0.f_2(clazz, initializer);
        map.put(clazz, initializerWrapper);
    }

    public l0.d_2 build() {
        Map map = (LinkedHashMap) target;
        Collection values = map.values();
        E4.j.e(values, "initializers");

        l0.f_2[] initializersArray = (l0.f_2[]) values.toArray(new l0.f_2[0]);
        // The map is not cleared, so build can be called again and will include any later
        // additions. Each call passes a fresh array copy.
        return new l0.d_2(Arrays.copyOf(initializersArray, initializersArray.length));
    }
}
