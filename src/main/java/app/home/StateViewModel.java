/*
 * Exposes one MutableLiveData, with no initial value, under two names that refer to the same
 * object.
 */
package app.home;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class StateViewModel extends ViewModel {
    public final MutableLiveData mutableState = new MutableLiveData();
    public final MutableLiveData state = mutableState;
}
