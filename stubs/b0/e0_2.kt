// Stands in for Compose runtime's obfuscated b0.e0_2, which a content page's survey items only hand
// on (app.question.LazyLayoutBlock kind 5 to LazyItemContent's answer handler); what it is can't be
// told from them.
@file:Suppress("ClassName")

package b0

typealias e0_2 = Any
