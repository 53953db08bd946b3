// Stands in for kotlin-reflect's Annotations (mh.h_2) as lh.u_2's setAdditionalAnnotations takes it
// (only as a type).
@file:Suppress("ClassName")

package mh

interface h_2
