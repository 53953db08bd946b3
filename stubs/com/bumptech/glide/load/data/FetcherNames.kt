// Stands in for Glide's DataFetcher (e_2) and LocalUriFetcher (o_2: kind, uri, content resolver) under the
// obfuscated names app.bridge.TypedHolder returns; no data is fetched here.
@file:Suppress("ClassName")

package com.bumptech.glide.load.data

import android.content.ContentResolver
import android.net.Uri

interface e_2

class o_2(@JvmField val kind: Int, @JvmField val uri: Uri, @JvmField val contentResolver: ContentResolver) : e_2
