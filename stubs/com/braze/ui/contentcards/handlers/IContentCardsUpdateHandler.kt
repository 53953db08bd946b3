// Stand-in for the Braze SDK class com.braze.ui.contentcards.handlers.IContentCardsUpdateHandler: the code only names it as a type and calls its
// obfuscated static members, Braze's internal log-message lambdas, which give the message's name.
package com.braze.ui.contentcards.handlers

open class IContentCardsUpdateHandler {
}
