// Stands in for kotlin-reflect's callable member descriptor and the handler of a pair of them (the
// overriding checks hand the member that overrides and the one it overrides) under the names the
// merged lambda class app.contentcards2.CardCallbackFunction uses. Nothing in the app builds descriptors.
package app.contentcards2

interface CallableMemberRef

fun interface MemberPairHandler {
    fun handle(first: CallableMemberRef, second: CallableMemberRef)
}
