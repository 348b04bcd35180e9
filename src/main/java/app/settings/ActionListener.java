/*
 * Routes callbacks from many unrelated listener interfaces through one class. The kind code chosen
 * at construction picks a branch in the methods that serve more than one role (x, get, a, e),
 * while the other methods cast target to the one type they expect. Most methods cast target on
 * each call, so a listener built with a target of the wrong type throws ClassCastException when
 * invoked. The insets handler adjusts an action-mode view's margins and a status guard view, then
 * passes the possibly reduced insets on to the view. Other branches forward menu events to a
 * presenter's callback, build objects, send a parcel over a binder, and relay a billing activity's
 * result.
 */
package app.settings;

import C2.A_2;
import C2.z_2;

import R.B_2;
import R.E_2;
import R.X_2;
import R.Y;
import R.Z_2;
import R.a0_2;
import R.b0_2;
import R.m0_2;

import app.coroutines.d0_2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.ResultReceiver;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.google.android.gms.internal.ads.X5_2;
import com.google.android.gms.internal.play_billing.n0_2;

import app.fragments.H_2;
import app.fragments.L_2;
import app.fragments.S_2;

import i.v_2;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import n.D_2;
import n.w_2;

import o.b1_2;
import o.c1_2;

import x2.I_2;
import x2.J_2;

/** Callback shared by several listener interfaces; {@code kind} selects which behaviour runs. */
public final class ActionListener implements R.n_2, f.b_2, m4.b_2, k2.h_2, w_2, n.j, o5.l_2, J_2, m3.a_2, I_2, A1.b_2 {
    /**
     * Branch selector: 3 picks the insets copy in x, 7 the first builder in get, 17 the wrapper in
     * a, and 4 the permission handling in e; any other value takes each method's default branch.
     */
    public final int kind;
    /**
     * Left null by the one-argument constructor, so a() then returns null in its default branch
     * and methods that dereference target would throw NullPointerException.
     */
    public Object target;

    public ActionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public ActionListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void b(n.l_2 menu, boolean allMenusAreClosing) {
        if (menu instanceof D_2) {
            ((D_2) menu).z.k().c(false);
        }
        w_2 callback = ((o.j) target).D;
        if (callback != null) {
            callback.b(menu, allMenusAreClosing);
        }
    }

    @Override
    public void c(L3.a_2 result) {
        ((n6.e_2) target).a();
    }

    /**
     * E4.j.b is called on billingResult before the deferred is completed with a t1.j pairing the
     * result and the list, so M runs only if that call returns normally.
     */
    public void d(t1.d_2 billingResult, ArrayList list) {
        d0_2 deferred = (a6.m_2) target;
        E4.j.b(billingResult);
        deferred.M(new t1.j(billingResult, list));
    }

    @Override
    public o5.l_2 q(v5.b_2 parent, v5.e_2 state) {
        return null;
    }

    @Override
    public o5.m_2 p(v5.e_2 state) {
        if ("b".equals(state.b())) {
            return new p5.b_2(this, 2);
        }
        return null;
    }

    @Override
    public boolean f(n.l_2 menu) {
        o.j presenter = (o.j) target;
        if (menu == presenter.B) {
            return false;
        }
        ((D_2) menu).A.getClass();
        presenter.getClass();
        w_2 callback = presenter.D;
        if (callback != null) {
            return callback.f(menu);
        }
        return false;
    }

