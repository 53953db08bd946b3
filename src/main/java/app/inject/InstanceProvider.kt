package app.inject

/** A provider that builds a new object on every [get] (the component's switching providers). */
interface InstanceProvider : Provider<Any>
