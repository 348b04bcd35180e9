/*
 * Holds views of the fun-facts sheet that the caller has already found. It inflates and looks up
 * nothing, so whoever builds it must pass views from the same inflated layout.
 */
package databinding;

import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

/** The views of the fun-facts list sheet (layout 0x7f0d005e) that FunFactListBottomSheet keeps. */
public final class FunFactSheetBinding {
    public final ConstraintLayout rootLayout;
    public final AppCompatImageButton closeButton;
    public final TextView titleText;
    public final ListView factList;
    public final Button reminderButton;

    /**
     * No argument is checked, so a null view is stored as given.
     */
    public FunFactSheetBinding(ConstraintLayout rootLayout, AppCompatImageButton closeButton, TextView titleText,
                               ListView factList, Button reminderButton) {
        this.rootLayout = rootLayout;
        this.closeButton = closeButton;
        this.titleText = titleText;
        this.factList = factList;
        this.reminderButton = reminderButton;
    }
}
