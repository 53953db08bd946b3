/*
 * Registers the app's Glide module with the library's default configuration.
 */
package com.elvalin.magic.util.glide

import com.bumptech.glide.module.AppGlideModule as ComposeUiHelpers

class MagicGlideModule : ComposeUiHelpers()
