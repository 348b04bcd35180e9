/*
 * Parses the stored string on every read and rewrites it in full on each removal; the static
 * readers need only a Context or the preferences themselves.
 */
package app.favorites;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * The favorite sound ids, kept in insertion order as comma-joined ids ("3,7") under
 * preference_key_favorite of the preferences file "preference_key".
 */
public final class FavoritesRepository {
    public final Context context;

    public FavoritesRepository(Context context) {
        this.context = context;
    }

    public static List<Integer> getFavoriteIds(SharedPreferences prefs) {
        ArrayList<Integer> ids = new ArrayList<>();
        for (String part : prefs.getString("preference_key_favorite", "").split(",")) {
            // Splitting an empty string yields one empty part, which is skipped here, so having no
            // favourites gives an empty list; a non-numeric part makes valueOf throw
            // NumberFormatException.
            if (!part.isEmpty()) {
                ids.add(Integer.valueOf(part));
            }
        }
        return ids;
    }

    public static List<Integer> readFavorites(Context context) {
        return getFavoriteIds(context.getSharedPreferences("preference_key", 0));
    }

    public void remove(int soundId) {
        List<Integer> ids = readFavorites(context);
        // Integer.valueOf selects remove(Object), which deletes the first match by value: "3,7"
        // minus 3 stores "7", and an absent id rewrites the same string.
        ids.remove(Integer.valueOf(soundId));
        context.getSharedPreferences("preference_key", 0).edit()
                .putString("preference_key_favorite", android.text.TextUtils.join(",", ids)).apply();
    }
}
