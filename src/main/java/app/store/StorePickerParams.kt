package app.store

/**
 * A merged holder: as a codec configuration (app.util2.AppUtils.createAdapter) it carries the codec
 * info, the media format, the output surface, the crypto and the buffer coordinator.
 */
class StorePickerParams(
    val codecInfo: Any?,
    val format: Any?,
    val surface: Any? = null,
    val crypto: Any? = null,
    val coordinator: Any? = null
)
