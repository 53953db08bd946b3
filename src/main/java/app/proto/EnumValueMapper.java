/*
 * Turns an int into the matching Event or EnumKind constant, chosen by kind, and passes on
 * forNumber's result unchanged, even when it is null.
 */
package app.proto;

import com.google.protobuf.I1_2;
import com.google.protobuf.J1_2;

public final class EnumValueMapper implements J1_2 {
        /** 0 maps numbers to Event values, anything else to EnumKind values. */
        public final int kind;

        public EnumValueMapper(final int kind) {
            this.kind = kind;
        }

        @Override
        public final I1_2 a(final int number) {
            switch (kind) {
                case 0:
                    return Event.forNumber(number);
                // Any kind other than 0 maps through EnumKind.
                default:
                    return EnumKind.forNumber(number);
            }
        }
    }
