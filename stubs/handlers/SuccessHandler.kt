// Stand-in for a Play services success continuation (handlers.SuccessHandler): a block run with the result.
package handlers

fun interface SuccessHandler {
    operator fun invoke(result: Any?)
}
