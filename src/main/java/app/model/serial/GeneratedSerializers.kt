package app.model.serial

import kotlinx.serialization.KSerializer
import serialization.ValueSerializer

/** BiometricUserData's generated serializer, under the name its Java companion hands out. */
internal object BiometricUserDataSerializer :
    ValueSerializer<BiometricUserData>, KSerializer<BiometricUserData> by BiometricUserData.serializer()

/** CiphertextWrapper's generated serializer, under the name its Java companion hands out. */
object CiphertextWrapperSerializer :
    ValueSerializer<CiphertextWrapper>, KSerializer<CiphertextWrapper> by CiphertextWrapper.serializer()
