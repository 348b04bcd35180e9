/*
 * Value pairing a contact id with the ringtone URI chosen for it; equality and hashing both use
 * the two fields.
 */
package app.ringtone;

import android.net.Uri;

public final class ContactRingtone {
   public final Uri contactRingtoneUri;
   public final int contactId;

   public ContactRingtone(int contactId, Uri contactRingtoneUri) {
      this.contactRingtoneUri = contactRingtoneUri;
      this.contactId = contactId;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ContactRingtone)) {
         return false;
      } else {
         Uri uri = this.contactRingtoneUri;
         Uri otherUri = ((ContactRingtone)other).contactRingtoneUri;
         // The contact ids are compared only after E4.j.a accepts the two URIs.
         return !E4.j.a(uri, otherUri) ? false : this.contactId == ((ContactRingtone)other).contactId;
      }
   }

   @Override
   public final int hashCode() {
      // Needs a non-null contactRingtoneUri, since its hashCode is called directly. For example, a
      // URI hash of 10 and contactId 7 give 10*31+7 = 317.
      return this.contactRingtoneUri.hashCode() * 31 + Integer.hashCode(this.contactId);
   }

   @Override
   public final String toString() {
      return "ContactRingtone(contactRingtoneUri=" + this.contactRingtoneUri + ", contactId=" + this.contactId + ")";
   }
}
