// Stand-in for kotlin-reflect's ClassId (kotlin.reflect.jvm.internal.impl.name) under the name
// app.coordinator.TypedHolder looks classes up by (only as a type).
package app.names

interface ClassId
