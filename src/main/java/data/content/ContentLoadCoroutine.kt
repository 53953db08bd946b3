package data.content

/**
 * Delegates straight to the repository's public dataSource; slug is passed through unchanged.
 */
internal suspend fun ContentRepository.loadContent(slug: String) = dataSource.fetchIcon(slug)
