package feed

/** The feed's display settings, handed to the feed item mapper with the locale. */
class FeedSettings
