/*
 * Supplies, on demand, either the host activity's ViewModelStore (kind 0) or its default
 * view-model factory (any other kind) for the owning sheet. requireActivity throws if the fragment
 * is not attached.
 */
package app.dialogs;

import functions.Function0;

import runtime.Lambda;

public final class LazyValueProvider extends Lambda implements Function0 {
    public final int kind;
    public final FunFactBottomSheet owner;

    public LazyValueProvider(FunFactBottomSheet funFactBottomSheet, int i) {
        // Arity 0 matches the no-argument Function0 interface.
        super(0);
        this.kind = i;
        this.owner = funFactBottomSheet;
    }

    @Override
    public final Object invoke() {
        Object obj;
        Object obj2;
        switch (this.kind) {
            case 0:
                obj = this.owner.requireActivity().getViewModelStore();
                return obj;
            default:
                obj2 = this.owner.requireActivity().getDefaultViewModelProviderFactory();
                return obj2;
        }
    }
}
