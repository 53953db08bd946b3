/*
 * Serves many unrelated callbacks from one class: an integer kind, fixed by the constructor, picks
 * the behaviour, and target holds the object that behaviour works on. Most methods cast target to
 * the type they need, so a method works only on an instance built with the matching constructor,
 * and otherwise fails with ClassCastException. The kind-only constructor creates its own target (a
 * map, a stack, a logger, a lazy repository or a list of 32 slots). Groups of methods share that
 * target: the path methods append to the list, appendRope pushes onto the stack, writeToCache goes
 * through getNetworkCacheDir and buildCacheFileName, and the ContentInfo accessors read one
 * wrapped object.
 */
package app.holder

import account.usecase.LoginState
import android.content.ClipData
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.ContentInfo
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import app.beauty.CategoryData
import app.pelratec.VallaTixScreenState
import app.pelratec.OptionLabelAction as CategoryClickAction
import app.zalnoro.loading.CheckableView
import app.zalnoro.loading.OnItemSelectedListener
import app.datasource.DataSourceHolder
import app.defaults.QuestionResultItemData
import app.lambda.IndexedInitializer
import makeup.look.mapper.FavouriteLook
import makeup.look.mapper.SkinTone
import app.makeup.look.mapper.getResultIconRes
import app.media.serialization.ErrorState as ApiFailure
import app.media.serialization.Loading as ApiPending
import app.media.serialization.Success as ApiSuccess
import app.prefs.sync.ConfigBaseContinuation
import app.prefs.sync.Error
import app.prefs.sync.Success
import app.prefs.sync.UiState
import app.process.StoreSelectorBinding
import app.profile.ShopViewModel
import app.shop.product.ProductListing2
import app.shop.product.StandardProduct
import app.webview2.PageListener as WebViewListener
import app.search2.ProductSearchRepository
import com.elvalin.common.domain.ImageData
import com.elvalin.magic.MagicBaseActivity
import com.elvalin.magic.home.presentation.view.calendar.widget.MagicDatePicker
import com.elvalin.magic.view.help.WebViewInMeFragment
import com.elvalin.magic.view.me.zalnoro.favouritelook.SelectFavouriteLookFragment
import com.elvalin.magic.view.me.userdetails.UserDetailsFragment
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.nio.charset.StandardCharsets
import java.security.GeneralSecurityException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.security.Security
import java.util.Arrays
import java.util.Collections
import java.util.Stack
import java.util.UUID
import kotlinx.coroutines.withContext
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Implements every listed interface at once; each interface method only makes sense on an instance
 * whose target has the type that method casts to.
 */
class ValueHolder : Ch.n_2, WebViewListener, OnItemSelectedListener, m.a_2, Ba.e_2, bg.g_2, Sc.i_2, T1.e_2, Tf.h_2, dc.a_2 {
    // Selects which of the merged behaviours this instance performs.
    @JvmField
    val kind: Int

    /**
     * Set only by the constructors; which type it holds follows from kind, e.g. a Stack for kind
     * 14 or a ContentInfo for kind 24.
     */
    @JvmField
    var target: Any? = null

    /**
     * Takes any kind with a caller-supplied target; nothing checks that the two agree.
     */
    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    /**
     * Leaves target null, so only methods that never read target suit an instance built this way.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Kind 27: target is the click function that onItemClick and target(item) invoke.
     */
    constructor(clickListener: Function1<*, *>) {
        this.kind = 27
        this.target = clickListener
    }

    /**
     * Kind 18: target is the repository that saveAnswers casts to DataSourceHolder.
     */
    constructor(vallaTixRepository: DataSourceHolder) {
        this.kind = 18
        this.target = vallaTixRepository
    }

