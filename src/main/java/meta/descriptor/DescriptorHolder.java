package meta.descriptor;

import model.DeclarationDescriptor;

public interface DescriptorHolder {
   /**
    * The only member an implementer must provide.
    */
   DeclarationDescriptor getDescriptor();
}
