package app.home;

import B0.M;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.FragmentBinding;
import app.listeners.ChipCheckListener;
import app.model.Category;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * LiveData observer for the fragment. Type 0 rebuilds the category chips, type 1 switches between
 * the list and the spinner, and any other type refreshes.
 */
public final class HomeStateObserver implements D4.b_2 {
   public final int type;
   public final FunFactsFragment viewModel;

   public HomeStateObserver(FunFactsFragment var1, int var2) {
      this.type = var2;
      this.viewModel = var1;
   }

   @Override
   public final Object i(Object var1) {
      switch (this.type) {
      case 0:
         {
            Iterable items = (Collection) var1;
            FunFactsFragment viewModel = this.viewModel;
            // Suppresses chip check callbacks while the chips are rebuilt
            viewModel.updatingChips = true;
            FragmentBinding binding = viewModel.binding;
            if (binding == null) {
               E4.j.k("binding");
               throw null;
            }
            ((ChipGroup) binding.chipGroup).removeAllViews();
            E4.j.b(items);
            for (ChipItem item : (Iterable<ChipItem>) items) {
               FragmentBinding itemBinding = viewModel.binding;
               if (itemBinding == null) {
                  E4.j.k("binding");
                  throw null;
               }
               ViewGroup group = (ChipGroup) itemBinding.chipGroup;
               Q2.f_2 drawable = Q2.f_2.r(viewModel.M(), null, 0, 2132083572);
               Chip chip = new Chip(viewModel.j(), null);
               chip.setChipDrawable(drawable);
               chip.setText(((Category) item).title);
               chip.setOnCheckedChangeListener(new ChipCheckListener(viewModel, item, 1));
               group.addView(chip);
            }
            // Looks up the selected category's position in getCategories(). The chip at that index
            // only matches if the categories are in the same order as the items just added.
            Integer selected = (Integer) viewModel.getSoundListViewModel().selectedCategory.d();
            Iterator iterator = viewModel.getCategories().iterator();
            int index = 0;
            while (true) {
               if (!iterator.hasNext()) {
                  index = -1;
                  break;
               }
               Object next = iterator.next();
               if (index < 0) {
                  r4.l_2.O();
                  throw null;
               }
               int id = ((Category) (ChipItem) next).id;
               if (selected != null && id == selected.intValue()) {
                  break;
               }
               index++;
            }
            // No selection or no match falls back to the first chip. This needs at least one chip,
            // because getChildAt(0) on an empty group returns null.
            if (index < 0) {
               index = 0;
            }
            FragmentBinding binding1 = viewModel.binding;
            if (binding1 == null) {
               E4.j.k("binding");
               throw null;
            }
            View childAt = ((ChipGroup) binding1.chipGroup).getChildAt(index);
            FragmentBinding binding2 = viewModel.binding;
            if (binding2 == null) {
               E4.j.k("binding");
               throw null;
            }
            ChipGroup chipGroup = (ChipGroup) binding2.chipGroup;
            int childId = childAt.getId();
            H0.b_2 checkableGroup = chipGroup.G;
            X2.g checkable = (X2.g) ((HashMap) checkableGroup.B).get(childId);
            // The chip is checked only if its id is registered with the group.
            if (checkable != null && checkableGroup.a(checkable)) {
               checkableGroup.h();
            }
            // Cleared only after the check above, so selecting the chip programmatically is not
            // handled as a user choice.
            viewModel.updatingChips = false;
            break;
         }
      case 1:
         {
            List list = (List) var1;
            boolean empty = list.isEmpty();
            FunFactsFragment viewModel = this.viewModel;
            // An empty list counts as still loading: the list is hidden (GONE) and the spinner
            // shown (VISIBLE).
            if (empty) {
               FragmentBinding binding = viewModel.binding;
               if (binding == null) {
                  E4.j.k("binding");
                  throw null;
               }
               ((RecyclerView) binding.recyclerView).setVisibility(8);
               FragmentBinding binding1 = viewModel.binding;
               if (binding1 == null) {
                  E4.j.k("binding");
                  throw null;
               }
               ((ProgressBar) binding1.progressBar).setVisibility(0);
            } else {
               // The adapter may be null before setup; visibility still switches.
               M adapter = viewModel.listAdapter;
               if (adapter != null) {
                  adapter.h(list);
               }
               FragmentBinding binding = viewModel.binding;
               if (binding == null) {
                  E4.j.k("binding");
                  throw null;
               }
               ((RecyclerView) binding.recyclerView).setVisibility(0);
               FragmentBinding binding1 = viewModel.binding;
               if (binding1 == null) {
                  E4.j.k("binding");
                  throw null;
               }
               ((ProgressBar) binding1.progressBar).setVisibility(8);
            }
            return q4.t_2.a;
         }
      default:
         {
            q4.t_2 unit = (q4.t_2) var1;
            this.viewModel.onRefresh();
            break;
         }
      }
      return q4.t_2.a;
   }
}
