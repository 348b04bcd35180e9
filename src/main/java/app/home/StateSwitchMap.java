/*
 * Holds a table sized to PlaybackState's constants in which slot 1 holds 1 and every other slot
 * stays 0.
 */
package app.home;

import app.player.PlaybackState;

public abstract class StateSwitchMap {
	public static final int[] $SwitchMap$P6$d_2;

	static {
		int[] iarr = new int[PlaybackState.values().length];
		try {
			iarr[1] = 1;
		} catch (NoSuchFieldError ex) {}
		$SwitchMap$P6$d_2 = iarr;
	}
}
