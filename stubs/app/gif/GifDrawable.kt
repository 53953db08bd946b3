// Stands in for Glide's GifDrawable under the name app.imageloading.ImageRequestHandler checks for.
package app.gif

import android.graphics.drawable.Drawable

abstract class GifDrawable : Drawable()
