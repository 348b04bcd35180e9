/*
 * Holds one Context. The Application constructor stores it in the same field, so callers read
 * context either way.
 */
package app.ringtone;

import android.app.Application;
import android.content.Context;

public final class ContextHolder {
   public final Context context;

   public ContextHolder(Context context) {
      this.context = context;
   }

   public ContextHolder(Application context) {
      this.context = context;
   }
}
