package app.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.viewbinding.ViewBindings
import analytics.events.AnalyticsDependencies
import analytics.events.CrashReporter
import app.base.BaseFragment
import databinding.PrivacySettingsBinding as SettingsToggleBinding
import privacy.ConsentRepository
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.divider.MaterialDivider
import com.google.android.material.materialswitch.MaterialSwitch

class ToggleSettingsFragment : BaseFragment() {

    @JvmField
    var binding: SettingsToggleBinding? = null

    val viewModel: PrivacyViewModel by viewModels(
        factoryProducer = { viewModelFactory { initializer { PrivacyViewModel(ConsentRepository(requireContext()), AnalyticsDependencies(requireContext())) } } }
    )

    @JvmField val crashReporter = lazy { CrashReporter() }

    /**
     * Relies on onCreateView having set binding; that method either sets it or throws.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (binding!!.dataCollectionSwitch as MaterialSwitch).setOnCheckedChangeListener(ConsentSwitchListener(this, 0))

        (binding!!.crashReportingSwitch as MaterialSwitch).setOnCheckedChangeListener(ConsentSwitchListener(this, 1))
        (binding!!.personalisedAdsSwitch as MaterialSwitch).setOnCheckedChangeListener(ConsentSwitchListener(this, 2))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(2131558493, container, false)

        // Every required child must be present; otherwise the missing id is reported below.
        var missingId = 2131362195
        // Each return@bind leaves with missingId naming the lookup that failed; a layout lacking
        // only 2131362207 reports that id.
        run bind@{
            if (ViewBindings.findChildViewById<BottomSheetDragHandleView>(view, 2131362195) == null) return@bind
            // missingId is advanced before each lookup so it always names the view being searched.
            missingId = 2131362207
            if (ViewBindings.findChildViewById<AppCompatTextView>(view, 2131362207) == null) return@bind
            missingId = 2131362208
            if (ViewBindings.findChildViewById<MaterialDivider>(view, 2131362208) == null) return@bind
            missingId = 2131362209
            val consentSwitch = ViewBindings.findChildViewById<MaterialSwitch>(view, 2131362209) ?: return@bind
            missingId = 2131362210
            if (ViewBindings.findChildViewById<AppCompatTextView>(view, 2131362210) == null) return@bind
            missingId = 2131362211
            if (ViewBindings.findChildViewById<AppCompatTextView>(view, 2131362211) == null) return@bind
            missingId = 2131362212
            if (ViewBindings.findChildViewById<MaterialDivider>(view, 2131362212) == null) return@bind
            missingId = 2131362213
            val analyticsSwitch = ViewBindings.findChildViewById<MaterialSwitch>(view, 2131362213) ?: return@bind
            missingId = 2131362214
            if (ViewBindings.findChildViewById<AppCompatTextView>(view, 2131362214) == null) return@bind
            missingId = 2131362215
            if (ViewBindings.findChildViewById<Guideline>(view, 2131362215) == null) return@bind
            missingId = 2131362216
            if (ViewBindings.findChildViewById<AppCompatTextView>(view, 2131362216) == null) return@bind
            missingId = 2131362217
            if (ViewBindings.findChildViewById<MaterialDivider>(view, 2131362217) == null) return@bind
            missingId = 2131362218
            val crashReportingSwitch = ViewBindings.findChildViewById<MaterialSwitch>(view, 2131362218) ?: return@bind
            missingId = 2131362219
            if (ViewBindings.findChildViewById<AppCompatTextView>(view, 2131362219) == null) return@bind
            missingId = 2131362220
            if (ViewBindings.findChildViewById<Guideline>(view, 2131362220) == null) return@bind
            missingId = 2131362221
            if (ViewBindings.findChildViewById<AppCompatTextView>(view, 2131362221) == null) return@bind

            // Only the three switches are kept; the other children are checked for presence only.
            binding = SettingsToggleBinding(
                view as ConstraintLayout, analyticsSwitch, consentSwitch, crashReportingSwitch
            )

            // Registered only after binding is set, and tied to the view lifecycle so they end
            // with the view.
            viewModel.dataCollectionAlias.observe(viewLifecycleOwner, SwitchBinder(this, 0))
            viewModel.crashReportingAlias.observe(viewLifecycleOwner, SwitchBinder(this, 1))
            viewModel.adsAlias.observe(viewLifecycleOwner, SwitchBinder(this, 2))

            // Reached only when every required child was found.
            return binding!!.root as ConstraintLayout
        }
        // getResourceName throws Resources.NotFoundException for an id it can't resolve.
        val resourceName = view.resources.getResourceName(missingId)
        // A missing child fails at once instead of returning a partly bound view.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment keeps no view references after its view is destroyed.
        binding = null
    }
}
