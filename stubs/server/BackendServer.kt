// Stands in for the app's backend ("Mothership", https://api.shop.example and
// https://api.storefront.example): the endpoints of the Retrofit interfaces in app/api3 (and of
// OrderApi/ConsentService/LoginApi, whose callers use the same paths), answering from ServerData
// and from state it keeps for its life (accounts, tokens, baskets, wishlists, looks, surveys,
// devices). Errors use the app's Error shape {message, timestamp, causes, validationErrors}.
package server

import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeParseException
import java.util.UUID
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject

class BackendServer(private val data: ServerData) {

    /** One signed-in (or anonymous) session; [principal] keys the per-user state. */
    private class Session(
        val principal: String,
        val accountId: String?,
        var access: String,
        val refresh: String?,
        val sessionToken: String?,
        /** When the sign-in must be renewed (seconds since the epoch; registered sessions only). */
        val reAuthAt: Long? = null,
    ) {
        val registered get() = accountId != null
    }

    private val accounts = LinkedHashMap<String, MutableMap<String, JsonElement>>() // id -> Account JSON + "password"
    private val sessions = mutableListOf<Session>()
    private val baskets = HashMap<String, LinkedHashMap<String, Int>>()               // principal -> sku -> quantity
    private val basketIds = HashMap<String, String>()
    private val wishlists = HashMap<String, MutableList<Pair<String, String>>>()      // account id -> (lineItemId, sku)
    private val wishlistIds = HashMap<String, String>()
    private val looks = HashMap<String, JsonObject>()                                  // principal -> MyLook JSON
    private val surveys = HashMap<String, LinkedHashMap<String, JsonObject>>()        // principal -> key -> SurveyResult
    private val devices = HashMap<String, MutableMap<String, JsonElement>>()          // deviceId -> consent / accountId
    private var serial = 0

    /** Password-reset mails the server "sent" (address to time), for the forgotten-password job. */
    val sentResetMails = mutableListOf<Pair<String, OffsetDateTime>>()
    /** The SKUs on the accounts' wishlists (the state tests read). */
    fun wishlistSkus(): List<String> = wishlists.values.flatten().map { it.second }
    /** The account kept under [email] (its fields and password), null when there is none: the state tests read. */
    fun accountOf(email: String): Map<String, JsonElement>? = accounts.values.firstOrNull { it.str("email").equals(email, true) }
    /** The consent answers the devices sent (entry name to its opt-in status), the state tests read. */
    fun consents(): Map<String, String?> = devices.values.flatMap { it["consentEntries"]?.jsonObject.orEmpty().entries }
        .associate { it.key to (it.value as? JsonObject)?.str("optInStatus") }
    /** The SKUs in the baskets (the state tests read). */
    fun basketSkus(): List<String> = baskets.values.flatMap { it.keys }

    init {
        for (seed in data.accounts) accounts[seed.str("id")!!] = seed.toMutableMap()
        // An account's "_look" is the look it saved before (the favourite-look quiz's result).
        for (seed in data.accounts) seed.obj("_look")?.let { looks[seed.str("id")!!] = JsonObject(it + ("accountId" to JsonPrimitive(seed.str("id")!!))) }
    }

