// Stand-in for kotlin-reflect's AnnotationDescriptor (app.annotations.AnnotationInfo), only named as a type.
package app.annotations

interface AnnotationInfo
