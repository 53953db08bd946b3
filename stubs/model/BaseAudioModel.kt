// Stand-in name: model.BaseAudioModel is the code's obfuscated name for
// androidx.databinding.BaseObservable (see stubs/androidx/databinding/BaseObservable.java).
package model

typealias BaseAudioModel = androidx.databinding.BaseObservable
