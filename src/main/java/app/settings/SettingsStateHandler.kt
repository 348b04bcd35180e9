/*
 * As a Kotlin function type it is invoked like a lambda; a null binding or a non-Boolean value
 * throws.
 */
package app.settings

/**
 * Shows a stored settings value in its row: mode 1 is the switch row. (Mode 0, the theme row's
 * subtitle, is not joined yet.)
 */
class SettingsStateHandler(val fragment: SettingsFragment, val mode: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        fragment.binding!!.ringtoneSwitchItem.switchStatus = value as Boolean
    }
}
