/*
 * Four ringtone targets. Their declaration order gives the ordinals 0 to 3 that ApplyRingtoneType
 * switches on.
 */
package app.ringtone;

public enum RingtoneType {
   IS_RINGTONE,
   IS_ALARM,
   IS_NOTIFICATION,
   IS_CONTACT_RINGTONE;
}
