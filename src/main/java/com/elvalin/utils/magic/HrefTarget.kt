package com.elvalin.utils.magic

/** The callers' name for [HrefData]: one link target (product, listing, content, link...). */
typealias HrefTarget = HrefData
