// Stands in for Play services' task listeners under the names the code uses.
package app.tasks

typealias SuccessListener = com.google.android.gms.tasks.OnSuccessListener<Any?>
typealias FailureListener = com.google.android.gms.tasks.OnFailureListener
typealias CancelListener = com.google.android.gms.tasks.OnCanceledListener
