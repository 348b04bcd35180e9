package app.soundboard;

import androidx.lifecycle.Observer;

/**
 * Wraps a D4.b_2 as a lifecycle Observer. Every id behaves the same, so the id has no effect on
 * equality, hashing or dispatch.
 */
public final class ConsumerObserver implements Observer, E4.g {
    public final int id;
    public final D4.b_2 delegate;

    public ConsumerObserver(D4.b_2 function1, int i) {
        this.id = i;
        this.delegate = function1;
    }

    @Override
    public final boolean equals(Object obj) {
        switch (this.id) {
            case 0:
                // Equality is by delegate, so two wrappers around the same delegate compare equal.
                // The other object must be both an Observer and an E4.g; anything else is unequal.
                if (!(obj instanceof Observer) || !(obj instanceof E4.g)) {
                    return false;
                }
                return this.delegate.equals(((E4.g) obj).a());
            case 1:
                if (!(obj instanceof Observer) || !(obj instanceof E4.g)) {
                    return false;
                }
                return this.delegate.equals(((E4.g) obj).a());
            case 2:
                if (!(obj instanceof Observer) || !(obj instanceof E4.g)) {
                    return false;
                }
                return this.delegate.equals(((E4.g) obj).a());
            case 3:
                if (!(obj instanceof Observer) || !(obj instanceof E4.g)) {
                    return false;
                }
                return this.delegate.equals(((E4.g) obj).a());
            case 4:
                if (!(obj instanceof Observer) || !(obj instanceof E4.g)) {
                    return false;
                }
                return this.delegate.equals(((E4.g) obj).a());
            case 5:
                if (!(obj instanceof Observer) || !(obj instanceof E4.g)) {
                    return false;
                }
                return this.delegate.equals(((E4.g) obj).a());
            default:
                if (!(obj instanceof Observer) || !(obj instanceof E4.g)) {
                    return false;
                }
                return this.delegate.equals(((E4.g) obj).a());
        }
    }

    @Override // E4.g
    public final D4.b_2 a() {
        switch (this.id) {
            case 0:
                return this.delegate;
            case 1:
                return this.delegate;
            case 2:
                return this.delegate;
            case 3:
                return this.delegate;
            case 4:
                return this.delegate;
            case 5:
                return this.delegate;
            default:
                return this.delegate;
        }
    }

    @Override
    public final int hashCode() {
        // Hashes the delegate only, which keeps hashCode consistent with equals.
        switch (this.id) {
            case 0:
                return this.delegate.hashCode();
            case 1:
                return this.delegate.hashCode();
            case 2:
                return this.delegate.hashCode();
            case 3:
                return this.delegate.hashCode();
            case 4:
                return this.delegate.hashCode();
            case 5:
                return this.delegate.hashCode();
            default:
                return this.delegate.hashCode();
        }
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Each new value goes to the delegate unchanged, and the delegate's return value is
        // discarded.
        switch (this.id) {
            case 0:
                this.delegate.i(obj);
                return;
            case 1:
                this.delegate.i(obj);
                return;
            case 2:
                this.delegate.i(obj);
                return;
            case 3:
                this.delegate.i(obj);
                return;
            case 4:
                this.delegate.i(obj);
                return;
            case 5:
                this.delegate.i(obj);
                return;
            default:
                this.delegate.i(obj);
                return;
        }
    }
}
