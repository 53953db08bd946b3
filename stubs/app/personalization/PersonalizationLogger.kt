// Stands in for Firebase Remote Config's Personalization (choices: the analytics connector provider and the choice ids logged per key).
package app.personalization

class PersonalizationLogger(@JvmField val choices: Choices) {
    class Choices(@JvmField val analyticsProvider: app.inject.LazyProvider<*>) {
        @JvmField
        val loggedChoiceIds: MutableMap<String, String> = HashMap()
    }
}
