package solsario.cat_sound_android

import catalog.CatSound
import com.google.android.gms.internal.measurement.u1_2
import app.dialogs.FunFactBottomSheet
import navigation.NavHelper

class FunFactDetailFragment : FunFactBottomSheet() {

    override val facts = CatSound.entries

    override fun onDismissed() {
        val navController = NavHelper.findNavController(this)
        val current = navController.state.currentDestination()?.details?.id
        // This only navigates while the dialog is still current, so a late dismissal after leaving
        // does nothing.
        if (current == R.id.dialog_fun_fact_detail) {
            navController.navigate(
                R.id.dialog_message_view,
                u1_2.m("entry_point" to "fun_fact_detail")
            )
        }
    }

    override fun navigateBack() {
        val navController = NavHelper.findNavController(this)
        val currentId = navController.state.currentDestination()?.details?.id
        if (currentId == R.id.dialog_fun_fact_detail) {
            val state = navController.state
            // Destination listeners are notified only when the pop back to home actually succeeds.
            if (state.popBackStackTo(R.id.fragment_home, false, false)) {
                state.dispatchDestinationChanged()
            }
        }
    }
}
