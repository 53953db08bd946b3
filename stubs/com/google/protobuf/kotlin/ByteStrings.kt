// Stands in for protobuf-kotlin-lite's ByteStrings.kt (only the member the code calls); the
// served protobuf-javalite does the work.
@file:JvmName("ByteStringsKt")

package com.google.protobuf.kotlin

import com.google.protobuf.ByteString

/** A ByteString holding a copy of these bytes. */
fun ByteArray.toByteString(): ByteString = ByteString.copyFrom(this)
