/*
 * One-argument observer for FunFactsFragment whose type picks the reaction. Type 0 rebuilds the
 * category chips from a collection of SoundCategory and re-checks the chip for the view model's
 * selected category. Type 1 shows a list of sounds, or the progress bar while the list is empty.
 * Any other type ignores its argument and calls the fragment's onRefresh().
 */
package app.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.FunFactsBinding;
import app.dialogs.ChoiceCheckListener;
import app.soundboard.SoundsAdapter;

import catalog.SoundCategory;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;
import com.google.android.material.chip.ChipGroup;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import solsario.cat_sound_android.R;

public final class HomeStateObserver implements Function1 {
   public final int type;
   public final FunFactsFragment fragment;

   public HomeStateObserver(FunFactsFragment fragment, int var2) {
      this.type = var2;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object var1) {
      switch (this.type) {
      case 0:
         {
            Iterable items = (Collection) var1;
            FunFactsFragment fragment = this.fragment;
            // Suppresses chip check callbacks while the chips are rebuilt
            fragment.updatingChips = true;
            // Every existing chip is removed first, so repeated emissions rebuild the group
            // instead of appending to it.
            FunFactsBinding binding = fragment.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            ((ChipGroup) binding.chipGroup).removeAllViews();
            // A null collection throws here, after updatingChips has been set to true, and the
            // flag then stays true.
            Intrinsics.checkNotNull(items);
            for (SoundCategory item : (Iterable<SoundCategory>) items) {
               FunFactsBinding itemBinding = fragment.binding;
               if (itemBinding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               ViewGroup group = (ChipGroup) itemBinding.chipGroup;
               ChipDrawable drawable = ChipDrawable.createFromAttributes(fragment.requireContext(), null, 0, R.style.Widget_App_Chip_Category);
               Chip chip = new Chip(fragment.getContext(), null);
               chip.setChipDrawable(drawable);
               chip.setText(item.title);
               // Each chip gets its own ChoiceCheckListener holding the fragment and this
               // category. While updatingChips is true, check changes caused by the rebuild can be
               // told apart from user taps.
               chip.setOnCheckedChangeListener(new ChoiceCheckListener(fragment, item, 1));
               group.addView(chip);
            }
            // The selected position is searched in fragment.getCategories(), not in the collection
            // just rendered. Chip positions match only when both hold the same categories in the
            // same order.
            Integer selected = (Integer) fragment.getViewModel().selectedCategory.getValue();
            Iterator iterator = fragment.getCategories().iterator();
            int index = 0;
            // Finds the position of the first category whose id equals the selected id; a null
            // selection or no match gives -1. Example: ids 3, 7 and 9 with selection 7 give index
            // 1.
            while (true) {
               if (!iterator.hasNext()) {
                  index = -1;
                  break;
               }
               Object next = iterator.next();
               // Guards against the counter wrapping past Integer.MAX_VALUE, the indexed-iteration
               // overflow check.
               if (index < 0) {
                  CollectionsKt.throwIndexOverflow();
                  throw null;
               }
               int id = ((SoundCategory) next).id;
               if (selected != null && id == selected.intValue()) {
                  break;
               }
               index++;
            }
            // With no match the first chip is used. A chip must exist at that position, because an
            // empty group makes getChildAt return null and getId() throw NullPointerException.
            if (index < 0) {
               index = 0;
            }
            FunFactsBinding binding1 = fragment.binding;
            if (binding1 == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            View childAt = ((ChipGroup) binding1.chipGroup).getChildAt(index);
            FunFactsBinding binding2 = fragment.binding;
            if (binding2 == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            ChipGroup chipGroup = (ChipGroup) binding2.chipGroup;
            int childId = childAt.getId();
            // check() runs while updatingChips is still true, and the flag is cleared only
            // afterwards, so this programmatic selection counts as part of the rebuild.
            chipGroup.check(childId);
            fragment.updatingChips = false;
            break;
         }
      case 1:
         {
            List list = (List) var1;
            boolean empty = list.isEmpty();
            FunFactsFragment fragment = this.fragment;
            // An empty list is treated as still loading: the list is set to GONE (8) and the
            // progress bar to VISIBLE (0). The adapter keeps its previous items.
            if (empty) {
               FunFactsBinding binding = fragment.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               ((RecyclerView) binding.recyclerView).setVisibility(8);
               FunFactsBinding binding1 = fragment.binding;
               if (binding1 == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               ((ProgressBar) binding1.progressBar).setVisibility(0);
            } else {
               // Without an adapter the submit is skipped, but the list is still made visible.
               SoundsAdapter adapter = fragment.getAdapter();
               if (adapter != null) {
                  adapter.submitList(list);
               }
               FunFactsBinding binding = fragment.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               ((RecyclerView) binding.recyclerView).setVisibility(0);
               FunFactsBinding binding1 = fragment.binding;
               if (binding1 == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               ((ProgressBar) binding1.progressBar).setVisibility(8);
            }
            return Unit.INSTANCE;
         }
      default:
         {
            this.fragment.onRefresh();
            break;
         }
      }
      return Unit.INSTANCE;
   }
}
