// Stands in for Glide's bitmap ResourceTranscoder under the name app.imageloading.ImageRequestHandler
// uses.
package app.bitmaptranscode

import app.bitmapresource.BitmapResource
import app.state.DrawableResource
import app.transform.TransformChain

interface BitmapTranscoder {
    fun transcode(resource: BitmapResource?, options: TransformChain): DrawableResource?
}
