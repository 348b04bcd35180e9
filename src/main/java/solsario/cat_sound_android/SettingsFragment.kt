package solsario.cat_sound_android

import android.os.Bundle
import android.view.View
import settings.BaseSettingsFragment
import styling.ViewStyler

class SettingsFragment : BaseSettingsFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Styling runs after the base class has set up the view.
        ViewStyler.apply(view)
    }
}
