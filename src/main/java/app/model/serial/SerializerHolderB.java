/*
 * Returns the same shared ciphertext-wrapper serializer instance on every call.
 */
package app.model.serial;

import org.jetbrains.annotations.NotNull;

import serialization.ValueSerializer;

public final class SerializerHolderB {
   @NotNull
   public final ValueSerializer serializer() {
      return CiphertextWrapperSerializer.INSTANCE;
   }
}
