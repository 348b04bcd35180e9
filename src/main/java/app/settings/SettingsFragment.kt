/*
 * Builds the settings screen: it inflates the layout, fills the version row and gives each row a
 * click handler, which is a SettingsClickListener told apart by an integer. The fragment holds
 * view models for the ringtone controller, theme and ringtone switch, plus a lazy
 * PermissionChecker. It registers an activity-result launcher whose callback is a
 * PermissionResultCallback. onCreateView runs before onViewCreated, which then watches the
 * ringtone switch state and routes controller UI events back to this fragment. Each time the
 * fragment starts, it reports a screen view. The binding is only set while the view exists.
 */
package app.settings

import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import analytics.events.ScreenView
import app.billing.SoundPackages
/* Pending with the theme row's subtitle.
import app.consent.ConsentViewModel
*/
import databinding.SettingsFragmentBinding as SettingsBinding
/* Pending with the runtime-permission launcher below.
import app.main.AppResultContract
*/
import androidx.activity.result.contract.ActivityResultContracts
import app.ringtone.PermissionChecker
import app.ringtone.RingtoneViewModel
import ringtonerestore.RingtoneController
import theme.ThemeOptions
import theme.ThemeViewModel
import analytics.events.TrackerHolder
import solsario.feature_settings.SettingsComponentView
import solsario.cat_sound_android.R

open class SettingsFragment : Fragment() {

    /**
     * Non-null only from onCreateView until onDestroyView, so every binding!! below relies on
     * being called inside that window.
     */
    @JvmField
    var binding: SettingsBinding? = null

    // Each built on this activity's application (AndroidViewModelFactory.getInstance keeps the first
    // one it was given).
    @JvmField val ringtoneController = viewModels<RingtoneController>(
        factoryProducer = { ViewModelProvider.AndroidViewModelFactory(requireActivity().application) }
    )
    /**
     * ownerProducer scopes this view model to the fragment itself, so it is dropped when the
     * fragment is destroyed.
     */
    @JvmField val themeViewModel = viewModels<ThemeViewModel>(
        factoryProducer = { ThemeOptions(requireContext()) },
        ownerProducer = { this }
    )
    @JvmField val ringtoneViewModel = viewModels<RingtoneViewModel>(
        factoryProducer = { ViewModelProvider.AndroidViewModelFactory(requireActivity().application) }
    )

    /* Pending: the delete-data row reaches the analytics provider without it.
    val loggerIntent by lazy(SettingsValueProducer(this, 3))
    */
    @JvmField val permissionChecker = lazy { PermissionChecker(requireContext()) }

    /**
     * Registered while the fragment is being constructed, because an activity-result launcher must
     * be registered before the fragment is created.
     */
    val permissionsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), PermissionResultCallback(this, 0)::onActivityResult
    )
    /* Pending: restoring the ringtones asks for no runtime permission.
    val permissionLauncher = registerForActivityResult(
        AppResultContract(1), SettingsResultCallback(this, 1)
    )
    */

    override fun onStart() {
        // Throws if TrackerHolder.tracker was never set, so the tracker must exist before this
        // fragment first starts.
        super.onStart()

        // Reports the settings screen view.
        val analyticsService = TrackerHolder.tracker
            ?: throw IllegalStateException("AnalyticsService is not initialized. Call initialize() in Application.onCreate.")
        analyticsService.trackEvent(ScreenView("settings"))
    }

    /**
     * The switch-state observer is bound to viewLifecycleOwner, so it stops when the view is
     * destroyed and a recreated view gets a fresh one.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        /* Pending: the theme row's subtitle.
        consentViewModel.consentState.observe(
            viewLifecycleOwner, Observer(SettingsStateHandler(this, 0))
        )
        */
        ringtoneViewModel.value.switchState.observe(
            viewLifecycleOwner, Observer(SettingsStateHandler(this, 1))
        )
        // The controller keeps this handler, which holds this fragment; it is replaced each time a
        // view is created.
        ringtoneController.value.uiEvent = SettingsEventHandler(0, this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing container with attachToRoot false lets the layout take the parent's layout
        // params without adding itself; the fragment manager attaches it.
        binding = SettingsBinding.bind(inflater.inflate(R.layout.fragment_settings, container, false))
        val root = binding!!.root

        // The version row shows the installed app version, or nothing if it can't be read.
        val versionView: SettingsComponentView = binding!!.versionItem
        val context = requireContext()
        val packageManager = context.packageManager
        // Stays empty if the package lookup fails or versionName is null, so the subtitle is
        // cleared rather than left unset.
        var version = ""
        try {
            // API 33 added the PackageInfoFlags overload; older releases only have the deprecated
            // int-flags call.
            val versionName = (if (Build.VERSION.SDK_INT >= 33) {
                packageManager.getPackageInfo(
                    context.packageName,
                    PackageManager.PackageInfoFlags.of(0)
                )
            } else {
                @Suppress("DEPRECATION")
                packageManager.getPackageInfo(
                    context.packageName,
                    0
                )
            }).versionName
            // versionName is nullable in PackageInfo, for example when the manifest omits it.
            if (versionName != null) {
                version = versionName
            }
        } catch (e: PackageManager.NameNotFoundException) {
        }
        versionView.setSubTitle(version)

        binding!!.toolbar.visibility = View.VISIBLE
        binding!!.titleView.visibility = View.GONE

        // Every row shares one listener class; the integer argument selects which action the
        // listener runs, so a new row needs a new, unused number.
        binding!!.revertRingtoneItem.setOnClickListener(SettingsClickListener(this, 14))
        binding!!.themeItem.setOnClickListener(SettingsClickListener(this, 5))
        binding!!.reviewItem.setOnClickListener(SettingsClickListener(this, 6))
        binding!!.shareItem.setOnClickListener(SettingsClickListener(this, 7))
        binding!!.privacyPolicyItem.setOnClickListener(SettingsClickListener(this, 8))
        binding!!.privacyItem.setOnClickListener(SettingsClickListener(this, 9))
        binding!!.deleteDataItem.setOnClickListener(SettingsClickListener(this, 10))
        binding!!.openSourceLicensesItem.setOnClickListener(SettingsClickListener(this, 11))
        binding!!.soundImageLicensesItem.setOnClickListener(SettingsClickListener(this, 12))
        binding!!.feedbackItem.setOnClickListener(SettingsClickListener(this, 13))

        // versionItem is the same view as the version row above.
        binding!!.versionItem.setOnClickListener(SettingsClickListener(this, 0))

        // The sound-package header and rows only become visible when a sound package is installed;
        // otherwise they keep the layout's own visibility and get no listener.
        if (SoundPackages.isSoundPackageInstalled(this.context)) {
            binding!!.soundPackageHeader.visibility = View.VISIBLE
            binding!!.soundPackageItem.visibility = View.VISIBLE
            binding!!.soundPackageItem.setOnClickListener(SettingsClickListener(this, 1))
            if (SoundPackages.isSoundPackageInstalled(this.context)) {
                binding!!.installSoundPackageItem.visibility = View.VISIBLE
                binding!!.installSoundPackageItem.setOnClickListener(SettingsClickListener(this, 2))
            }
        }

        binding!!.toolbar.setNavigationOnClickListener(SettingsClickListener(this, 3))

        binding!!.ringtoneSwitchItem.setOnClickListener(SettingsClickListener(this, 4))

        return root
    }
    /**
     * Clearing the binding drops the reference to the destroyed view hierarchy, so the fragment
     * does not keep it alive while sitting on the back stack.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
