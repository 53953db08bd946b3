// Stand-in for Braze's com.braze.Braze: no Braze server is reached. Content cards and in-app
// messages come from the data file beside this stand-in (stubs/com/braze/braze-data.json, or the
// file the system property "standin.braze.data" names). Subscribers get content-card updates (a
// session start refreshes them); a
// session start or a custom event whose name is a message's "trigger" hands that in-app message to
// BrazeInAppMessageManager. Users, sessions, events and purchases are recorded under "braze". The
// obfuscated one-letter statics are Braze's internal log-message lambdas.
package com.braze

import android.app.Activity
import android.content.Context
import android.net.Uri
import com.braze.configuration.BrazeConfig
import com.braze.events.BrazePushEvent
import com.braze.events.BrazeUserChangeEvent
import com.braze.events.ContentCardsUpdatedEvent
import com.braze.events.IEventSubscriber
import com.braze.events.IValueCallback
import com.braze.events.SdkDataWipeEvent
import com.braze.models.cards.Card
import com.braze.models.inappmessage.InAppMessageBase
import com.braze.models.outgoing.BrazeProperties
import com.braze.support.BrazeInternalMessage
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import org.json.JSONObject
import standin.VendorCalls
import java.math.BigDecimal

class Braze private constructor(val applicationContext: Context) {
    private val subscribers = LinkedHashMap<Class<*>, MutableList<IEventSubscriber<*>>>()
    private var cards: MutableList<Card>? = null
    private var inAppMessages: MutableList<InAppMessageBase>? = null
    private var lastCardsUpdate = 0L
    private var user: BrazeUser? = null

    val currentUser: BrazeUser?
        get() = synchronized(this) { user ?: BrazeUser(anonymousId()).also { user = it } }

    private fun anonymousId(): String = ""

    fun getCurrentUser(callback: IValueCallback<BrazeUser>) {
        currentUser?.let(callback::onSuccess) ?: callback.onError()
    }

    fun changeUser(userId: String?) {
        if (userId.isNullOrEmpty()) return
        val previous = user?.userId
        if (previous == userId) return
        synchronized(this) { user = BrazeUser(userId) }
        VendorCalls.record("braze", "changeUser", userId)
        publish(BrazeUserChangeEvent::class.java, BrazeUserChangeEvent(previous, userId))
    }

    fun openSession(activity: Activity) {
        VendorCalls.record("braze", "openSession", activity.javaClass.name)
        triggerInAppMessages(null)
        // As the SDK does, a new session refreshes the content cards.
        requestContentCardsRefresh()
    }

    fun closeSession(activity: Activity) = VendorCalls.record("braze", "closeSession", activity.javaClass.name)

    @JvmOverloads
    fun logCustomEvent(eventName: String?, properties: BrazeProperties? = null) {
        if (eventName.isNullOrBlank()) return
        VendorCalls.record("braze", "logCustomEvent", eventName, properties?.forJsonPut()?.toString())
        triggerInAppMessages(eventName)
    }

    @JvmOverloads
    fun logPurchase(productId: String?, currencyCode: String?, price: BigDecimal?, quantity: Int = 1, properties: BrazeProperties? = null) =
        VendorCalls.record("braze", "logPurchase", productId, currencyCode, price, quantity, properties?.forJsonPut()?.toString())

    fun requestImmediateDataFlush() = VendorCalls.record("braze", "requestImmediateDataFlush")

    // Content cards

    private fun loadedCards(): MutableList<Card> = synchronized(this) {
        cards ?: readData().optJSONArray("contentCards").let { a ->
            (0 until (a?.length() ?: 0)).map { Card.fromJson(a!!.getJSONObject(it)) }.toMutableList()
        }.also { cards = it }
    }

    /** The cards not dismissed (what Braze keeps in its cache). */
    val cachedContentCards: List<Card>?
        get() = loadedCards().filter { !it.isDismissed && !it.isRemoved }

    /**
     * Here the cache counts as stale only before the first refresh or after wipeData, because any
     * refresh sets lastCardsUpdate; in Braze the cached cards also become stale as time passes
     * since the last update.
     */
    fun areCachedContentCardsStale(): Boolean = lastCardsUpdate == 0L

    fun requestContentCardsRefresh() = requestContentCardsRefresh(false)

    /**
     * This publishes the update on the calling thread before returning, built from the data file,
     * whereas Braze requests the cards from its servers asynchronously when fromCache is false and
     * publishes once the answer arrives.
     */
    fun requestContentCardsRefresh(fromCache: Boolean) {
        VendorCalls.record("braze", "requestContentCardsRefresh", fromCache)
        lastCardsUpdate = System.currentTimeMillis() / 1000
        publish(ContentCardsUpdatedEvent::class.java, ContentCardsUpdatedEvent(cachedContentCards ?: emptyList(), user?.userId, lastCardsUpdate, fromCache))
    }

    fun getContentCardCount(): Int = cachedContentCards?.size ?: 0
    fun getContentCardUnviewedCount(): Int = cachedContentCards?.count { !it.viewed } ?: 0

    // Subscriptions

