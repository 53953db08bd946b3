// Stands in for Play services' iid MessengerCompat (com.google.android.gms.iid.MessengerCompat) under
// the name the code uses: the messenger over a binder that speaks IMessengerCompat.
package iid

import android.os.IBinder

class MessengerCompatWrapper(val binder: IBinder)
