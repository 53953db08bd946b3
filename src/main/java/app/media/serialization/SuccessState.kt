package app.media.serialization

/** Success under the name the marketing update reads it by. */
typealias SuccessState = Success
