// Stand-in for an obfuscated library call the decompiled Custom Tab launch makes before starting the
// activity (com.google.crypto.tink.internal.j(int)); its result is unused and it has no effect here.
package com.google.crypto.tink.internal

fun j(value: Int) {}
