// Stand-in for Media3's SeiReader (extractor.SeiPayloadReader): the caption outputs it feeds.
package extractor

import captions.SampleOutput

class SeiPayloadReader(@JvmField val outputs: Array<SampleOutput>)
