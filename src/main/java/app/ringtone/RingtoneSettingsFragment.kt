package app.ringtone

import analytics.events.AnalyticsTracker
import analytics.events.CrashReporter
import analytics.events.FeatureUsed
import analytics.events.ScreenView
import analytics.events.SelectContent
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageButton
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import analytics.events.TrackerHolder
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import databinding.FragmentRingtoneSettingsBinding
/* The Kotlin view's permission helpers (see requestPermission below).
import permission.PermissionManager
import permission.PermissionType
*/
import ui.RingtoneSheetHandle

/**
 * Bottom sheet that lets the user set a sound as ringtone, alarm,
 * notification or contact ringtone.
 */
class RingtoneSettingsFragment : BottomSheetDialogFragment() {
	
	private var binding: FragmentRingtoneSettingsBinding? = null
	// Set by the host that opens the sheet; may stay null.
	@JvmField var listener: RingtoneListener? = null
	private val eventLogger: AnalyticsTracker by lazy { TrackerHolder.tracker!! }
	/* The Kotlin view's host callback, listener and tracker.
	var callback: RingtoneSettingsCallback? = null
	private val listener: RingtoneListener by viewModels()
	private val eventLogger by lazy { AnalyticsTracker() }
	*/
	/**
	 * Needs an attached activity, so its first use must come after onAttach.
	 * Built on this activity's application (AndroidViewModelFactory.getInstance keeps the first one
	 * it is given), so the defaults it remembers land in this application's preferences.
	 */
	val viewModel: RingtoneViewModel by viewModels { ViewModelProvider.AndroidViewModelFactory(requireActivity().application) }
	private val errorLogger by lazy { CrashReporter() }
	// What the sheet may do; RingtoneClickListener reads it under this name.
	@JvmField val permissionChecker = lazy { PermissionChecker(requireContext()) }
	