    private val router = Router().apply {
        // Auth (AuthApi; "token" also serves the guest user AccountApi's callers create)
        route("POST", "auth-service/{storeCode}/token") { c -> data.store(c.param("storeCode")); json(issue(null)) }
        route("POST", "auth-service/{storeCode}/login") { c -> login(c) }
        route("POST", "auth-service/{storeCode}/signup") { c -> signUp(c) }
        route("DELETE", "auth-service/{storeCode}/logout") { c -> logout(c) }
        route("POST", "auth-service/{storeCode}/refresh") { c -> refresh(c) }
        route("POST", "auth-service/refresh") { c -> refresh(c, store = false) } // AuthApi.refreshTokens: no store code
        route("PUT", "auth-service/{storeCode}/password/update") { c -> updatePassword(c) }
        route("POST", "auth-service/{storeCode}/password/forgot") { c -> forgotPassword(c) }
        // Account (AccountApi, DeleteAccountApi)
        route("GET", "auth-service/{storeCode}/account") { c -> getAccount(c) }
        route("PUT", "auth-service/{storeCode}/account/{accountId}") { c -> updateAccount(c) }
        route("DELETE", "account/account") { c -> deleteAccount(c) }
        // Basket (BasketApi)
        route("GET", "api/resources/{storeCode}/basket/count") { c -> json(lightBasket(basketSession(c))) }
        route("PUT", "api/resources/{storeCode}/basket/light/{productId}") { c -> setQuantity(c) }
        route("POST", "api/resources/{storeCode}/basket/{sku}") { c -> addToBasket(c) }
        // Wishlist (WishlistApi)
        route("GET", "api/resources/{storeCode}/wishlist/") { c -> json(wishlist(registered(c), c.param("storeCode"))) }
        route("PUT", "api/resources/{storeCode}/wishlist/{productId}") { c -> addToWishlist(c) }
        route("DELETE", "api/resources/{storeCode}/wishlist/{wishlistId}/{lineItemId}") { c -> removeFromWishlist(c) }
        // My look (MyLookApi, OrderApi.updateMyLook)
        route("PUT", "api/resources/{storeCode}/mylook") { c -> putLook(c) }
        route("GET", "api/resources/{storeCode}/mylook") { c -> getLook(c) }
        // Marketing (MarketingSubscriptionApi)
        route("PUT", "api/resources/{storeCode}/marketing/subscription") { c -> marketing(c) }
        // Devices (DeviceConsentApi / ConsentService)
        route("POST", "api/resources/device/{deviceId}/consent") { c -> consent(c) }
        route("DELETE", "api/resources/device/{deviceId}/unlink") { c -> unlink(c) }
        route("PUT", "api/resources/device/{deviceId}/link") { c -> link(c) }
        // Iconic looks, activities, survey, makeup match
        route("GET", "api/resources/{storeCode}/products-for-iconic-look") { c ->
            json(iconicLook(session(c), c.param("storeCode")) ?: throw HttpFailure(404, "No iconic look for the saved look", listOf("iconic.look.not.found")))
        }
        route("GET", "calendar/{storeCode}/activities") { c -> json(activities(session(c), c.param("storeCode"))) }
        route("GET", "survey/{storeCode}/survey") { c -> getSurvey(c) }
        route("POST", "survey/{storeCode}/survey") { c -> postSurvey(c) }
        route("POST", "survey/{storeCode}/vallatix") { c -> vallaTix(c) }
        // Calendar (CalendarApi, MasterclassApi)
        route("GET", "calendar/{storeCode}/latest") { c -> latest(c, null) }
        route("GET", "calendar/{storeCode}/latest/{id}") { c -> latestItem(c, null) }
        route("GET", "calendar/{storeCode}/upcoming") { c -> upcoming(c) }
        route("GET", "calendar/{storeCode}/upcoming/{id}") { c -> upcomingItem(c) }
        route("GET", "calendar/{storeCode}/themed_section/{id}") { c -> themedSection(c) }
        route("GET", "calendar/{storeCode}/feed/{name}") { c -> latest(c, c.param("name")) }
        route("GET", "calendar/{storeCode}/feed/{name}/{id}") { c -> latestItem(c, c.param("name")) }
        route("GET", "calendar/{storeCode}/masterclass/upcoming") { c -> masterclass(c) }
        // CMS and catalog (CollectionApi, ContentPageApi, ProductListingApi, ProductCategoryPageApi)
        route("GET", "api/collection/{storeCode}/{collectionId}") { c -> collection(c) }
        route("GET", "api/content/{storeCode}/contentpage/{slug}") { c -> contentPage(c) }
        route("GET", "api/content/{storeCode}/productlisting/{slug+}") { c -> productListing(c) }
        route("GET", "catalog/{storeCode}/pcp") { c -> categoryPage(c) }
        // Guest user of the checkout (AccountApi.createGuestUser)
        route("POST", "auth-service/guest") { c -> createGuestUser(c) }
    }

    private val server = LoopbackServer(router, this) { f -> errorBody(f) }

    val baseUrl get() = server.baseUrl
    fun start() = apply { server.start() }
    fun stop() = server.stop()

    // region helpers
    private fun json(element: JsonElement, status: Int = 200) = Reply.json(element, status)

    private fun errorBody(f: HttpFailure): String = jsonOf(
        "message" to f.message,
        "timestamp" to iso(OffsetDateTime.now(ZoneOffset.UTC)),
        "causes" to (f.causes ?: emptyList<String>()),
        "validationErrors" to f.validationErrors?.map { mapOf("fieldName" to it.first, "error" to it.second) },
    ).toString()

    private fun next(prefix: String) = "$prefix-${++serial}-${UUID.randomUUID().toString().substring(0, 8)}"

    private fun bodyObject(c: Call): JsonObject =
        c.json() as? JsonObject ?: throw HttpFailure(400, "A JSON object body is required", listOf("request.body.missing"))

    private fun token(value: String?): String? = value?.trim()?.let { if (it.startsWith("Bearer ", true)) it.substring(7).trim() else it }?.ifEmpty { null }

    private fun unauthorized(): Nothing = throw HttpFailure(401, "Invalid or expired token", listOf("token.invalid"))

    /** The session whose access token the Authorization header carries; 401 otherwise. */
    private fun session(c: Call): Session {
        val t = token(c.header("Authorization")) ?: unauthorized()
        return sessions.firstOrNull { it.access == t } ?: unauthorized()
    }

    private fun registered(c: Call, soft: Boolean = true): Session {
        val s = session(c)
        if (!s.registered) throw HttpFailure(401, "Sign in to use this", listOf("login.required"))
        // Past its re-authentication date a session is a soft login: calls made with its access token
        // alone (the wishlist) answer 446 until the user signs in again; calls that also carry its
        // session token (the account) still work.
        if (soft && System.currentTimeMillis() / 1000 >= s.reAuthAt!!) {
            throw HttpFailure(446, "Sign in again to continue", listOf("login.reauthentication.required"))
        }
        return s
    }

    /** A registered session proven by both its access token and its CT-SESSION-TOKEN. */
    private fun withSessionToken(c: Call): Session {
        val s = registered(c, soft = false)
        if (token(c.header("CT-SESSION-TOKEN")) != s.sessionToken) unauthorized()
        return s
    }

    private fun basketSession(c: Call): Session {
        data.store(c.param("storeCode"))
        return session(c)
    }

    private fun account(s: Session) = accounts[s.accountId] ?: unauthorized()

    private fun publicAccount(a: Map<String, JsonElement>): JsonObject {
        val survey = surveys[a.getValue("id").let { (it as JsonPrimitive).content }]
        val extra = if (survey != null) mapOf("survey" to JsonObject(survey)) else emptyMap()
        return public(JsonObject(a - "password" + extra))
    }

