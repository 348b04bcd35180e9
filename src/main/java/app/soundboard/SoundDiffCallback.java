package app.soundboard;

import app.home.CardItem;

import sections.ListSection;

import soundlist.SoundListItem;

import sounds.Sound;

/**
 * The id chooses the item type and must match the list it serves: 0 OtherSoundListItem, 1
 * SoundListItem, 2 CardItem, anything else ListSection.
 */
public final class SoundDiffCallback extends B0.c_2 {
    public final int id;

    public SoundDiffCallback(int i) {
        this.id = i;
    }

    @Override // B0.c_2
    public final boolean b(Object obj, Object obj2) {
        // b matches items by key: the sound id, type plus sound id, or the section title. Items of
        // different types never match.
        switch (this.id) {
            case 0:
                OtherSoundListItem oldItem = (OtherSoundListItem) obj;
                OtherSoundListItem newItem = (OtherSoundListItem) obj2;
                // Example: sound 5 going from stopped to playing still matches here, while a()
                // reports a change because isPlaying differs.
                return oldItem.sound.id == newItem.sound.id;
            case 1:
                SoundListItem soundListItem = (SoundListItem) obj;
                SoundListItem soundListItem2 = (SoundListItem) obj2;
                if (soundListItem.type != soundListItem2.type) {
                    return false;
                }
                Sound sound3 = soundListItem.sound;
                Integer valueOf = sound3 != null ? Integer.valueOf(sound3.id) : null;
                Sound sound4 = soundListItem2.sound;
                return E4.j.a(valueOf, sound4 != null ? Integer.valueOf(sound4.id) : null);
            case 2:
                CardItem cardItem = (CardItem) obj;
                CardItem cardItem2 = (CardItem) obj2;
                if (cardItem.type != cardItem2.type) {
                    return false;
                }
                Sound sound5 = cardItem.sound;
                Integer valueOf2 = sound5 != null ? Integer.valueOf(sound5.id) : null;
                Sound sound6 = cardItem2.sound;
                return E4.j.a(valueOf2, sound6 != null ? Integer.valueOf(sound6.id) : null);
            default:
                ListSection oldItem2 = (ListSection) obj;
                ListSection newItem2 = (ListSection) obj2;
                return E4.j.a(oldItem2.title, newItem2.title);
        }
    }

    @Override // B0.c_2
    public final boolean a(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
                return ((OtherSoundListItem) obj).equals((OtherSoundListItem) obj2);
            case 1:
                return ((SoundListItem) obj).equals((SoundListItem) obj2);
            case 2:
                return ((CardItem) obj).equals((CardItem) obj2);
            default:
                return ((ListSection) obj).equals((ListSection) obj2);
        }
    }
}
