/*
 * Turns the media scanner's completion callback into one of two actions: a null uri runs
 * onMissingAction, and any other runs onFoundAction. path is not used.
 */
package app.ringtone;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class ScanCompletionListener implements MediaScannerConnection.OnScanCompletedListener {
   public final ScanAction onMissingAction;
   public final ScanAction onFoundAction;

   public ScanCompletionListener(ScanAction onMissingAction, ScanAction onFoundAction) {
      this.onMissingAction = onMissingAction;
      this.onFoundAction = onFoundAction;
   }

   @Override
   public final void onScanCompleted(String path, Uri uri) {
      if (uri == null) {
         this.onMissingAction.run();
      } else {
         this.onFoundAction.run();
      }
   }
}
