package app.enums

/** One widget of a content page (layout, text, hero, survey question, ...). */
interface QuestionItem
