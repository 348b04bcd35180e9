/*
 * Inflates the ringtone sheet layout and resolves each child view once by id, so the fragment
 * reads fields instead of searching the tree again. Unlike RecommendedSoundsBinding, it does not
 * implement ViewBinding. Its root is reached through the root field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import solsario.cat_sound_android.R;

/** The views of the ringtone sheet (layout fragment_ringtone_settings) that RingtoneSettingsFragment uses. */
public final class FragmentRingtoneSettingsBinding {
    public final LinearLayout root;
    public final ImageView imageView;
    public final TextView categoryTitle;
    public final View divider;
    public final Button ringtoneButton;
    public final Button notificationButton;
    public final Button alarmButton;
    public final Button contactButton;
    public final Button downloadButton;

    /**
     * The root is cast to LinearLayout, so the layout's top element must be one or construction
     * throws ClassCastException. Ids absent from the layout leave their field null.
     */
    private FragmentRingtoneSettingsBinding(View root) {
        this.root = (LinearLayout) root;
        this.imageView = root.findViewById(R.id.ringtone_image);
        this.categoryTitle = root.findViewById(R.id.ringtone_category_title);
        this.divider = root.findViewById(R.id.ringtone_divider);
        this.ringtoneButton = root.findViewById(R.id.ringtone_phone_button);
        this.notificationButton = root.findViewById(R.id.ringtone_notification_button);
        this.alarmButton = root.findViewById(R.id.ringtone_alarm_button);
        this.contactButton = root.findViewById(R.id.ringtone_contact_button);
        this.downloadButton = root.findViewById(R.id.ringtone_download_button);
    }

    /**
     * With attachToParent true and a non-null parent, the inflater returns the parent. The parent
     * then becomes root, and the lookups search it.
     */
    public static FragmentRingtoneSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentRingtoneSettingsBinding(inflater.inflate(R.layout.fragment_ringtone_settings, parent, attachToParent));
    }
}
