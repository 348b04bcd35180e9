/*
 * Interface for B_2 types that also expose a StateRegistry for saved state.
 */
package app.task;

import androidx.lifecycle.B_2;

import app.data.StateRegistry;

public interface RegistryOwner extends B_2 {
    StateRegistry getSavedStateRegistry();
}
