package app.common;

import android.app.Activity;

import app.home.FunFactsFragment;
import app.review.InAppReviewHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The result of a home interstitial (app.ringtone.ResultFunction's case 4, the selector its caller
 * passes). first and second are the fragment and its activity.
 */
public final class PairCallback implements Function1 {
    public final int selector;
    public final Object first;
    public final Object second;

    public PairCallback(int i, Object obj, Object obj2) {
        this.selector = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        FunFactsFragment funFactsFragment = (FunFactsFragment) this.first;
        Activity activity = (Activity) this.second;
        ((Boolean) obj).getClass();
        // Review is requested at most once per isFirstResume. The flag is cleared before
        // the null check, so a null activity still uses up that one chance.
        if (funFactsFragment.isFirstResume) {
            funFactsFragment.isFirstResume = false;
            if (activity != null) {
                new InAppReviewHelper(activity).requestReview();
            }
        }
        return unit;
    }
}
