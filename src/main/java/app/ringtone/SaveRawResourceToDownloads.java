/*
 * Copies a raw app resource into the public Downloads folder, then has the media scanner index the
 * copy. The outcome is reported through two ScanAction callbacks on the view model. create builds
 * a fresh instance with the same view model, resource name and extension, and invoke runs it
 * through invokeSuspend. A scan that yields a URI runs the variant 0 action. A null URI, or any
 * exception during lookup or copy, runs the variant 1 action. The coroutine returns Unit.INSTANCE
 * in every case.
 */
package app.ringtone;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import analytics.events.CrashReporter;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SaveRawResourceToDownloads extends SuspendLambda implements Function2<Object, Object, Object> {
   public final String resourceName;
   public final String extension;
   public final RingtoneViewModel this$0;

   public SaveRawResourceToDownloads(final RingtoneViewModel this$0, final String $resourceName, final String $extension, final Continuation $completion) {
      super(2, $completion);
      this.this$0 = this$0;
      this.resourceName = $resourceName;
      this.extension = $extension;
   }

   @Override
   public final Continuation create(final Object value, final Continuation $completion) {
      return new SaveRawResourceToDownloads(this.this$0, this.resourceName, this.extension, $completion);
   }

   @Override
   public final Object invoke(final Object scope, final Object completion) {
      return ((SaveRawResourceToDownloads)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(final Object $result) {
      // Rethrows if the resumed result holds a failure, before any file work starts.
      ResultKt.throwOnFailure($result);
      final ContextHolder storageHelper = this.this$0.storageHelper;
      final String resourceName = this.resourceName;
      final String extension = this.extension;
      final ScanAction successAction = new ScanAction(this.this$0, 0);
      final ScanAction failureAction = new ScanAction(this.this$0, 1);
      Context applicationContext = storageHelper.context;

      try {
         int resourceId = applicationContext.getResources().getIdentifier(resourceName, "raw", applicationContext.getPackageName());
         // getIdentifier returns 0 when no raw resource has that name. Throwing here sends that
         // case to the catch block, so it is recorded and failureAction runs.
         if (resourceId == 0) {
            throw new IllegalArgumentException("Resource not found: ".concat(resourceName));
         }

         InputStream inputStream = applicationContext.getResources().openRawResource(resourceId);
         // The name is resourceName, a dot, then extension, so "bell" and "mp3" give bell.mp3 in
         // Downloads. FileOutputStream replaces an existing file of that name.
         File destinationFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), resourceName + "." + extension);
         FileOutputStream outputStream = new FileOutputStream(destinationFile);
         byte[] buffer = new byte[1024];

         // Each pass writes exactly the bytes just read. A 2500-byte resource goes out as 1024,
         // 1024 and 452 bytes before read returns -1.
         for(int bytesRead = inputStream.read(buffer); bytesRead != -1; bytesRead = inputStream.read(buffer)) {
            outputStream.write(buffer, 0, bytesRead);
         }

         inputStream.close();
         outputStream.close();
         // Let the media scanner index the copied file so it shows up in the media store.
         MediaScannerConnection.scanFile(applicationContext, new String[]{destinationFile.getPath()}, (String[])null, new ScanCompletionListener(failureAction, successAction));
      } catch (Exception e) {
         // Failures are reported here and through failureAction rather than thrown, so the
         // coroutine itself still completes normally.
         CrashReporter.recordException(e);
         failureAction.run();
      }

      return Unit.INSTANCE;
   }
}
