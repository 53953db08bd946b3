// Stand-in for kotlin-reflect's JavaTypeParameterListOwner under the name types.TypeParameterOwner (the
// Java element whose type parameters a scoped type resolver resolves); only passed along here.
package types

interface TypeParameterOwner
