/*
 * A bottom sheet that lists the fun facts passed to its constructor. onCreateView inflates the
 * layout, checks each required child view, builds the binding and wires the close and reminder
 * buttons to ReminderClickListener kinds 0 and 1. onViewCreated then attaches a FunFactAdapter and
 * a FunFactItemClickListener that both use the same list. The binding is set in onCreateView and
 * cleared in onDestroyView, so onViewCreated depends on running between the two.
 */
package app.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.R;

import databinding.FunFactSheetBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class FunFactListBottomSheet extends BottomSheetDialogFragment {
    public FunFactSheetBinding binding;
    /**
     * Both the adapter and the item click listener share this list, so a position reported by the
     * list view indexes the same fact shown in that row.
     */
    public final List facts;

    public FunFactListBottomSheet(List list) {
        this.facts = list;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        List list;
        // Assumes onCreateView has already set the binding; the checkNotNull below throws if it
        // has not.
        FunFactAdapter funFactAdapter = new FunFactAdapter(list = this.facts);
        FunFactSheetBinding funFactSheetBinding = this.binding;
        Intrinsics.checkNotNull(funFactSheetBinding);
        ((ListView) funFactSheetBinding.factList).setAdapter(funFactAdapter);
        FunFactSheetBinding funFactSheetBinding2 = this.binding;
        Intrinsics.checkNotNull(funFactSheetBinding2);
        ((ListView) funFactSheetBinding2.factList).setOnItemClickListener(new FunFactItemClickListener(this, list));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Registration is done in onCreate because the activity result API requires it before the
        // fragment is started.
        registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> { });
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View view = layoutInflater.inflate(R.layout.fun_facts_sheet, viewGroup, false);
        // i holds the id currently being checked, so the exception below can name the first view
        // that is missing.
        int i = R.id.fun_facts_close_button;
        AppCompatImageButton appCompatImageButton = ViewBindings.findChildViewById(view, R.id.fun_facts_close_button);
        if (appCompatImageButton != null) {
            i = R.id.fun_facts_title;
            TextView textView = ViewBindings.findChildViewById(view, R.id.fun_facts_title);
            if (textView != null) {
                i = R.id.fun_facts_drag_handle;
                // The drag handle and the subtitle are only checked for presence; they are not
                // kept in the binding.
                if (ViewBindings.findChildViewById(view, R.id.fun_facts_drag_handle) != null) {
                    i = R.id.fun_facts_list;
                    ListView listView = ViewBindings.findChildViewById(view, R.id.fun_facts_list);
                    if (listView != null) {
                        i = R.id.fun_facts_reminder_button;
                        Button button = ViewBindings.findChildViewById(view, R.id.fun_facts_reminder_button);
                        if (button != null) {
                            i = R.id.fun_facts_subtitle;
                            if (ViewBindings.findChildViewById(view, R.id.fun_facts_subtitle) != null) {
                                this.binding = new FunFactSheetBinding((ConstraintLayout) view, appCompatImageButton, textView, listView, button);
                                // Kind 0 on the close button dismisses the sheet, and kind 1 on
                                // the reminder button opens the reminder settings sheet.
                                appCompatImageButton.setOnClickListener(new ReminderClickListener(this, 0));
                                FunFactSheetBinding funFactSheetBinding = this.binding;
                                Intrinsics.checkNotNull(funFactSheetBinding);
                                ((Button) funFactSheetBinding.reminderButton).setOnClickListener(new ReminderClickListener(this, 1));
                                FunFactSheetBinding funFactSheetBinding2 = this.binding;
                                Intrinsics.checkNotNull(funFactSheetBinding2);
                                ConstraintLayout constraintLayout = (ConstraintLayout) funFactSheetBinding2.rootLayout;
                                Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
                                return constraintLayout;
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; the message gives the resource name of the last id
        // stored in i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared together with the view, so onViewCreated must not run again after this point
        // without a new onCreateView.
        this.binding = null;
    }
}
