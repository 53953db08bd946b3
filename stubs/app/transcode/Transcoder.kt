// Stands in for Glide's ResourceTranscoder and a mapping function that
// app.imageloading.ImageRequestHandler implements, and the drawable transcoder it hands GIFs to.
package app.transcode

import app.state.DrawableResource
import app.transform.TransformChain

interface Transcoder {
    fun transform(input: Any?): Any

    fun transcode(input: DrawableResource, options: TransformChain): DrawableResource?
}

interface DrawableTranscoder {
    fun transcode(input: DrawableResource, options: TransformChain): DrawableResource?
}
