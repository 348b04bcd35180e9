/*
 * Callbacks from the ringtone settings sheet for choosing a type, dismissing it, and requesting ad
 * removal.
 */
package app.ringtone;

public interface RingtoneListener {
    void onAdRemovalRequested();

    void onTypeDismissed(RingtoneType ringtoneType);

    void onTypeSelected(RingtoneType ringtoneType);
}
