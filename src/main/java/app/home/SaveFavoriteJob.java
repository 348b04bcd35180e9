/*
 * Coroutine body that adds one sound id to the stored favorites and counts the add.
 * FavoriteToggleAction starts it on the default dispatcher when a favorite is turned on. The list
 * is read through FavoritesRepository and written back as a comma-joined string in
 * SharedPreferences. A separate counter in the fragment's click preferences is then incremented.
 */
package app.home;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import android.content.Context;
import android.content.SharedPreferences;

import app.favorites.FavoritesRepository;
import app.prefs.Preferences;

import java.util.ArrayList;
import java.util.List;

public final class SaveFavoriteJob extends SuspendLambda implements Function2<Object, Object, Object> {
   public final FunFactsFragment fragment;

   public final int soundId;

   public SaveFavoriteJob(FunFactsFragment fragment, int var2, Continuation var3) {
      super(2, var3);
      this.fragment = fragment;
      this.soundId = var2;
   }

   @Override
   public final Continuation create(Object obj, Continuation d_) {
      return new SaveFavoriteJob(this.fragment, this.soundId, d_);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      SaveFavoriteJob job = (SaveFavoriteJob) this.create((CoroutineScope) p1, (Continuation) p2);
      Unit unit = Unit.INSTANCE;
      job.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      FunFactsFragment fragment = this.fragment;
      // requireContext() throws IllegalStateException when the fragment is detached, which stops
      // the job before any write.
      fragment.requireContext();
      Context context = ((FavoritesRepository) fragment.favoritesRepository.getValue()).context;
      List favorites = FavoritesRepository.readFavorites(context);
      int soundId = this.soundId;
      // A duplicate id leaves the stored list untouched, but the add counter below is still
      // incremented.
      if (!favorites.contains(soundId)) {
         ArrayList updated = new ArrayList(favorites);
         updated.add(Integer.valueOf(soundId));
         SharedPreferences sharedPreferences = context.getSharedPreferences("preference_key", 0);
         // Example: stored favorites 4 and 12 plus id 7 are written as 4,12,7. apply() updates
         // memory at once and writes to disk asynchronously.
         sharedPreferences.edit().putString("preference_key_favorite", android.text.TextUtils.join(",", updated))
               .apply();
      }
      Preferences stats = (Preferences) fragment.getClickPreferences().getValue();
      // An absent counter reads as 0, so the first add stores 1.
      int count = stats.prefs.getInt("preference_key_num_add_favorite_sound", 0);
      SharedPreferences.Editor editor = stats.prefs.edit();
      editor.putInt("preference_key_num_add_favorite_sound", count + 1);
      editor.apply();
      return Unit.INSTANCE;
   }
}
