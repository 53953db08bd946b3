package S7

/**
 * One of the app's merged callback classes: [kind] picks the body and [owner] is the screen it
 * acts on (CreateAccountFragment keeps one of kind 10). No caller in the recovered code invokes
 * it, so only its construction is here.
 */
class FragmentCallback(val kind: Int, val owner: Any)
