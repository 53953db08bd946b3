package app.account3

/** An activities call's outcome as ActivitiesMapper gives it: the content, an API error, or closed (no network). */
abstract class Content
