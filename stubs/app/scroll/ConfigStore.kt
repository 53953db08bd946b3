// Stands in for the Media3 output the copied forwarding output (app.scroll.ChunkedBitSet kind 0) is made
// over (app.scroll.ConfigStore): an ExtractorOutput it hands setSeekMap, endTracks and track on to.
package app.scroll

interface ConfigStore : extractor.ExtractorSink
