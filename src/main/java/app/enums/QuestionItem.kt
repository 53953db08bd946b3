package app.enums

/**
 * One widget of a content page (text, layout, super hero, survey question, conditional question group).
 */
interface QuestionItem
