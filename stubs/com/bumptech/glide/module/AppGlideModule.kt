// Stands in for Glide's AppGlideModule (com.bumptech.glide.module; Glide's AAR is not on this
// build's class path): the base of the app's Glide module. Nothing of it is called.
package com.bumptech.glide.module

abstract class AppGlideModule
