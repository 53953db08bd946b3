// Stand-in for a Play services result action (actions.ResultAction): a block run with the result.
package actions

fun interface ResultAction {
    operator fun invoke(result: Any?)
}
