/*
 * Returns a value chosen by kind. Kinds 0 and 2 return the repository's sounds, 1 and 3 return its
 * cards, 4 returns its ids, and any other kind returns the fragment itself.
 */
package app.home;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ValueSupplier extends Lambda implements Function0 {
    public final int kind;
    public final FunFactsFragment fragment;

    public ValueSupplier(FunFactsFragment funFactsFragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = funFactsFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // getRepository is called again on each invoke, and nothing is cached here.
                return this.fragment.getRepository().getSounds();
            case 1:
                return this.fragment.getRepository().getCards();
            case 2:
                return this.fragment.getRepository().getSounds();
            case 3:
                return this.fragment.getRepository().getCards();
            case 4:
                return this.fragment.getRepository().getIds();
            default:
                return this.fragment;
        }
    }
}
