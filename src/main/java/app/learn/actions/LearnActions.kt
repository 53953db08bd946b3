package app.learn.actions

/** The actions a learn list's entries are handed (app.functions.UiEventLambda passes them on to each entry). */
interface LearnActions
