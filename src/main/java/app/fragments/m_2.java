/*
 * A no-argument function over a P_2 whose result is chosen by kind. Kind 0 returns field c of the
 * Z.h_2 held by the store's j_2. Any other kind builds a new Z.h_2 for the factory's file. Before
 * building, it registers the file's path in a shared set, so a second store on the same path fails
 * at once.
 */
package app.fragments;

import java.util.Set;

public final class m_2 extends E4.l_2 implements D4.a_2 {
    public final P_2 B;
    public final int A;

    public m_2(P_2 dataStore, int kind) {
        super(0);
        this.A = kind;
        this.B = dataStore;
    }

    @Override // D4.a_2
    public final Object m() {
        switch (this.A) {
            case 0:
                return ((Z.h_2) this.B.j_2.getValue()).c;
            default:
                Z.e_2 factory = this.B.a;
                String path = ((k6.o_2) factory.d.getValue()).z.n();
                // Checking and adding under one lock means two callers racing on the same path
                // cannot both pass; the second throws IllegalStateException.
                synchronized (Z.e_2.f) {
                    Set activePaths = Z.e_2.e;
                    if (activePaths.contains(path)) {
                        throw new IllegalStateException(("There are multiple DataStores active for the same file: " + path + ". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled).").toString());
                    }
                    activePaths.add(path);
                }
                // The value of factory.d goes both into the new Z.h_2 and into the b call that
                // builds its Z_2.
                return new Z.h_2(factory.a, (k6.o_2) factory.d.getValue(), (Z_2) factory.b.l((k6.o_2) factory.d.getValue(), factory.a), new Z.d_2(factory, 1));
        }
    }
}
