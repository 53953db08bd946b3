// Stands in for kotlin-reflect's Annotations (descriptors.annotations) under the name app.annotations.Annotations.
package app.annotations

interface Annotations
