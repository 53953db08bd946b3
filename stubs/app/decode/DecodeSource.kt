// Stands in for a Glide decode-source type held by app.imageloading.ImageRequestHandler's
// three-argument constructor; nothing of it is called.
package app.decode

interface DecodeSource