    private fun issue(accountId: String?): JsonObject {
        val principal = accountId ?: next("guest")
        val registered = accountId != null
        // A seed account's "_reAuthenticateAfter" (seconds) shortens the 30 days a sign-in lasts.
        val reAuthAt = accountId?.let { id ->
            System.currentTimeMillis() / 1000 + ((accounts[id]?.get("_reAuthenticateAfter") as? JsonPrimitive)?.intOrNull ?: 30 * 24 * 3600)
        }
        val s = Session(principal, accountId, next("at"), if (registered) next("rt") else null, if (registered) next("st") else null, reAuthAt)
        sessions += s
        return tokenResponse(s)
    }

    private fun tokenResponse(s: Session): JsonObject {
        val a = s.accountId?.let { accounts[it] }
        return jsonOf(
            "access_token" to s.access,
            "token_type" to "Bearer",
            "scope" to "openid",
            "role" to (a?.get("role") ?: JsonPrimitive("PUBLIC")),
            "segment" to a?.get("_segment"),
            "loyaltySegment" to a?.get("_loyaltySegment"),
            "expires_in" to 3600,
            "refresh_token" to s.refresh,
            "session_token" to s.sessionToken,
            "id_token" to s.accountId?.let { "id-${s.sessionToken}" },
            "reAuthenticationDate" to s.reAuthAt,
        )
    }

    /** Moves what a guest put in the basket into the account's basket when the guest signs in. */
    private fun adopt(guest: Session?, accountId: String) {
        val from = guest?.takeIf { !it.registered }?.principal ?: return
        baskets.remove(from)?.let { lines ->
            val into = baskets.getOrPut(accountId) { LinkedHashMap() }
            lines.forEach { (sku, q) -> into[sku] = (into[sku] ?: 0) + q }
        }
        looks.remove(from)?.let { looks.putIfAbsent(accountId, it) }
        surveys.remove(from)?.let { answers -> surveys.getOrPut(accountId) { LinkedHashMap() }.putAll(answers) }
    }

    private fun passwordProblems(password: String?): List<Pair<String, String>> {
        val p = password ?: ""
        val problems = mutableListOf<Pair<String, String>>()
        if (p.length < 8) problems += "password" to "must be at least 8 characters"
        if (!p.any { it.isDigit() } || !p.any { it.isLetter() }) problems += "password" to "must contain letters and digits"
        return problems
    }

    private val emailPattern = Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")
    // endregion

    // region auth
    private fun login(c: Call) : Reply {
        data.store(c.param("storeCode"))
        val caller = session(c)
        val body = bodyObject(c)
        val username = body.str("username")?.trim()?.lowercase()
        val password = body.str("password")
        if (username.isNullOrEmpty() || password.isNullOrEmpty()) {
            throw HttpFailure(400, "Username and password are required", listOf("validation.failed"),
                listOfNotNull(if (username.isNullOrEmpty()) "username" to "is required" else null, if (password.isNullOrEmpty()) "password" to "is required" else null))
        }
        val account = accounts.values.firstOrNull { it.str("email").equals(username, true) }
        if (account == null || account.str("password") != password) {
            throw HttpFailure(401, "Incorrect username or password.", listOf("invalid.credentials"))
        }
        if ((account["enabled"] as? JsonPrimitive)?.booleanOrNull == false) {
            throw HttpFailure(403, "This account is disabled.", listOf("account.disabled"))
        }
        if ((account["_passwordResetRequired"] as? JsonPrimitive)?.booleanOrNull == true) {
            throw HttpFailure(401, "The password must be reset before signing in.", listOf("password.reset.required"))
        }
        val id = account.str("id")!!
        adopt(caller, id)
        return json(issue(id))
    }

    private fun signUp(c: Call): Reply {
        data.store(c.param("storeCode"))
        val caller = session(c)
        val body = bodyObject(c)
        val email = body.str("username")?.trim()?.lowercase()
        val problems = mutableListOf<Pair<String, String>>()
        if (email == null || !emailPattern.matches(email)) problems += "username" to "must be an e-mail address"
        if (body.str("firstName").isNullOrBlank()) problems += "firstName" to "is required"
        if (body.str("lastName").isNullOrBlank()) problems += "lastName" to "is required"
        val passwordProblems = passwordProblems(body.str("password"))
        if (problems.isNotEmpty() || passwordProblems.isNotEmpty()) {
            val causes = if (passwordProblems.isNotEmpty()) listOf("invalid.password.insecure") else listOf("validation.failed")
            throw HttpFailure(400, "The account details are not valid.", causes, problems + passwordProblems)
        }
        if (accounts.values.any { it.str("email").equals(email, true) }) {
            throw HttpFailure(409, "An account with this e-mail already exists.", listOf("account.exists"))
        }
        val id = next("acc")
        val subscriptions = body.obj("subscriptions")
        fun optIn(channel: String) = subscriptions?.obj(channel)?.get("optIn") ?: JsonPrimitive(false)
        accounts[id] = mutableMapOf(
            "id" to JsonPrimitive(id), "email" to JsonPrimitive(email), "password" to body.getValue("password"),
            "firstName" to body.getValue("firstName"), "lastName" to body.getValue("lastName"),
            "role" to JsonPrimitive("REGISTERED"), "returningCustomer" to JsonPrimitive(false),
            "newsletterOptIn" to optIn("EMAIL"), "smsOptIn" to optIn("SMS"), "mailOptIn" to optIn("MAIL"),
            "emailVerified" to JsonPrimitive(false), "enabled" to JsonPrimitive(true), "groups" to JsonArray(emptyList()),
        )
        adopt(caller, id)
        return json(issue(id), 201)
    }

