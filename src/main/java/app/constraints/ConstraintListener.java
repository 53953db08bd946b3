package app.constraints;

import androidx.work.impl.model.WorkSpec;

/**
 * An interface for listening to changes in constraints for a given [ItemList].
 */
public interface ConstraintListener {
    /**
     * A callback for when the constraints assigned to the [list] change.
     * @param list The ItemList that the constraints are for.
     * @param state The new state of the constraints.
     */
    void onConstraintsChanged(WorkSpec list, ConstraintState state);
}
