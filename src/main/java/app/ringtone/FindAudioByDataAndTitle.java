/*
 * Looks up one audio row in the external media store by file path and title. When a row matches,
 * writes its content URI into the holder the caller passed in, which the caller shares with this
 * object. a copies the captured path, title, view model and holder into a new instance, and l
 * builds that copy and runs its q.
 */
package app.ringtone;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public final class FindAudioByDataAndTitle extends w4.g implements D4.c_2 {
   public final String $dataPath;
   public final String $title;
   public final E4.t_2 holder;
   public final RingtoneViewModel this$0;

   public FindAudioByDataAndTitle(final String $dataPath, final String $title, final RingtoneViewModel this$0, final E4.t_2 holder, final u4.d_2 $completion) {
      super(2, $completion);
      this.$dataPath = $dataPath;
      this.$title = $title;
      this.this$0 = this$0;
      this.holder = holder;
   }

   @Override
   public final u4.d_2 a(final Object value, final u4.d_2 $completion) {
      return new FindAudioByDataAndTitle(this.$dataPath, this.$title, this.this$0, this.holder, $completion);
   }

   @Override
   public final Object l(final Object scope, final Object completion) {
      return ((FindAudioByDataAndTitle)this.a((a6.v_2)scope, (u4.d_2)completion)).q(q4.t_2.a);
   }

   @Override
   public final Object q(final Object $result) {
      J4.C_2.P($result);
      Uri tracksUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
      String[] projection = new String[]{"_id"};
      // Both values are bound as ? arguments instead of being joined into the SQL text, so quotes
      // in a path or title cannot alter the query.
      String selection = "_data = ? and " + "title" + " = ?";
      String[] selectionArgs = new String[]{this.$dataPath, this.$title};
      Cursor cursor = this.this$0.e().getContentResolver().query(tracksUri, projection, selection, selectionArgs, "_display_name ASC");
      if (cursor != null) {
         Cursor cursorExt = cursor;
         E4.t_2 foundUri = this.holder;

         try {
            int idColumn = cursor.getColumnIndexOrThrow("_id");
            // Only the first row under the _display_name ASC order is used, and with no rows the
            // holder keeps whatever it held. For example, id 42 becomes tracksUri with /42
            // appended.
            if (cursor.moveToNext()) {
               long foundId = cursor.getLong(idColumn);
               foundUri.z = ContentUris.withAppendedId(tracksUri, foundId);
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

      // A null cursor leaves the holder untouched and makes q return null rather than q4.t_2.a.
      return null;
   }
}