    private fun logout(c: Call): Reply {
        data.store(c.param("storeCode"))
        val refresh = token(c.header("CT-REFRESH-TOKEN")) ?: unauthorized()
        val s = sessions.firstOrNull { it.refresh == refresh } ?: unauthorized()
        sessions.remove(s)
        return Reply.empty()
    }

    private fun refresh(c: Call, store: Boolean = true): Reply {
        if (store) data.store(c.param("storeCode"))
        // The refresh token comes in CT-REFRESH-TOKEN; some callers put it in Authorization instead.
        val candidates = listOfNotNull(token(c.header("CT-REFRESH-TOKEN")), token(c.header("Authorization")))
        val s = sessions.firstOrNull { it.refresh != null && it.refresh in candidates } ?: unauthorized()
        s.access = next("at")
        return json(tokenResponse(s))
    }

    private fun updatePassword(c: Call): Reply {
        data.store(c.param("storeCode"))
        val st = token(c.header("CT-SESSION-TOKEN")) ?: unauthorized()
        val s = sessions.firstOrNull { it.sessionToken == st } ?: unauthorized()
        val account = account(s)
        val body = bodyObject(c)
        if (account.str("password") != body.str("currentPassword")) {
            throw HttpFailure(400, "The current password is not correct.", listOf("invalid.password"), listOf("currentPassword" to "is not correct"))
        }
        val problems = passwordProblems(body.str("newPassword")).map { "newPassword" to it.second }
        if (problems.isNotEmpty()) throw HttpFailure(400, "The new password is not secure enough.", listOf("invalid.password.insecure"), problems)
        account["password"] = body.getValue("newPassword")
        account.remove("_passwordResetRequired")
        // Other sessions of this account end; the one that changed the password stays.
        sessions.removeAll { it.accountId == s.accountId && it !== s }
        return Reply.empty()
    }

    private fun forgotPassword(c: Call): Reply {
        data.store(c.param("storeCode"))
        val username = bodyObject(c).str("username")?.trim()?.lowercase()
        if (username == null || !emailPattern.matches(username)) {
            throw HttpFailure(400, "An e-mail address is required.", listOf("validation.failed"), listOf("username" to "must be an e-mail address"))
        }
        // Known or not, the answer is the same, so the endpoint does not reveal who has an account.
        if (accounts.values.any { it.str("email").equals(username, true) }) {
            sentResetMails += username to OffsetDateTime.now(ZoneOffset.UTC)
        }
        return Reply.empty()
    }
    // endregion

    // region account
    private fun getAccount(c: Call): Reply {
        data.store(c.param("storeCode"))
        return json(publicAccount(account(withSessionToken(c))))
    }

    private fun updateAccount(c: Call): Reply {
        data.store(c.param("storeCode"))
        val s = withSessionToken(c)
        if (c.param("accountId") != s.accountId) throw HttpFailure(403, "This is not your account.", listOf("account.forbidden"))
        val body = bodyObject(c)
        val problems = listOf("firstName", "lastName").filter { body.str(it).isNullOrBlank() }.map { it to "is required" }.toMutableList()
        body.str("dateOfBirth")?.let { dob ->
            try { java.time.LocalDate.parse(dob) } catch (e: DateTimeParseException) { problems += "dateOfBirth" to "must be a date (yyyy-MM-dd)" }
        }
        if (problems.isNotEmpty()) throw HttpFailure(400, "The account details are not valid.", listOf("validation.failed"), problems)
        val account = account(s)
        for (key in listOf("firstName", "lastName", "dateOfBirth", "phoneNumber")) {
            body[key]?.let { if (it is JsonPrimitive && it.contentOrNull != null) account[key] = it else account.remove(key) }
        }
        return Reply.empty()
    }

    private fun deleteAccount(c: Call): Reply {
        val s = registered(c)
        val id = s.accountId!!
        accounts.remove(id)
        sessions.removeAll { it.accountId == id }
        baskets.remove(id); wishlists.remove(id); looks.remove(id); surveys.remove(id)
        devices.values.forEach { if ((it["accountId"] as? JsonPrimitive)?.content == id) it.remove("accountId") }
        return Reply.empty()
    }
    // endregion

    // region basket
    private fun lightBasket(s: Session): JsonObject {
        val lines = baskets[s.principal]
        val id = basketIds.getOrPut(s.principal) { next("basket") }
        return jsonOf("id" to id, "totalQuantity" to (lines?.values?.sum() ?: 0))
    }

    private fun stocked(sku: String): JsonObject {
        val product = data.product(sku) ?: throw HttpFailure(404, "No product with SKU '$sku'", listOf("product.not.found"))
        val availability = product.str("availability")
        if (availability != null && availability != "AVAILABLE") {
            throw HttpFailure(400, "This product is not available.", listOf("product.unavailable"))
        }
        return product
    }

    private fun checkStock(product: JsonObject, quantity: Int) {
        val stock = product.num("availableStock")?.toInt() ?: Int.MAX_VALUE
        if (quantity > stock) {
            throw HttpFailure(400, "Only $stock left in stock.", listOf("basket.quantity.exceeds.stock"), listOf("quantity" to "at most $stock"))
        }
    }

