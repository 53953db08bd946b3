// Stand-in for kotlin-reflect's JavaResolverComponents: class finder, synthetic nested-class generator,
// storage manager and source factory.
package javacomponents

import finder.ClassFinder
import generators.NestedClassGenerator
import resolution.ResolutionComponents

class JavaComponents(
    @JvmField val finder: ClassFinder,
    @JvmField val generator: Any?,
    @JvmField val storageManager: Any?,
    @JvmField val sourceFactory: SourceFactory,
) : ResolutionComponents()

/** JavaSourceElementFactory. */
interface SourceFactory {
    fun source(element: Any?): Any?
}
