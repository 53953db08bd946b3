/*
 * Keeps the CheckableImageView and label TextView inside a RadioIndicatorImageButton option; the
 * root button passed in is not stored, so only these two children are reachable here.
 */
package app.binding;

import android.widget.TextView;

import com.elvalin.magic.view.me.zalnoro.CheckableImageView;
import com.elvalin.magic.view.me.zalnoro.RadioIndicatorImageButton;

public final class ZalnoRoOptionBinding {

    public final CheckableImageView checkableImage;
    public final TextView labelView;

    public ZalnoRoOptionBinding(RadioIndicatorImageButton rootView,
        CheckableImageView checkableImage, TextView labelView) {
        this.checkableImage = checkableImage;
        this.labelView = labelView;
    }
}
