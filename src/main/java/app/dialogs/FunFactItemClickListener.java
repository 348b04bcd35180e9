/*
 * Handles a tap on a fun-fact row. It packs the chosen fact's question and description, a copy of
 * the whole list and the tapped position into a bundle. It then navigates the parent fragment's
 * nav controller to the detail destination and finally dismisses the sheet.
 */
package app.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.Pair;

import java.util.ArrayList;
import java.util.List;

public final class FunFactItemClickListener implements AdapterView.OnItemClickListener {
    public final FunFactListBottomSheet owner;
    public final List items;

    public FunFactItemClickListener(FunFactListBottomSheet owner, List items) {
        this.owner = owner;
        this.items = items;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int i, long id) {
        FunFact item = (FunFact) this.items.get(i);
        Bundle bundle = BundleKt.bundleOf(
                new Pair("fun_fact_question", Integer.valueOf(item.getQuestion())),
                new Pair("fun_fact_description", Integer.valueOf(item.getDescription())),
                new Pair("fun_fact_list", new ArrayList(this.items)),
                new Pair("fun_fact_selected_index", Integer.valueOf(i)),
                new Pair("fun_fact_source", "bottom_sheet")
        );
        FunFactListBottomSheet funFactListBottomSheet = this.owner;
        Context context = funFactListBottomSheet.getContext();
        // Without a context the method returns early, with no navigation and no dismissal.
        if (context == null) {
            return;
        }
        // The destination id is looked up by name at run time; getIdentifier returns 0 when no
        // such id exists, and navigation is then skipped.
        int destinationId = context.getResources().getIdentifier("navigation_fun_fact_detail", "id", context.getPackageName());
        if (destinationId != 0) {
            Fragment fragment = funFactListBottomSheet.getParentFragment();
            if (fragment != null) {
                NavController navController = NavHostFragment.findNavController(fragment);
                if (navController != null) {
                    navController.navigate(destinationId, bundle);
                }
            }
        }
        // Runs whenever a context was present, whether or not navigation took place.
        funFactListBottomSheet.dismiss();
    }
}
