/*
 * Successful items result. toString prints it as Success, not ItemsSuccess.
 */
package shop.page.result

data class ItemsSuccess(val list: ArrayList<*>) : ItemsResult() {
    override fun toString(): String = "Success(list=$list)"
}
