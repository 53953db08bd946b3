package app.enums

/** One widget of a content page (layout, text, hero, survey question, ...), or an item of a layout widget. */
interface QuestionItem
