/*
 * Shows a privacy sheet with three consent switches, for data collection, crash reporting and
 * personalised ads. onCreateView checks every required child view and then builds the binding. It
 * hooks the three LiveData streams of PrivacyViewModel to SwitchBinder observers. onViewCreated
 * then puts a ConsentSwitchListener on each switch, so user changes go back to the view model.
 * Both steps go through binding!!, so they depend on onCreateView having found every view. If any
 * child is missing, no binding is made and inflation fails with the missing id's resource name.
 */
package app.settings

import solsario.cat_sound_android.R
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

    /**
     * The factory lambda only runs on first access to viewModel, so requireContext is called while
     * the fragment is attached.
     */
    val viewModel: PrivacyViewModel by viewModels(
        factoryProducer = { viewModelFactory { initializer { PrivacyViewModel(ConsentRepository(requireContext()), AnalyticsDependencies(requireContext())) } } }
    )

    @JvmField val crashReporter = lazy { CrashReporter() }

    /**
     * The integers 0, 1 and 2 tell the shared listener class which consent the switch controls;
     * binding!! throws if onCreateView bailed out, but it throws first in that case.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.dataCollectionSwitch.setOnCheckedChangeListener(ConsentSwitchListener(this, 0))

        binding!!.crashReportingSwitch.setOnCheckedChangeListener(ConsentSwitchListener(this, 1))
        binding!!.personalisedAdsSwitch.setOnCheckedChangeListener(ConsentSwitchListener(this, 2))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false, so the inflated root is returned and attached by the fragment
        // manager.
        val view = inflater.inflate(R.layout.privacy_settings, container, false)

        // Every required child must be present; otherwise the missing id is reported below.
        var missingId = R.id.privacy_drag_handle
        // Each return@bind leaves with missingId naming the lookup that failed; a layout lacking
        // only R.id.privacy_title reports that id.
        run bind@{
            if (ViewBindings.findChildViewById<BottomSheetDragHandleView>(view, R.id.privacy_drag_handle) == null) return@bind
            missingId = R.id.privacy_title
            if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.privacy_title) == null) return@bind
            missingId = R.id.privacy_crash_divider
            if (ViewBindings.findChildViewById<MaterialDivider>(view, R.id.privacy_crash_divider) == null) return@bind
            missingId = R.id.privacy_crash_switch
            // The switch references are kept because the binding needs them; the other lookups
            // only prove the view exists.
            val consentSwitch = ViewBindings.findChildViewById<MaterialSwitch>(view, R.id.privacy_crash_switch) ?: return@bind
            missingId = R.id.privacy_crash_title
            if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.privacy_crash_title) == null) return@bind
            missingId = R.id.privacy_crash_text
            if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.privacy_crash_text) == null) return@bind
            missingId = R.id.privacy_data_divider
            if (ViewBindings.findChildViewById<MaterialDivider>(view, R.id.privacy_data_divider) == null) return@bind
            missingId = R.id.privacy_data_switch
            val analyticsSwitch = ViewBindings.findChildViewById<MaterialSwitch>(view, R.id.privacy_data_switch) ?: return@bind
            missingId = R.id.privacy_data_title
            if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.privacy_data_title) == null) return@bind
            missingId = R.id.privacy_data_guideline
            if (ViewBindings.findChildViewById<Guideline>(view, R.id.privacy_data_guideline) == null) return@bind
            missingId = R.id.privacy_data_text
            if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.privacy_data_text) == null) return@bind
            missingId = R.id.privacy_ads_divider
            if (ViewBindings.findChildViewById<MaterialDivider>(view, R.id.privacy_ads_divider) == null) return@bind
            missingId = R.id.privacy_ads_switch
            val crashReportingSwitch = ViewBindings.findChildViewById<MaterialSwitch>(view, R.id.privacy_ads_switch) ?: return@bind
            missingId = R.id.privacy_ads_title
            if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.privacy_ads_title) == null) return@bind
            missingId = R.id.privacy_ads_guideline
            if (ViewBindings.findChildViewById<Guideline>(view, R.id.privacy_ads_guideline) == null) return@bind
            missingId = R.id.privacy_ads_text
            if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.privacy_ads_text) == null) return@bind

            // Reached only after all seventeen lookups succeed. The cast throws if the layout root
            // is not a ConstraintLayout. The switches are passed by id in the order data, crash,
            // ads.
            binding = SettingsToggleBinding(
                view as ConstraintLayout, analyticsSwitch, consentSwitch, crashReportingSwitch
            )

            // Observers are added after binding is set, so SwitchBinder can reach the switches
            // when values arrive; they are tied to the view lifecycle and end with the view.
            viewModel.dataCollectionAlias.observe(viewLifecycleOwner, SwitchBinder(this, 0))
            viewModel.crashReportingAlias.observe(viewLifecycleOwner, SwitchBinder(this, 1))
            viewModel.adsAlias.observe(viewLifecycleOwner, SwitchBinder(this, 2))

            return binding!!.root
        }
        // Only reached through an early return@bind, so missingId is the first id whose lookup
        // failed.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Dropping the binding after the view is destroyed keeps the sheet's views from outliving it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
