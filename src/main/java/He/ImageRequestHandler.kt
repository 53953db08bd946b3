package He

/** The merged handler whose code 8 maps the shop landing's category page, under the name the product repository uses. */
typealias ImageRequestHandler = app.imageloading.ImageRequestHandler
