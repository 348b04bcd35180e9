/*
 * Passes its context to AdFreeState.load whenever initialize is called.
 */
package ads

import android.content.Context
import billing.AdFreeState

class AdInitializer(private val context: Context) {
    fun initialize() = AdFreeState.load(context)
}
