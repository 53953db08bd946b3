// Stand-in for Compose's FontLoadingStrategy (ui.text.font): 0 blocking, 1 optional local, 2 async.
package strategy

object LoadingStrategies {
    @JvmStatic fun isType(strategy: Int, type: Int): Boolean = strategy == type
}
