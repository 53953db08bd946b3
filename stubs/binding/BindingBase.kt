// Stand-in name for androidx.databinding.ViewDataBinding (the stand-in in stubs/androidx/databinding).
package binding

typealias BindingBase = androidx.databinding.ViewDataBinding
