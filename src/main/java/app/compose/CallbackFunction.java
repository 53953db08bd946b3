/*
 * Defers one call until invoke, which hands a stored int and a stored object either to a Function1
 * callback or to one of four library calls, picked by type. Any type other than 0 through 3 takes
 * the Orientation branch.
 */
package app.compose;

import android.app.Activity;

import com.braze.enums.inappmessage.Orientation;
import com.braze.support.BrazeImageUtils;
import com.braze.support.JsonUtils;
import com.braze.ui.support.ViewUtils;

import java.net.URL;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;

/**
 * A {@link Function0} that runs one of several calls on an int and an object, chosen by {@code type}.
 */
public final class CallbackFunction implements Function0 {

    public final int type;
    public final int flags;
    public final Object state;

    public CallbackFunction(final int flags, final int type, final Object state) {
        this.type = type;
        this.flags = flags;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // The object in state must match the cast of the chosen branch, or invoke throws
        // ClassCastException.
        switch (type) {
            case 0: {
                final Function1 callback = (Function1) state;
                callback.invoke(Integer.valueOf(flags));
                // The callback's own result is dropped, so this branch always returns Unit.
                return Unit.INSTANCE;
            }
            case 1:
                return BrazeImageUtils.d(flags, (URL) state);
            case 2:
                return JsonUtils.d(flags, (JSONArray) state);
            case 3:
                return ViewUtils.b(flags, (Activity) state);
            default:
                return ViewUtils.a(flags, (Orientation) state);
        }
    }

    /**
     * The int parameter is stored as flags, not as type. Type is fixed at 0, so invoke hands that
     * int to the callback.
     */
    public CallbackFunction(
            final int type,
            final Function1 callback
    ) {
        this.type = 0;
        this.state = callback;
        this.flags = type;
    }

}
