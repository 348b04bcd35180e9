/*
 * Builds and runs a settings screen. The constructor sets up two lazily created view models and
 * two s_2 fields made by K. x inflates the layout, checks every required view, stores a
 * SettingsBinding, writes the app's versionName into item12's subtitle and attaches click
 * listeners. H connects the state view model's live data and the settings view model's handler to
 * this fragment. onResume sends a screen_view analytics event using the helper that onCreate
 * creates, so onCreate must run first. binding is set in x and cleared in onDestroyView, so it is
 * only usable between the two.
 */
package solsario.feature_settings;

import appstate.StateViewModel;

import analytics.FirebaseAnalyticsHelper;

import events.EventHandler;

import viewmodel.LazyInitializer;
import viewmodel.ResultContract;
import viewmodel.SettingsViewModel;
import viewmodel.ViewModelStoreProducer;

import compat.PackageFlags;

import lazy.Lazy;
import lazy.LazyThreadSafetyMode;
import lazy.SynchronizedLazyImpl;

import base.ObserverAdapter;

import collections.ObserverCallback;

import callbacks.SettingsClickListener;
import callbacks.SettingsInitializer;
import callbacks.SettingsProducer;
import callbacks.SettingsResultCallback;

import binding.SettingsBinding;

import intrinsics.Intrinsics;
import intrinsics.Reflection;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.s_2;

import com.google.android.gms.internal.measurement.g0_2;
import com.google.android.gms.internal.measurement.p0_2;
import com.google.android.material.appbar.MaterialToolbar;

import helpers.FragmentHelper;

import lifecycle.ViewModelLazy;

import lazyhelper.LazyHelper;

public class BaseSettingsFragment extends Fragment {
    /**
     * Assigned in onCreate; onResume throws an uninitialized-property exception if it is still
     * null.
     */
    public FirebaseAnalyticsHelper firebaseAnalyticsHelper;
    /**
     * Built in the constructor around SettingsProducer selector 2; secondaryOwnerLazy below uses
     * selector 3 the same way.
     */
    public final SynchronizedLazyImpl primaryOwnerLazy;
    /**
     * Resolved through getValue() in H; the class is keyed by SettingsViewModel, and
     * stateViewModel below by StateViewModel.
     */
    public final ViewModelLazy settingsViewModel;
    public final ViewModelLazy stateViewModel;
    /**
     * Non-null only from x's successful return until onDestroyView; every read in x passes through
     * checkNotNull so a cleared binding fails at that read.
     */
    public SettingsBinding binding;
    public final SynchronizedLazyImpl secondaryOwnerLazy;
    public final s_2 requestLauncher;
    public final s_2 resultLauncher;

