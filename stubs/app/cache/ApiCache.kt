// Glide's LruCache (stand-in com.bumptech.glide.load.data.l_2) under the name FeedRepository uses.
package app.cache

typealias ApiCache = com.bumptech.glide.load.data.l_2