    @Override
    public m0_2 x(View view, m0_2 insets) {
        // result stays the incoming insets unless a copy with a different top is built further
        // down.
        m0_2 result = insets;
        switch (this.kind) {
            case 3:
                {
                    f3.h_2 insetsTarget = (f3.h_2) target;
                    // Kind 3 copies the a, b and c values into m, n and o, calls e() so the target
                    // can react to them, and returns the insets unchanged.
                    insetsTarget.m = insets.a();
                    insetsTarget.n = insets.b();
                    insetsTarget.o = insets.c();
                    insetsTarget.e();
                    return insets;
                }
            default:
                {
                    // Keeps the action mode bar and its status bar guard clear of the system window insets.
                    int originalTop = insets.d();
                    v_2 delegate = (v_2) target;
                    Context context = delegate.J;
                    // Starts as the incoming top and drops to 0 when a guard exists and g0 is
                    // false.
                    int newTop = insets.d();
                    View actionModeView = delegate.U;
                    int showGuard;
                    // Margins are only touched when U exists and has margin layout params;
                    // otherwise the guard is hidden.
                    if (actionModeView != null && actionModeView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) delegate.U.getLayoutParams();
                        boolean shown = delegate.U.isShown();
                        // Defaults to 1 so the branch that zeroes the top margin of a hidden U
                        // still pushes its params.
                        int updateParams = 1;
                        if (shown) {
                            // Both Rects are allocated together on first use and reused by every
                            // later call.
                            if (delegate.B0 == null) {
                                delegate.B0 = new Rect();
                                delegate.C0 = new Rect();
                            }
                            Rect rect = delegate.B0;
                            Rect rect2 = delegate.C0;
                            // rect takes left, top, right, bottom from b, d, c and a in that
                            // order.
                            rect.set(insets.b(), insets.d(), insets.c(), insets.a());
                            ViewGroup viewGroup = delegate.Z;
                            // API 29 and later call b1_2.a directly; older releases reach
                            // View.computeFitSystemWindows by reflection.
                            if (Build.VERSION.SDK_INT >= 29) {
                                boolean methodLookedUp = c1_2.a;
                                b1_2.a(viewGroup, rect, rect2);
                            } else {
                                // The flag is set before the lookup, so the lookup runs at most
                                // once even when it fails; c1_2.b then stays null and the call is
                                // skipped.
                                if (!c1_2.a) {
                                    c1_2.a = true;
                                    try {
                                        Class<?>[] parameterTypes = {Rect.class, Rect.class};
                                        Method declaredMethod = View.class.getDeclaredMethod("computeFitSystemWindows", parameterTypes);
                                        c1_2.b = declaredMethod;
                                        if (!declaredMethod.isAccessible()) {
                                            c1_2.b.setAccessible(true);
                                        }
                                    } catch (NoSuchMethodException e) {
                                        Log.d("ViewUtils", "Could not find method computeFitSystemWindows. Oh well.");
                                    }
                                }
                                Method method = c1_2.b;
                                if (method != null) {
                                    try {
                                        // Failures are logged and swallowed, leaving rect as it
                                        // was before the call.
                                        method.invoke(viewGroup, rect, rect2);
                                    } catch (Exception e) {
                                        Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e);
                                    }
                                }
                            }
                            // rect's top, left and right, as they stand after the call, become U's
                            // new margins.
                            int top = rect.top;
                            int left = rect.left;
                            int right = rect.right;
                            ViewGroup decorGroup = delegate.Z;
                            WeakHashMap viewCompatMap = R.L_2.a;
                            // Root insets of Z give the guard's side margins; with no root insets
                            // both are 0.
                            m0_2 rootInsets = E_2.a(decorGroup);
                            int leftInset = rootInsets == null ? 0 : rootInsets.b();
                            int rightInset = rootInsets == null ? 0 : rootInsets.c();
                            int marginsChanged;
                            // marginsChanged records whether U's params need pushing, so unchanged
                            // margins avoid a redundant setLayoutParams.
                            if (marginLayoutParams.topMargin == top && marginLayoutParams.leftMargin == left
                                    && marginLayoutParams.rightMargin == right) {
                                marginsChanged = 0;
                            } else {
                                marginLayoutParams.topMargin = top;
                                marginLayoutParams.leftMargin = left;
                                marginLayoutParams.rightMargin = right;
                                marginsChanged = 1;
                            }
                            // The guard is created only on the first pass with a positive top: it
                            // starts GONE (8), is full width (-1), topMargin tall, placed top-left
                            // (51) and added last in Z.
                            if (top > 0 && delegate.b0 == null) {
                                View newGuard = new View(context);
                                delegate.b0 = newGuard;
                                newGuard.setVisibility(8);
                                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, marginLayoutParams.topMargin, 51);
                                layoutParams.leftMargin = leftInset;
                                layoutParams.rightMargin = rightInset;
                                delegate.Z.addView(delegate.b0, -1, layoutParams);
                            } else {
                                // An existing guard is resized to the current top margin and side
                                // insets, and relaid out only when one of these changed.
                                View existingGuard = delegate.b0;
                                if (existingGuard != null) {
                                    ViewGroup.MarginLayoutParams guardParams = (ViewGroup.MarginLayoutParams) existingGuard.getLayoutParams();
                                    int height = guardParams.height;
                                    int topMargin = marginLayoutParams.topMargin;
                                    if (height != topMargin || guardParams.leftMargin != leftInset || guardParams.rightMargin != rightInset) {
                                        guardParams.height = topMargin;
                                        guardParams.leftMargin = leftInset;
                                        guardParams.rightMargin = rightInset;
                                        delegate.b0.setLayoutParams(guardParams);
                                    }
                                }
                            }
                            View currentGuard = delegate.b0;
                            int hasGuard = 1;
                            if (currentGuard == null) {
                                hasGuard = 0;
                            }
                            // Visibility 0 is VISIBLE; the colour is refreshed only while the
                            // guard is not yet visible, picking one of two colour resources by the
                            // window's 8192 system UI flag.
                            if (hasGuard != 0 && currentGuard.getVisibility() != 0) {
                                View statusGuard = delegate.b0;
                                statusGuard.setBackgroundColor((statusGuard.getWindowSystemUiVisibility() & 8192) != 0 ? context.getColor(2131099654) : context.getColor(2131099653));
                            }
                            // Unless g0 is set, an existing guard takes over the top inset, so the
                            // insets passed on below get top 0.
                            if (!delegate.g0 && hasGuard != 0) {
                                newTop = 0;
                            }
                            // An existing guard is shown even when top is now 0, in which case its
                            // height was just set to 0.
                            showGuard = hasGuard;
                            updateParams = marginsChanged;
                        } else if (marginLayoutParams.topMargin != 0) {
                            marginLayoutParams.topMargin = 0;
                            showGuard = 0;
                        } else {
                            showGuard = 0;
                            updateParams = 0;
                        }
                        if (updateParams != 0) {
                            delegate.U.setLayoutParams(marginLayoutParams);
                        }
                    } else {
                        showGuard = 0;
                    }
                    // Applies the decision above: VISIBLE (0) or GONE (8).
                    View guardView = delegate.b0;
                    if (guardView != null) {
                        guardView.setVisibility(showGuard != 0 ? 0 : 8);
                    }
                    // Example: top 72 with a guard and g0 false gives newTop 0, so a copy keeping
                    // left, right and bottom but with top 0 is built.
                    if (originalTop != newTop) {
                        int insetLeft = insets.b();
                        int insetRight = insets.c();
                        int insetBottom = insets.a();
                        int sdkInt = Build.VERSION.SDK_INT;
                        b0_2 builder;
                        // The builder type follows the SDK level: 34 and up, 30 and up, 29, then
                        // everything older.
                        if (sdkInt >= 34) {
                            builder = new a0_2(insets);
                        } else if (sdkInt >= 30) {
                            builder = new Z_2(insets);
                        } else if (sdkInt >= 29) {
                            builder = new Y(insets);
                        } else {
                            builder = new X_2(insets);
                        }
                        builder.g(J.c_2.b(insetLeft, newTop, insetRight, insetBottom));
                        result = builder.b();
                    }
                    WeakHashMap viewCompatMapAfter = R.L_2.a;
                    // The result, changed or not, is dispatched to the view through B_2.b; if the
                    // view hands back different platform insets, they are rewrapped for it, and
                    // with no platform insets result is returned as is.
                    WindowInsets platformInsets = result.f();
                    if (platformInsets != null) {
                        WindowInsets dispatchedInsets = B_2.b(view, platformInsets);
                        if (!dispatchedInsets.equals(platformInsets)) {
                            result = m0_2.g(view, dispatchedInsets);
                        }
                    }
                    return result;
                }
        }
    }

    @Override
    public Object get() {
        // Kind 7 passes the context from m4.c_2's z through E4.j.e and combines a d4.c_2 with a
        // j4.r_2 via b0.e_2.a; other kinds build a z1.d_2 from A1.c_2's z with new A_2(16) and
        // z_2(16) objects. Each call creates new instances.
        switch (this.kind) {
            case 7:
                Context appContext = (Context) ((m4.c_2) target).z;
                E4.j.e(appContext, "appContext");
                return b0.e_2.a(new d4.c_2(j4.q_2.B), new j4.r_2(appContext, 0));
            default:
                Context context = (Context) ((A1.c_2) target).z;
                A_2 clock = new A_2(16);
                return new z1.d_2(context, clock, new z_2(16));
        }
    }

    @Override
    public Object a() {
        // Kind 17 wraps the source's z in a new x2.c_2 on every call; other kinds return target
        // itself.
        switch (this.kind) {
            case 17:
                x2.b_2 source = (x2.b_2) target;
                return new x2.c_2((x2.b_2) source.z);
            default:
                return target;
        }
    }

    @Override
    public boolean h(n.l_2 menu, MenuItem menuItem) {
        ((Toolbar) target).getClass();
        return false;
    }

    @Override
    public void i(j2.c_2 client, G2.i_2 completionSource) throws RemoteException {
        X5_2 service = (n2.a_2) ((n2.c_2) client).t();
        l2.m_2 data = (l2.m_2) target;
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(service.B);
        int parcelFlag = v2.a_2.a;
        if (data == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            data.writeToParcel(parcel, 0);
        }
        try {
            service.A_3.transact(1, parcel, null, 1);
        } finally {
            parcel.recycle();
        }
        // Completes with null as soon as the one-way send returns, without waiting for any reply.
        completionSource.a(null);
    }

    @Override
    public void l(n.l_2 menu) {
        Toolbar toolbar = (Toolbar) target;
        o.j presenter = toolbar.z.S;
        // Providers are notified via t() unless the toolbar's presenter exists and h() returns
        // true; the copy-on-write list lets the loop walk a snapshot while providers change.
        if (presenter == null || !presenter.h()) {
            for (H_2 menuProvider : (CopyOnWriteArrayList<H_2>) toolbar.i0.B) {
                menuProvider.a.t();
            }
        }
    }

    /**
     * These callbacks have nothing to do here and ignore their arguments.
     */
    @Override
    public void m() {
    }

    @Override
    public void o(v5.e_2 state, Object value) {
    }

    @Override
    public void s(v5.e_2 state, A5.f_2 registration) {
    }

    @Override
    public void v(v5.e_2 from, v5.b_2 event, v5.e_2 to) {
    }

    @Override
    public void e(Object obj) {
        // Kind 4 takes a map of permission to granted flag; the other kinds take an activity
        // result for the billing proxy.
        switch (this.kind) {
            case 4:
                Map map = (Map) obj;
                S_2 fragmentManager = (S_2) target;
                String[] permissions = (String[]) map.keySet().toArray(new String[0]);
                ArrayList grantedList = new ArrayList(map.values());
                int[] grantResults = new int[grantedList.size()];
                for (int index = 0; index < grantedList.size(); index++) {
                    grantResults[index] = ((Boolean) grantedList.get(index)).booleanValue() ? 0 : -1;
                }
                // pollFirst removes the oldest pending request and returns null on an empty queue;
                // either case that matches no request or no known fragment only logs a warning.
                L_2 requestInfo = (L_2) fragmentManager.G.pollFirst();
                if (requestInfo == null) {
                    Log.w("FragmentManager", "No permissions were requested for " + this);
                } else {
                    String fragmentWho = requestInfo.z;
                    if (fragmentManager.c.j(fragmentWho) == null) {
                        Log.w("FragmentManager", "Permission request result delivered for unknown Fragment " + fragmentWho);
                    }
                }
                return;
            default:
                f.a_2 activityResult = (f.a_2) obj;
                ProxyBillingActivityV2 proxyBillingActivityV2 = (ProxyBillingActivityV2) target;
                proxyBillingActivityV2.getClass();
                Intent intent = activityResult.A;
                // The response code is read from the result intent and is sent to V with the
                // intent's extras, or null extras when there is no intent.
                int responseCode = n0_2.c(intent, "ProxyBillingActivityV2").a;
                ResultReceiver resultReceiver = proxyBillingActivityV2.V;
                if (resultReceiver != null) {
                    resultReceiver.send(responseCode, intent == null ? null : intent.getExtras());
                }
                int resultCode = activityResult.z;
                // Anything but RESULT_OK (-1) with response code 0 is logged; the activity
                // finishes in every case.
                if (resultCode != -1 || responseCode != 0) {
                    n0_2.f("ProxyBillingActivityV2", "Alternative billing only dialog finished with resultCode " + resultCode + " and billing's responseCode: " + responseCode);
                }
                proxyBillingActivityV2.finish();
                return;
        }
    }
}
