// Stands in for Glide's DiskCache under the obfuscated name e6.a_2: a(key) get, c(key, writer) put.
@file:Suppress("ClassName")

package e6

import java.io.File

interface a_2 {
    fun a(key: a6.g_2): File?

    fun c(key: a6.g_2, writer: E4.m_2)
}
