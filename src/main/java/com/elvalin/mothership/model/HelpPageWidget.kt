/*
 * Declares a sealed interface with no members; its implementations must sit in this module and
 * package.
 */
package com.elvalin.mothership.model

sealed interface HelpPageWidget {
}
