package app.home;

import J4.C_2;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.FavoritePreferences;
import app.favorites.FavoritesRepository;
import app.stats.UsageStats;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds a sound id to the stored favorites and counts the addition in the usage stats.
 */
public final class SaveFavoriteJob extends w4.g implements D4.c_2 {
   public final FunFactsFragment viewModel;

   public final int soundId;

   public SaveFavoriteJob(FunFactsFragment var1, int var2, u4.d_2 var3) {
      this.viewModel = var1;
      this.soundId = var2;
      super(2, var3);
   }

   @Override
   public final u4.d_2 a(Object obj, u4.d_2 d_) {
      return new SaveFavoriteJob(this.viewModel, this.soundId, d_);
   }

   @Override
   public final Object l(Object p1, Object p2) {
      SaveFavoriteJob job = (SaveFavoriteJob) this.a((a6.v_2) p1, (u4.d_2) p2);
      q4.t_2 unit = q4.t_2.a;
      job.q(unit);
      return unit;
   }

   @Override
   public final Object q(Object result) {
      C_2.P(result);
      FunFactsFragment viewModel = this.viewModel;
      viewModel.M();
      Context context = ((FavoritesRepository) viewModel.favoritesRepository.getValue()).context;
      List favorites = FavoritePreferences.readFavorites(context);
      int soundId = this.soundId;
      // An id that is already stored is not added twice. The list is saved as comma-joined ids,
      // e.g. [3, 7] becomes "3,7".
      if (!favorites.contains(soundId)) {
         ArrayList updated = r4.k.F0(favorites);
         updated.add(Integer.valueOf(soundId));
         SharedPreferences sharedPreferences = context.getSharedPreferences("preference_key", 0);
         E4.j.d(sharedPreferences, "getSharedPreferences(...)");
         sharedPreferences.edit().putString("preference_key_favorite", r4.k.j0(updated, ",", null, null, null, 62))
               .apply();
      }
      // The counter is incremented even when the id was already a favorite.
      UsageStats stats = (UsageStats) viewModel.usageStats.getValue();
      int count = stats.preferences().getInt("preference_key_num_add_favorite_sound", 0);
      SharedPreferences.Editor editor = stats.preferences().edit();
      editor.putInt("preference_key_num_add_favorite_sound", count + 1);
      editor.apply();
      return q4.t_2.a;
   }
}
