package app.prefs.sync;

public abstract class RegionLocaleSwitchMap {
    // Maps each region's ordinal to its switch case label.
    public static final int[] $SwitchMap$Region;

    static {
        // Sized to every region, so regions not listed keep label 0 and fall to a switch's default
        // branch.
        int[] ordinals = new int[Region.values().length];
        // Labels run from 1 to 14; each lookup is guarded so a constant missing at run time leaves
        // its slot at 0 instead of failing class initialisation.
        try {
            ordinals[Region.UK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Region.US.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Region.US_ES.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Region.CA.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Region.CA_FR.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Region.AU.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Region.NL.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Region.IE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Region.EU.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Region.DE.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Region.IT.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Region.FR.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Region.ES.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Region.HK.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$Region = ordinals;
    }
}
