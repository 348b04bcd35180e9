/*
 * Row model for the other-sounds list: a sound and whether it is the one now playing, with value
 * equality and hashing so list diffing can detect a change in either field.
 */
package app.soundboard;

import app.model.Sound;

import kotlin.jvm.internal.Intrinsics;

public final class OtherSoundListItem {
    public final boolean isPlaying;
    public final Sound sound;

    public OtherSoundListItem(Sound sound, boolean isPlaying) {
        this.sound = sound;
        this.isPlaying = isPlaying;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OtherSoundListItem)) {
            return false;
        }
        OtherSoundListItem otherSoundListItem = (OtherSoundListItem) obj;
        return Intrinsics.areEqual(this.sound, otherSoundListItem.sound) && this.isPlaying == otherSoundListItem.isPlaying;
    }

    @Override
    public final int hashCode() {
        // Uses the 31-times pattern over both fields; unlike equals, it needs a non-null sound.
        return Boolean.hashCode(this.isPlaying) + (this.sound.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "OtherSoundListItem(sound=" + this.sound + ", isPlaying=" + this.isPlaying + ')';
    }
}
