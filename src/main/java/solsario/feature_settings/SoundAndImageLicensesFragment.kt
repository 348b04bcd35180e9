/*
 * Shows the sound and image license texts as a vertical list with dividers, passing each string of
 * the licenses string array to the adapter.
 */
package solsario.feature_settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import app.settings.LabelAdapter

import databinding.LicensesBinding

class SoundAndImageLicensesFragment : Fragment() {

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: LicensesBinding

    /* Pending: R() is an unidentified Fragment call; onCreate has nothing else to do.
    override fun x(savedInstanceState: Bundle?) {
        super.x(savedInstanceState)
        R()
    }
    */

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val view = inflater.inflate(R.layout.licenses, container, false)
        // Binds by hand, the way a generated view binding would. If the RecyclerView is absent, it
        // fails at once with the resource name in the message.
        val licensesRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.licensesRecyclerView)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.licensesRecyclerView)
            )
        // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
        binding = LicensesBinding(view as ConstraintLayout, licensesRecyclerView)

        with(licensesRecyclerView) {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerItemDecoration(context, LinearLayoutManager.VERTICAL))
            val licenses = resources.getStringArray(R.array.sound_and_image_licenses_text).toList()
            adapter = LabelAdapter(licenses)
        }

        return binding.root
    }
}
