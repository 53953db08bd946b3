/*
 * Holds the DeepLinkRepository given at construction, and the class body is empty.
 */
package deeplink

import app.deeplink.persistence.DeepLinkRepository

class DeepLinkRouter(val deepLinkRepository: DeepLinkRepository)