    /**
     * Builds the target from the kind alone: 5 gives a LinkedHashMap, 7 gives u4.i_2(6) for
     * matchesPattern, 14 gives the Stack that appendRope uses, 25 a logger for log, 26 a lazy
     * repository, and any other value an ArrayList of capacity 32 for the path methods.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            5 -> target = LinkedHashMap<Any?, Any?>()
            7 -> target = u4.i_2(6)
            14 -> target = Stack<Any?>()
            25 -> {
                val logger = LoggerFactory.getLogger(If.d_2::class.java)
                target = logger
            }
            26 -> {
                val searchKeyApplicationId = "YOUR_APPLICATION_ID"
                val searchKeyApiKey = "YOUR_SEARCH_API_KEY"
                // check throws IllegalStateException when either value is blank, so construction
                // stops before the lazy repository is set up.
                check(!searchKeyApplicationId.isBlank())
                check(!searchKeyApiKey.isBlank())
                // The repository is not built here; searchRepo creates it on first read.
                target = lazy(IndexedInitializer(9))
            }
            else -> target = ArrayList<Any?>(32)
        }
    }

    /**
     * Keeps h1.l as the target, not h1 itself.
     */
    constructor(h1: Ab.H1_2) {
        this.kind = 1
        this.target = h1.l
    }

    /**
     * Kind 16: only the layout is kept, and root returns it.
     */
    constructor(layout: ConstraintLayout, button: Button) {
        this.kind = 16
        this.target = layout
    }

    constructor(
        storageManager: Zh.l_2,
        moduleDescriptor: oh.z_2,
        classDataFinder: Ee.d_2<*>,
        annotationAndConstantLoader: com.google.crypto.tink.internal.t_2,
        packageFragmentProvider: xh.d_2,
        notFoundClasses: E4.i_2,
        kotlinTypeChecker: bi.l_2,
        typeAttributeTranslators: B3.k_2
    ) {
        // Kind 6: the caller's eight parts are joined with fixed shared instances into one Wh.k_2
        // stored as target.
        this.kind = 6
        val configuration = Wh.l_2.b
        val errorReporter = qh.d_2.b
        val lookupTracker = th.c_2.a
        val contractDeserializer = Wh.j.a
        // Safe cast: yields null when moduleDescriptor.e is not a kh.k_2, and the two providers
        // below then fall back to nh.a_2 defaults.
        val builtIns = moduleDescriptor.e as? kh.k_2
        val defaultSettings = Ch.g_2.b
        val partsProvider: nh.b_2 = builtIns?.H() ?: nh.a_2.b
        val declarationFilter: nh.d_2 = builtIns?.H() ?: nh.a_2.d
        val extensions = Ih.i_2.a
        val resolver = Jd.f_2(storageManager, emptyList())
        this.target = Wh.k_2(
            storageManager,
            moduleDescriptor,
            classDataFinder,
            annotationAndConstantLoader,
            packageFragmentProvider,
            errorReporter,
            defaultSettings,
            emptyList(),
            notFoundClasses,
            partsProvider,
            declarationFilter,
            extensions,
            kotlinTypeChecker,
            resolver,
            typeAttributeTranslators.a,
            262144
        )
    }

    /**
     * Kind 24: the wrapped ContentInfo is what k, l, o, p and toString read.
     */
    constructor(info: ContentInfo) {
        this.kind = 24
        this.target = info
    }

    /** Kind 26: the product search repository, made on first use (the remote/requests calls). */
    val searchRepo: ProductSearchRepository
        get() = (target as Lazy<*>).value as ProductSearchRepository

    override fun A(name: Jh.g_2, value: Oh.f_2) {}

    override fun B(name: Jh.g_2, classId: Jh.b_2, entryName: Jh.g_2) {}

    override fun C(classId: Jh.b_2, name: Jh.g_2): Ch.n_2? {
        return null
    }

    /**
     * Path method: appends one entry to the list from the kind-only constructor; addLineTo,
     * addCubic, addCurveTo, addClosePath and addCubicTo do the same, so the list keeps the order
     * of the calls.
     */
    fun addPoint(lastEnqueued: Float, key: Float) {
        (target as ArrayList<Any?>).add(B0.m_2(lastEnqueued, key))
    }

