/*
 * Looks up an audio row by display name and relative folder on the external_primary volume. The
 * lookup is limited to rows whose owner package name starts with the package name from this$0.e(),
 * and the matching content URI is stored in the shared holder. a and l copy the captured values
 * into a new instance and run its q.
 */
package app.ringtone;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public final class FindAudioByNameInRelativePath extends w4.g implements D4.c_2 {
   public final String $fileName;
   public final String $relativePath;
   public final E4.t_2 holder;
   public final RingtoneViewModel this$0;

   public FindAudioByNameInRelativePath(final String $fileName, final String $relativePath, final RingtoneViewModel this$0, final E4.t_2 holder, final u4.d_2 $completion) {
      super(2, $completion);
      this.$fileName = $fileName;
      this.$relativePath = $relativePath;
      this.this$0 = this$0;
      this.holder = holder;
   }

   @Override
   public final u4.d_2 a(final Object value, final u4.d_2 $completion) {
      return new FindAudioByNameInRelativePath(this.$fileName, this.$relativePath, this.this$0, this.holder, $completion);
   }

   @Override
   public final Object l(final Object scope, final Object completion) {
      return ((FindAudioByNameInRelativePath)this.a((a6.v_2)scope, (u4.d_2)completion)).q(q4.t_2.a);
   }

   @Override
   public final Object q(final Object $result) {
      J4.C_2.P($result);
      Uri tracksUri = MediaStore.Audio.Media.getContentUri("external_primary");
      String[] projection = new String[]{"_id"};
      String selection = "_display_name = ? and relative_path = ? and owner_package_name like ?";
      // The folder gets a trailing slash, so "Ringtones" is matched as "Ringtones/". The package
      // name gets a % wildcard, so LIKE accepts that name and any owner name that begins with it.
      String[] selectionArgs = new String[]{this.$fileName, this.$relativePath + '/', this.this$0.e().getPackageName() + "%"};
      Cursor cursor = this.this$0.e().getContentResolver().query(tracksUri, projection, selection, selectionArgs, "_display_name ASC");
      if (cursor != null) {
         Cursor cursorExt = cursor;
         E4.t_2 foundUri = this.holder;

         try {
            int trackIndex = cursor.getColumnIndexOrThrow("_id");
            if (cursor.moveToNext()) {
               long trackId = cursor.getLong(trackIndex);
               // The query runs on the external_primary volume, but the stored URI is built on
               // EXTERNAL_CONTENT_URI with the found id. Only the first row is read, and no rows
               // leaves the holder as it was.
               foundUri.z = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, trackId);
            }
         } catch (Throwable e) {
            // Close the cursor while keeping the original failure.
            try {
               throw e;
            } finally {
               J4.C_2.g(cursorExt, e);
            }
         }

         cursorExt.close();
         return q4.t_2.a;
      }

      // A null cursor skips the holder entirely and q returns null.
      return null;
   }
}
