// Stands in for kotlinx.serialization's serializers (served) under the names app.functions.SwitchFunction0
// casts to: PolymorphicHandler is PolymorphicSerializer; UnitHandler the Unit object serializer (kotlinx
// keeps it internal), of which only the type is named.
package app.serializer

typealias PolymorphicHandler = kotlinx.serialization.PolymorphicSerializer<*>

class UnitHandler
