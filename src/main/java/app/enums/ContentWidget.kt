package app.enums

/** A content page's widget as app.question.LazyItemContent names it: [QuestionItem]. */
typealias ContentWidget = QuestionItem
