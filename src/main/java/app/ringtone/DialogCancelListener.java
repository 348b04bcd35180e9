/*
 * Click listener that cancels the AlertDialog it was built with.
 */
package app.ringtone;

import android.app.AlertDialog;
import android.view.View;

public final class DialogCancelListener implements View.OnClickListener {
   public final int variant;
   public final AlertDialog dialog;

   public DialogCancelListener(AlertDialog dialog, int variant) {
      this.variant = variant;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      // variant is switched on, but zero and every other value both end in dialog.cancel().
      switch (this.variant) {
         case 0:
            this.dialog.cancel();
            return;
         default:
            this.dialog.cancel();
            return;
      }
   }
}
