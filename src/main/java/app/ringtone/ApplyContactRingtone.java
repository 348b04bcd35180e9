/*
 * Runs with the captured $applyChecked flag and view model, and reports the outcome through the
 * view model's activityBinding. a copies both captured values into a fresh instance for the given
 * completion, and l builds that copy and runs its q at once.
 */
package app.ringtone;

import ui.RingtoneSheetHandle;

public final class ApplyContactRingtone extends w4.g implements D4.c_2 {
   public final boolean $applyChecked;
   public final RingtoneViewModel this$0;

   public ApplyContactRingtone(final boolean $applyChecked, final RingtoneViewModel this$0, final u4.d_2 $completion) {
      super(2, $completion);
      this.$applyChecked = $applyChecked;
      this.this$0 = this$0;
   }

   @Override
   public final u4.d_2 a(final Object value, final u4.d_2 $completion) {
      return new ApplyContactRingtone(this.$applyChecked, this.this$0, $completion);
   }

   @Override
   public final Object l(final Object scope, final Object completion) {
      return ((ApplyContactRingtone)this.a((a6.v_2)scope, (u4.d_2)completion)).q(q4.t_2.a);
   }

   @Override
   public final Object q(final Object $result) {
      J4.C_2.P($result);
      // True drives the fragment behind binding.target: runAction with FragmentAction code 13
      // first, then onRingtoneTypeSelected with IS_CONTACT_RINGTONE. False shows the save-failed
      // message. A null binding makes either branch do nothing, and q4.t_2.a is returned in every
      // case.
      if (this.$applyChecked) {
         RingtoneSheetHandle binding = this.this$0.activityBinding;
         if (binding != null) {
            RingtoneSettingsFragment fragment = (RingtoneSettingsFragment)binding.target;
            RingtoneSettingsFragment.runAction(fragment, new FragmentAction(fragment, 13));
            RingtoneSettingsFragment.onRingtoneTypeSelected(fragment, RingtoneType.IS_CONTACT_RINGTONE);
         }
      } else {
         RingtoneSheetHandle binding = this.this$0.activityBinding;
         if (binding != null) {
            binding.showSaveFailed();
         }
      }

      return q4.t_2.a;
   }
}
