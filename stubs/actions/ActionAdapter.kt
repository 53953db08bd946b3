// Stand-in for a merged Compose lambda (kind, action): a semantics action that runs [action] and answers handled.
package actions

class ActionAdapter(@JvmField val kind: Int, @JvmField val action: Function0<*>) : () -> Boolean {
    override fun invoke(): Boolean {
        action.invoke()
        return true
    }
}