    private fun addToBasket(c: Call): Reply {
        val s = basketSession(c)
        val product = stocked(c.param("sku"))
        val quantity = (bodyObject(c)["quantity"] as? JsonPrimitive)?.intOrNull
        if (quantity == null || quantity < 1) throw HttpFailure(400, "Quantity must be at least 1.", listOf("validation.failed"), listOf("quantity" to "must be at least 1"))
        val lines = baskets.getOrPut(s.principal) { LinkedHashMap() }
        val sku = product.str("sku")!!
        checkStock(product, (lines[sku] ?: 0) + quantity)
        lines[sku] = (lines[sku] ?: 0) + quantity
        return Reply.empty()
    }

    private fun setQuantity(c: Call): Reply {
        val s = basketSession(c)
        val quantity = (bodyObject(c)["quantity"] as? JsonPrimitive)?.intOrNull
        if (quantity == null || quantity < 0) throw HttpFailure(400, "Quantity must be 0 or more.", listOf("validation.failed"), listOf("quantity" to "must be 0 or more"))
        val lines = baskets.getOrPut(s.principal) { LinkedHashMap() }
        val product = data.product(c.param("productId")) ?: throw HttpFailure(404, "No product '${c.param("productId")}'", listOf("product.not.found"))
        val sku = product.str("sku")!!
        if (quantity == 0) {
            lines.remove(sku)
        } else {
            if (sku !in lines) stocked(sku)
            checkStock(product, quantity)
            lines[sku] = quantity
        }
        return json(lightBasket(s))
    }
    // endregion

    // region wishlist
    private fun wishlist(s: Session, storeCode: String): JsonObject {
        data.store(storeCode)
        val id = wishlistIds.getOrPut(s.accountId!!) { next("wishlist") }
        val items = wishlists[s.accountId].orEmpty().mapNotNull { (lineItemId, sku) ->
            data.product(sku)?.let { jsonOf("lineItemId" to lineItemId, "product" to data.fullProduct(it, storeCode)) }
        }
        return jsonOf("id" to id, "items" to items)
    }

    private fun addToWishlist(c: Call): Reply {
        val s = registered(c)
        data.store(c.param("storeCode"))
        val product = data.product(c.param("productId")) ?: throw HttpFailure(404, "No product '${c.param("productId")}'", listOf("product.not.found"))
        val items = wishlists.getOrPut(s.accountId!!) { mutableListOf() }
        val sku = product.str("sku")!!
        // Adding what is already there changes nothing.
        if (items.none { it.second == sku }) items += next("line") to sku
        wishlistIds.getOrPut(s.accountId) { next("wishlist") }
        return Reply.empty()
    }

    private fun removeFromWishlist(c: Call): Reply {
        val s = registered(c)
        data.store(c.param("storeCode"))
        if (wishlistIds[s.accountId] != c.param("wishlistId")) throw HttpFailure(404, "No wishlist '${c.param("wishlistId")}'", listOf("wishlist.not.found"))
        val items = wishlists[s.accountId].orEmpty().toMutableList()
        if (!items.removeIf { it.first == c.param("lineItemId") }) throw HttpFailure(404, "No wishlist item '${c.param("lineItemId")}'", listOf("wishlist.item.not.found"))
        wishlists[s.accountId!!] = items
        return Reply.empty()
    }
    // endregion

    // region look, marketing, devices
    private fun putLook(c: Call): Reply {
        data.store(c.param("storeCode"))
        val s = session(c)
        val body = bodyObject(c)
        looks[s.principal] = JsonObject(looks[s.principal].orEmpty() + body.filterValues { it is JsonPrimitive && it.contentOrNull != null } +
            ("accountId" to JsonPrimitive(s.accountId ?: s.principal)))
        return Reply.empty()
    }

    private fun getLook(c: Call): Reply {
        data.store(c.param("storeCode"))
        val s = session(c)
        return json(looks[s.principal] ?: jsonOf("accountId" to (s.accountId ?: s.principal)))
    }

    private fun marketing(c: Call): Reply {
        data.store(c.param("storeCode"))
        val s = session(c)
        val body = bodyObject(c)
        val email = body.str("email")?.trim()?.lowercase()
        val problems = mutableListOf<Pair<String, String>>()
        if (email == null || !emailPattern.matches(email)) problems += "email" to "must be an e-mail address"
        if (body.str("source") !in setOf("FOOTER", "CHECKOUT", "ACCOUNT", "T5", "SIGN_UP", "MAKEUP_AI", "POPUP")) problems += "source" to "is not a known source"
        if (problems.isNotEmpty()) throw HttpFailure(400, "The subscription is not valid.", listOf("validation.failed"), problems)
        val account = s.accountId?.let { accounts[it] }?.takeIf { it.str("email").equals(email, true) }
            ?: accounts.values.firstOrNull { it.str("email").equals(email, true) }
        val subscriptions = body.obj("subscriptions")
        if (account != null && subscriptions != null) {
            for ((channel, field) in listOf("EMAIL" to "newsletterOptIn", "SMS" to "smsOptIn", "MAIL" to "mailOptIn")) {
                subscriptions.obj(channel)?.get("optIn")?.let { account[field] = it }
            }
        }
        return Reply.empty()
    }

    private fun consent(c: Call): Reply {
        val body = bodyObject(c)
        val entries = body.obj("consentEntries") ?: throw HttpFailure(400, "consentEntries is required", listOf("validation.failed"), listOf("consentEntries" to "is required"))
        for ((key, entry) in entries) {
            val status = (entry as? JsonObject)?.str("optInStatus")
            if (status !in setOf("SUBSCRIBED", "UNSUBSCRIBED")) {
                throw HttpFailure(400, "optInStatus of $key must be SUBSCRIBED or UNSUBSCRIBED", listOf("validation.failed"), listOf("$key.optInStatus" to "is not valid"))
            }
        }
        val device = devices.getOrPut(c.param("deviceId")) { mutableMapOf() }
        device["consentEntries"] = JsonObject(device["consentEntries"]?.jsonObject.orEmpty() + entries)
        return Reply.empty()
    }

