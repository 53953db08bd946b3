/*
 * Static one-call wrappers over Android platform APIs for bitmap decode options, canvas clipping,
 * StrictMode, autofill structures and receiver registration; none keeps state.
 */
package app.util5;

import android.content.BroadcastReceiver;

import app.events.SheetStateHost;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.StrictMode;
import android.view.ViewStructure;

public abstract class ApiCompat {
    public static void clearOutConfig(BitmapFactory.Options options) {
        // A decode fills in outConfig, so nulling it clears the value left by an earlier decode
        // before the options are reused.
        options.outConfig = null;
    }

    public static void setAutofillImportant(SheetStateHost view) {
        // 1 is View.IMPORTANT_FOR_AUTOFILL_YES, which marks the view as important for autofill.
        view.setImportantForAutofill(1);
    }

    // Flag 2 registers the receiver as exported.
    public static void registerReceiverCompat(Context context, BroadcastReceiver receiver, IntentFilter intentFilter) {
        context.registerReceiver(receiver, intentFilter, 2);
    }

    public static void clearPreferredColorSpace(BitmapFactory.Options options) {
        options.inPreferredColorSpace = null;
    }

    public static void clipOutRect(Canvas canvas, RectF rectF) {
        canvas.clipOutRect(rectF);
    }

    public static void detectUnbufferedIo(StrictMode.ThreadPolicy.Builder builder) {
        builder.detectUnbufferedIo();
    }

    public static void setPasswordInputType(ViewStructure viewStructure) {
        // 129 is TYPE_CLASS_TEXT (1) OR TYPE_TEXT_VARIATION_PASSWORD (128), which marks the field
        // as a text password.
        viewStructure.setInputType(129);
    }

    public static void clearOutColorSpace(BitmapFactory.Options options) {
        options.outColorSpace = null;
    }

    public static void setDataSensitive(ViewStructure viewStructure) {
        viewStructure.setDataIsSensitive(true);
    }
}
