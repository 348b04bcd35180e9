/*
 * Records a picked URI as a pending contact ringtone on the view model, then asks the UI to open
 * the write-settings screen.
 */
package app.ringtone;

import android.net.Uri;

import ui.RingtoneSheetHandle;

public final class SetContactRingtoneUri extends w4.g implements D4.c_2 {
   public final RingtoneViewModel this$0;
   public final Uri $uri;

   public SetContactRingtoneUri(final RingtoneViewModel this$0, final Uri $uri, final u4.d_2 $completion) {
      super(2, $completion);
      this.this$0 = this$0;
      this.$uri = $uri;
   }

   @Override
   public final u4.d_2 a(final Object value, final u4.d_2 $completion) {
      return new SetContactRingtoneUri(this.this$0, this.$uri, $completion);
   }

   @Override
   public final Object l(final Object scope, final Object completion) {
      return ((SetContactRingtoneUri)this.a((a6.v_2)scope, (u4.d_2)completion)).q(q4.t_2.a);
   }

   @Override
   public final Object q(final Object $result) {
      J4.C_2.P($result);
      // The pending fields are written before the binding check, so they stay on the view model
      // even when activityBinding is null and q returns null. With a binding, q returns q4.t_2.a
      // after openWriteSettings.
      this.this$0.pendingUri = this.$uri;
      this.this$0.pendingType = RingtoneType.IS_CONTACT_RINGTONE;
      RingtoneSheetHandle binding = this.this$0.activityBinding;
      if (binding != null) {
         binding.openWriteSettings();
         return q4.t_2.a;
      }

      return null;
   }
}