    public BaseSettingsFragment() {
        // The two view models are assembled the same way with different selectors: settings uses
        // producer and initializer 0 with store producers 8 and 9, state uses 1 with 10 and 11.
        // Each initializer is wrapped in a LazyHelper lazy in mode NONE, and that single lazy is
        // passed to both ViewModelStoreProducer arguments, so both share one lazily produced
        // value.
        SettingsProducer settingsProducer = new SettingsProducer(this, 0);
        SettingsInitializer settingsInitializer = new SettingsInitializer(this, 0);
        Lazy lazyLazy = LazyHelper.lazy(LazyThreadSafetyMode.NONE, new LazyInitializer(6, settingsInitializer));
        this.settingsViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SettingsViewModel.class), new ViewModelStoreProducer(lazyLazy, 8), settingsProducer, new ViewModelStoreProducer(lazyLazy, 9));
        SettingsProducer settingsProducer2 = new SettingsProducer(this, 1);
        SettingsInitializer settingsInitializer2 = new SettingsInitializer(this, 1);
        Lazy lazyLazy2 = LazyHelper.lazy(LazyThreadSafetyMode.NONE, new LazyInitializer(7, settingsInitializer2));
        this.stateViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(StateViewModel.class), new ViewModelStoreProducer(lazyLazy2, 10), settingsProducer2, new ViewModelStoreProducer(lazyLazy2, 11));
        this.primaryOwnerLazy = new SynchronizedLazyImpl(new SettingsProducer(this, 2));
        this.secondaryOwnerLazy = new SynchronizedLazyImpl(new SettingsProducer(this, 3));
        // Both s_2 fields are created here during construction by K, pairing
        // SettingsResultCallback 0 with ResultContract 4 and callback 1 with contract 2.
        this.requestLauncher = K(new SettingsResultCallback(this, 0), new ResultContract(4));
        this.resultLauncher = K(new SettingsResultCallback(this, 1), new ResultContract(2));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A new helper is made on every onCreate, replacing any earlier one for this instance.
        this.firebaseAnalyticsHelper = new FirebaseAnalyticsHelper();
    }

    @Override
    public final void onResume() {
        super.onResume();
        FirebaseAnalyticsHelper firebaseAnalyticsHelper = this.firebaseAnalyticsHelper;
        // Guards against onResume running before onCreate assigned the helper; the exception is
        // thrown by throwUninitializedPropertyAccessException, and the throw null after it only
        // marks the branch as ending.
        if (firebaseAnalyticsHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalyticsHelper");
            throw null;
        }
        // The screen_view event carries screen_class SettingsFragment and screen_name settings,
        // and is passed to the measurement client wrapped in a p0_2. Any Exception here is logged
        // and swallowed, so an analytics failure does not escape onResume.
        try {
            Bundle bundle = new Bundle();
            bundle.putString("screen_class", "SettingsFragment");
            bundle.putString("screen_name", "settings");
            g0_2 measurementClient = firebaseAnalyticsHelper.analytics.a;
            measurementClient.getClass();
            measurementClient.f(new p0_2(measurementClient, null, "screen_view", bundle, false));
        } catch (Exception e) {
            FragmentHelper.logger().log(e);
        }
    }

    @Override
    public final void H(View view) {
        // Rejects a null view. It then observes stateLiveData, passing n() and an ObserverAdapter
        // around an ObserverCallback bound to this fragment. It also sets the settings view
        // model's handler to an EventHandler bound to this fragment, replacing whatever handler
        // was set before.
        Intrinsics.checkNotNullParameter(view, "view");
        ((StateViewModel) this.stateViewModel.getValue()).stateLiveData.e(n(), new ObserverAdapter(1, new ObserverCallback(1, this)));
        ((SettingsViewModel) this.settingsViewModel.getValue()).handler = new EventHandler(12, this);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing binding drops the references to the inflated views; any later read before x
        // runs again finds null and fails at its checkNotNull.
        this.binding = null;
    }

    @Override
    public final View x(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflates layout 2131492917 without attaching it to viewGroup; the root is returned so
        // the caller attaches it.
        View viewInflate = layoutInflater.inflate(2131492917, viewGroup, false);
        // i always holds the id currently being looked up, so when any lookup returns null control
        // falls through every nested if to the final throw, which names that id. E.g. if
        // 2131296720 is absent, i is 2131296720 when the throw runs and the message shows its
        // resource name.
        int i = 2131296470;
        AppCompatTextView appCompatTextView = (AppCompatTextView) FragmentHelper.findViewOrNull(viewInflate, 2131296470);
        if (appCompatTextView != null) {
            i = 2131296471;
            MaterialToolbar materialToolbar = (MaterialToolbar) FragmentHelper.findViewOrNull(viewInflate, 2131296471);
            if (materialToolbar != null) {
                i = 2131296720;
                SettingsComponentView settingsComponentView = (SettingsComponentView) FragmentHelper.findViewOrNull(viewInflate, 2131296720);
                if (settingsComponentView != null) {
                    i = 2131296721;
                    // Looked up as a plain View with no cast, unlike its neighbours, and passed to
                    // the binding as such.
                    View view = FragmentHelper.findViewOrNull(viewInflate, 2131296721);
                    if (view != null) {
                        i = 2131296722;
                        SettingsComponentView settingsComponentView2 = (SettingsComponentView) FragmentHelper.findViewOrNull(viewInflate, 2131296722);
                        if (settingsComponentView2 != null) {
                            i = 2131296723;
                            SettingsComponentView settingsComponentView3 = (SettingsComponentView) FragmentHelper.findViewOrNull(viewInflate, 2131296723);
                            if (settingsComponentView3 != null) {
                                i = 2131296724;
                                SettingsComponentView settingsComponentView4 = (SettingsComponentView) FragmentHelper.findViewOrNull(viewInflate, 2131296724);
                                if (settingsComponentView4 != null) {
                                    i = 2131296725;
                                    // The Guidelines and SettingsTitleViews (2131296725,
                                    // 2131296727, 2131296729, 2131296731, 2131296732, 2131296735)
                                    // are only checked for presence; they are not passed to
                                    // SettingsBinding.
                                    if (((Guideline) FragmentHelper.findViewOrNull(viewInflate, 2131296725)) != null) {
                                        i = 2131296726;
                                        SettingsComponentView settingsComponentView5 = (SettingsComponentView) FragmentHelper.findViewOrNull(viewInflate, 2131296726);
                                        if (settingsComponentView5 != null) {
                                            i = 2131296727;
                                            if (((SettingsTitleView) FragmentHelper.findViewOrNull(viewInflate, 2131296727)) != null) {
                                                i = 2131296728;
                                                SettingsComponentView settingsComponentView6 = (SettingsComponentView) FragmentHelper.findViewOrNull(viewInflate, 2131296728);
                                                if (settingsComponentView6 != null) {
                                                    i = 2131296729;
                                                    if (((SettingsTitleView) FragmentHelper.findViewOrNull(viewInflate, 2131296729)) != null) {
                                                        i = 2131296730;
                                                        SettingsComponentView settingsComponentView7 = (SettingsComponentView) FragmentHelper.findViewOrNull(viewInflate, 2131296730);
                                                        if (settingsComponentView7 != null) {
                                                            i = 2131296731;
                                                            if (((Guideline) FragmentHelper.findViewOrNull(viewInflate, 2131296731)) != null) {
                                                                i = 2131296732;
                                                                if (((SettingsTitleView) FragmentHelper.findViewOrNull(viewInflate, 2131296732)) != null) {
                                                                    i = 2131296733;
                                                                    SettingsComponentView settingsComponentView8 = (SettingsComponentView) FragmentHelper.findViewOrNull(viewInflate, 2131296733);
                                                                    if (settingsComponentView8 != null) {
                                                                        i = 2131296734;
                                                                        SettingsComponentView settingsComponentView9 = (SettingsComponentView) FragmentHelper.findViewOrNull(viewInflate, 2131296734);
                                                                        if (settingsComponentView9 != null) {
                                                                            i = 2131296735;
                                                                            if (((SettingsTitleView) FragmentHelper.findViewOrNull(viewInflate, 2131296735)) != null) {
                                                                                i = 2131296736;
                                                                                SettingsComponentView settingsComponentView10 = (SettingsComponentView) FragmentHelper.findViewOrNull(viewInflate, 2131296736);
                                                                                if (settingsComponentView10 != null) {
                                                                                    i = 2131296737;
                                                                                    SettingsComponentView settingsComponentView11 = (SettingsComponentView) FragmentHelper.findViewOrNull(viewInflate, 2131296737);
                                                                                    if (settingsComponentView11 != null) {
                                                                                        // The inflated root itself is cast to ScrollView, so
                                                                                        // the layout's root element must be one or this cast
                                                                                        // throws.
                                                                                        ScrollView scrollView = (ScrollView) viewInflate;
                                                                                        // The binding takes the root, the title text, the
                                                                                        // toolbar, the plain view and the eleven
                                                                                        // SettingsComponentViews, fifteen values in all.
                                                                                        this.binding = new SettingsBinding(scrollView, appCompatTextView, materialToolbar, settingsComponentView, view, settingsComponentView2, settingsComponentView3, settingsComponentView4, settingsComponentView5, settingsComponentView6, settingsComponentView7, settingsComponentView8, settingsComponentView9, settingsComponentView10, settingsComponentView11);
                                                                                        Intrinsics.checkNotNullExpressionValue(scrollView, "getRoot(...)");
                                                                                        SettingsBinding settingsBinding = this.binding;
                                                                                        Intrinsics.checkNotNull(settingsBinding);
                                                                                        Context contextRequireContext = requireContext();
                                                                                        PackageManager packageManager = contextRequireContext.getPackageManager();
                                                                                        // str stays empty if getPackageInfo throws
                                                                                        // NameNotFoundException, since the catch does
                                                                                        // nothing. On SDK 33 and above the overload taking
                                                                                        // PackageFlags.flags() is used, below it flags 0,
                                                                                        // and in either case the resulting versionName goes
                                                                                        // into item12's subtitle.
                                                                                        String str = "";
                                                                                        try {
                                                                                            str = (Build.VERSION.SDK_INT >= 33
                                                                                                    ? packageManager.getPackageInfo(contextRequireContext.getPackageName(), PackageFlags.flags())
                                                                                                    : packageManager.getPackageInfo(contextRequireContext.getPackageName(), 0)).versionName;
                                                                                        } catch (PackageManager.NameNotFoundException unused) {
                                                                                        }
                                                                                        ((SettingsComponentView) settingsBinding.item12).setSubTitle(str);
                                                                                        // Shows the toolbar (0 is View.VISIBLE) and hides
                                                                                        // the title text (8 is View.GONE).
                                                                                        SettingsBinding settingsBinding2 = this.binding;
                                                                                        Intrinsics.checkNotNull(settingsBinding2);
                                                                                        ((MaterialToolbar) settingsBinding2.toolbar).setVisibility(0);
                                                                                        SettingsBinding settingsBinding3 = this.binding;
                                                                                        Intrinsics.checkNotNull(settingsBinding3);
                                                                                        ((AppCompatTextView) settingsBinding3.titleText).setVisibility(8);
                                                                                        // Every row gets a SettingsClickListener that
                                                                                        // differs only by its number, so the number alone
                                                                                        // decides what a click does. The numbers used are
                                                                                        // item8 9, item11 0, item2 1, item9 2, item7 3,
                                                                                        // item3 4, item4 5, item6 6, item10 7 and item5 8.
                                                                                        // Later ones are item12 10 and the toolbar's
                                                                                        // navigation button 11, each number used once.
                                                                                        SettingsBinding settingsBinding4 = this.binding;
                                                                                        Intrinsics.checkNotNull(settingsBinding4);
                                                                                        ((SettingsComponentView) settingsBinding4.item8).setOnClickListener(new SettingsClickListener(this, 9));
                                                                                        SettingsBinding settingsBinding5 = this.binding;
                                                                                        Intrinsics.checkNotNull(settingsBinding5);
                                                                                        ((SettingsComponentView) settingsBinding5.item11).setOnClickListener(new SettingsClickListener(this, 0));
                                                                                        SettingsBinding settingsBinding6 = this.binding;
                                                                                        Intrinsics.checkNotNull(settingsBinding6);
                                                                                        ((SettingsComponentView) settingsBinding6.item2).setOnClickListener(new SettingsClickListener(this, 1));
                                                                                        SettingsBinding settingsBinding7 = this.binding;
                                                                                        Intrinsics.checkNotNull(settingsBinding7);
                                                                                        ((SettingsComponentView) settingsBinding7.item9).setOnClickListener(new SettingsClickListener(this, 2));
                                                                                        SettingsBinding settingsBinding8 = this.binding;
                                                                                        Intrinsics.checkNotNull(settingsBinding8);
                                                                                        ((SettingsComponentView) settingsBinding8.item7).setOnClickListener(new SettingsClickListener(this, 3));
                                                                                        SettingsBinding settingsBinding9 = this.binding;
                                                                                        Intrinsics.checkNotNull(settingsBinding9);
                                                                                        ((SettingsComponentView) settingsBinding9.item3).setOnClickListener(new SettingsClickListener(this, 4));
                                                                                        SettingsBinding settingsBinding10 = this.binding;
                                                                                        Intrinsics.checkNotNull(settingsBinding10);
                                                                                        ((SettingsComponentView) settingsBinding10.item4).setOnClickListener(new SettingsClickListener(this, 5));
                                                                                        SettingsBinding settingsBinding11 = this.binding;
                                                                                        Intrinsics.checkNotNull(settingsBinding11);
                                                                                        ((SettingsComponentView) settingsBinding11.item6).setOnClickListener(new SettingsClickListener(this, 6));
                                                                                        SettingsBinding settingsBinding12 = this.binding;
                                                                                        Intrinsics.checkNotNull(settingsBinding12);
                                                                                        ((SettingsComponentView) settingsBinding12.item10).setOnClickListener(new SettingsClickListener(this, 7));
                                                                                        SettingsBinding settingsBinding13 = this.binding;
                                                                                        Intrinsics.checkNotNull(settingsBinding13);
                                                                                        ((SettingsComponentView) settingsBinding13.item5).setOnClickListener(new SettingsClickListener(this, 8));
                                                                                        // item12 both shows the version string set above and
                                                                                        // takes listener 10.
                                                                                        SettingsBinding settingsBinding14 = this.binding;
                                                                                        Intrinsics.checkNotNull(settingsBinding14);
                                                                                        ((SettingsComponentView) settingsBinding14.item12).setOnClickListener(new SettingsClickListener(this, 10));
                                                                                        SettingsBinding settingsBinding15 = this.binding;
                                                                                        Intrinsics.checkNotNull(settingsBinding15);
                                                                                        ((MaterialToolbar) settingsBinding15.toolbar).setNavigationOnClickListener(new SettingsClickListener(this, 11));
                                                                                        // Returns the same ScrollView the binding holds as
                                                                                        // its root.
                                                                                        return scrollView;
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some required view is missing; getResourceName turns i into the
        // resource name shown in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }
}
