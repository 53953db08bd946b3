package defaults

/**
 * The value DispatchedConstantThunk's selector 28 makes: a fresh default instance on every call.
 * Nothing in the tree reads members of it, so it carries none.
 */
class DefaultInstance
