/*
 * Supplies, on demand, one of two values taken from an owner held behind a lazy reference, with
 * the selector deciding which. The lazy's getValue runs on every m() call, not in the constructor,
 * so the owner is resolved only when a value is first requested. Several selector pairs share the
 * same code, so one class can back many such lazies.
 */
package app.ringtone;

import androidx.lifecycle.r0_2;

public final class ViewModelSupplier extends E4.l_2 implements D4.a_2 {
    public final int selector;
    /**
     * Holds the q4.f_2 lazy typed as Object; every branch casts it back and expects its value to
     * be an androidx.lifecycle.r0_2, or it throws ClassCastException.
     */
    public final Object lazyOwner;

    public ViewModelSupplier(q4.f_2 lazy, int i) {
        super(0);
        this.selector = i;
        this.lazyOwner = lazy;
    }

    // Even selectors supply the owner's view model store, the others its default creation extras
    @Override
    public final Object m() {
        // Selectors 0 to 16 alternate between the two results. Anything above 16, or any negative
        // value, takes the default, so 18 behaves like the odd values, not the even ones.
        switch (selector) {
            case 0:
                return ((r0_2) ((q4.f_2) this.lazyOwner).getValue()).c();
            case 1:
                r0_2 owner = (r0_2) ((q4.f_2) this.lazyOwner).getValue();
                // When the owner is not an androidx.lifecycle.p_2, the fixed l0.a_2.b is returned
                // instead. For example, selector 3 with such an owner yields l0.a_2.b, while
                // selector 2 calls c() on the same owner whatever its type.
                androidx.lifecycle.p_2 factoryOwner = owner instanceof androidx.lifecycle.p_2 ? (androidx.lifecycle.p_2) owner : null;
                return factoryOwner != null ? factoryOwner.b() : l0.a_2.b;
            case 2:
                return ((r0_2) ((q4.f_2) this.lazyOwner).getValue()).c();
            case 3:
                r0_2 owner2 = (r0_2) ((q4.f_2) this.lazyOwner).getValue();
                androidx.lifecycle.p_2 factoryOwner2 = owner2 instanceof androidx.lifecycle.p_2 ? (androidx.lifecycle.p_2) owner2 : null;
                return factoryOwner2 != null ? factoryOwner2.b() : l0.a_2.b;
            case 4:
                return ((r0_2) ((q4.f_2) this.lazyOwner).getValue()).c();
            case 5:
                r0_2 owner3 = (r0_2) ((q4.f_2) this.lazyOwner).getValue();
                androidx.lifecycle.p_2 factoryOwner3 = owner3 instanceof androidx.lifecycle.p_2 ? (androidx.lifecycle.p_2) owner3 : null;
                return factoryOwner3 != null ? factoryOwner3.b() : l0.a_2.b;
            case 6:
                return ((r0_2) ((q4.f_2) this.lazyOwner).getValue()).c();
            case 7:
                r0_2 owner4 = (r0_2) ((q4.f_2) this.lazyOwner).getValue();
                androidx.lifecycle.p_2 factoryOwner4 = owner4 instanceof androidx.lifecycle.p_2 ? (androidx.lifecycle.p_2) owner4 : null;
                return factoryOwner4 != null ? factoryOwner4.b() : l0.a_2.b;
            case 8:
                return ((r0_2) ((q4.f_2) this.lazyOwner).getValue()).c();
            case 9:
                r0_2 owner5 = (r0_2) ((q4.f_2) this.lazyOwner).getValue();
                androidx.lifecycle.p_2 factoryOwner5 = owner5 instanceof androidx.lifecycle.p_2 ? (androidx.lifecycle.p_2) owner5 : null;
                return factoryOwner5 != null ? factoryOwner5.b() : l0.a_2.b;
            case 10:
                return ((r0_2) ((q4.f_2) this.lazyOwner).getValue()).c();
            case 11:
                r0_2 owner6 = (r0_2) ((q4.f_2) this.lazyOwner).getValue();
                androidx.lifecycle.p_2 factoryOwner6 = owner6 instanceof androidx.lifecycle.p_2 ? (androidx.lifecycle.p_2) owner6 : null;
                return factoryOwner6 != null ? factoryOwner6.b() : l0.a_2.b;
            case 12:
                return ((r0_2) ((q4.f_2) this.lazyOwner).getValue()).c();
            case 13:
                r0_2 owner7 = (r0_2) ((q4.f_2) this.lazyOwner).getValue();
                androidx.lifecycle.p_2 factoryOwner7 = owner7 instanceof androidx.lifecycle.p_2 ? (androidx.lifecycle.p_2) owner7 : null;
                return factoryOwner7 != null ? factoryOwner7.b() : l0.a_2.b;
            case 14:
                return ((r0_2) ((q4.f_2) this.lazyOwner).getValue()).c();
            case 15:
                r0_2 owner8 = (r0_2) ((q4.f_2) this.lazyOwner).getValue();
                androidx.lifecycle.p_2 factoryOwner8 = owner8 instanceof androidx.lifecycle.p_2 ? (androidx.lifecycle.p_2) owner8 : null;
                return factoryOwner8 != null ? factoryOwner8.b() : l0.a_2.b;
            case 16:
                return ((r0_2) ((q4.f_2) this.lazyOwner).getValue()).c();
            default:
                r0_2 owner9 = (r0_2) ((q4.f_2) this.lazyOwner).getValue();
                androidx.lifecycle.p_2 factoryOwner9 = owner9 instanceof androidx.lifecycle.p_2 ? (androidx.lifecycle.p_2) owner9 : null;
                return factoryOwner9 != null ? factoryOwner9.b() : l0.a_2.b;
        }
    }
}
