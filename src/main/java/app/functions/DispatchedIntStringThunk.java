/*
 * Defers one of three static calls, each taking one integer and one string, picked by the stored
 * selector.
 */
package app.functions;

import bo.app.z0_2;

import com.braze.BrazeUser;
import com.braze.support.BrazeFileUtils;

import kotlin.jvm.functions.Function0;

public final class DispatchedIntStringThunk implements Function0 {
    public final int selector;
    public final int number;
    public final String text;

    /**
     * This constructor fixes the selector at 1, so an instance built this way always reaches
     * BrazeFileUtils.f.
     */
    public DispatchedIntStringThunk(int number, String text) {
        this.selector = 1;
        this.number = number;
        this.text = text;
    }

    /**
     * The arguments here come string first, then int, the reverse of the other constructor, and
     * the caller chooses the selector.
     */
    public DispatchedIntStringThunk(String text, int number, int selector) {
        this.selector = selector;
        this.text = text;
        this.number = number;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                // The argument order differs by branch: z0_2.b takes the string first, while the
                // other two take the number first.
                return z0_2.b(this.text, this.number);
            case 1:
                return BrazeFileUtils.f(this.number, this.text);
            default:
                return BrazeUser.s(this.number, this.text);
        }
    }
}
