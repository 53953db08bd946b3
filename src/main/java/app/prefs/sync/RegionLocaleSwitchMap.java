/*
 * Builds a table from CountryCode ordinal to a case number once, at class load, for switch
 * statements over that enum. The listed constants get labels 1 to 14 in listing order, and any
 * other constant keeps 0. Each store is guarded, so a constant missing from the runtime enum is
 * skipped rather than aborting class initialization.
 */
package app.prefs.sync;

import app.model.CountryCode;

public abstract class RegionLocaleSwitchMap {
    // Maps each region's ordinal to its switch case label.
    public static final int[] $SwitchMap$Region;

    static {
        // The array is sized by the runtime enum length, so indexing by any constant's ordinal
        // stays in bounds and constants not listed below default to 0.
        int[] ordinals = new int[CountryCode.values().length];
        try {
            // Example: whatever ordinal UK has, that slot holds 1, so a switch maps it to case 1
            // regardless of the order of the enum.
            ordinals[CountryCode.UK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CountryCode.US.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CountryCode.US_ES.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CountryCode.CA.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CountryCode.CA_FR.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CountryCode.AU.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CountryCode.NL.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CountryCode.IE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CountryCode.EU.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CountryCode.DE.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CountryCode.IT.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CountryCode.FR.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CountryCode.ES.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CountryCode.HK.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$Region = ordinals;
    }
}
