/*
 * Contract for objects that expose a Kotlin reflection DeclarationDescriptor.
 */
package meta.descriptor;

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;

public interface DescriptorHolder {
   DeclarationDescriptor getDescriptor();
}
