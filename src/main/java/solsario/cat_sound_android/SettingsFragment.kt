package solsario.cat_sound_android

import android.os.Bundle
import android.view.View
import app.settings.SettingsFragment as BaseSettingsFragment
/* Pending: styling.ViewStyler is not in the tree.
import styling.ViewStyler
*/

class SettingsFragment : BaseSettingsFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        /*
        // Styling runs after the base class has set up the view.
        ViewStyler.apply(view)
        */
    }
}
