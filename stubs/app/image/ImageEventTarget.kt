// Stands in for Glide's Target under the name app.image.target.ImageEvent (what a request manager clears).
package app.image.target

interface ImageEvent
