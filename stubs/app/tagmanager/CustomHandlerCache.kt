// Stand-in for Tag Manager's custom function registry (zzfc's static caches and its reflective
// instantiation) under the names app.tagmanager.CustomEvaluatorStub uses: the app's custom variable
// and tag handlers by class name; instantiate loads the named class and makes one when it is of the
// wanted type (null when there is no such class or it is not one).
package app.tagmanager

interface CustomVariableHandler {
    fun getValue(parameters: Map<String, Any?>?): String?
}

interface CustomTagHandler {
    fun execute(parameters: Map<String, Any?>?)
}

object CustomHandlerCache {
    @JvmField
    val variableHandlers = HashMap<String, CustomVariableHandler?>()

    @JvmField
    val tagHandlers = HashMap<String, CustomTagHandler?>()

    @JvmStatic
    fun instantiate(type: Class<*>, className: String?): Any? {
        if (className == null) return null
        return try {
            val cls = Class.forName(className)
            if (type.isAssignableFrom(cls)) cls.getDeclaredConstructor().newInstance() else null
        } catch (e: ReflectiveOperationException) {
            null
        }
    }
}
