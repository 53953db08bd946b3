/*
 * Captures the arguments of one of two composable calls and replays them when invoked with a
 * Composer, so the call can be rerun later with the same inputs. The constructor chosen fixes
 * kind: the form taking h0_2 values sets 0 and replays ToolbarScreens.ToolbarScreenWithLifecycle,
 * and the form taking a List sets 1 and replays ItemLists.ItemList. Both forms store into the same
 * ten generic slots, and invoke casts each slot back to the type its constructor took, so what a
 * slot holds depends on kind.
 */
package app.ui.compose;

import F.d0_2;
import androidx.compose.foundation.lazy.LazyListState;
import kotlin.Function;
import Vg.m_2;
import app.ui.compose2.ToolbarState;
import app.bridge.Composer;
import app.bridge.h0_2;
import lists.ItemLists;
import toolbar.ToolbarScreens;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {

    // 0: toolbar screen with lifecycle, 1: item list
    public final int kind;

    public final Object first;

    public final Object second;

    public final Object third;

    public final Object fourth;

    public final Object fifth;

    public final Function sixth;

    public final Function seventh;

    public final Object eighth;

    public final Object ninth;

    public final Function tenth;

    /**
     * Flags handed over at capture time; each replay passes them with the lowest bit set, through
     * b0.b_2.z.
     */
    public final int changed;

    public ContentLambda(h0_2 first, h0_2 second, androidx.lifecycle.j third, h0_2 fourth, ToolbarState fifth, Function0 sixth, Function0 seventh, h0_2 eighth, h0_2 ninth, Function0 tenth, int changed) {
        this.kind = 0;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.ninth = ninth;
        this.tenth = tenth;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Object tenth = this.tenth;
        int changed = this.changed;
        Object ninth = this.ninth;
        Object eighth = this.eighth;
        Object seventh = this.seventh;
        Object sixth = this.sixth;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                // The next line only checks the second argument: the cast fails for a non-Integer
                // and getClass throws on null; its value is not used.
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                ToolbarScreens.ToolbarScreenWithLifecycle((h0_2) first, (h0_2) second, (androidx.lifecycle.j) third, (h0_2) fourth, (ToolbarState) fifth, (Function0) sixth, (Function0) seventh, (h0_2) eighth, (h0_2) ninth, (Function0) tenth, composer, b0.b_2.z(changed | 1));
                return Unit.INSTANCE;
            // Any kind other than 0 lands here, though only the two constructors' values 0 and 1
            // can occur.
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                ItemLists.ItemList((List) first, (o0.p_2) second, (LazyListState) fourth, (d0_2) eighth, (String) ninth, (F.l_2) third, (Function2) fifth, (Function2) sixth, (m_2) seventh, (j0.b_2) tenth, composer2, b0.b_2.z(changed | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Fills the slots in a shuffled order, e.g. the LazyListState goes to fourth and the String to
     * ninth, matching the casts in the default branch.
     */
    public ContentLambda(List first, o0.p_2 second, LazyListState fourth, d0_2 eighth, String ninth, F.l_2 third, Function2 fifth, Function2 sixth, m_2 seventh, j0.b_2 tenth, int changed) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.eighth = eighth;
        this.ninth = ninth;
        this.third = third;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.tenth = tenth;
        this.changed = changed;
    }
}
