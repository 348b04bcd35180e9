/*
 * Carries resumption state (label, result, an E4.t_2 slot and the view model) for
 * RingtoneViewModel.insertLegacyAudio. q stores the result and calls it again with four nulls and
 * itself.
 */
package app.ringtone;

public final class LoadRingtoneStepI extends w4.c_2 {
   public E4.t_2 L$0;
   public int label;
   public Object result;
   public final RingtoneViewModel repository;

   public LoadRingtoneStepI(RingtoneViewModel viewModel, w4.c_2 completion) {
      super(completion);
      this.repository = viewModel;
   }

   @Override
   public final Object q(Object result) {
      this.result = result;
      // Flags the continuation as resumed before re-entering the suspend function.
      this.label |= Integer.MIN_VALUE;
      return RingtoneViewModel.insertLegacyAudio(this.repository, null, null, null, null, this);
   }
}
