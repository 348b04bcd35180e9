/*
 * Base for Parcelable saved state that carries an enclosing state in superState. EMPTY_STATE
 * stands for "no enclosing state": passing it to the one-argument constructor stores null, while
 * reading a null from a parcel stores EMPTY_STATE, so superState is never null after unparcelling.
 */
package app.savedstate;

import B0.n0_2;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class SavedStateBase implements Parcelable {


    public static final EmptyState EMPTY_STATE = new EmptyState();
    public final Parcelable superState;

    public SavedStateBase() {
        superState = null;
    }

    public SavedStateBase(Parcelable superState) {
        // Null is rejected here; a caller with no enclosing state passes EMPTY_STATE instead.
        if (superState == null) {
            throw new IllegalArgumentException("superState must not be null");
        }
        this.superState = superState != EMPTY_STATE ? superState : null;
    }

    public SavedStateBase(Parcel in, ClassLoader loader) {
        Parcelable superState = in.readParcelable(loader);
        this.superState = superState != null ? superState : EMPTY_STATE;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(superState, flags);
    }

    public static final Parcelable.Creator<SavedStateBase> CREATOR = new n0_2(4);


}
