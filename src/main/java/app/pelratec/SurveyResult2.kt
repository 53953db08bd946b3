package app.pelratec

/**
 * What a makeup-match results load settled on: a [SuccessResult] with products, or an
 * [IncompleteResult] with the answers given so far.
 */
internal sealed interface SurveyResult2
