// Stand-in for androidx.core.net's toUri.
@file:JvmName("UriKt")
package androidx.core.net

import android.net.Uri

fun String.toUri(): Uri = Uri.parse(this)
fun java.io.File.toUri(): Uri = Uri.fromFile(this)
/**
 * There is no file-scheme check here, unlike androidx, which throws for other schemes.
 */
fun Uri.toFile(): java.io.File = java.io.File(requireNotNull(path) { "Uri path is null: $this" })
