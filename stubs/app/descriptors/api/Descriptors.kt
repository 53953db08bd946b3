// Stands in for kotlin-reflect's descriptor API (not served as such) under the names the tree uses:
// DeclarationDescriptor (Descriptor), Annotated (AnnotatedDescriptor), ClassDescriptor
// (ClassDescriptorHolder: its default type), the containing declaration, ClassKind and Modality.
package app.descriptors.api

import app.annotations.Annotations

interface Descriptor

interface AnnotatedDescriptor {
    val annotations: Annotations
}

interface ClassDescriptorHolder : Descriptor {
    val defaultType: Any?
}

interface ContainingDeclaration : Descriptor

enum class ClassKind { CLASS, INTERFACE, ENUM_CLASS, ENUM_ENTRY, ANNOTATION_CLASS, OBJECT }

enum class Modality { FINAL, SEALED, OPEN, ABSTRACT }
