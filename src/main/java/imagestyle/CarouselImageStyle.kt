package imagestyle

/**
 * How a carousel draws its images: [heightRes] the dimension resource of an image's height, and
 * [visibleCount] how many images show side by side.
 */
class CarouselImageStyle(val heightRes: Int, val visibleCount: Int)
