/*
 * @JvmField exposes both properties to Java as fields, without getters.
 */
package app.playback

enum class PlaybackStatus { STOPPED, PLAYING }

/** What the player is doing: [soundId] is the playing sound, or null when stopped. */
data class PlaybackState(@JvmField val state: PlaybackStatus, @JvmField val soundId: Int?)
