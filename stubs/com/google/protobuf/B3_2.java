// Stands in for protobuf-javalite's WireFormat.FieldType under the obfuscated name the code uses
// (com.google.protobuf.B3_2); an enum cannot be subclassed, so each constant names the served one.
// Only the constants the code uses are here.
package com.google.protobuf;

public enum B3_2 {
    STRING(WireFormat.FieldType.STRING, ""),
    INT64(WireFormat.FieldType.INT64, 0L);

    public final WireFormat.FieldType fieldType;
    /** The field's default value (what a map entry's key defaults to). */
    public final Object defaultValue;

    B3_2(WireFormat.FieldType fieldType, Object defaultValue) {
        this.fieldType = fieldType;
        this.defaultValue = defaultValue;
    }
}
