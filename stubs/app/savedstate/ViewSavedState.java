// Stands in for androidx.customview's AbsSavedState under the name the copied saved states use
// (app.savedstate.ViewSavedState): a view's saved state that keeps its superclass's state and writes
// it first to the parcel.
package app.savedstate;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class ViewSavedState implements Parcelable {
    public static final ViewSavedState EMPTY_STATE = new ViewSavedState() {
    };

    private final Parcelable superState;

    private ViewSavedState() {
        superState = null;
    }

    protected ViewSavedState(Parcelable superState) {
        if (superState == null) throw new IllegalArgumentException("superState must not be null");
        this.superState = superState != EMPTY_STATE ? superState : null;
    }

    protected ViewSavedState(Parcel source, ClassLoader loader) {
        Parcelable state = source.readParcelable(loader);
        superState = state != null ? state : EMPTY_STATE;
    }

    public final Parcelable getSuperState() {
        return superState;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(superState, flags);
    }
}