    private fun unlink(c: Call): Reply {
        val device = devices[c.param("deviceId")]
        if (device?.remove("accountId") == null) throw HttpFailure(404, "Device '${c.param("deviceId")}' is not linked", listOf("device.not.linked"))
        return Reply.empty()
    }

    private fun link(c: Call): Reply {
        val s = registered(c)
        devices.getOrPut(c.param("deviceId")) { mutableMapOf() }["accountId"] = JsonPrimitive(s.accountId)
        // The bare integer answer: how many devices the account now has linked.
        return json(JsonPrimitive(devices.values.count { (it["accountId"] as? JsonPrimitive)?.content == s.accountId }))
    }
    // endregion

    // region survey, iconic looks, activities, makeup match
    private fun answers(s: Session): Map<String, String> {
        val fromLook = looks[s.principal].orEmpty().mapValues { (it.value as? JsonPrimitive)?.contentOrNull }
        val fromSurvey = surveys[s.principal].orEmpty().mapValues { it.value.str("answer") }
        return (fromLook + fromSurvey).filterValues { it != null }.mapValues { it.value!! }
    }

    private fun getSurvey(c: Call): Reply {
        data.store(c.param("storeCode"))
        val s = session(c)
        return json(jsonOf("survey" to JsonObject(surveys[s.principal].orEmpty())))
    }

    private fun validateAnswers(body: JsonObject, required: List<String>): Map<String, String> {
        val questions = data.survey.getValue("questions").objects().associateBy { it.str("key")!! }
        val problems = mutableListOf<Pair<String, String>>()
        val answers = LinkedHashMap<String, String>()
        for ((key, value) in body) {
            val question = questions[key]
            val answer = (value as? JsonPrimitive)?.contentOrNull
            when {
                question == null -> problems += key to "is not a survey question"
                answer == null -> problems += key to "needs an answer"
                question.strings("answers").isNotEmpty() && answer !in question.strings("answers") ->
                    problems += key to "must be one of ${question.strings("answers")}"
                else -> answers[key] = answer
            }
        }
        required.filter { it !in body }.forEach { problems += it to "is required" }
        if (problems.isNotEmpty()) throw HttpFailure(400, "The survey answers are not valid.", listOf("validation.failed"), problems)
        return answers
    }

    private fun postSurvey(c: Call): Reply {
        data.store(c.param("storeCode"))
        val s = session(c)
        val answers = validateAnswers(bodyObject(c), emptyList())
        val stored = surveys.getOrPut(s.principal) { LinkedHashMap() }
        val now = java.time.format.DateTimeFormatter.ISO_LOCAL_DATE_TIME.format(LocalDateTime.now(ZoneOffset.UTC).withNano(0))
        answers.forEach { (k, v) -> stored[k] = jsonOf("lastUpdated" to now, "answer" to v) }
        return Reply.empty()
    }

    /** The iconic look of the user's saved favourite look; null when she has none or the data has none for it. */
    private fun iconicLook(s: Session, storeCode: String): JsonObject? {
        data.store(storeCode)
        val wanted = answers(s)["favouriteLook"]
        val look = data.iconicLooks.firstOrNull { it.str("id").equals(wanted, true) || it.str("name").equals(wanted, true) } ?: return null
        return jsonOf(
            "iconicLook" to data.product(look.str("iconicLook")!!)?.let { data.preview(it, storeCode) },
            "components" to look.strings("components").mapNotNull { data.product(it) }.map { data.preview(it, storeCode) },
        )
    }

    private fun activities(s: Session, storeCode: String): JsonObject {
        data.store(storeCode)
        val answers = answers(s)
        val skinType = answers["skinType"]
        val skincare = if (skinType == null) emptyList() else data.products
            .filter { skinType in (it.obj("_facets")?.strings("skinTypes") ?: emptyList()) }
            .sortedBy { it.obj("_facets")?.num("routineStep") ?: 99.0 }
        val hasLook = answers["favouriteLook"] != null
        fun section(done: Boolean, results: Any?) = jsonOf("completed" to done, "failed" to false, "results" to if (done) results else null)
        return jsonOf(
            "skinAnalysis" to section(false, null),
            "iconicLooks" to section(hasLook, if (hasLook) iconicLook(s, storeCode) else null),
            "skincareRoutine" to section(skinType != null, skincare.filter { it.obj("_facets")?.num("routineStep") != null }.map { data.preview(it, storeCode) }),
            "skincareRecommendations" to section(skinType != null, skincare.map { data.preview(it, storeCode) }),
        )
    }

