// Stands in for a messaging UI's image cell (media.ImageItem): the image (its address) it shows.
package media

class ImageItem(@JvmField val image: String)