    override fun E(name: Jh.g_2): Ch.o_2? {
        val fieldName = name.b()
        // Returns handler mode 0 for the fields "data" and "filePartClassNames", mode 1 for
        // "strings", and null for any other name.
        if (!"data".equals(fieldName) && !"filePartClassNames".equals(fieldName)) {
            if ("strings".equals(fieldName)) {
                return Dh.e_2(this, 1)
            }
            return null
        }
        return Dh.e_2(this, 0)
    }

    fun addLineTo(lastEnqueued: Float, key: Float) {
        (target as ArrayList<Any?>).add(B0.u_2(lastEnqueued, key))
    }

    fun matchesPattern(input: CharSequence, selection: Cg.m_2): Boolean {
        val rawPattern = selection.b
        // An empty pattern never matches, and it is never compiled.
        return if (rawPattern.isEmpty()) {
            false
        } else {
            val matcher = (target as u4.i_2).u(rawPattern).matcher(input)
            // lookingAt only checks a prefix, so matches must also hold: pattern "12" on input
            // "123" passes lookingAt but fails matches and returns false.
            if (matcher.lookingAt()) matcher.matches() else false
        }
    }

    fun addCubic(lastEnqueued: Float, key: Float) {
        (target as ArrayList<Any?>).add(B0.n_2(lastEnqueued, key))
    }

