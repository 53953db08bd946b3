// Stand-in for an obfuscated library class (com.google.crypto.tink.internal.j(int)): the decompiled
// Custom Tab launch builds one before starting the activity (unused there, no effect here); other
// code keeps one as a held helper of the given kind.
package com.google.crypto.tink.internal

open class j(@JvmField val kind: Int)
