/*
 * Coroutine body that hands a task to the activity's SessionController. a() copies the job with
 * the same activity for each start, and l() runs q() with Unit. q() takes the controller from the
 * activity's sessionController holder and passes a g0.C_2 built from it to the controller
 * executor's h().
 */
package app.home;

import J4.C_2;

import app.session.SessionController;

import solsario.cat_sound_android.HomeActivity;

public final class HomeRefreshJob extends w4.g implements D4.c_2 {
   public final HomeActivity activity;

   public HomeRefreshJob(HomeActivity activity, u4.d_2 d_) {
      this.activity = activity;
      super(2, d_);
   }

   @Override
   public final u4.d_2 a(Object obj, u4.d_2 d_) {
      return new HomeRefreshJob(this.activity, d_);
   }

   @Override
   public final Object l(Object p1, Object p2) {
      HomeRefreshJob job = (HomeRefreshJob) this.a((a6.v_2) p1, (u4.d_2) p2);
      q4.t_2 unit = q4.t_2.a;
      job.q(unit);
      return unit;
   }

   @Override
   public final Object q(Object result) {
      C_2.P(result);
      int stable = HomeActivity.stable;
      SessionController controller = (SessionController) this.activity.sessionController.getValue();
      controller.executor.h(new g0.C_2(controller));
      return q4.t_2.a;
   }
}
