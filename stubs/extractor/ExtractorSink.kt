// Stands in for Media3's ExtractorOutput as the forwarding output hands its calls on to it (extractor.ExtractorSink):
// the same members as settings.OutputTarget.
package extractor

interface ExtractorSink : settings.OutputTarget
