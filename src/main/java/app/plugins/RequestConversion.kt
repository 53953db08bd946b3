package app.plugins

/** Request body hook: converts the outgoing body with the registered converters. */
class RequestConversion(
    val builder: Qf.b_2,
    val registrations: ArrayList<ConverterEntry>,
    val ignoredTypes: LinkedHashSet<*>
) : suspend (Qf.i_2, Xf.c_2, Any, wg.a_2?) -> Any? {
    /**
     * The context and type info are ignored; only the captured registrations and ignored types
     * drive conversion.
     */
    override suspend fun invoke(context: Qf.i_2, request: Xf.c_2, body: Any, typeInfo: wg.a_2?): Any? {
        return convertRequestBody(registrations, ignoredTypes, request, body)
    }
}
