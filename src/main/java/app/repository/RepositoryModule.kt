package app.repository

/** The content repository's settings, context and connectivity monitor (app.content.ContentDataSource). */
typealias RepositoryModule = app.content.ContentDataSource
