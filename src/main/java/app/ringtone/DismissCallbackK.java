/*
 * When q runs, shows the save-failed message through the view model's activityBinding. a copies
 * the view model into a new instance for a completion, and l builds that copy and runs its q.
 */
package app.ringtone;

import ui.RingtoneSheetHandle;

public final class DismissCallbackK extends w4.g implements D4.c_2 {
   public final RingtoneViewModel this$0;

   public DismissCallbackK(final RingtoneViewModel this$0, final u4.d_2 $completion) {
      super(2, $completion);
      this.this$0 = this$0;
   }

   @Override
   public final u4.d_2 a(final Object value, final u4.d_2 $completion) {
      return new DismissCallbackK(this.this$0, $completion);
   }

   @Override
   public final Object l(final Object scope, final Object completion) {
      return ((DismissCallbackK)this.a((a6.v_2)scope, (u4.d_2)completion)).q(q4.t_2.a);
   }

   @Override
   public final Object q(final Object $result) {
      J4.C_2.P($result);
      // With a binding present, q returns q4.t_2.a after showing the message. With a null binding
      // nothing is shown and q returns null instead.
      RingtoneSheetHandle binding = this.this$0.activityBinding;
      if (binding != null) {
         binding.showSaveFailed();
         return q4.t_2.a;
      }

      return null;
   }
}