    fun getNetworkCacheDir(): File {
        // A plain file already at this path is deleted first, so mkdirs can create a directory
        // with that name.
        val cacheDir = File((target as a5.d_2).a.cacheDir, "lottie_network_cache")
        if (cacheDir.isFile) {
            cacheDir.delete()
        }
        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        }
        return cacheDir
    }

    fun addCurveTo(lastEnqueued: Float, key: Float, pred: Float, max: Float) {
        (target as ArrayList<Any?>).add(B0.x_2(lastEnqueued, key, pred, max))
    }

    fun release(eventDispatcher: S2.e_2?) {}

    /**
     * Reports false for every name.
     */
    fun isSecure(name: String?): Boolean {
        return false
    }

    suspend fun saveAnswers(quizId: String, answers: Map<*, *>, loginState: LoginState): UiState<*> {
        // A logged-out user gets Success(true) at once, and the repository is never called.
        if (!loginState.isLoggedIn) {
            return Success(true)
        }
        val repository = target as DataSourceHolder
        // The save runs on the repository's own dispatcher; this call suspends until it returns.
        val result = withContext(repository.dispatcher) {
            repository.saveAnswers(quizId, answers)
        }
        // Maps the API result to UI state: success becomes Success(true), failure is logged and
        // carried in Error, and pending becomes ConfigBaseContinuation.
        return when (result) {
            is ApiSuccess -> Success(true)
            is ApiFailure -> {
                bj.c_2.a.c("saveAnswers: Answers could not be saved to api - " + result.error)
                Error(result.error)
            }
            is ApiPending -> ConfigBaseContinuation()
            else -> throw NoWhenBranchMatchedException()
        }
    }

    @Throws(IOException::class)
    fun writeToCache(cacheKey: String, inputStream: InputStream, extension: k5.a_2): File {
        // Passes true, so the file gets the temporary extension rather than the final one.
        val fileName = buildCacheFileName(cacheKey, extension, true)
        val file = File(getNetworkCacheDir(), fileName)
        // The outer finally closes inputStream even if the output stream cannot be opened; the
        // inner one closes the output even if a read or write throws.
        try {
            val output = file.outputStream()
            try {
                val buffer = ByteArray(1024)
                var read: Int
                // Copies 1 KB at a time until read returns -1 at the end of the stream.
                while (inputStream.read(buffer).also { read = it } != -1) {
                    output.write(buffer, 0, read)
                }
                output.flush()
            } finally {
                output.close()
            }
        } finally {
            inputStream.close()
        }
        return file
    }

    fun onEvent(key: String?, value: String?, eventData: Bundle?) {
        // Kind 2 accepts only an empty key: a non-empty key throws, and an empty one logs "_err"
        // with origin "auto", eventData and the current time.
        when (kind) {
            2 -> {
                val empty = TextUtils.isEmpty(key)
                val client = target as Ab.L0_2
                if (!empty) {
                    throw IllegalStateException("Unexpected call on client side")
                }
                client.c3("auto", "_err", eventData, true, true, System.currentTimeMillis())
                return
            }
            else -> {
                val empty = TextUtils.isEmpty(key)
                val service = target as Ab.H1_2
                // Other kinds: an empty key only logs value with a warning, and only when
                // service.l is set; a non-empty key hands an Ab.l0_2 built from the arguments to
                // service.V0().Q2.
                if (empty) {
                    val measurement = service.l
                    if (measurement != null) {
                        val logger = measurement.i
                        Ab.p0_2.e(logger)
                        logger.g.e(value, "AppId not known when logging event")
                    }
                } else {
                    service.V0().Q2(Ab.l0_2(this, key, value, eventData, 5))
                }
                return
            }
        }
    }

    fun isInstallReferrerSupported(): Boolean {
        val measurement = target as Ab.p0_2
        // Both a missing package manager and any exception during the lookup are logged and give
        // false.
        val versionCode = try {
            val packageManager = mb.b_2.a(measurement.a)
            if (packageManager == null) {
                val logger = measurement.i
                Ab.p0_2.e(logger)
                logger.o.f("Failed to get PackageManager for Install Referrer Play Store compatibility check")
                return false
            }
            packageManager.d(128, "com.android.vending").versionCode
        } catch (e: Exception) {
            val logger = measurement.i
            Ab.p0_2.e(logger)
            logger.o.e(e, "Failed to retrieve Play Store version for Install Referrer")
            return false
        }
        // Supported only from versionCode 80837300 upward; equal counts as supported.
        return versionCode >= 80837300
    }

    /**
     * Checks the given content type against the one stored in target.
     */
    override fun a(contentType: bg.f_2): Boolean {
        return contentType.match(target as bg.f_2)
    }

    fun acquire(eventDispatcher: S2.e_2?) {}

    fun addClosePath() {
        (target as ArrayList<Any?>).add(B0.j.c)
    }

    override fun d(mode: m.b_2, menu: n.l_2): Boolean {
        return false
    }

    /**
     * Sets the toolbar title only when the activity is a MagicBaseActivity, cmsScreenData is
     * present and a title resolves; the progress bar is hidden in every case.
     */
    override fun onPageLoaded(webView: WebView) {
        val fragment = target as WebViewInMeFragment
        if (fragment.activity is MagicBaseActivity && fragment.cmsScreenData != null) {
            val text = StoreSelectorBinding.resolveTitle(webView, fragment.getArgs().pageTitle)
            if (text != null) {
                val binding = fragment.binding
                // binding must exist while the page callbacks run; the !! throws
                // NullPointerException otherwise.
                binding!!.collapsingToolbar.setTitle(text)
            }
        }

        val binding = fragment.binding
        val progressBar = binding!!.progressLoading
        progressBar.visibility = View.GONE
    }

    override fun f(typeface: Typeface) {
        val textHelper = target as Xb.b_2
        // Calls i(false) only when m reports true for the new typeface.
        if (textHelper.m(typeface)) {
            textHelper.i(false)
        }
    }

    /**
     * Shows the progress bar that onPageLoaded hides.
     */
    override fun onPageLoading(webView: WebView) {
        val binding = (target as WebViewInMeFragment).binding
        val progressBar = binding!!.progressLoading
        progressBar.visibility = View.VISIBLE
    }

    fun addCubicTo(
        x1: Float,
        range: Float,
        freeConnections: Float,
        index: Float,
        element: Float,
        opts: Float
    ) {
        (target as ArrayList<Any?>).add(B0.s_2(x1, range, freeConnections, index, element, opts))
    }

    // Rebalances a rope: pushes balanced pieces onto the stack, merging smaller neighbours by depth.
    fun appendRope(byteString: Kh.e_2) {
        // When l() is false the piece must be a Kh.F_2, and it is split into c and d, each
        // appended in turn.
        if (byteString.l()) {
            val size = byteString.size()
            val minLengths = Kh.F_2.h
            // binarySearch gives the index on an exact hit, else -(insertion point)-1.
            var depth = Arrays.binarySearch(minLengths, size)
            // Turns a miss into the index just below the insertion point: with minLengths
            // [1,2,3,5,8] and size 4, the search returns -4, then -3, then 2, and minLengths[2] is
            // 3.
            if (depth < 0) {
                depth++
                depth = -depth - 1
            }
            val nextMinLength = minLengths[depth + 1]
            val stack = target as Stack<Kh.e_2>
            // Merges only when the top piece is shorter than the next minimum length; otherwise
            // the new piece is pushed on its own.
            if (!stack.isEmpty() && stack.peek().size() < nextMinLength) {
                val minLength = minLengths[depth]
                var newTree: Kh.e_2 = stack.pop()
                // Joins every stacked piece shorter than minLength onto the left of the popped
                // one, so the order of the bytes is kept.
                while (!stack.isEmpty() && stack.peek().size() < minLength) {
                    val left = stack.pop()
                    newTree = Kh.F_2(left, newTree)
                }
                var rope = Kh.F_2(newTree, byteString)
                // Keeps folding the stack into the new rope while the top piece is shorter than
                // the minimum length one step above the rope's own depth.
                while (!stack.isEmpty()) {
                    val lengths = Kh.F_2.h
                    var ropeDepth = Arrays.binarySearch(lengths, rope.b)
                    if (ropeDepth < 0) {
                        ropeDepth++
                        ropeDepth = -ropeDepth - 1
                    }
                    ropeDepth++
                    val limit = lengths[ropeDepth]
                    if (stack.peek().size() >= limit) {
                        break
                    }
                    val left = stack.pop()
                    rope = Kh.F_2(left, rope)
                }
                stack.push(rope)
                return
            }
            stack.push(byteString)
        } else {
            if (byteString !is Kh.F_2) {
                val string = byteString.javaClass.toString()
                // 49 is the length of the literal prefix, so the builder is sized for prefix plus
                // class name.
                val capacity = string.length + 49
                val message = StringBuilder(capacity)
                    .append("Has a new type of ByteString been created? Found ")
                    .append(string)
                    .toString()
                throw IllegalArgumentException(message)
            }
            appendRope(byteString.c)
            appendRope(byteString.d)
        }
    }

    override fun onItemSelected(selectedItem: CheckableView) {
        val fragment = target as SelectFavouriteLookFragment
        val viewModel = fragment.viewModel as ShopViewModel
        // Sets the skin tone for the chosen view first, then reads it back with d() as a SkinTone
        // to pick every FavouriteLook's icon.
        val skinTone = fragment.getSkinToneForViewId(selectedItem.id)
        val skinToneState = viewModel.priceTierState
        skinToneState.k(skinTone)
        val map = FavouriteLook.values().associate { look ->
            val imageResId = (skinToneState.d() as SkinTone).getResultIconRes(look)
            look to imageResId
        }
        // Publishes the map of all looks to their icons in one update.
        viewModel.itemsState.k(map)
    }

    override fun k(): Int {
        return (target as ContentInfo).source
    }

    override fun l(): ClipData {
        return (target as ContentInfo).clip
    }

    /**
     * Kind 25: logs at info level through the logger from the kind-only constructor.
     */
    override fun log(message: String) {
        (target as Logger).info(message)
    }

    override fun m(mode: m.b_2) {
        val fragment = target as UserDetailsFragment
        // Clears isEditing before updateEditMode, so the refresh sees the non-editing state.
        fragment.isEditing = false
        fragment.updateEditMode()
    }

    override fun n(value: Any?): Any? {
        val data = value as CategoryData
        val name = data.name
        // A category with a null name, or a name not listed below, gives null.
        return if (name == null) {
            null
        } else {
            val state = target as VallaTixScreenState
            when (name) {
                "ICONIC_LOOKS" -> {
                    val title = state.context.getString(2132017879)
                    // Takes the image of the first product in the first subcategory: a
                    // StandardProduct's image or a ProductListing2's first image, else none.
                    val firstProduct = data.subCategories?.firstOrNull()?.products?.firstOrNull()?.product
                    val image: ImageData? = when (firstProduct) {
                        is StandardProduct -> firstProduct.image
                        is ProductListing2 -> firstProduct.images?.firstOrNull()
                        else -> null
                    }
                    // Each category gets a click action with its own index: EYES 0, LIPS 1, BROWS
                    // 2, CHEEKS 3, ICONIC_LOOKS 4.
                    QuestionResultItemData(title, image, 2131231201, onClick = CategoryClickAction(state, 4))
                }
                "EYES" -> QuestionResultItemData(
                    state.context.getString(2132017465),
                    icon = 2131231199,
                    onClick = CategoryClickAction(state, 0)
                )
                "LIPS" -> QuestionResultItemData(
                    state.context.getString(2132017563),
                    icon = 2131231200,
                    onClick = CategoryClickAction(state, 1)
                )
                "BROWS" -> QuestionResultItemData(
                    state.context.getString(2132017230),
                    icon = 2131231197,
                    onClick = CategoryClickAction(state, 2)
                )
                "CHEEKS" -> QuestionResultItemData(
                    state.context.getString(2132017282),
                    icon = 2131231198,
                    onClick = CategoryClickAction(state, 3)
                )
                else -> null
            }
        }
    }

    override fun o(): Int {
        return (target as ContentInfo).flags
    }

    override fun p(): ContentInfo {
        return target as ContentInfo
    }

    // Reads caption service descriptors (tag 134); otherwise keeps the preset formats.
    fun parseCaptions(esInfo: Ac.m_2): List<*> {
        val rawCaptionData = L2.q_2(esInfo.d as ByteArray)
        var captions: List<*> = target as List<*>
        while (rawCaptionData.a() > 0) {
            val atomCode = rawCaptionData.u()
            val atomLength = rawCaptionData.u()
            // Worked out right after the length is read, so G(nextAtomPosition) at the end of each
            // pass moves on whatever tag was found.
            val nextAtomPosition = rawCaptionData.b + atomLength
            if (atomCode == 134) {
                val formats = ArrayList<I2.q_2>()
                captions = formats
                // Only the low five bits count: 0x82 gives 2 services.
                val serviceCount = rawCaptionData.u() and 0x1f
                for (serviceIndex in 0 until serviceCount) {
                    val language = rawCaptionData.s(3, StandardCharsets.UTF_8)
                    val captionType = rawCaptionData.u()
                    // Type 0x85 has the 0x80 bit set, giving cea-708 on channel 5 (0x85 and 0x3f);
                    // without that bit it is cea-608 on channel 1.
                    val isDigital = (captionType and 0x80) != 0
                    val channel: Int
                    val mimeType: String
                    if (isDigital) {
                        channel = captionType and 0x3f
                        mimeType = "application/cea-708"
                    } else {
                        mimeType = "application/cea-608"
                        channel = 1
                    }
                    val flags = rawCaptionData.u().toByte()
                    rawCaptionData.H(1)
                    val initializationData: List<ByteArray>? = if (isDigital) {
                        // Only cea-708 gets initialization data: one byte, 1 when the 0x40 flag
                        // bit is set, else 0.
                        val isWide = (flags.toInt() and 0x40) != 0
                        Collections.singletonList(if (isWide) byteArrayOf(1) else byteArrayOf(0))
                    } else {
                        null
                    }
                    val builder = I2.p_2()
                    builder.m = I2.F_2.l(mimeType)
                    builder.d = language
                    builder.G = channel
                    builder.p = initializationData
                    formats.add(I2.q_2(builder))
                }
            }
            rawCaptionData.G(nextAtomPosition)
        }
        return captions
    }

    override fun r0(mode: m.b_2, item: MenuItem): Boolean {
        return false
    }

    @Throws(GeneralSecurityException::class)
    override fun s(algorithm: String): Any {
        // Tries the providers in this fixed order, skipping any not installed.
        val providerNames = arrayOf("GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt")
        val providers = ArrayList<Provider>()
        for (i in providerNames.indices) {
            val provider = Security.getProvider(providerNames[i])
            if (provider != null) {
                providers.add(provider)
            }
        }
        var firstException: Exception? = null
        for (provider in providers) {
            try {
                return (target as Sc.k_2).c(algorithm, provider)
            } catch (e: Exception) {
                // Keeps only the first failure as the cause; when none of the providers are
                // installed the cause is null.
                if (firstException == null) {
                    firstException = e
                }
            }
        }
        throw GeneralSecurityException("No good Provider found.", firstException)
    }

    fun getConfig(): O2.a_2? {
        return null
    }

    override fun t0(mode: m.b_2, menu: n.l_2): Boolean {
        return true
    }

    override fun toString(): String {
        // Only kind 24 wraps the ContentInfo's text; other kinds use the default.
        return when (kind) {
            24 -> "ContentInfoCompat{" + (target as ContentInfo) + "}"
            else -> super.toString()
        }
    }

    fun getError(): S2.c_2 {
        return target as S2.c_2
    }

    fun getUuid(): UUID {
        return I2.g_2.a
    }

    fun getState(): Int {
        return 1
    }

    fun getVisibleHeight(): Int {
        // The height counts only the part of the picker that is visible on screen, not its full
        // layout height.
        val rect = Rect()
        (target as MagicDatePicker).getGlobalVisibleRect(rect)
        return rect.height()
    }

    override fun y() {}

    override fun z(name: Jh.g_2, value: Any?) {
        val fieldName = name.b()
        val isVersion = "version".equals(fieldName)
        val header = target as Dh.f_2
        // version is stored only when it is an IntArray; any other value is ignored.
        if (isVersion) {
            if (value is IntArray) {
                header.a = value
            }
        } else if ("multifileClassName".equals(fieldName)) {
            // A value that is not a String stores null; names other than these two are ignored.
            header.b = value as? String
        }
    }

    companion object {
        @JvmStatic
        fun buildCacheFileName(cacheKey: String, extension: k5.a_2, isTempCache: Boolean): String {
            // Example: key "a/b-c.json" loses its non-word characters and becomes "abcjson",
            // giving "lottie_cache_abcjson" plus the extension.
            val fileExtension = if (isTempCache) extension.tempExtension() else extension.extension
            val fileName = cacheKey
                .replace(Regex("\\W+"), "")
                .let { name ->
                    val allowedLength = 242 - fileExtension.length
                    if (name.length > allowedLength) {
                        try {
                            val messageDigest = MessageDigest.getInstance("MD5")
                            val digest = messageDigest.digest(name.toByteArray())
                            // Each of the 16 digest bytes becomes two lowercase hex digits, 32
                            // characters in all.
                            val bytesAsHex = buildString {
                                for (b in digest.indices) {
                                    append("%02x".format(digest[b]))
                                }
                            }
                            bytesAsHex
                        } catch (e: NoSuchAlgorithmException) {
                            // Without the digest, the name is cut to the allowed length instead.
                            name.substring(0, allowedLength)
                        }
                    } else {
                        name
                    }
                }

            return "lottie_cache_$fileName$fileExtension"
        }
    }

    /** The onboarding notifications screen's binding (kind 16): its root layout. */
    val root: Any? get() = target

    /** Kind 27 (a list's click target): hands the clicked [item] to the click listener. */
    fun onItemClick(item: Any?) {
        // target must be a function of one argument, as the kind 27 constructor sets it; the item
        // is passed through unchecked.
        @Suppress("UNCHECKED_CAST")
        (target as Function1<Any?, Any?>).invoke(item)
    }

    /** [onItemClick] under the name the click dispatcher calls (its kinds 0 and 20). */
    fun target(item: Any?) = onItemClick(item)
}
