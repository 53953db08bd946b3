// Stand-in for the Snowplow tracker's Gdpr context: the processing basis and its document.
package consent

class Gdpr(
    @JvmField val basisForProcessing: Any?,
    @JvmField val documentId: String?,
    @JvmField val documentVersion: String?,
    @JvmField val documentDescription: String?,
)
