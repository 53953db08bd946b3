// Stands in for Glide's Options (the transcoding options) under the name
// app.imageloading.ImageRequestHandler uses; it only passes them on.
package app.transform

class TransformChain
