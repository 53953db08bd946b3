// Stands in for kotlin-reflect's Annotated (descriptors.annotations) under the name app.dispatch.AnnotationsHolder.
package app.dispatch

interface AnnotationsHolder {
    val annotations: Any?
}
