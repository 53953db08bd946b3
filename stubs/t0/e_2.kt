// Stands in for Compose UI's focus event modifier node under its R8 name (t0.e_2): u0 hands it the
// focus state it is told of.
package t0

import app.focus.TargetState

interface e_2 {
    fun u0(state: TargetState)
}
