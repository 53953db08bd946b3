// Stand-in for Glide's DataFetcher and its DataCallback (what a fetch reports back).
package com.bumptech.glide.load.data

interface DataFetcher<T> {
    interface DataCallback<T> {
        fun onDataReady(data: T?)
        fun onLoadFailed(e: Exception)
    }

    fun loadData(callback: DataCallback<in T>)
    fun cleanup()
    fun cancel()
}
