// Stands in for media3's DefaultExtractorsFactory under the name settings.ContainerExtractors.
package settings

class ContainerExtractors
