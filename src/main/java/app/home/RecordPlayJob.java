/*
 * Coroutine body that removes one sound id from the favorites repository. FavoriteToggleAction
 * starts it on the default dispatcher when a favorite is turned off. create() copies the job with
 * the same fragment and id for each start, and invoke() runs invokeSuspend() with Unit.
 */
package app.home;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.favorites.FavoritesRepository;

public final class RecordPlayJob extends SuspendLambda implements Function2<Object, Object, Object> {
   public final FunFactsFragment fragment;

   public final int soundId;

   public RecordPlayJob(FunFactsFragment fragment, int var2, Continuation var3) {
      super(2, var3);
      this.fragment = fragment;
      this.soundId = var2;
   }

   @Override
   public final Continuation create(Object obj, Continuation d_) {
      return new RecordPlayJob(this.fragment, this.soundId, d_);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      RecordPlayJob job = (RecordPlayJob) this.create((CoroutineScope) p1, (Continuation) p2);
      Unit unit = Unit.INSTANCE;
      job.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failure result is rethrown before the repository is touched.
      ResultKt.throwOnFailure(result);
      ((FavoritesRepository) this.fragment.favoritesRepository.getValue()).remove(this.soundId);
      return Unit.INSTANCE;
   }
}
