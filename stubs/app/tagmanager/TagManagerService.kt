// Stand-in for Tag Manager's ITagManagerService (the service's binder interface) under the name
// app.tagmanager.TagManagerServiceProxy implements: initialize (code 1) and previewIntent (code 3).
package app.tagmanager

import android.content.Intent
import android.os.IInterface
import android.os.RemoteException
import app.dynamic.ObjectWrapper

interface TagManagerService : IInterface {
    @Throws(RemoteException::class)
    fun initialize(context: ObjectWrapper?, measurement: Measurement?, evaluator: CustomEvaluator?)

    @Throws(RemoteException::class)
    fun previewIntent(intent: Intent?, context: ObjectWrapper?, service: ObjectWrapper?, measurement: Measurement?, evaluator: CustomEvaluator?)
}
