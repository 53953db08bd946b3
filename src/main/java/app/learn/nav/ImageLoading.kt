package app.learn.nav

import android.widget.ImageView
import com.elvalin.common.domain.ImageData
import imaging.ImageLoader

/** Loads this image into [imageView] (nothing shows until it arrives). */
fun ImageData?.loadInto(imageView: ImageView) = ImageLoader.load(this, imageView, 0, 0)
