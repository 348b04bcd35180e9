/*
 * A one-argument function that acts on the object in B according to kind and always returns
 * q4.t_2.a. Kind 0 takes a possibly null Throwable for a P_2. Kinds 1 and 2 call f or b on B, and
 * any other kind calls cancel(false).
 */
package app.fragments;

public final class L_2 extends E4.l_2 implements D4.b_2 {
    public final Object B;
    public final int A;

    public L_2(int kind, Object obj) {
        super(1);
        this.A = kind;
        this.B = obj;
    }

    @Override // D4.b_2
    public final Object i(Object obj) {
        switch (this.A) {
            case 0:
                Throwable th = (Throwable) obj;
                P_2 store = (P_2) this.B;
                // A null Throwable skips handing a Q_2 to h.A, but the close below still runs.
                if (th != null) {
                    store.h.A(new Q_2(th));
                }
                // j_2's value is read and closed only when its A field differs from q4.r_2.a.
                if (store.j_2.A != q4.r_2.a) {
                    ((Z.h_2) store.j_2.getValue()).close();
                }
                return q4.t_2.a;
            case 1:
                a6.g deferred = (a6.g) this.B;
                q4.t_2 unit = q4.t_2.a;
                deferred.f(unit);
                return unit;
            case 2:
                ((i6.h_2) this.B).b();
                return q4.t_2.a;
            default:
                ((p3.b_2) this.B).cancel(false);
                return q4.t_2.a;
        }
    }
}
