/*
 * Adapts a one-argument Kotlin function to the lifecycle Observer interface, so it can be passed
 * to LiveData observers or MediatorLiveData.addSource while each new value goes straight to that
 * function. Equality and hashing come from the wrapped function rather than from the wrapper, so
 * two wrappers around one function act as the same observer wherever observers are compared.
 * FunctionAdapter is implemented so Kotlin code can read the wrapped function back through
 * getFunctionDelegate.
 */
package app.soundboard;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

/**
 * Wraps a Function1 as a lifecycle Observer. Every id behaves the same, so the id has no effect on
 * equality, hashing or dispatch.
 */
public final class ConsumerObserver implements Observer, FunctionAdapter {
    /**
     * Branch selector; the view model constructs every wrapper with 1.
     */
    public final int id;
    /**
     * Wrapped function, read by every method without a null check, so it must be non-null.
     */
    public final Function1 delegate;

    public ConsumerObserver(Function1 function1, int i) {
        this.id = i;
        this.delegate = function1;
    }

    @Override
    public final boolean equals(Object obj) {
        // A null argument fails the instanceof test and returns false; the other object's id, if
        // it has one, is never read.
        switch (this.id) {
            case 0:
                // Equality is by delegate, so two wrappers around the same delegate compare equal.
                // The other object must be both an Observer and a FunctionAdapter; anything else is unequal.
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    return false;
                }
                return this.delegate.equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 1:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    return false;
                }
                return this.delegate.equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 2:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    return false;
                }
                return this.delegate.equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 3:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    return false;
                }
                return this.delegate.equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 4:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    return false;
                }
                return this.delegate.equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 5:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    return false;
                }
                return this.delegate.equals(((FunctionAdapter) obj).getFunctionDelegate());
            default:
                if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
                    return false;
                }
                return this.delegate.equals(((FunctionAdapter) obj).getFunctionDelegate());
        }
    }

    @Override
    public final Function getFunctionDelegate() {
        // Returns the same function object passed to the constructor, which is what another
        // adapter's equals compares against.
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
        // Hash of the wrapped function, so any two wrappers that are equal by the rule above also
        // hash alike, keeping the equals and hashCode contract.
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
        // Passes each new value unchanged. The function's result is discarded, and an exception it
        // throws propagates out of the LiveData dispatch that called onChanged.
        switch (this.id) {
            case 0:
                this.delegate.invoke(obj);
                return;
            case 1:
                this.delegate.invoke(obj);
                return;
            case 2:
                this.delegate.invoke(obj);
                return;
            case 3:
                this.delegate.invoke(obj);
                return;
            case 4:
                this.delegate.invoke(obj);
                return;
            case 5:
                this.delegate.invoke(obj);
                return;
            default:
                this.delegate.invoke(obj);
                return;
        }
    }
}
