/*
 * Tests whether an int is a known number of the Event or EnumKind enum, with the kind field
 * picking which one, so one class can serve both enums.
 */
package app.proto;

import com.google.protobuf.K1_2;

public final class EnumRangeChecker implements K1_2 {
        public static final EnumRangeChecker FOR_EVENT = new EnumRangeChecker(0);
        public static final EnumRangeChecker FOR_ENUM_KIND = new EnumRangeChecker(1);

        /** 0 checks numbers against Event, anything else against EnumKind. */
        public final int kind;

        public EnumRangeChecker(final int kind) {
            this.kind = kind;
        }

        @Override
        public final boolean a(final int number) {
            switch (kind) {
                case 0:
                    return Event.forNumber(number) != null;
                // Any kind other than 0 falls through to EnumKind, not only 1; for example, kind 7
                // also checks EnumKind.
                default:
                    return EnumKind.forNumber(number) != null;
            }
        }
    }
