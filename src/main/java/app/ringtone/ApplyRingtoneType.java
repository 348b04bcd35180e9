/*
 * Applies the outcome of setting a ringtone of the captured $type. On success it tells the
 * settings fragment which type was set, and on failure it shows the save-failed message, both
 * through the view model's activityBinding. a copies $applyChecked, $type and the view model into
 * a new instance for the given completion, and l builds that copy and runs its q.
 */
package app.ringtone;

import ui.RingtoneSheetHandle;

public final class ApplyRingtoneType extends w4.g implements D4.c_2 {
   public final boolean $applyChecked;
   public final RingtoneType $type;
   public final RingtoneViewModel this$0;

   public ApplyRingtoneType(final boolean $applyChecked, final RingtoneType $type, final RingtoneViewModel this$0, final u4.d_2 $completion) {
      super(2, $completion);
      this.$applyChecked = $applyChecked;
      this.$type = $type;
      this.this$0 = this$0;
   }

   @Override
   public final u4.d_2 a(final Object value, final u4.d_2 $completion) {
      return new ApplyRingtoneType(this.$applyChecked, this.$type, this.this$0, $completion);
   }

   @Override
   public final Object l(final Object scope, final Object completion) {
      return ((ApplyRingtoneType)this.a((a6.v_2)scope, (u4.d_2)completion)).q(q4.t_2.a);
   }

   @Override
   public final Object q(final Object $result) {
      J4.C_2.P($result);
      if (this.$applyChecked) {
         RingtoneType type = this.$type;
         // The switch goes by ordinal, so it follows RingtoneType's declaration order. Ordinal 0
         // is IS_RINGTONE with action code 14, 1 is IS_ALARM with 15, and 2 is IS_NOTIFICATION
         // with 12, each followed by onRingtoneTypeSelected with the same type. For example
         // IS_ALARM has ordinal 1 and takes case 1.
         switch(type.ordinal()) {
         case 0:
            RingtoneSheetHandle ringtoneBinding = this.this$0.activityBinding;
            if (ringtoneBinding != null) {
               RingtoneSettingsFragment fragment = (RingtoneSettingsFragment)ringtoneBinding.target;
               RingtoneSettingsFragment.runAction(fragment, new FragmentAction(fragment, 14));
               RingtoneSettingsFragment.onRingtoneTypeSelected(fragment, RingtoneType.IS_RINGTONE);
            }
            break;
         case 1:
            RingtoneSheetHandle alarmBinding = this.this$0.activityBinding;
            if (alarmBinding != null) {
               RingtoneSettingsFragment fragment = (RingtoneSettingsFragment)alarmBinding.target;
               RingtoneSettingsFragment.runAction(fragment, new FragmentAction(fragment, 15));
               RingtoneSettingsFragment.onRingtoneTypeSelected(fragment, RingtoneType.IS_ALARM);
            }
            break;
         case 2:
            RingtoneSheetHandle notificationBinding = this.this$0.activityBinding;
            if (notificationBinding != null) {
               RingtoneSettingsFragment fragment = (RingtoneSettingsFragment)notificationBinding.target;
               RingtoneSettingsFragment.runAction(fragment, new FragmentAction(fragment, 12));
               RingtoneSettingsFragment.onRingtoneTypeSelected(fragment, RingtoneType.IS_NOTIFICATION);
            }
            break;
         // IS_CONTACT_RINGTONE returns at once with no fragment call; contact ringtones reach the
         // fragment through ApplyContactRingtone instead.
         case 3:
            return q4.t_2.a;
         }
      } else {
         // A null binding on the failure path means nothing is shown, yet q4.t_2.a is still
         // returned.
         RingtoneSheetHandle binding = this.this$0.activityBinding;
         if (binding != null) {
            binding.showSaveFailed();
         }
      }

      return q4.t_2.a;
   }
}
