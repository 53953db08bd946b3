package app.vallatix

/**
 * The value the result child content's state flow holds: the category's load state (a UiState),
 * typed as the callers that hand the flow over type it (any value).
 */
typealias ViewOptions = Any?
