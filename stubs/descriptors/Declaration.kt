// Stand-in for kotlin-reflect's DeclarationDescriptor under the name descriptors.Declaration (the
// containing declaration a resolver context is made for); only passed along here.
package descriptors

interface Declaration
