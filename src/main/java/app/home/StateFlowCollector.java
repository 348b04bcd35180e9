/*
 * Flow collector for FunFactsFragment that writes into the sound list view model's soundsFlow
 * through i(null, value). Type 0 takes a Boolean: true writes r4.t_2.z, and false writes nothing.
 * Any other type forwards a non-empty list of sounds and skips an empty one, so the flow keeps its
 * last sounds.
 */
package app.home;

import d6.I_2;

import java.util.Collection;
import java.util.List;

public final class StateFlowCollector implements d6.h_2
{
  public final int type;
  public final FunFactsFragment viewModel;

  public StateFlowCollector(FunFactsFragment paramFunFactsFragment, int paramInt)
  {
    this.type = paramInt;
    this.viewModel = paramFunFactsFragment;
  }

  @Override
  public final Object n(Object paramObject, u4.d_2 d_)
  {
    switch (this.type) {
      case 0:
         if ((Boolean) paramObject) {
            I_2 flow = this.viewModel.getSoundListViewModel().soundsFlow;
            // getClass() fails fast with NullPointerException when soundsFlow is null.
            flow.getClass();
            flow.i(null, r4.t_2.z);
         }
         return q4.t_2.a;
      default:
         {
            Collection sounds = (List) paramObject;
            if (!sounds.isEmpty()) {
               I_2 flow = this.viewModel.getSoundListViewModel().soundsFlow;
               flow.getClass();
               flow.i(null, sounds);
            }
            return q4.t_2.a;
         }
    }
  }
}