	/**
	 * Result launchers have to be registered before the fragment is created, which is why they are
	 * property initialisers and not set up in onCreateView.
	 */
	// Back from the system write-settings screen (RingtoneSheetHandle.openWriteSettings): the save that
	// waited for the grant runs again.
	@JvmField val writeSettingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
		if (Settings.System.canWrite(requireContext())) {
			viewModel.savePendingFile(defaultRingtoneName!!, customRingtoneName!!, ringtoneUri!!)
		} else {
			showSnackbar(R.string.permission_denied)
		}
	}
	
	// The picked contact gets the sound as its ringtone.
	@JvmField val pickContactLauncher = registerForActivityResult(ActivityResultContracts.PickContact()) { uri ->
		if (uri != null) viewModel.saveToTargetUri(defaultRingtoneName!!, customRingtoneName!!, ringtoneUri!!, uri)
	}
	
	// The contact permissions; with them granted, the contact button opens the picker.
	@JvmField val contactPermissionsLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
		if (it.containsValue(false)) showSnackbar(R.string.permission_denied)
	}
	
	// Shared storage below Android 10: the save that waited for it runs again.
	@JvmField val storagePermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
		if (it) {
			viewModel.savePendingFile(defaultRingtoneName!!, customRingtoneName!!, ringtoneUri!!)
		} else {
			showSnackbar(R.string.permission_denied)
		}
	}
	
	/* The Kotlin view's system pickers: the buttons go through RingtoneClickListener instead.
	private val contactPickerLauncher = registerForActivityResult(RingtoneResultContract(3)) { uri ->
		viewModel.setIntentType(uri, RingtoneType.IS_CONTACT_RINGTONE) {
			logSelection(RingtoneType.IS_CONTACT_RINGTONE)
		}
	}
	
	private val ringtonePickerLauncher = registerForActivityResult(RingtoneResultContract(0)) { uri ->
		viewModel.setIntentType(uri, RingtoneType.IS_RINGTONE) {
			logSelection(RingtoneType.IS_RINGTONE)
		}
	}
	
	private val notificationPickerLauncher = registerForActivityResult(RingtoneResultContract(2)) { uri ->
		viewModel.setIntentType(uri, RingtoneType.IS_NOTIFICATION) {
			logSelection(RingtoneType.IS_NOTIFICATION)
		}
	}
	
	private val alarmPickerLauncher = registerForActivityResult(RingtoneResultContract(1)) { uri ->
		viewModel.setIntentType(uri, RingtoneType.IS_ALARM) {
			logSelection(RingtoneType.IS_ALARM)
		}
	}
	*/
	
	/**
	 * Arguments are read lazily because they are attached after construction. requireArguments
	 * throws if none were set.
	 */
	val defaultRingtoneName: String? by lazy { requireArguments().getString("SOUND_FILE_NAME") }
	val customRingtoneName: String? by lazy { requireArguments().getString("SOUND_FILE_EXTENSION") }
	val ringtoneUri: Uri? by lazy { Uri.parse("android.resource://${requireContext().packageName}/raw/$defaultRingtoneName") }
	private val filePrefix: String by lazy { requireArguments().getString("FILE_PREFIX", "") }
	/**
	 * -1 marks an absent id, icon or title, and the checks below rely on it.
	 */
	private val ringtoneId: Int by lazy { requireArguments().getInt("SOUND_ID", -1) }
	private val isDownloadable: Boolean by lazy { requireArguments().getBoolean("IS_DOWNLOADABLE") }
	private val iconResId: Int by lazy { requireArguments().getInt("RINGTONE_IMAGE_RES_ID", -1) }
	/* The Kotlin view's argument keys, which no caller sets.
	private val defaultRingtoneName: String? by lazy { requireArguments().getString("ringtone_name") }
	private val customRingtoneName: String? by lazy { requireArguments().getString("custom_ringtone_name") }
	private val ringtoneUri: Uri? by lazy { requireArguments().getParcelable<Uri>("ringtone_uri") }
	private val filePrefix: String by lazy { requireArguments().getString("file_prefix", "") }
	private val ringtoneId: Int by lazy { requireArguments().getInt("ringtone_id", -1) }
	private val showSkipButton: Boolean by lazy { requireArguments().getBoolean("show_skip_button") }
	private val iconResId: Int by lazy { requireArguments().getInt("icon_res_id", -1) }
	*/
	private val titleResId: Int by lazy { requireArguments().getInt("title_res_id", -1) }
	private val ringtoneTypeKey: String? by lazy { requireArguments().getString("ringtone_type") }
	/*
	/**
	 * Throws if "permission_type" is missing, because the cast is to a non-null type.
	 */
	private val permissionType: PermissionType by lazy {
		requireArguments().getSerializable("permission_type") as PermissionType
	}
	*/
	
	override fun onResume() {
		super.onResume()
		eventLogger.logEvent(ScreenView("ringtone_settings"))
	}
	
	/**
	 * Returns early if this instance, or another with the same tag, is already added, so repeated
	 * taps don't stack sheets. `&&` binds tighter than `||`.
	 */
	override fun show(manager: FragmentManager, tag: String?) {
		val existing = manager.findFragmentByTag(tag)
		if (existing != null && existing.isAdded || isAdded) {
			return
		}
		try {
			// After the state is saved, super.show would throw. Committing with state loss still
			// shows the sheet, but it won't be restored after recreation.
			if (manager.isStateSaved) {
				manager.beginTransaction().add(this, tag).commitAllowingStateLoss()
				return
			}
			super.show(manager, tag)
		} catch (e: IllegalStateException) {
			errorLogger.recordException(e)
		}
	}
	
	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View {
		binding = FragmentRingtoneSettingsBinding.inflate(inflater, container, false)
		viewModel.handler = RingtoneSheetHandle(this)
		
		/*
		val activity = activity
		if (activity != null) {
			PermissionManager.register(activity) {
				showSnackbar(R.string.permission_denied)
			}
		}
		*/
		
		// Once a file is saved, the choice is logged and then confirmed in a dialog.
		viewModel.onFileSaveListener = { type: RingtoneType ->
			logSelection(type)
			showTypeDialog(type)
		}
		viewModel.appTag = filePrefix
		
		binding!!.ringtoneButton.setOnClickListener(RingtoneClickListener(this, 0))
		binding!!.contactButton.setOnClickListener(RingtoneClickListener(this, 1))
		binding!!.notificationButton.setOnClickListener(RingtoneClickListener(this, 2))
		binding!!.alarmButton.setOnClickListener(RingtoneClickListener(this, 3))
		binding!!.downloadButton.setOnClickListener(RingtoneClickListener(this, 4))
		
		/* The Kotlin view's buttons: system pickers and a skip button.
		binding!!.ringtoneButton.setOnClickListener {
			requestPermission {
				try {
					ringtonePickerLauncher.launch(null)
				} catch (e: ActivityNotFoundException) {
					errorLogger.recordException(e)
					showSnackbar(R.string.ringtone_picker_not_found)
				}
			}
		}
		
		binding!!.notificationButton.setOnClickListener {
			requestPermission {
				try {
					notificationPickerLauncher.launch(null)
				} catch (e: ActivityNotFoundException) {
					errorLogger.recordException(e)
					showSnackbar(R.string.notification_picker_not_found)
				}
			}
		}
		
		binding!!.alarmButton.setOnClickListener {
			requestPermission {
				try {
					alarmPickerLauncher.launch(null)
				} catch (e: ActivityNotFoundException) {
					errorLogger.recordException(e)
					showSnackbar(R.string.alarm_picker_not_found)
				}
			}
		}
		
		binding!!.contactButton.setOnClickListener {
			requestPermission {
				try {
					contactPickerLauncher.launch(null)
				} catch (e: ActivityNotFoundException) {
					errorLogger.recordException(e)
					showSnackbar(R.string.contact_picker_not_found)
				}
			}
		}
		
		binding!!.skipButton.setOnClickListener {
			dismiss()
		}
		*/
		
		binding!!.downloadButton.setVisibility(if (isDownloadable) Button.VISIBLE else Button.GONE)
		
		if (iconResId != -1) {
			binding!!.imageView.setImageResource(iconResId)
			binding!!.imageView.setVisibility(View.VISIBLE)
			// The divider shows if either an icon or a title is present.
			binding!!.divider.setVisibility(View.VISIBLE)
		}
		
		if (titleResId != -1) {
			binding!!.categoryTitle.setText(titleResId)
			binding!!.categoryTitle.setVisibility(View.VISIBLE)
			binding!!.divider.setVisibility(View.VISIBLE)
		}
		
		return binding!!.root
	}
	
	override fun onDestroyView() {
		super.onDestroyView()
		// The sheet outlives its view, so the binding is cleared here. Every binding!! use must
		// happen between onCreateView and onDestroyView.
		binding = null
	}
	
	fun showConfirmDialog(
		@StringRes title: Int,
		@StringRes message: Int,
		type: RingtoneType,
	) {
		val dialogView = layoutInflater
			.inflate(R.layout.dialog_confirm_sound, null)
		
		val context = dialogView.getContext()
		if (context != null) {
			// The result of this comparison is not used.
			context.getPackageName() == "com.example.animalsounds"
		}
		
		val titleView = dialogView.findViewById<TextView?>(R.id.dialog_title)
		titleView?.setText(title)
		
		// The sound name and question appear only when there is a title resource. Otherwise the
		// layout's own defaults stay.
		if (titleResId != -1) {
			val name = dialogView.findViewById<TextView>(R.id.sound_name)
			name.setText(titleResId)
			name.setVisibility(TextView.VISIBLE)
			val q = dialogView.findViewById<TextView>(R.id.dialog_question)
			q.setText(message)
			q.setVisibility(TextView.VISIBLE)
		}
		
		val dialog = AlertDialog.Builder(super.requireContext())
			.setView(dialogView)
			.create()
		
		val setSound = dialogView.findViewById<Button?>(R.id.set_sound)
		setSound?.setOnClickListener { _: View? ->
			showSnackbar(R.string.custom_ringtone_saved)
			dialog.dismiss()
		}
		
		val closeButton = dialogView.findViewById<AppCompatImageButton?>(R.id.close_button)
		closeButton?.setOnClickListener { _: View? -> dialog.dismiss() }
		
		// Runs on every way the dialog closes (set button, close button, back or outside tap), so
		// the host hears of it even when the user only closes it.
		dialog.setOnDismissListener(DialogDismissListener(this, type))
		/* The Kotlin view logged the choice here; RingtoneClickListener logs it at the tap.
		// SelectContent is logged even when the user only closes it.
		dialog.setOnDismissListener {
			saveSelection(type)
		}
		*/
		
		dialog.show()
	}
	
	private fun showTypeDialog(type: RingtoneType) {
		when (type) {
			RingtoneType.IS_RINGTONE -> {
				showConfirmDialog(
					R.string.dialog_title_ringtone,
					R.string.dialog_question_ringtone,
					RingtoneType.IS_RINGTONE
				)
			}
			
			RingtoneType.IS_ALARM -> {
				showConfirmDialog(
					R.string.dialog_title_alarm,
					R.string.dialog_question_alarm,
					RingtoneType.IS_ALARM
				)
			}
			
			RingtoneType.IS_NOTIFICATION -> {
				showConfirmDialog(
					R.string.dialog_title_notification,
					R.string.dialog_question_notification,
					RingtoneType.IS_NOTIFICATION
				)
			}
			
			RingtoneType.IS_CONTACT_RINGTONE -> {
				showConfirmDialog(
					R.string.dialog_title_contact_ringtone,
					R.string.dialog_question_contact_ringtone,
					RingtoneType.IS_CONTACT_RINGTONE
				)
			}
		}
	}
	
	/*
	private fun requestPermission(onGranted: () -> Unit) {
		val type = permissionType
		// The permission result may arrive after the sheet is gone, and isAdded keeps onGranted
		// from acting on a detached fragment.
		PermissionManager.request({ if (isAdded) onGranted() }, requireActivity(), type)
	}
	*/
	
	fun saveSelection(type: RingtoneType) {
		// With no id, nothing is logged.
		if (ringtoneId == -1) return
		
		// The title resource takes precedence over the "ringtone_name" argument.
		val ringtoneName = if (titleResId != -1)
			getString(titleResId)
		else
			defaultRingtoneName
		
		// Throws when neither a title resource nor "ringtone_name" was given.
		ringtoneName!!
		
		// This when has no else, so a new RingtoneType won't compile until it is mapped here and
		// in logSelection.
		val feature = when (type) {
			RingtoneType.IS_RINGTONE -> { "ringtone_setting" }
			RingtoneType.IS_CONTACT_RINGTONE -> { "contact_ringtone_setting" }
			RingtoneType.IS_NOTIFICATION -> { "notification_setting" }
			RingtoneType.IS_ALARM -> { "alarm_setting" }
		}
		
		eventLogger.logEvent(SelectContent(feature, ringtoneId.toString(), ringtoneName))
	}
	
	/**
	 * Called both from the picker results and from the file save listener.
	 */
	private fun logSelection(type: RingtoneType) {
		if (ringtoneId == -1) return
		
		val ringtoneName = if (titleResId != -1)
			getString(titleResId)
		else
			defaultRingtoneName
		
		ringtoneName!!
		
		val feature = when (type) {
			RingtoneType.IS_RINGTONE -> { "ringtone_setting" }
			RingtoneType.IS_CONTACT_RINGTONE -> { "contact_ringtone_setting" }
			RingtoneType.IS_NOTIFICATION -> { "notification_setting" }
			RingtoneType.IS_ALARM -> { "alarm_setting" }
		}
		
		eventLogger.logEvent(
			FeatureUsed(
				feature, ringtoneId, ringtoneName,
				when (type) {
					RingtoneType.IS_RINGTONE -> { "ringtone" }
					RingtoneType.IS_CONTACT_RINGTONE -> { "contact_ringtone" }
					RingtoneType.IS_NOTIFICATION -> { "notification" }
					RingtoneType.IS_ALARM -> { "alarm" }
				}, null, 0
			)
		)
	}
	
	/**
	 * Requires a live view, because binding!! throws after onDestroyView.
	 */
	fun showSnackbar(@StringRes resId: Int) {
		Snackbar.make(
			binding!!.root, resId,
			Snackbar.LENGTH_SHORT
		).show()
	}
}
