// Stand-in for Compose's Animatable<Offset> as the magnifier position code names it
// (app.animation.AnchorState): current() the value, flashUserAnchor animates to a target (no frames
// run here, so it lands at once), update snaps to a value.
package app.animation

import app.geometry.UserAnchor

class AnchorState(initial: UserAnchor = UserAnchor(UserAnchor.UNSPECIFIED)) {
    private var value: UserAnchor = initial

    fun current(): UserAnchor = value

    suspend fun flashUserAnchor(target: Long) {
        value = UserAnchor(target)
    }

    suspend fun update(target: UserAnchor) {
        value = target
    }
}
