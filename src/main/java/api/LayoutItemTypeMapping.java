package api;

import com.elvalin.mothership.model.LayoutItemType;

public abstract class LayoutItemTypeMapping {
    public static final int[] $SwitchMap$com$elvalin$mothership$model$LayoutItemType;

    static {
        // Switch table indexed by enum ordinal; constants missing at runtime are skipped.
        int[] mapping = new int[LayoutItemType.values().length];
        try {
            // If this constant is gone at runtime, the slot stays 0, which matches no switch case.
            mapping[LayoutItemType.CONTENT_SUBVIEW.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$elvalin$mothership$model$LayoutItemType = mapping;
    }
}
