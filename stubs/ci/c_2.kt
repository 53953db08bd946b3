// Stands in for kotlin-reflect's FunctionDescriptorImpl (ci.c_2): the function descriptor a copy builder
// (app.bridge.TypedHolder as lh.u_2) builds. Nothing here builds one; only the type is used.
@file:Suppress("ClassName")

package ci

abstract class c_2 : lh.v_2
