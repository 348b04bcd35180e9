package solsario.feature_settings

import B0.u_2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.settings2.LabelAdapter

import databinding.LicensesBinding

import app.fragments.y_2

import q3.b_2

class SoundAndImageLicensesFragment : y_2() {

    lateinit var binding: LicensesBinding

    override fun x(savedInstanceState: Bundle?) {
        super.x(savedInstanceState)
        R()
    }

    override fun y(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        val view = inflater.inflate(R.layout.licenses, container, false)
        // Throws with the resource name of the id, so a layout without this view fails with a
        // clear message.
        val licensesRecyclerView = b_2.m(view, R.id.licensesRecyclerView) as RecyclerView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.licensesRecyclerView)
            )
        // The cast requires the layout root to be a ConstraintLayout; any other root throws here.
        binding = LicensesBinding(view as ConstraintLayout, licensesRecyclerView)

        with(licensesRecyclerView) {
            layoutManager = LinearLayoutManager(context)
            g(u_2(context, LinearLayoutManager.VERTICAL))
            // One row per array entry, kept in resource order.
            val licenses = resources.getStringArray(R.array.sound_and_image_licenses_text).toList()
            adapter = LabelAdapter(licenses)
        }

        return binding.root
    }
}
