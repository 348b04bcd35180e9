package app.policy

import android.content.Context

/** The context the selection policy works in. */
class PolicyPreferences(val context: Context)
