package app.binding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

/** The developer options card of the account dashboard (views found by id under its root). */
public final class DevOptionsBinding {
    public final View root;
    public final TextView userIdText;
    public final View copyUserIdButton;
    public final TextView identifierText;
    public final View copyIdentifierButton;
    public final CompoundButton trackingSwitch;

    private DevOptionsBinding(View root) {
        this.root = root;
        this.userIdText = root.findViewById(com.elvalin.magic.R.id.dev_options_user_id_text);
        this.copyUserIdButton = root.findViewById(com.elvalin.magic.R.id.dev_options_copy_user_id_button);
        this.identifierText = root.findViewById(com.elvalin.magic.R.id.dev_options_identifier_text);
        this.copyIdentifierButton = root.findViewById(com.elvalin.magic.R.id.dev_options_copy_identifier_button);
        this.trackingSwitch = root.findViewById(com.elvalin.magic.R.id.dev_options_tracking_switch);
    }

    /** The identifier row's text (the label the copy click of the row copies). */
    public TextView getLabel() {
        return identifierText;
    }

    public static DevOptionsBinding bind(View root) {
        return new DevOptionsBinding(root);
    }
}
