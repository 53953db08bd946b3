/*
 * Singleton form field whose field type is always FieldType.UNKNOWN.
 */
package com.elvalin.mothership.model

object UnknownFormField : FormField {
    override val fieldType: FormField.FieldType = FormField.FieldType.UNKNOWN
}
