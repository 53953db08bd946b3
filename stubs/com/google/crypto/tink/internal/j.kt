// Stand-in for an obfuscated library class (com.google.crypto.tink.internal.j(int)): the decompiled
// Custom Tab launch builds one before starting the activity (unused there, no effect here); other
// code keeps one as a held helper of the given kind; as emoji2's config helper, t reads a package's
// signing signatures.
package com.google.crypto.tink.internal

open class j(@JvmField val kind: Int) {
    /** emoji2's DefaultEmojiCompatConfigHelper.getSigningSignatures(packageManager, providerPackage). */
    @Suppress("DEPRECATION")
    open fun t(packageManager: android.content.pm.PackageManager, providerPackage: String): Array<android.content.pm.Signature> =
        packageManager.getPackageInfo(providerPackage, android.content.pm.PackageManager.GET_SIGNATURES).signatures ?: emptyArray()
}
