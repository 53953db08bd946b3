// Stands in for protobuf-javalite's map-entry metadata under the obfuscated name the code uses
// (com.google.protobuf.g2_2): key type, value type and the value's default, kept as the served
// MapEntryLite default entry (the key defaults to its type's default).
package com.google.protobuf;

@SuppressWarnings("rawtypes")
public final class g2_2 {
    public final MapEntryLite entry;

    @SuppressWarnings("unchecked")
    public g2_2(B3_2 keyType, B3_2 valueType, Object defaultValue) {
        this.entry = MapEntryLite.newDefaultInstance(keyType.fieldType, keyType.defaultValue, valueType.fieldType, defaultValue);
    }
}
