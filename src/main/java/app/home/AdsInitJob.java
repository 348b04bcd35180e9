/*
 * Coroutine body that refreshes PremiumStatus when it runs. a() creates a fresh copy for each
 * start, and l() runs q() on that copy with Unit, so the first argument is not read.
 */
package app.home;

import J4.C_2;

import app.billing.PremiumStatus;

public final class AdsInitJob extends w4.g implements D4.c_2 {

	@Override
	public final u4.d_2 a(Object var1, u4.d_2 var2) {
		return new AdsInitJob(2, var2);
	}

	@Override
	public final Object l(Object var1, Object var2) {
		AdsInitJob job = (AdsInitJob) this.a((a6.v_2) var1, (u4.d_2) var2);
		q4.t_2 unit = q4.t_2.a;
		job.q(unit);
		return unit;
	}

	@Override
	public final Object q(Object var1) {
		C_2.P(var1);
		PremiumStatus.INSTANCE.refresh();
		return q4.t_2.a;
	}

	public AdsInitJob(int var1, u4.d_2 var3) {
		super(var1, var3);
	}
}
