/*
 * Packs many unrelated helpers into one class that holds two untyped slots, ComputedHolder and
 * ResultLiveEvent. Each constructor fills the slots with a different pair. Each method casts the
 * slots to the types it expects, so a method only works on an instance built by the matching
 * constructor; any other instance fails with ClassCastException. For example, the string and
 * qualified-name tables serve getString, getQualifiedClassName and isLocalClassName through
 * traverseIds. The analytics context and config serve the put methods, and the kind-6 lists serve
 * addFormatted and addAll.
 */
package app.preferences

import analytics.AnalyticsContext
import analytics.AnalyticsMonitor
import anchor.Anchor
import android.os.IBinder
import android.os.Messenger
import android.os.RemoteException
import android.util.Log
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkDatabase_Impl
import app.beauty.CategoryData
import app.beauty.category.ProductLabelSelector as CategoryResultsMapper
import app.state.StateFactory
import app.bridge.StateHolder
import app.calendar.CalendarRepository
import app.calendar.CalendarRequest
import app.content.MasterclassNetworkError as Offline
import app.keyset.Mapper
import app.network.NetworkConnectivity
import results.LoadResult as Outcome
import app.state.StateOwner
import app.state.entry.StateValue
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.elvalin.mothership.model.VallaTixCategory
import config.AnalyticsXmlConfig
import roomquery.RoomQuery as SqlQuery
import iid.MessengerCompatWrapper
import kotlinx.coroutines.withContext
import metadata.QualifiedNameResolver
import metadata.proto.QualifiedNameKind
import metadata.proto.QualifiedNameTable
import metadata.proto.StringTable
import parser.ParsedArray
import parser.ParsedContainer
import parser.ParsedNumber
import parser.ParsedObject
import parser.ParsedString
import referrer.InstallReferrerInfo
import referrer.ReferrerLogger
import stacktrace.StackTraceTrimmer
import java.util.LinkedList

