/*
 * A dialog fragment asks the user to allow notifications, showing an icon, a message and Allow and
 * Not now buttons. onCreateView inflates the layout, checks that each required view exists, fills
 * it from overridable resource ids and wires the buttons. Allow calls recordAccepted. Not now
 * calls recordDeniedTemporarily, which also stores a timestamp in the helper's preferences. Both
 * post a fragment result under RESULT_KEY whose "action" names the choice. Each button sets
 * dismissHandled before dismissing, so onDismiss calls onDismissedWithoutChoice only for other
 * dismissals.
 */
package notifications

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.edit
import androidx.core.graphics.drawable.toDrawable
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBindings

import com.google.android.material.imageview.ShapeableImageView

/**
 * Open so subclasses can override the content, the record methods and the hook, while the
 * lifecycle and show overrides are final.
 */
open class NotificationPermissionDialog : DialogFragment() {
    /**
     * Lazy, so the helper is built on first use, which is in recordDeniedTemporarily after the
     * fragment is attached; requireContext would throw if read earlier.
     */
    val notificationHelper = lazy { NotificationHelper(requireContext()) }
    /**
     * Non-null from a successful onCreateView until onDestroyView.
     */
    var binding: DialogNotificationPermissionBinding? = null
    /**
     * True only between a button click and the following onDismiss, which resets it.
     */
    var dismissHandled = false

    /**
     * When null, the message view keeps whatever text the layout gives it.
     */
    @StringRes
    open var messageRes: Int? = null

    /**
     * When null, the icon keeps the layout's image.
     */
    @DrawableRes
    open val iconRes: Int? = null

    // Set by the host before showing. The layout has no title view, so titleRes is only kept.
    @StringRes
    var titleRes: Int? = null

    // The remote variant, the trigger and the display count; the subclass logs them with each
    // action.
    @JvmField
    var variant: String = "-"

    @JvmField
    var trigger: String = ""

    @JvmField
    var displayCount: Int = -1

    /**
     * Overridable label for the Allow button; Not now keeps the layout's text.
     */
    @StringRes
    var positiveButtonTextRes: Int = R.string.notification_permission_dialog_allow

    /**
     * Hook for dismissals that did not come from either button; it does nothing by default.
     */
    open fun onDismissedWithoutChoice() {}

    /**
     * An override that skips super posts no result to the parent.
     */
    open fun recordAccepted() {
        parentFragmentManager.setFragmentResult(
            RESULT_KEY,
            bundleOf("action" to "accepted")
        )
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_notification_permission, container, false)
        // Tracks the view being looked up so a missing one can be reported by name
        var id = R.id.permission_dialog_allow
        // Each successful lookup moves id on to the next view, so on failure id names the first
        // missing one. For example, if only the icon is absent, id is permission_dialog_icon when
        // the throw runs. The guidelines are checked but not kept in the binding.
        val positiveButton = ViewBindings.findChildViewById<Button>(view, R.id.permission_dialog_allow)
        if (positiveButton != null) {
            id = R.id.permission_dialog_not_now
            val negativeButton = ViewBindings.findChildViewById<Button>(view, R.id.permission_dialog_not_now)
            if (negativeButton != null) {
                id = R.id.permission_dialog_guideline_start
                if (ViewBindings.findChildViewById<Guideline>(view, R.id.permission_dialog_guideline_start) != null) {
                    id = R.id.permission_dialog_guideline_end
                    if (ViewBindings.findChildViewById<Guideline>(view, R.id.permission_dialog_guideline_end) != null) {
                        id = R.id.permission_dialog_icon
                        val icon = ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.permission_dialog_icon)
                        if (icon != null) {
                            id = R.id.permission_dialog_message
                            val message = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.permission_dialog_message)
                            if (message != null) {
                                // Assumes the layout root is a ConstraintLayout; any other root
                                // throws ClassCastException.
                                val root = view as ConstraintLayout
                                val binding = DialogNotificationPermissionBinding(root, positiveButton, negativeButton, icon, message)
                                this.binding = binding

                                val iconRes = this.iconRes
                                if (iconRes != null) {
                                    (binding.icon as ShapeableImageView).setImageResource(iconRes)
                                }

                                val messageRes = this.messageRes
                                if (messageRes != null) {
                                    (binding.message as AppCompatTextView).text = getString(messageRes)
                                }
                                (binding.positiveButton as Button).text = getString(positiveButtonTextRes)
                                (binding.positiveButton as Button).setOnClickListener {
                                    recordAccepted()
                                    // Must be set before dismiss() so that onDismiss sees the
                                    // choice as handled.
                                    dismissHandled = true
                                    dismiss()
                                }
                                (binding.negativeButton as Button).setOnClickListener {
                                    recordDeniedTemporarily()
                                    dismissHandled = true
                                    dismiss()
                                }
                                return root
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    final override fun onStart() {
        super.onStart()
        // For example, at density 2.625 the 24dp inset is 63px, so on a 1080px screen the dialog
        // is 954px wide.
        val horizontalInsetPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            DIALOG_HORIZONTAL_INSET_DP,
            resources.displayMetrics
        ).toInt()
        dialog?.window?.setLayout(
            resources.displayMetrics.widthPixels - (horizontalInsetPx * 2),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // A transparent window background leaves only the inflated layout's own drawing
            // visible.
            window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
        }
    }

    // Shows the dialog only once; after state is saved it is added allowing state loss
    final override fun show(manager: FragmentManager, tag: String?) {
        val existing = manager.findFragmentByTag(tag)
        val alreadyAdded = existing?.isAdded == true
        // Skips the show when a fragment with this tag is already added, or when this instance is.
        if (alreadyAdded || isAdded) return
        try {
            if (manager.isStateSaved) {
                manager.beginTransaction().add(this, tag).commitAllowingStateLoss()
            } else {
                // showNow commits synchronously and is only allowed before state is saved.
                showNow(manager, tag)
            }
        } catch (_: IllegalStateException) {
        }
    }

    final override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!dismissHandled) {
            onDismissedWithoutChoice()
        }
        // Resets the flag so the next dismissal is judged afresh.
        dismissHandled = false
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is destroyed.
        binding = null
    }

    open fun recordDeniedTemporarily() {
        // Stores the current epoch-millisecond time; the edit block applies asynchronously.
        notificationHelper.value.preferences().edit {
            putLong(KEY_NOT_NOW_TIMESTAMP, System.currentTimeMillis())
        }
        parentFragmentManager.setFragmentResult(
            RESULT_KEY,
            bundleOf("action" to "denied_temporarily")
        )
    }

    companion object {
        const val RESULT_KEY = "notification_permission_dialog_result"
        private const val KEY_NOT_NOW_TIMESTAMP = "permission_dialog_not_now_timestamp"
        /**
         * Applied to each side, so the total width reduction is twice this.
         */
        private const val DIALOG_HORIZONTAL_INSET_DP = 24f
    }
}
