// Stands in for Glide's BitmapPool (com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool) under
// the name app.imageloading.ImageRequestHandler uses; it only passes the pool on.
package app.bitmappool

interface BitmapPool
