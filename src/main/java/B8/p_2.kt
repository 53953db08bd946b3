@file:Suppress("ClassName")

package B8

/** The bound reference to PullRefreshState.onPull that the overscroll modifier builds. */
class p_2(
    arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, kind: Int
) : V.h_2(arity, receiver, owner, name, signature, flags, kind)
