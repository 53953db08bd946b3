// Stands in for Glide's RequestManager under the obfuscated name com.bumptech.glide.o_2: e clears a
// target; no request runs under the host, so there is nothing to clear.
@file:Suppress("ClassName")

package com.bumptech.glide

import app.image.target.ImageEvent

open class o_2 {
    open fun e(target: ImageEvent) {}
}
