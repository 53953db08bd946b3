// Stands in for Glide's LRU cache under the obfuscated name the code uses
// (com.bumptech.glide.load.data.l_2, made with its size): the platform's LruCache does the work.
package com.bumptech.glide.load.data

import android.util.LruCache

class l_2(maxSize: Int) : LruCache<Any, Any>(maxSize)
