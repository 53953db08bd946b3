/*
 * Builds four lookup tables, one for each work enum, each mapping a constant's ordinal to a case
 * number that starts at 1 in the order listed here, for switch statements elsewhere. All four
 * tables are filled once, one after another, when the class is first loaded, and any slot that is
 * never set stays 0.
 */
package app.preferences;

import app.work.BackoffMode;
import app.work.ExpeditedQuotaPolicy;
import app.work.NetworkRequirement;
import app.work.WorkState;

public abstract class WorkEnumMappings {
    public static final int[] $SwitchMap$v4$WorkState;
    public static final int[] $SwitchMap$v4$BackoffMode;
    public static final int[] $SwitchMap$v4$NetworkRequirement;
    public static final int[] $SwitchMap$v4$ExpeditedQuotaPolicy;

    static {
        // Each table is sized by its enum's values(), so a constant that is not listed here keeps
        // 0 and matches no case.
        int[] iArr = new int[WorkState.values().length];
        // Every store has its own try block, so a constant absent at run time throws
        // NoSuchFieldError, which skips only that slot instead of aborting class initialization.
        try {
            iArr[WorkState.ENQUEUED.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[WorkState.RUNNING.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[WorkState.SUCCEEDED.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[WorkState.FAILED.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr[WorkState.BLOCKED.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr[WorkState.CANCELLED.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        $SwitchMap$v4$WorkState = iArr;
        int[] iArr2 = new int[BackoffMode.values().length];
        try {
            iArr2[BackoffMode.EXPONENTIAL.ordinal()] = 1;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            iArr2[BackoffMode.LINEAR.ordinal()] = 2;
        } catch (NoSuchFieldError unused8) {
        }
        $SwitchMap$v4$BackoffMode = iArr2;
        // NetworkRequirement gets five cases, NOT_REQUIRED as 1 through METERED as 5; the numbers
        // follow this listing, whatever each constant's position in the enum.
        int[] iArr3 = new int[NetworkRequirement.values().length];
        try {
            iArr3[NetworkRequirement.NOT_REQUIRED.ordinal()] = 1;
        } catch (NoSuchFieldError unused9) {
        }
        try {
            iArr3[NetworkRequirement.CONNECTED.ordinal()] = 2;
        } catch (NoSuchFieldError unused10) {
        }
        try {
            iArr3[NetworkRequirement.UNMETERED.ordinal()] = 3;
        } catch (NoSuchFieldError unused11) {
        }
        try {
            iArr3[NetworkRequirement.NOT_ROAMING.ordinal()] = 4;
        } catch (NoSuchFieldError unused12) {
        }
        try {
            iArr3[NetworkRequirement.METERED.ordinal()] = 5;
        } catch (NoSuchFieldError unused13) {
        }
        $SwitchMap$v4$NetworkRequirement = iArr3;
        // ExpeditedQuotaPolicy has two cases: RUN_AS_NON_EXPEDITED_WORK_REQUEST is 1 and
        // DROP_WORK_REQUEST is 2.
        int[] iArr4 = new int[ExpeditedQuotaPolicy.values().length];
        try {
            iArr4[ExpeditedQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST.ordinal()] = 1;
        } catch (NoSuchFieldError unused14) {
        }
        try {
            iArr4[ExpeditedQuotaPolicy.DROP_WORK_REQUEST.ordinal()] = 2;
        } catch (NoSuchFieldError unused15) {
        }
        $SwitchMap$v4$ExpeditedQuotaPolicy = iArr4;
    }
}
