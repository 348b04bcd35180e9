package app.ringtone;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import analytics.events.CrashReporter;

/**
 * Copies a raw resource into the public Downloads folder as "name.extension", then reports the
 * result through ScanAction callbacks.
 */
public final class SaveRawResourceToDownloads extends w4.g implements D4.c_2 {
   public final String resourceName;
   public final String extension;
   public final RingtoneViewModel this$0;

   public SaveRawResourceToDownloads(final RingtoneViewModel this$0, final String $resourceName, final String $extension, final u4.d_2 $completion) {
      super(2, $completion);
      this.this$0 = this$0;
      this.resourceName = $resourceName;
      this.extension = $extension;
   }

   @Override
   public final u4.d_2 a(final Object value, final u4.d_2 $completion) {
      return new SaveRawResourceToDownloads(this.this$0, this.resourceName, this.extension, $completion);
   }

   @Override
   public final Object l(final Object scope, final Object completion) {
      return ((SaveRawResourceToDownloads)this.a((a6.v_2)scope, (u4.d_2)completion)).q(q4.t_2.a);
   }

   @Override
   public final Object q(final Object $result) {
      J4.C_2.P($result);
      final ContextHolder storageHelper = this.this$0.storageHelper;
      final String resourceName = this.resourceName;
      final String extension = this.extension;
      // Variant 0 runs on success and variant 1 on failure; the failure action also runs when any
      // step below throws.
      final ScanAction successAction = new ScanAction(this.this$0, 0);
      final ScanAction failureAction = new ScanAction(this.this$0, 1);
      Context applicationContext = storageHelper.context;

      try {
         int resourceId = applicationContext.getResources().getIdentifier(resourceName, "raw", applicationContext.getPackageName());
         // getIdentifier returns 0 for an unknown name, so stop before opening an invalid id.
         if (resourceId == 0) {
            throw new IllegalArgumentException("Resource not found: ".concat(resourceName));
         }

         InputStream inputStream = applicationContext.getResources().openRawResource(resourceId);
         // Opening without append truncates, so an existing file with the same name is replaced.
         File destinationFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), resourceName + "." + extension);
         FileOutputStream outputStream = new FileOutputStream(destinationFile);
         byte[] buffer = new byte[1024];

         // read returns -1 at end of stream; only bytesRead bytes are written, so a short final
         // chunk is copied exactly.
         for(int bytesRead = inputStream.read(buffer); bytesRead != -1; bytesRead = inputStream.read(buffer)) {
            outputStream.write(buffer, 0, bytesRead);
         }

         inputStream.close();
         outputStream.close();
         // Let the media scanner index the copied file so it shows up in the media store.
         MediaScannerConnection.scanFile(applicationContext, new String[]{destinationFile.getPath()}, (String[])null, new ScanCompletionListener(failureAction, successAction));
      } catch (Exception e) {
         // Any exception, including a missing resource or a write error, is recorded and sent to
         // the failure action.
         CrashReporter.recordException(e);
         failureAction.run();
      }

      return q4.t_2.a;
   }
}
