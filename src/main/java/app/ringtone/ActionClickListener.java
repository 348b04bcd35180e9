/*
 * Acts as a click handler whose behavior is fixed at construction by a selector and two untyped
 * captured objects, which each branch casts to the types it needs. Selector 0 starts a prepared
 * intent from a view's context. Selector 2 packs the tapped fun fact and its list into a bundle
 * and navigates to a detail screen whose id is found by resource name. Any other selector,
 * including 1, does nothing here.
 */
package app.ringtone;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.dialogs.FunFact;
import app.dialogs.FunFactBottomSheet;

import kotlin.Pair;

/**
 * The selector picks the action: 0 starts an intent and 2 opens a fun fact detail. (1, a sound
 * tapped in the other-sounds carousel, is in SoundsAdapter.)
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick, and the casts of first and second depend on it, so a
     * mismatched pair throws ClassCastException only when the view is clicked.
     */
    public final int selector;
    public final Object first;
    public final Object second;

    public ActionClickListener(int i, Object obj, Object obj2) {
        this.selector = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Bundle bundle;
        switch (selector) {
            case 0:
                View target = (View) this.first;
                Intent intent = (Intent) this.second;
                target.getContext().startActivity(intent);
                return;
            case 2:
                Pair[] pairs = new Pair[5];
                FunFactBottomSheet funFactBottomSheet = (FunFactBottomSheet) this.first;
                pairs[0] = new Pair("fun_fact_list", funFactBottomSheet.getFunFacts());
                // indexOf gives -1 when the tapped fact is not in the sheet's current list, and
                // that -1 is passed on unchanged.
                pairs[1] = new Pair("fun_fact_selected_index", Integer.valueOf(funFactBottomSheet.getFunFacts().indexOf((FunFact) this.second)));
                FunFact funFactEntry = (FunFact) this.second;
                pairs[2] = new Pair("fun_fact_question", funFactEntry.getQuestion());
                pairs[3] = new Pair("fun_fact_description", funFactEntry.getDescription());
                pairs[4] = new Pair("fun_fact_source", "more_fun_facts");
                bundle = BundleKt.bundleOf(pairs);
                Context context = funFactBottomSheet.getContext();
                if (context != null) {
                    // The destination id is looked up by name at run time; getIdentifier returns 0
                    // when no such id exists, and then the click ends with no navigation.
                    int destinationId = context.getResources()
                            .getIdentifier("navigation_fun_fact_detail", "id", context.getPackageName());
                    if (destinationId != 0) {
                        // Navigation goes through the parent fragment's controller, so a sheet
                        // with no parent fragment silently does nothing.
                        Fragment host = funFactBottomSheet.getParentFragment();
                        if (host != null) {
                            NavController navController = NavHostFragment.findNavController(host);
                            if (navController != null) {
                                navController.navigate(destinationId, bundle);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
