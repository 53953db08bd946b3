// Stands in for kotlinx.serialization's KSerializer under the name the Java companions of the
// @Serializable classes (app.model.serial.SerializerHolderA/B) return it by.
package serialization

import kotlinx.serialization.KSerializer

interface ValueSerializer<T> : KSerializer<T>
