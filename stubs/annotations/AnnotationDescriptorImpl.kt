// Stand-in for kotlin-reflect's AnnotationDescriptorImpl under the name the tree uses: a loaded
// annotation — its type, its arguments by name, its source.
package annotations

import constants.ConstantValue
import descriptors.EmptySource
import names.Name

class AnnotationDescriptorImpl(
    @JvmField val type: Any,
    @JvmField val allValueArguments: Map<Name?, ConstantValue>,
    @JvmField val source: EmptySource,
)