    private fun <T> add(cls: Class<T>, subscriber: IEventSubscriber<T>) = synchronized(subscribers) {
        val list = subscribers.getOrPut(cls) { mutableListOf() }
        if (subscriber !in list) list.add(subscriber)
    }

    fun subscribeToContentCardsUpdates(subscriber: IEventSubscriber<ContentCardsUpdatedEvent>) =
        add(ContentCardsUpdatedEvent::class.java, subscriber)

    fun subscribeToSdkDataWipes(subscriber: IEventSubscriber<SdkDataWipeEvent>) = add(SdkDataWipeEvent::class.java, subscriber)

    fun subscribeToPushNotificationEvents(subscriber: IEventSubscriber<BrazePushEvent>) = add(BrazePushEvent::class.java, subscriber)

    fun subscribeToChangeUserEvents(subscriber: IEventSubscriber<BrazeUserChangeEvent>) = add(BrazeUserChangeEvent::class.java, subscriber)

    fun <T> addSingleSynchronousSubscription(subscriber: IEventSubscriber<T>?, eventClass: Class<T>) {
        if (subscriber != null) add(eventClass, subscriber)
    }

    fun <T> removeSingleSubscription(subscriber: IEventSubscriber<T>?, eventClass: Class<T>) {
        if (subscriber == null) return
        synchronized(subscribers) { subscribers[eventClass]?.remove(subscriber) }
    }

    /** Tells the subscribers of [cls] of [event]. */
    @Suppress("UNCHECKED_CAST")
    fun <T> publish(cls: Class<T>, event: T) {
        val list = synchronized(subscribers) { subscribers[cls]?.toList() ?: emptyList() }
        for (s in list) (s as IEventSubscriber<T>).trigger(event)
    }

    /** Forgets every card, message and user (what Braze.wipeData does) and tells the wipe subscribers. */
    fun wipeData() {
        synchronized(this) { cards = null; inAppMessages = null; user = null; lastCardsUpdate = 0L }
        VendorCalls.record("braze", "wipeData")
        publish(SdkDataWipeEvent::class.java, SdkDataWipeEvent())
    }

    // In-app messages

    private fun triggerInAppMessages(eventName: String?) {
        val pending = synchronized(this) {
            val all = inAppMessages ?: readData().optJSONArray("inAppMessages").let { a ->
                (0 until (a?.length() ?: 0)).map { InAppMessageBase.fromJson(a!!.getJSONObject(it)) }.toMutableList()
            }.also { inAppMessages = it }
            val due = all.filter { it.triggerEvent == eventName }
            all.removeAll(due)
            due
        }
        for (m in pending) BrazeInAppMessageManager.getInstance().addInAppMessage(m)
    }

    private fun readData(): JSONObject {
        val file = VendorCalls.dataFile("standin.braze.data", "com/braze/braze-data.json") ?: return JSONObject()
        return JSONObject(file.readText())
    }

    companion object {
        private var instance: Braze? = null
        internal var configuredConfig: BrazeConfig? = null

        @JvmStatic
        fun configure(context: Context, config: BrazeConfig?): Boolean {
            configuredConfig = config
            VendorCalls.record("braze", "configure", config?.toString())
            return true
        }

        @JvmStatic
        fun getInstance(context: Context): Braze = synchronized(this) {
            // One instance per application, as on a device (the host makes a new one per test run).
            val app = context.applicationContext ?: context
            // A context with a different application context replaces the stored instance, so the
            // cards, subscribers and user held by the old one are lost; Braze keeps its one
            // instance for the whole process.
            instance?.takeIf { it.applicationContext === app } ?: Braze(app).also { instance = it }
        }

        /** Drops the instance (between test runs). */
        @JvmStatic
        fun clearInstance() = synchronized(this) { instance = null }

        /** Obfuscated endpoint-provider lambda: the endpoint as given. */
        @JvmStatic
        fun b(endpoint: Uri, label: String?): Uri = endpoint

        @JvmStatic fun B1(vararg args: Any?): Any? = BrazeInternalMessage.of("Braze.B1", args)
        @JvmStatic fun E(vararg args: Any?): Any? = BrazeInternalMessage.of("Braze.E", args)
        @JvmStatic fun F1(vararg args: Any?): Any? = BrazeInternalMessage.of("Braze.F1", args)
        @JvmStatic fun H1(vararg args: Any?): Any? = BrazeInternalMessage.of("Braze.H1", args)
        @JvmStatic fun I1(vararg args: Any?): Any? = BrazeInternalMessage.of("Braze.I1", args)
        @JvmStatic fun L(vararg args: Any?): Any? = BrazeInternalMessage.of("Braze.L", args)
        @JvmStatic fun X0(vararg args: Any?): Any? = BrazeInternalMessage.of("Braze.X0", args)
        @JvmStatic fun Z0(vararg args: Any?): Any? = BrazeInternalMessage.of("Braze.Z0", args)
        @JvmStatic fun j0(vararg args: Any?): Any? = BrazeInternalMessage.of("Braze.j0", args)
        @JvmStatic fun s(vararg args: Any?): Any? = BrazeInternalMessage.of("Braze.s", args)
        @JvmStatic fun u2(vararg args: Any?): Any? = BrazeInternalMessage.of("Braze.u2", args)
    }
}