    /**
     * Makeup match: for each category (under its "name", else its "category"), the products of its
     * product "categories" (else of its "category"), the shades that suit the answered skin tone,
     * undertone and finish first.
     */
    private fun vallaTix(c: Call): Reply {
        val storeCode = c.param("storeCode")
        data.store(storeCode)
        if (c.header("Authorization") != null) session(c)
        c.query["mode"]?.let { if (it != "BEAUTY_COMPUTER_ML_MODEL") throw HttpFailure(400, "Unknown mode '$it'", listOf("validation.failed")) }
        val answers = validateAnswers(bodyObject(c), listOf("skinTone"))
        val results = data.survey.getValue("makeupMatchCategories").objects().map { category ->
            val kinds = category.strings("categories").ifEmpty { listOf(category.str("category")) }
            val candidates = data.products.filter { it.str("category") in kinds }
            fun score(p: JsonObject): Int {
                val f = p.obj("_facets") ?: return 0
                return (if (answers["skinTone"] in f.strings("tones")) 2 else 0) + (if (answers["undertone"] == f.str("undertone")) 1 else 0) +
                    (if (answers["finish"] != null && answers["finish"] == f.str("finish")) 1 else 0)
            }
            jsonOf(
                "category" to (category.str("name") ?: category.str("category")),
                "results" to candidates.sortedByDescending { score(it) }.map { p ->
                    jsonOf(
                        "product" to data.preview(p, storeCode),
                        "complementary" to data.products.filter { it.str("category") in category.strings("complementaryCategories") && score(it) > 0 }
                            .sortedByDescending { score(it) }.take(2).map { data.preview(it, storeCode) },
                        "category" to p.str("category"),
                        "shade" to p.obj("_facets")?.str("shade"),
                    )
                },
            )
        }
        return json(jsonOf("results" to results))
    }
    // endregion

    // region calendar
    private fun destinations(c: Call): Set<String>? =
        c.query["destinations"]?.split(',')?.map { it.trim().lowercase() }?.filter { it.isNotEmpty() }?.toSet()?.ifEmpty { null }

    private fun shown(item: JsonObject, wanted: Set<String>?): Boolean {
        val own = (item.strings("_destinations") + item.strings("destinations")).map { it.lowercase() }
        return wanted == null || own.isEmpty() || own.any { it in wanted }
    }

    private fun intQuery(c: Call, name: String, default: Int): Int {
        val text = c.query[name] ?: return default
        return text.toIntOrNull()?.takeIf { it >= 0 } ?: throw HttpFailure(400, "$name must be a number of 0 or more", listOf("validation.failed"), listOf(name to "is not valid"))
    }

    private fun dateQuery(c: Call, name: String, default: OffsetDateTime): OffsetDateTime {
        val text = c.query[name] ?: return default
        return try { OffsetDateTime.parse(text) } catch (e: DateTimeParseException) {
            throw HttpFailure(400, "$name must be an ISO-8601 date-time with offset", listOf("validation.failed"), listOf(name to "is not valid"))
        }
    }

    /** A feed item as served: a product item carries the preview of its "_productSku", priced for the store. */
    private fun feedItem(item: JsonObject, storeCode: String): JsonObject {
        val preview = item.str("_productSku")?.let { data.product(it) }?.let { data.preview(it, storeCode) }
        return JsonObject(public(item) + (if (preview != null) mapOf("productPreview" to preview) else emptyMap()))
    }

    /** Past items, newest first, of one feed (or of all feeds for "latest"), paged by max/offset. */
    private fun feed(c: Call, name: String?): List<JsonObject> {
        data.store(c.param("storeCode"))
        val wanted = destinations(c)
        val now = OffsetDateTime.now(ZoneOffset.UTC)
        return data.feedItems
            .filter { if (name == null) !data.dateOf(it).isAfter(now) else name in it.strings("_feeds") }
            .filter { shown(it, wanted) }
            .sortedByDescending { data.dateOf(it) }
    }

    private fun latest(c: Call, name: String?): Reply {
        if (name != null && data.feedItems.none { name in it.strings("_feeds") }) throw HttpFailure(404, "No feed '$name'", listOf("feed.not.found"))
        val items = feed(c, name)
        val offset = intQuery(c, "offset", 0)
        val max = intQuery(c, "max", 20)
        return json(jsonOf("items" to items.drop(offset).take(max).map { feedItem(it, c.param("storeCode")) }))
    }

    private fun latestItem(c: Call, name: String?): Reply =
        json(feedItem(feed(c, name).firstOrNull { it.str("id") == c.param("id") } ?: throw HttpFailure(404, "No feed item '${c.param("id")}'", listOf("feed.item.not.found")), c.param("storeCode")))

    private fun window(c: Call): List<JsonObject> {
        data.store(c.param("storeCode"))
        val now = OffsetDateTime.now(ZoneOffset.UTC)
        val from = dateQuery(c, "from", now)
        val to = dateQuery(c, "to", from.plusDays(data.settings.num("upcomingDays")?.toLong() ?: 14))
        if (to.isBefore(from)) throw HttpFailure(400, "to is before from", listOf("validation.failed"), listOf("to" to "is before from"))
        val wanted = destinations(c)
        return data.feedItems.filter { val d = data.dateOf(it); !d.isBefore(from) && !d.isAfter(to) && shown(it, wanted) }
            .sortedBy { data.dateOf(it) }
    }

    private fun upcoming(c: Call): Reply {
        val sections = window(c).groupBy { data.dateOf(it).toLocalDate() }.map { (day, items) ->
            jsonOf("type" to "date", "date" to iso(day.atStartOfDay().atOffset(ZoneOffset.UTC)), "items" to items.map { feedItem(it, c.param("storeCode")) })
        }
        return json(jsonOf("sections" to sections))
    }

    private fun upcomingItem(c: Call): Reply =
        json(feedItem(window(c).firstOrNull { it.str("id") == c.param("id") } ?: throw HttpFailure(404, "No upcoming item '${c.param("id")}'", listOf("feed.item.not.found")), c.param("storeCode")))

