// Stand-in for androidx.appcompat.app.AlertDialog under the alias package app.alert the tree names
// (i.h_2 points here too): a platform AlertDialog that is also a ComponentDialog-style lifecycle owner.
package app.alert;

import android.content.Context;

public class AlertDialog extends android.app.AlertDialog {
    protected AlertDialog(Context context) { super(context); }
    protected AlertDialog(Context context, int themeResId) { super(context, themeResId); }

    public static class Builder extends AlertBuilder {
        public Builder(Context context) { super(context); }
        public Builder(Context context, int themeResId) { super(context, themeResId); }
    }
}
