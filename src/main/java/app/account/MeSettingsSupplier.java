/*
 * Produces a settings value for LandingFragment by variant. Variant 0 gives the formatted version
 * string, 1 and 2 give SettingsCheckedListener instances, and any other value gives a TouchCounter
 * over a new DualSlotHolder whose second slot holds the fragment.
 */
package app.account;

import app.process.DualSlotHolder;
import app.product.format.StringUtils2;
import kotlin.jvm.functions.Function0;

public final class MeSettingsSupplier implements Function0 {

    public final int variant;
    public final LandingFragment fragment;

    public MeSettingsSupplier(LandingFragment landingFragment, int variant) {
        this.variant = variant;
        this.fragment = landingFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                Object[] objArr = {"1.47.0"};
                // A null formatted string becomes an empty string, so variant 0 never returns
                // null.
                return StringUtils2.nullToDefault(this.fragment.getString(2132017194, objArr), "");
            case 1:
                // Listener variants are crossed: supplier variant 1 makes listener variant 1, and
                // supplier variant 2 makes listener variant 0.
                return new SettingsCheckedListener(this.fragment, 1);
            case 2:
                return new SettingsCheckedListener(this.fragment, 0);
            default:
                LandingFragment landingFragment = this.fragment;
                DualSlotHolder dualSlotHolder = new DualSlotHolder(0);
                dualSlotHolder.holderOfSecond = landingFragment;
                return new TouchCounter(dualSlotHolder);
        }
    }
}
