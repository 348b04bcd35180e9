/*
 * When q runs, shows the save-failed message through the view model's activityBinding. a builds a
 * fresh copy for a completion, and l builds it and runs its q.
 */
package app.ringtone;

import ui.RingtoneSheetHandle;

public final class ReleaseCallbackJob extends w4.g implements D4.c_2 {
   public final RingtoneViewModel repository;

   public ReleaseCallbackJob(RingtoneViewModel viewModel, u4.d_2 completion) {
      super(2, completion);
      this.repository = viewModel;
   }

   @Override
   public final u4.d_2 a(Object value, u4.d_2 completion) {
      return new ReleaseCallbackJob(this.repository, completion);
   }

   @Override
   public final Object l(Object scope, Object completion) {
      return ((ReleaseCallbackJob)this.a((a6.v_2)scope, (u4.d_2)completion)).q(q4.t_2.a);
   }

   @Override
   public final Object q(Object result) {
      J4.C_2.P(result);
      // Unlike DismissCallbackK, a null binding here is simply skipped, and q still returns
      // q4.t_2.a.
      RingtoneSheetHandle binding = this.repository.activityBinding;
      if (binding != null) {
         binding.showSaveFailed();
      }

      return q4.t_2.a;
   }
}
