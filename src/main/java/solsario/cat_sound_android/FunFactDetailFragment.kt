/*
 * Fun fact bottom sheet over all CatSound entries. Dismissing it opens the message dialog with the
 * entry point "fun_fact_detail". Navigating back pops every destination above the home fragment.
 * Both act only while this sheet is the current destination.
 */
package solsario.cat_sound_android

import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import catalog.CatSound
import app.dialogs.FunFactBottomSheet

class FunFactDetailFragment : FunFactBottomSheet() {

    override fun getFacts() = CatSound.entries

    override fun onDismissed() {
        val navController = NavHostFragment.findNavController(this)
        val current = navController.currentDestination?.id
        if (current == R.id.dialog_fun_fact_detail) {
            navController.navigate(
                R.id.dialog_message_view,
                bundleOf("entry_point" to "fun_fact_detail")
            )
        }
    }

    override fun navigateBack() {
        val navController = NavHostFragment.findNavController(this)
        val currentId = navController.currentDestination?.id
        if (currentId == R.id.dialog_fun_fact_detail) {
            // Passing false as the inclusive flag keeps fragment_home itself on the back stack.
            navController.popBackStack(R.id.fragment_home, false)
        }
    }
}
