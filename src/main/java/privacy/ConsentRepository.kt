/*
 * Pairs the app's stored privacy preferences with the consent SDK's status for this device.
 */
package privacy

import android.content.Context
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import storage.PreferenceStore

/**
 * The stored privacy choices and whether the user's region requires asking for consent first.
 */
class ConsentRepository(context: Context) {
    @JvmField
    val preferences = PreferenceStore(context)
    private val consentInformation = UserMessagingPlatform.getConsentInformation(context)

    /**
     * True only for REQUIRED. Both NOT_REQUIRED and UNKNOWN give false.
     */
    fun isConsentRequired() =
        consentInformation.privacyOptionsRequirementStatus == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED
}