    private fun themedSection(c: Call): Reply {
        data.store(c.param("storeCode"))
        return json(public(data.themedSections.firstOrNull { it.str("identifier") == c.param("id") }
            ?: throw HttpFailure(404, "No themed section '${c.param("id")}'", listOf("themed.section.not.found"))))
    }

    private fun masterclass(c: Call): Reply {
        data.store(c.param("storeCode"))
        val wanted = destinations(c)
        val now = OffsetDateTime.now(ZoneOffset.UTC)
        val next = data.masterclasses
            .filter { OffsetDateTime.parse(it.str("startDateTime")).plusMinutes(it.num("duration")?.toLong() ?: 0).isAfter(now) && shown(it, wanted) }
            .minByOrNull { OffsetDateTime.parse(it.str("startDateTime")) }
            ?: throw HttpFailure(404, "No upcoming masterclass", listOf("masterclass.not.found"))
        return json(public(JsonObject(next - "date")))
    }
    // endregion

    // region CMS and catalog
    private fun collection(c: Call): Reply {
        data.store(c.param("storeCode"))
        return json(data.collections[c.param("collectionId")] ?: JsonArray(emptyList()))
    }

    private fun contentPage(c: Call): Reply {
        data.store(c.param("storeCode"))
        return json(public(data.contentPages[c.param("slug")]?.jsonObject ?: throw HttpFailure(404, "No content page '${c.param("slug")}'", listOf("content.not.found"))))
    }

    /** Products a listing's "_match" rule selects: every key must match a product field or facet (a list means any of). */
    private fun listingProducts(definition: JsonObject): List<JsonObject> {
        val rule = definition.obj("_match") ?: JsonObject(emptyMap())
        return data.products.filter { p ->
            rule.all { (key, wanted) ->
                val have = (p.str(key) ?: p.obj("_facets")?.str(key))
                    ?.let { listOf(it) } ?: p.obj("_facets")?.strings(key) ?: emptyList()
                val options = if (wanted is JsonArray) wanted.mapNotNull { (it as? JsonPrimitive)?.contentOrNull } else listOfNotNull((wanted as? JsonPrimitive)?.contentOrNull)
                have.any { h -> options.any { it.equals(h, true) } }
            }
        }
    }

    private fun facet(p: JsonObject, key: String, storeCode: String): String? = when (key) {
        "category" -> p.str("category")
        "priceBracket" -> data.priceBracket(p, storeCode)
        else -> p.obj("_facets")?.str(key)
    }

    private fun productListing(c: Call): Reply {
        val storeCode = c.param("storeCode")
        data.store(storeCode)
        val slug = c.param("slug")
        val definition = data.listings[slug]?.jsonObject ?: throw HttpFailure(404, "No product listing '$slug'", listOf("listing.not.found"))
        val destination = c.query["destination"] ?: throw HttpFailure(400, "destination is required", listOf("validation.failed"), listOf("destination" to "is required"))
        if (destination !in data.settings.strings("destinations")) throw HttpFailure(400, "Unknown destination '$destination'", listOf("validation.failed"), listOf("destination" to "is not valid"))
        val base = listingProducts(definition).filter { shown(it, setOf(destination)) }
        val filterKinds = listOf("category" to "SUBCATEGORY", "colour" to "COLOUR", "shade" to "SHADE", "priceBracket" to "PRICE")
        val filters = filterKinds.mapNotNull { (key, type) ->
            val values = base.mapNotNull { facet(it, key, storeCode) }.distinct()
            if (values.size < 2 && key != "priceBracket") return@mapNotNull null
            val labels = data.settings.getValue("priceBrackets").objects().associate { it.str("value") to it.str("label") }
            jsonOf("label" to data.settings.obj("filterLabels")?.str(key), "type" to type,
                "options" to values.map { jsonOf("label" to (if (key == "priceBracket") labels[it] else it), "value" to it) })
        }
        val chosen = filterKinds.mapNotNull { (key, _) -> c.query[key]?.let { key to it.split(',').map(String::trim).filter(String::isNotEmpty) } }
        val products = base.filter { p -> chosen.all { (key, values) -> values.isEmpty() || values.any { it.equals(facet(p, key, storeCode), true) } } }
        return json(JsonObject(public(definition) + mapOf(
            "products" to JsonArray(products.map { data.preview(it, storeCode) }),
            "filters" to JsonArray(filters),
        )))
    }

    private fun categoryPage(c: Call): Reply {
        val storeCode = c.param("storeCode")
        data.store(storeCode)
        val pageId = c.query["pageId"] ?: throw HttpFailure(400, "pageId is required", listOf("validation.failed"), listOf("pageId" to "is required"))
        val page = data.categoryPages[pageId]?.jsonObject ?: throw HttpFailure(404, "No category page '$pageId'", listOf("pcp.not.found"))
        val listings = page["productListings"]?.objects().orEmpty().map { entry ->
            val definition = data.listings[entry.str("_listing")]?.jsonObject ?: JsonObject(emptyMap())
            JsonObject(public(entry) + ("products" to JsonArray(listingProducts(definition).map { data.preview(it, storeCode) })))
        }
        return json(JsonObject(public(page) + ("productListings" to JsonArray(listings))))
    }
    // endregion

    // region guest user
    /** Principals of the anonymous sessions that have a guest user for checkout. */
    val guestUsers = mutableSetOf<String>()

    /** Creates the guest user of the anonymous session the token belongs to (a signed-in session keeps its account). */
    private fun createGuestUser(c: Call): Reply {
        val s = session(c)
        if (!s.registered) guestUsers += s.principal
        return Reply.empty()
    }
    // endregion
}
