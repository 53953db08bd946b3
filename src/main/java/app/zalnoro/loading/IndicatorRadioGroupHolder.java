/*
 * Holds one IndicatorRadioGroup reference, set at construction and exposed as a public final
 * field.
 */
package app.zalnoro.loading;

import com.elvalin.magic.view.me.zalnoro.IndicatorRadioGroup;

public final class IndicatorRadioGroupHolder {
    public final IndicatorRadioGroup indicatorGroup;

    public IndicatorRadioGroupHolder(IndicatorRadioGroup indicatorRadioGroup) {
        this.indicatorGroup = indicatorRadioGroup;
    }
}
