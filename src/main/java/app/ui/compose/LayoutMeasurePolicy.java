/*
 * Measures a list of children through a shared measurer and constraint set and returns a layout
 * result with the measured size. Every kind runs the same steps: read remeasureState, call
 * measurer.f with the constraints, layout direction, constraint set and children, unpack width and
 * height, read contentState, then pass both sizes and a new ListBinder to N_2.D. Kinds differ only
 * in the number given to ListBinder. The measurer and children list are shared with that
 * ListBinder, so the measure call and the ListBinder it creates see the same objects.
 */
package app.ui.compose;

import L0.L_2;
import L0.M_2;
import L0.N_2;
import app.bridge.Z_2;

import java.util.List;

public final class LayoutMeasurePolicy implements L_2 {

    /**
     * Selects the ListBinder tag: 0 to 7 pass through unchanged, any other value, negative
     * included, becomes 8.
     */
    public final int kind;

    /**
     * Its value is read before each measure and then discarded; only the read itself happens.
     */
    public final Z_2 remeasureState;

    public final q1.p_2 measurer;

    public final q1.j constraintSet;

    /**
     * Read after measuring and before the result is built, with the value likewise unused.
     */
    public final Z_2 contentState;

    public LayoutMeasurePolicy(Z_2 remeasureState, q1.p_2 measurer, q1.j constraintSet, Z_2 contentState, int kind) {
        this.kind = kind;
        this.remeasureState = remeasureState;
        this.measurer = measurer;
        this.constraintSet = constraintSet;
        this.contentState = contentState;
    }

    // the measured size is packed as width in the high and height in the low 32 bits
    @Override
    public final M_2 b(N_2 measureScope, List list, long constraints) {
        // All nine branches are identical apart from the last ListBinder argument, so a change to
        // the measure steps must be made in each of them.
        switch (this.kind) {
            case 0: {
                this.remeasureState.getValue();
                long size = this.measurer.f(constraints, measureScope.getLayoutDirection(), this.constraintSet, list);
                // Example: a result of (300L << 32) | 200 unpacks to width 300 and height 200.
                int width = (int) (size >> 32);
                // The mask keeps only the low 32 bits, so the width bits never leak into height.
                int height = (int) (size & 4294967295L);
                this.contentState.getValue();
                // ListBinder receives the same measurer and list used for measuring, tagged 0 for
                // this kind.
                return N_2.D(measureScope, width, height, new ListBinder(this.measurer, list, 0));
            }
            case 1: {
                this.remeasureState.getValue();
                long size = this.measurer.f(constraints, measureScope.getLayoutDirection(), this.constraintSet, list);
                int width = (int) (size >> 32);
                int height = (int) (size & 4294967295L);
                this.contentState.getValue();
                return N_2.D(measureScope, width, height, new ListBinder(this.measurer, list, 1));
            }
            case 2: {
                this.remeasureState.getValue();
                long size = this.measurer.f(constraints, measureScope.getLayoutDirection(), this.constraintSet, list);
                int width = (int) (size >> 32);
                int height = (int) (size & 4294967295L);
                this.contentState.getValue();
                return N_2.D(measureScope, width, height, new ListBinder(this.measurer, list, 2));
            }
            case 3: {
                this.remeasureState.getValue();
                long size = this.measurer.f(constraints, measureScope.getLayoutDirection(), this.constraintSet, list);
                int width = (int) (size >> 32);
                int height = (int) (size & 4294967295L);
                this.contentState.getValue();
                return N_2.D(measureScope, width, height, new ListBinder(this.measurer, list, 3));
            }
            case 4: {
                this.remeasureState.getValue();
                long size = this.measurer.f(constraints, measureScope.getLayoutDirection(), this.constraintSet, list);
                int width = (int) (size >> 32);
                int height = (int) (size & 4294967295L);
                this.contentState.getValue();
                return N_2.D(measureScope, width, height, new ListBinder(this.measurer, list, 4));
            }
            case 5: {
                this.remeasureState.getValue();
                long size = this.measurer.f(constraints, measureScope.getLayoutDirection(), this.constraintSet, list);
                int width = (int) (size >> 32);
                int height = (int) (size & 4294967295L);
                this.contentState.getValue();
                return N_2.D(measureScope, width, height, new ListBinder(this.measurer, list, 5));
            }
            case 6: {
                this.remeasureState.getValue();
                long size = this.measurer.f(constraints, measureScope.getLayoutDirection(), this.constraintSet, list);
                int width = (int) (size >> 32);
                int height = (int) (size & 4294967295L);
                this.contentState.getValue();
                return N_2.D(measureScope, width, height, new ListBinder(this.measurer, list, 6));
            }
            case 7: {
                this.remeasureState.getValue();
                long size = this.measurer.f(constraints, measureScope.getLayoutDirection(), this.constraintSet, list);
                int width = (int) (size >> 32);
                int height = (int) (size & 4294967295L);
                this.contentState.getValue();
                return N_2.D(measureScope, width, height, new ListBinder(this.measurer, list, 7));
            }
            default: {
                this.remeasureState.getValue();
                long size = this.measurer.f(constraints, measureScope.getLayoutDirection(), this.constraintSet, list);
                int width = (int) (size >> 32);
                int height = (int) (size & 4294967295L);
                this.contentState.getValue();
                // Reached for kind 8 and for any kind outside 0 to 7; all of them tag the
                // ListBinder with 8.
                return N_2.D(measureScope, width, height, new ListBinder(this.measurer, list, 8));
            }
        }
    }
}
