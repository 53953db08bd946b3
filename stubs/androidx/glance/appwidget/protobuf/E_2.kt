// Stands in for the protobuf-lite copy inside Glance (androidx.glance.appwidget.protobuf) under the
// obfuscated name E_2: InvalidProtocolBufferException.
@file:Suppress("ClassName")

package androidx.glance.appwidget.protobuf

class E_2(message: String?) : java.io.IOException(message)