open class MultiHelper : Mapper, QualifiedNameResolver, InstallReferrerStateListener,
  StackTraceTrimmer {

  /**
   * Holds the first value of the pair, whose type is set by the constructor; ResultLiveEvent holds
   * the second. Both are fixed once the instance is built.
   */
  val ComputedHolder: Any?
  val ResultLiveEvent: Any?

  constructor(computedHolder: Any?, resultLiveEvent: Any?) {
    // Stores any pair as given. onInstallReferrerSetupFinished needs this form: ComputedHolder
    // must be an InstallReferrerClient and ResultLiveEvent a callback taking InstallReferrerInfo?.
    ComputedHolder = computedHolder
    ResultLiveEvent = resultLiveEvent
  }

  constructor(context: AnalyticsContext) {
    ComputedHolder = context
    val config = AnalyticsXmlConfig()
    // Both settings start at -1 and stay there until putInt or putBoolean sees their key;
    // putBoolean then writes 1 or 0.
    config.dispatchPeriod = -1
    config.dryRun = -1
    ResultLiveEvent = config
  }

  @Throws(RemoteException::class)
  constructor(binder: IBinder) {
    val interfaceDescriptor = binder.interfaceDescriptor
    // Exactly one slot gets a messenger, chosen by the binder's descriptor. Any other descriptor
    // is logged and throws RemoteException, so no instance is created.
    if (interfaceDescriptor == "android.os.IMessenger") {
      ComputedHolder = Messenger(binder)
      ResultLiveEvent = null
    } else if (interfaceDescriptor == "com.google.android.gms.iid.IMessengerCompat") {
      ResultLiveEvent = MessengerCompatWrapper(binder)
      ComputedHolder = null
    } else {
      Log.w("MessengerIpcClient", "Invalid interface descriptor: " + interfaceDescriptor)
      throw RemoteException()
    }
  }

  constructor(name: String, target: com.bumptech.glide.e_2,
    tinkHelper: com.google.crypto.tink.internal.j) {
    // The name goes into ResultLiveEvent and the target into ComputedHolder; the third argument is
    // not stored.
    ResultLiveEvent = name
    ComputedHolder = target
  }

  constructor(kind: Int) {
    // Kind 6 gives two empty lists for addFormatted and addAll. Any other value gives two
    // CategoryResultsMapper instances, built with 0 and 1, which map reads.
    when (kind) {
      6 -> {
        ComputedHolder = ArrayList<Any?>()
        ResultLiveEvent = ArrayList<Any?>()
      }

      else -> {
        ComputedHolder = CategoryResultsMapper(0)
        ResultLiveEvent = CategoryResultsMapper(1)
      }
    }
  }

  constructor(calendarRepository: CalendarRepository, connectivityMonitor: NetworkConnectivity) {
    ComputedHolder = calendarRepository
    ResultLiveEvent = connectivityMonitor
  }

  constructor(strings: StringTable, qualifiedNames: QualifiedNameTable) {
    ComputedHolder = strings
    ResultLiveEvent = qualifiedNames
  }

  constructor(database: WorkDatabase_Impl) {
    ComputedHolder = database
    ResultLiveEvent = DependencyAdapter(database, 0)
  }

  /**
   * trim reads strategies[0] for traces over 1024 frames, so at least one strategy must be passed.
   */
  constructor(vararg strategies: StackTraceTrimmer) {
    ComputedHolder = strategies
    ResultLiveEvent = com.bumptech.glide.c_2(27)
  }

  constructor(owner: StateOwner, value: StateValue) {
    ComputedHolder = owner
    // The state is built once from the initial value; currentValue reads it back.
    ResultLiveEvent = StateFactory.newState(value)
  }

  constructor(index: Int, target: ParsedObject) {
    ComputedHolder = target
    var anchorName = "start"
    // Maps the index to a name: -1 gives "end", 0 gives "left" and 1 gives "right". -2 keeps
    // "start", and any other index logs an error and also keeps "start". The name becomes the key
    // that linkTo writes under.
    if (index != -2) {
      if (index != -1) {
        if (index != 0) {
          if (index != 1) {
            Log.e("CCL", "verticalAnchorIndexToAnchorName: Unknown vertical index")
          } else {
            anchorName = "right"
          }
        } else {
          anchorName = "left"
        }
      } else {
        anchorName = "end"
      }
    }
    ResultLiveEvent = anchorName
  }

  /**
   * Joins package segments with "/" and class segments with ".". For example, [kotlin,
   * collections] and [Map, Entry] give "kotlin/collections/Map.Entry". With no package segments
   * the result is just "Map.Entry".
   */
  override fun getQualifiedClassName(index: Int): String {
    val names = traverseIds(index)
    val packageParts = names.first
    val className = names.second.joinToString(".")
    return if (!packageParts.isEmpty()) packageParts.joinToString("/") + "/" + className else
      className
  }

  override fun getString(index: Int): String {
    // Indexes the string list directly, so an index outside the table throws.
    return (ComputedHolder as StringTable).stringList[index]
  }

  override fun isLocalClassName(index: Int): Boolean {
    return traverseIds(index).third
  }

  // Traces longer than 1024 frames go through the first strategy, then the fallback.
  override fun trim(elements: Array<StackTraceElement>): Array<StackTraceElement> {
    // A trace of at most 1024 frames is returned as the same array, untouched.
    if (elements.size <= 1024) {
      return elements
    }
    @Suppress("UNCHECKED_CAST")
    val strategies = ComputedHolder as Array<StackTraceTrimmer>
    var trimmed = elements
    // The range 0 until 1 runs the body once, so only strategies[0] is tried.
    for (i in 0 until 1) {
      val strategy = strategies[i]
      if (trimmed.size <= 1024) {
        break
      }
      trimmed = strategy.trim(elements)
    }
    return if (trimmed.size > 1024) (ResultLiveEvent as com.bumptech.glide.c_2).d(trimmed as Array<StackTraceElement?>) as Array<StackTraceElement> else
      trimmed
  }

  /**
   * Needs the kind-6 instance. String.format uses the default locale, so numbers in the result may
   * be formatted differently on different devices.
   */
  fun addFormatted(format: String, vararg args: Any?): String {
    val formatted = String.format(format, *args)
    @Suppress("UNCHECKED_CAST")
    (ResultLiveEvent as ArrayList<Any?>).add(formatted)
    return formatted
  }

  /**
   * Returns the ids of work specs that name id as their prerequisite, or an empty list when none
   * do. The finally block closes the cursor and releases the acquired query even if reading
   * throws.
   */
  fun getDependentWorkIds(id: String): ArrayList<String?> {
    val query = SqlQuery.acquire(1, "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?")
    query.bindText(1, id)
    val database: WorkDatabase = ComputedHolder as WorkDatabase_Impl
    database.b()
    val cursor = com.bumptech.glide.d_2.y(database, query, false)
    try {
      // Sizes the list to the cursor's row count so it does not grow while rows are added.
      val list = ArrayList<String?>(cursor.count)
      while (cursor.moveToNext()) {
        list.add(cursor.getString(0))
      }
      return list
    } finally {
      cursor.close()
      query.release()
    }
  }

  fun currentValue(): StateValue {
    return (ResultLiveEvent as StateHolder).value as StateValue
  }

  suspend fun fetchCalendar(query: String): Outcome {
    // When there is no network it returns the Offline outcome at once and never touches the
    // repository. Otherwise the request runs on the repository's ioDispatcher and its result is
    // wrapped with the same first argument, 6.
    if (!(ResultLiveEvent as NetworkConnectivity).hasNetworkConnection()) {
      return Outcome(6, Offline)
    }
    val repository = ComputedHolder as CalendarRepository
    return Outcome(6, withContext(repository.ioDispatcher, CalendarRequest(repository, query)))
  }

  /**
   * Builds [id, anchorName, margin, goneMargin] and stores it in the ParsedObject under the key
   * set by the (index, target) constructor. For example, an anchor with id 3 and index 0 and
   * margin 8 gives ["3", "left", 8, 0]. The anchor name follows the same index rules as that
   * constructor.
   */
  fun linkTo(anchor: Anchor, margin: Float = 0f, goneMargin: Float = 0f) {
    val index = anchor.index
    var anchorName = "start"
    if (index != -2) {
      if (index != -1) {
        if (index != 0) {
          if (index != 1) {
            Log.e("CCL", "verticalAnchorIndexToAnchorName: Unknown vertical index")
          } else {
            anchorName = "right"
          }
        } else {
          anchorName = "left"
        }
      } else {
        anchorName = "end"
      }
    }
    // The array starts with no source text; its four elements are added below in a fixed order.
    val array: ParsedContainer = ParsedArray(CharArray(0))
    array.add(ParsedString.from(anchor.id.toString()))
    array.add(ParsedString.from(anchorName))
    array.add(ParsedNumber(margin))
    array.add(ParsedNumber(goneMargin))
    (ComputedHolder as ParsedObject).put(ResultLiveEvent as String, array)
  }

  @Suppress("UNCHECKED_CAST")
  fun addAll(other: MultiHelper) {
    (ComputedHolder as ArrayList<Any?>).addAll(other.ComputedHolder as ArrayList<Any?>)
    (ResultLiveEvent as ArrayList<Any?>).addAll(other.ResultLiveEvent as ArrayList<Any?>)
  }

  // Walks the qualified-name chain up to the root, collecting package and class segments.
  fun traverseIds(index: Int): Triple<LinkedList<String>, LinkedList<String>, Boolean> {
    // Follows parentQualifiedName from index until it reaches -1. addFirst puts the root-most
    // segment first: Entry(CLASS) -> Map(CLASS) -> collections(PACKAGE) -> kotlin(PACKAGE) gives
    // [kotlin, collections] and [Map, Entry]. LOCAL entries count as class segments and set the
    // flag. A null kind throws at the !!, and parents must not form a cycle, or the loop never
    // ends.
    val packageNameSegments = LinkedList<String>()
    val classNameSegments = LinkedList<String>()
    var isLocal = false
    var current = index
    while (current != -1) {
      val proto = (ResultLiveEvent as QualifiedNameTable).qualifiedNameList[current]
      val shortName = (ComputedHolder as StringTable).stringList[proto.shortName]
      val kind = proto.kind!!
      when (kind) {
        QualifiedNameKind.CLASS -> classNameSegments.addFirst(shortName)
        QualifiedNameKind.PACKAGE -> packageNameSegments.addFirst(shortName)
        QualifiedNameKind.LOCAL -> {
          classNameSegments.addFirst(shortName)
          isLocal = true
        }

        else -> {}
      }
      current = proto.parentQualifiedName
    }
    return Triple(packageNameSegments, classNameSegments, isLocal)
  }

  fun putBoolean(name: String?, value: Boolean) {
    // Only "ga_dryRun" is recognized, with true stored as 1 and false as 0. Any other name, null
    // included, goes through checkInitialized and is then reported as a warning on the monitor.
    if ("ga_dryRun" == name) {
      (ResultLiveEvent as AnalyticsXmlConfig).dryRun = if (value) 1 else 0
      return
    }
    val monitor = (ComputedHolder as AnalyticsContext).monitor as AnalyticsMonitor
    AnalyticsContext.checkInitialized(monitor)
    monitor.warn("Bool xml configuration name not recognized", name)
  }

  /**
   * The "ICONIC_LOOKS" category is mapped by the mapper built with 1 and every other category by
   * the one built with 0. This needs an instance from the non-6 kind constructor.
   */
  override fun map(value: Any?): Any {
    val category = value as VallaTixCategory
    return CategoryData(
      category.category,
      if (category.category != "ICONIC_LOOKS")
        (ComputedHolder as CategoryResultsMapper).map(category.categoryResults)
      else (ResultLiveEvent as CategoryResultsMapper).map(category.categoryResults)
    )
  }

  fun putInt(value: Int, name: String?) {
    // Only "ga_dispatchPeriod" is recognized; any other name is reported as a warning, as in
    // putBoolean.
    if ("ga_dispatchPeriod" == name) {
      (ResultLiveEvent as AnalyticsXmlConfig).dispatchPeriod = value
      return
    }
    val monitor = (ComputedHolder as AnalyticsContext).monitor as AnalyticsMonitor
    AnalyticsContext.checkInitialized(monitor)
    monitor.warn("Int xml configuration name not recognized", name)
  }

  /**
   * Does nothing on disconnect, so no reconnect or callback follows.
   */
  override fun onInstallReferrerServiceDisconnected() {

  }

  override fun onInstallReferrerSetupFinished(responseCode: Int) {
    @Suppress("UNCHECKED_CAST")
    val callback = ResultLiveEvent as (InstallReferrerInfo?) -> Unit
    // Each of the three handled codes calls the callback once, with details on success and with
    // null on failure. Any other response code leaves the callback uncalled.
    when (responseCode) {
      InstallReferrerClient.InstallReferrerResponse.OK -> {
        // Connection established. Get referrer details.
        val installReferrerClient = ComputedHolder as InstallReferrerClient
        var referrerDetailsResponse: ReferrerDetails? = null
        try {
          referrerDetailsResponse = installReferrerClient.installReferrer
          callback(
            InstallReferrerInfo(
              referrerDetailsResponse.installReferrer,
              referrerDetailsResponse.referrerClickTimestampSeconds,
              referrerDetailsResponse.installBeginTimestampSeconds,
              referrerDetailsResponse.googlePlayInstantParam
            )
          )
        } catch (e: RemoteException) {
          ReferrerLogger.log("e", "Install referrer API remote exception.")
          callback(null)
        } catch (e: NoSuchMethodError) {
          ReferrerLogger.log(
            "e",
            "Upgrade InstallReferrer package to v1.1 or higher to add the install referrer " +
              "details entity."
          )
          callback(null)
        }
      }

      InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
        ReferrerLogger.log("e", "Install referrer API not available on the current Play Store app.")
        callback(null)
      }

      InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
        ReferrerLogger.log("e", "Install referrer API connection couldn't be established.")
        callback(null)
      }
    }
  }

  /**
   * Recognizes three keys and stores the value as given, null included. An unmatched name is
   * reported as a warning and changes nothing.
   */
  fun putString(name: String?, value: String?) {
    val config = ResultLiveEvent as AnalyticsXmlConfig
    if ("ga_appName" == name) {
      config.appName = value
      return
    }
    if ("ga_appVersion" == name) {
      config.appVersion = value
      return
    }
    if ("ga_logLevel" == name) {
      config.logLevel = value
      return
    }
    val monitor = (ComputedHolder as AnalyticsContext).monitor as AnalyticsMonitor
    AnalyticsContext.checkInitialized(monitor)
    monitor.warn("String xml configuration name not recognized", name)
  }

  /** The in-app message dialog's binding role (the (root, composeView) constructor): its root view. */
  val root: Any? get() = ComputedHolder

  /** The in-app message dialog's binding role: the ComposeView the message is drawn into. */
  val composeView: Any? get() = ResultLiveEvent

  /**
   * The margin is passed as a Dp value and the defaults argument is not used.
   */
  companion object {
    /** ConstraintLayout's VerticalAnchorable.linkTo as the product card's constraint blocks call it (its default gone margin). */
    @JvmStatic
    fun putAnchorConstraintDefault(anchorable: androidx.constraintlayout.compose.VerticalAnchorable, anchor: androidx.constraintlayout.compose.VerticalAnchor, margin: Float, defaults: Int) =
      anchorable.linkTo(anchor, androidx.compose.ui.unit.Dp(margin))
  }
}
