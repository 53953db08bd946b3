/*
 * Ties Braze content card subscriptions to a lifecycle owner. On pause, both subscribers are
 * removed and the running job is cancelled; on resume, they are created if needed and registered
 * again. The subscribers sit in the two Ref holders, so the same instances are reused across
 * pauses and resumes and can be found again for removal. jobRef is the same holder that the
 * subscribers and ContentCardListReset read and clear. All other lifecycle events are ignored.
 */
package app.contentcards2

import android.content.Context
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.braze.Braze
import com.braze.events.ContentCardsUpdatedEvent
import com.braze.events.IEventSubscriber
import com.braze.events.SdkDataWipeEvent
import com.braze.support.BrazeLogger.brazelog
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

/**
 * Drops the Braze subscriptions on pause and subscribes again on resume.
 */
public class ContentCardsLifecycleObserver(
  @JvmField public val logSource: DisposableEffectScope,
  @JvmField public val context: Context,
  @JvmField public val updatesSubscriberRef: Ref.ObjectRef<Any?>,
  @JvmField public val wipeSubscriberRef: Ref.ObjectRef<Any?>,
  @JvmField public val jobRef: Ref.ObjectRef<Any?>,
  @JvmField public val onCardsUpdated: Function1<*, *>,
  @JvmField public val cards: StateList,
  @JvmField public val visibleCards: StateList,
  @JvmField public val loadingState: MutableState<Any?>
) : LifecycleEventObserver {
  @Suppress("UNCHECKED_CAST")
  public override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
    when(event) {
      Lifecycle.Event.ON_PAUSE -> {
        // Both events are logged through BrazeLogger, with the effect scope as the log source.
        logSource.brazelog(message = BrazeLogMessage(7))
        Braze.getInstance(context).removeSingleSubscription(
            updatesSubscriberRef.element as IEventSubscriber<ContentCardsUpdatedEvent>?,
            ContentCardsUpdatedEvent::class.java)
        Braze.getInstance(context).removeSingleSubscription(
            wipeSubscriberRef.element as IEventSubscriber<SdkDataWipeEvent>?,
            SdkDataWipeEvent::class.java)
        (jobRef.element as Job?)?.cancel(null)
        // Cancelling and then clearing leaves jobRef null, the same state ContentCardListReset
        // sets.
        jobRef.element = null
      }
      Lifecycle.Event.ON_RESUME -> {
        logSource.brazelog(message = BrazeLogMessage(8))
        // The stored updates subscriber is removed before it is registered again below, so a
        // resume that comes without a pause re-registers that same instance.
        Braze.getInstance(context).removeSingleSubscription(
            updatesSubscriberRef.element as IEventSubscriber<ContentCardsUpdatedEvent>?,
            ContentCardsUpdatedEvent::class.java)
        // Each subscriber is made only once, with caseIndex 0 for updates and 1 for wipes, and is
        // then kept in its holder for later pauses and resumes.
        if (updatesSubscriberRef.element == null) {
          updatesSubscriberRef.element =
              ContentCardsEventSubscriber(jobRef, onCardsUpdated, cards, visibleCards, loadingState, 0)
        }
        val contentCardsEventSubscriber =
            updatesSubscriberRef.element as IEventSubscriber<ContentCardsUpdatedEvent>?
        if (contentCardsEventSubscriber != null) {
          Braze.getInstance(context).addSingleSynchronousSubscription(contentCardsEventSubscriber,
              ContentCardsUpdatedEvent::class.java)
        }
        if (wipeSubscriberRef.element == null) {
          wipeSubscriberRef.element =
              ContentCardsEventSubscriber(jobRef, onCardsUpdated, cards, visibleCards, loadingState, 1)
        }
        val dataWipeSubscriber = wipeSubscriberRef.element as IEventSubscriber<SdkDataWipeEvent>?
        if (dataWipeSubscriber != null) {
          Braze.getInstance(context).addSingleSynchronousSubscription(dataWipeSubscriber,
              SdkDataWipeEvent::class.java)
        }
      }
      else -> {
      }
    }
  }

}
