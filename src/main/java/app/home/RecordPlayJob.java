package app.home;

import J4.C_2;

import app.favorites.FavoritesRepository;

/**
 * Removes the sound id from the favorites repository; it is started when a favorite is turned off.
 */
public final class RecordPlayJob extends w4.g implements D4.c_2 {
   public final FunFactsFragment viewModel;

   public final int soundId;

   public RecordPlayJob(FunFactsFragment var1, int var2, u4.d_2 var3) {
      this.viewModel = var1;
      this.soundId = var2;
      super(2, var3);
   }

   @Override
   public final u4.d_2 a(Object obj, u4.d_2 d_) {
      return new RecordPlayJob(this.viewModel, this.soundId, d_);
   }

   @Override
   public final Object l(Object p1, Object p2) {
      RecordPlayJob job = (RecordPlayJob) this.a((a6.v_2) p1, (u4.d_2) p2);
      q4.t_2 unit = q4.t_2.a;
      job.q(unit);
      return unit;
   }

   @Override
   public final Object q(Object result) {
      C_2.P(result);
      ((FavoritesRepository) this.viewModel.favoritesRepository.getValue()).remove(this.soundId);
      return q4.t_2.a;
   }
}
