/*
 * Replacement of the app's own servers, which are not reachable here (the code's base URLs
 * https://sync.example/api/, https://api.ad.example/, https://api.ad.vendor.example/ and
 * http://appmanager.example/ are placeholders). One small HTTP server on 127.0.0.1 does the work the
 * app's calls expect, in the wire format of com.ralvedor.sync.network.model.*:
 *   /api/...          the sync API (SyncAPIInterface): email sign-up with an OTP (printed to the log
 *                     in place of mail), login, Google login, password reset and change, profile,
 *                     logout, account deletion request; route push (add_update), presigned GPX
 *                     upload, sync init and data pages; live-location links, updates and expiry.
 *   /files/...        the "object storage" that presigned URLs point to: PUT with the upload token,
 *                     then GET.
 *   /live/{code}      the page a shared live-location link opens.
 *   /v1/app-settings  the remote app settings (AppSettingsData keys).
 *   /v1/ad-serve, /v1/ad-serve/clicks  house ads: none unless ads were put in (state file or
 *                     POST /admin/ads); clicks are counted.
 *   /admin/settings, /admin/ads  put settings and ads in.
 * State is kept in memory and, when a state file is given, saved to it (uploaded files next to it).
 * Auth is "Authorization: Bearer <token>" with the token that login returns.
 * Run: main(port [, stateFile]); port 0 takes any free port. The app reaches it through the
 * system property routerecorder.server=http://127.0.0.1:<port>.
 */
package com.rayo.stubserver

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.SecureRandom
import java.time.Instant
import java.time.format.DateTimeParseException
import java.time.temporal.ChronoUnit
import java.util.Base64
import java.util.concurrent.Executors
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec

class SyncServer(
    port: Int,
    private val stateFile: File? = null,
    private val log: (String) -> Unit = { println("[stub-server ${Instant.now()}] $it") },
) {
    class User(
        val id: String, var email: String, var name: String,
        var passwordHash: String? = null, var verified: Boolean = false,
        var googleId: String? = null, var profileImage: String? = null, var loginSource: String = "email",
        var deletionRequested: Boolean = false,
    )

    class Otp(val code: String, val purpose: String, val expiresAt: Long)

    class Link(
        val code: String, val userId: String?, val deviceId: String, val userName: String?,
        val expiresAt: Long, var expired: Boolean = false, val points: MutableList<JsonObject> = mutableListOf(),
    )

    class State {
        val users = LinkedHashMap<String, User>()
        val tokens = HashMap<String, String>()
        val otps = HashMap<String, Otp>()
        val routes = HashMap<String, LinkedHashMap<String, JsonObject>>()
        val uploadTokens = HashMap<String, String>()
        val links = LinkedHashMap<String, Link>()
        var settings = defaultSettings()
        val ads = mutableListOf<JsonObject>()
        val clicks = HashMap<String, Int>()
    }

    class HttpError(val status: Int, message: String) : Exception(message)

    private val gson: Gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()
    private val random = SecureRandom()
    private val lock = Any()
    private val state: State = stateFile?.takeIf { it.isFile }?.let { gson.fromJson(it.readText(), State::class.java) } ?: State()
    private val filesDir: File? = stateFile?.let { File(it.path + ".files") }
    private val memoryFiles = HashMap<String, ByteArray>()
    private val http: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)

    val port: Int get() = http.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port"

    fun start(): SyncServer {
        http.createContext("/") { ex -> handle(ex) }
        // the Google Drive v3 replacement (DriveFiles.kt) of the older version's Drive backup
        DriveFiles(stateFile?.let { File(it.path + ".drive.json") }, log).let { http.createContext("/drive/v3/", it); http.createContext("/upload/drive/v3/", it) }
        http.executor = Executors.newFixedThreadPool(4)
        http.start()
        log("listening on $baseUrl (app setting: -Drouterecorder.server=$baseUrl)")
        return this
    }

    fun stop() {
        http.stop(0)
        (http.executor as? java.util.concurrent.ExecutorService)?.shutdownNow()
    }

    // ---------------------------------------------------------------- dispatch

    private class Req(val ex: HttpExchange, val method: String, val path: String, val query: Map<String, String>, val body: ByteArray) {
        val json: JsonObject by lazy {
            val text = String(body, Charsets.UTF_8)
            if (text.isBlank()) JsonObject() else try {
                JsonParser.parseString(text).asJsonObject
            } catch (e: Exception) {
                throw HttpError(400, "Body is not a JSON object")
            }
        }
    }

    private fun handle(ex: HttpExchange) {
        val method = ex.requestMethod.uppercase()
        val path = ex.requestURI.rawPath
        var status = 500
        try {
            val req = Req(ex, method, path, parseQuery(ex.requestURI.rawQuery), ex.requestBody.readBytes())
            val (code, type, bytes) = synchronized(lock) { route(req) }
            status = code
            send(ex, code, type, bytes)
        } catch (e: HttpError) {
            status = e.status
            send(ex, e.status, JSON, error(e.status, e.message ?: "Error"))
        } catch (e: Exception) {
            log("error on $method $path: $e")
            send(ex, 500, JSON, error(500, "Internal server error"))
        } finally {
            log("$method $path -> $status")
        }
    }

    private fun route(r: Req): Triple<Int, String, ByteArray> {
        val p = r.path
        if (p.startsWith("/api/")) return ok(api(r, p.removePrefix("/api/")))
        if (p.startsWith("/files/")) return files(r, URLDecoder.decode(p.removePrefix("/files/"), "UTF-8"))
        if (p.startsWith("/live/") && r.method == "GET") return livePage(p.removePrefix("/live/"))
        return ok(
            when ("${r.method} $p") {
                "GET /v1/app-settings" -> state.settings
                "POST /v1/ad-serve" -> adServe(r.json)
                "POST /v1/ad-serve/clicks" -> adClick(r.json)
                "PUT /admin/settings" -> state.settings.also { s -> r.json.entrySet().forEach { s.add(it.key, it.value) }; save() }
                "POST /admin/ads" -> message("Ad added").also { state.ads.add(r.json); save() }
                else -> throw HttpError(404, "No route for ${r.method} $p")
            }
        )
    }

    private fun api(r: Req, p: String): JsonObject {
        if (r.method == "POST" && p.startsWith("v1/live-location-share/") && p.endsWith("/location")) {
            return liveLocation(p.removePrefix("v1/live-location-share/").removeSuffix("/location"), r.json)
        }
        return when ("${r.method} $p") {
            "POST signup" -> signup(r.json)
            "POST verify_otp" -> verifyOtp(r.json)
            "POST login" -> login(r.json)
            "POST login_with_google" -> loginWithGoogle(r.json)
            "POST forgot_password" -> forgotPassword(r.json)
            "POST reset_password" -> resetPassword(r.json)
            "POST change_password" -> changePassword(user(r), r.json)
            "POST update_profile" -> updateProfile(user(r), r.json)
            "GET me" -> me(user(r))
            "POST logout" -> logout(r)
            "DELETE delete" -> requestDeletion(user(r))
            "POST presigned_url" -> presignedUrl(user(r), r)
            "POST v1/location_routes/add_update" -> addUpdateRoutes(user(r), r.json)
            "GET v1/sync/init" -> syncInit(user(r), r.query)
            "GET v1/sync/data" -> syncData(user(r), r.query)
            "POST v1/live-location-share/link" -> liveLink(r)
            "POST v1/live-location-share/expire" -> expireLinks(r.json)
            else -> throw HttpError(404, "No route for ${r.method} /api/$p")
        }
    }

    // ---------------------------------------------------------------- auth

    private fun signup(b: JsonObject): JsonObject {
        val email = email(b)
        val password = required(b, "password")
        val name = required(b, "name").trim()
        val existing = userByEmail(email)
        if (existing != null && existing.verified) throw HttpError(409, "An account with this email already exists")
        val user = existing ?: User(newId(), email, name).also { state.users[it.id] = it }
        user.name = name
        user.passwordHash = hash(password)
        sendOtp(email, "signup")
        save()
        return success("OTP sent to $email", userData(user, null))
    }

    private fun verifyOtp(b: JsonObject): JsonObject {
        val email = email(b)
        val code = required(b, "code")
        val otp = state.otps[email]
        if (otp == null || otp.code != code || otp.expiresAt < System.currentTimeMillis()) {
            throw HttpError(400, "Invalid or expired OTP")
        }
        // A sign-up code is used up here; a reset code stays for reset_password.
        if (otp.purpose == "signup") {
            state.otps.remove(email)
            userByEmail(email)?.verified = true
            save()
        }
        return success("OTP verified", JsonObject().apply { addProperty("verified", true) })
    }

    private fun login(b: JsonObject): JsonObject {
        val email = email(b)
        val password = required(b, "password")
        val user = userByEmail(email)
        if (user?.passwordHash == null || !checkHash(password, user.passwordHash!!)) {
            throw HttpError(401, "Invalid email or password")
        }
        if (!user.verified) throw HttpError(403, "Email is not verified")
        return success("Login successful", userData(user, newSession(user)))
    }

    /** The ID token is read as a JWT (header.payload.signature); its payload gives email, sub and name. */
    private fun loginWithGoogle(b: JsonObject): JsonObject {
        val token = required(b, "id_token")
        val claims = try {
            JsonParser.parseString(String(Base64.getUrlDecoder().decode(token.split(".")[1].trimEnd('=')))).asJsonObject
        } catch (e: Exception) {
            throw HttpError(401, "Invalid Google ID token")
        }
        val email = str(claims, "email")?.trim()?.lowercase() ?: throw HttpError(401, "Google ID token has no email")
        val exp = claims.get("exp")?.takeIf { it.isJsonPrimitive }?.asLong
        if (exp != null && exp * 1000 < System.currentTimeMillis()) throw HttpError(401, "Google ID token has expired")
        val user = userByEmail(email) ?: User(newId(), email, str(claims, "name") ?: email.substringBefore('@'))
            .also { state.users[it.id] = it }
        user.googleId = str(claims, "sub")
        str(claims, "picture")?.let { user.profileImage = it }
        user.loginSource = "google"
        user.verified = true
        return success("Login successful", userData(user, newSession(user)))
    }

    private fun forgotPassword(b: JsonObject): JsonObject {
        val email = email(b)
        if (userByEmail(email) == null) throw HttpError(404, "No account with this email")
        sendOtp(email, "reset")
        save()
        return message("OTP sent to $email")
    }

    private fun resetPassword(b: JsonObject): JsonObject {
        val email = email(b)
        val code = required(b, "code")
        val newPassword = required(b, "new_password")
        if (newPassword != required(b, "confirm_new_password")) throw HttpError(400, "Passwords do not match")
        val otp = state.otps[email]
        val user = userByEmail(email)
        if (user == null || otp == null || otp.purpose != "reset" || otp.code != code || otp.expiresAt < System.currentTimeMillis()) {
            throw HttpError(400, "Invalid or expired OTP")
        }
        state.otps.remove(email)
        user.passwordHash = hash(newPassword)
        user.verified = true
        // Sessions opened with the old password end.
        state.tokens.values.removeIf { it == user.id }
        save()
        return message("Password has been reset")
    }

    private fun changePassword(user: User, b: JsonObject): JsonObject {
        val old = required(b, "old_password")
        val newPassword = required(b, "new_password")
        if (user.passwordHash == null || !checkHash(old, user.passwordHash!!)) throw HttpError(400, "Old password is incorrect")
        if (newPassword != required(b, "confirm_new_password")) throw HttpError(400, "Passwords do not match")
        user.passwordHash = hash(newPassword)
        save()
        return message("Password changed")
    }

    private fun updateProfile(user: User, b: JsonObject): JsonObject {
        val name = required(b, "name").trim()
        if (name.isEmpty()) throw HttpError(400, "name is required")
        user.name = name
        save()
        return message("Profile updated")
    }

    private fun me(user: User) = success("Profile", JsonObject().apply {
        addProperty("name", user.name)
        addProperty("email", user.email)
        addProperty("is_account_deletion_requested", user.deletionRequested)
    })

    private fun logout(r: Req): JsonObject {
        user(r)
        state.tokens.remove(bearer(r))
        save()
        return message("Logged out")
    }

    private fun requestDeletion(user: User): JsonObject {
        user.deletionRequested = true
        save()
        return message("Account deletion requested")
    }

    // ---------------------------------------------------------------- routes and files

    private fun addUpdateRoutes(user: User, b: JsonObject): JsonObject {
        val items = b.get("location_routes")?.takeIf { it.isJsonArray }?.asJsonArray
            ?: throw HttpError(400, "location_routes is required")
        val routes = state.routes.getOrPut(user.id) { LinkedHashMap() }
        var added = 0
        var updated = 0
        val failed = JsonArray()
        for (item in items) {
            val o = item.takeIf { it.isJsonObject }?.asJsonObject
            val uuid = o?.let { str(it, "location_routes_uuid") }
            if (o == null || uuid.isNullOrBlank()) {
                failed.add(JsonObject().apply {
                    addProperty("location_routes_uuid", uuid)
                    addProperty("error", "location_routes_uuid is required")
                    addProperty("details", item.toString())
                })
                continue
            }
            val now = now()
            val stored = routes[uuid]
            val record = stored ?: JsonObject().apply {
                addProperty("_id", newId())
                addProperty("user_id", user.id)
                addProperty("location_routes_uuid", uuid)
                addProperty("createdAt", now)
            }
            for (key in ROUTE_FIELDS) if (o.has(key)) record.add(key, o.get(key))
            record.addProperty("updatedAt", now)
            record.addProperty("is_sync", 1)
            routes[uuid] = record
            if (stored == null) added++ else updated++
        }
        save()
        return success("Location routes saved", JsonObject().apply {
            addProperty("total_record_added", added)
            addProperty("total_record_updated", updated)
            add("failed_data", failed)
        })
    }

    private fun presignedUrl(user: User, r: Req): JsonObject {
        val uuid = required(r.json, "route_uuid").trim()
        if (uuid.isEmpty() || uuid.contains('/') || uuid.contains("..")) throw HttpError(400, "Invalid route_uuid")
        val contentType = str(r.json, "content_type") ?: "application/gpx+xml"
        val key = "${user.id}/$uuid.gpx"
        val uploadToken = newToken()
        state.uploadTokens[key] = uploadToken
        save()
        val base = "http://" + (r.ex.requestHeaders.getFirst("Host") ?: "127.0.0.1:$port")
        return success("Presigned URL created", JsonObject().apply {
            addProperty("uploadUrl", "$base/files/$key?token=$uploadToken")
            addProperty("path", key)
            addProperty("file_path", "$base/files/$key")
            add("uploadHeaders", JsonObject().apply { addProperty("Content-Type", contentType) })
        })
    }

    private fun files(r: Req, key: String): Triple<Int, String, ByteArray> = if (key.split('/').any { it == ".." }) {
        throw HttpError(400, "Invalid file key")
    } else when (r.method) {
        "PUT" -> {
            if (state.uploadTokens[key] == null || state.uploadTokens[key] != r.query["token"]) {
                throw HttpError(403, "Upload URL is not valid")
            }
            if (filesDir != null) File(filesDir, key).apply { parentFile.mkdirs() }.writeBytes(r.body)
            else memoryFiles[key] = r.body
            Triple(200, JSON, gson.toJson(message("Uploaded")).toByteArray())
        }
        "GET" -> {
            val bytes = if (filesDir != null) File(filesDir, key).takeIf { it.isFile }?.readBytes() else memoryFiles[key]
            Triple(200, "application/gpx+xml", bytes ?: throw HttpError(404, "No such file"))
        }
        else -> throw HttpError(405, "Method not allowed")
    }

    /** The user's routes changed after last_sync_time, oldest change first. */
    private fun changedRoutes(user: User, q: Map<String, String>): List<JsonObject> {
        if (q["collection"] != "location_routes") throw HttpError(400, "Unknown collection ${q["collection"]}")
        val since = try {
            Instant.parse(q["last_sync_time"] ?: throw HttpError(400, "last_sync_time is required"))
        } catch (e: DateTimeParseException) {
            throw HttpError(400, "last_sync_time is not an ISO-8601 time")
        }
        return state.routes[user.id].orEmpty().values
            .filter { Instant.parse(it.get("updatedAt").asString).isAfter(since) }
            .sortedWith(compareBy({ it.get("updatedAt").asString }, { it.get("location_routes_uuid").asString }))
    }

    private fun syncInit(user: User, q: Map<String, String>): JsonObject {
        val changed = changedRoutes(user, q)
        return success("Sync started", JsonObject().apply {
            addProperty("start_sync_time", now())
            addProperty("total_records", changed.size)
            addProperty("total_pages", (changed.size + PAGE_SIZE - 1) / PAGE_SIZE)
        })
    }

    private fun syncData(user: User, q: Map<String, String>): JsonObject {
        val page = q["page"]?.toIntOrNull()?.takeIf { it >= 1 } ?: throw HttpError(400, "page must be 1 or more")
        val changed = changedRoutes(user, q)
        return success("Sync data", JsonObject().apply {
            add("location_routes", JsonArray().apply { changed.drop((page - 1) * PAGE_SIZE).take(PAGE_SIZE).forEach { add(it) } })
            addProperty("start_sync_time", now())
            addProperty("current_page", page)
        })
    }

    // ---------------------------------------------------------------- live location

    private fun liveLink(r: Req): JsonObject {
        val b = r.json
        val minutes = b.get("expires_in")?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isNumber }?.asInt
            ?: throw HttpError(400, "expires_in is required")
        if (minutes <= 0) throw HttpError(400, "expires_in must be positive")
        val deviceId = required(b, "device_id")
        val userId = bearer(r)?.let { state.tokens[it] }
        val code = generateSequence { (1..8).map { CODE_CHARS[random.nextInt(CODE_CHARS.length)] }.joinToString("") }
            .first { it !in state.links }
        val link = Link(code, userId, deviceId, str(b, "user_name"), System.currentTimeMillis() + minutes * 60_000L)
        point(b)?.let { link.points.add(it) }
        state.links[code] = link
        save()
        val base = "http://" + (r.ex.requestHeaders.getFirst("Host") ?: "127.0.0.1:$port")
        return success("Live location link created", JsonObject().apply {
            addProperty("unique_code", code)
            addProperty("expires_at", Instant.ofEpochMilli(link.expiresAt).toString())
            addProperty("user_name", link.userName)
            addProperty("share_url", "$base/live/$code")
        })
    }

    private fun liveLocation(code: String, b: JsonObject): JsonObject {
        val link = activeLink(code)
        val p = point(b) ?: throw HttpError(400, "lat, long and accuracy are required")
        link.points.add(p)
        save()
        return success("Location added", JsonObject().apply { add("locations", JsonArray().apply { add(p) }) })
    }

    private fun expireLinks(b: JsonObject): JsonObject {
        val codes = b.get("unique_codes")?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asString }
            ?: throw HttpError(400, "unique_codes is required")
        val found = codes.mapNotNull { state.links[it] }
        if (found.isEmpty()) throw HttpError(404, "No such link")
        found.forEach { it.expired = true }
        save()
        return message("${found.size} link(s) expired")
    }

    private fun activeLink(code: String): Link {
        val link = state.links[code] ?: throw HttpError(404, "No such link")
        if (link.expired || link.expiresAt < System.currentTimeMillis()) throw HttpError(410, "This link has expired")
        return link
    }

    private fun livePage(code: String): Triple<Int, String, ByteArray> {
        val link = activeLink(code)
        val last = link.points.lastOrNull()
        val where = if (last == null) "No location yet." else
            "Last location: ${last.get("lat")}, ${last.get("long")} (accuracy ${last.get("accuracy")} m)"
        val html = "<!doctype html><html><head><meta http-equiv=\"refresh\" content=\"15\"><title>Live location</title></head>" +
            "<body><h1>${escape(link.userName ?: "Live location")}</h1><p>$where</p>" +
            "<p>Shared until ${Instant.ofEpochMilli(link.expiresAt)}</p></body></html>"
        return Triple(200, "text/html; charset=utf-8", html.toByteArray())
    }

    private fun point(b: JsonObject): JsonObject? {
        val keys = listOf("lat", "long", "accuracy")
        if (keys.any { b.get(it)?.takeIf { e -> e.isJsonPrimitive && e.asJsonPrimitive.isNumber } == null }) return null
        return JsonObject().apply { keys.forEach { add(it, b.get(it)) } }
    }

    // ---------------------------------------------------------------- ads

    /** The first ad put in for this slug that the device has not seen yet; none when there is none. */
    private fun adServe(b: JsonObject): JsonObject {
        val seen = when (val s = b.get("seen_advertise_ids")) {
            null, is JsonNull -> emptySet()
            is JsonArray -> s.map { it.asString }.toSet()
            else -> s.asString.removeSurrounding("[", "]").split(',').map { it.trim().removeSurrounding("\"") }.toSet()
        }
        val slug = str(b, "slug")
        val ad = state.ads.firstOrNull { ad ->
            (str(ad, "slug") == null || str(ad, "slug") == slug) && str(ad, "ad_id") !in seen
        } ?: throw HttpError(404, "No ad to serve")
        return success("Ad", ad)
    }

    private fun adClick(b: JsonObject): JsonObject {
        val adId = str(b, "ad_id")
        val campaignId = str(b, "campaign_id")
        val ad = state.ads.firstOrNull { (adId != null && str(it, "ad_id") == adId) || (adId == null && campaignId != null && str(it, "campaign_id") == campaignId) }
            ?: throw HttpError(404, "No such ad")
        val key = str(ad, "ad_id") ?: campaignId!!
        state.clicks[key] = (state.clicks[key] ?: 0) + 1
        save()
        return message("Click recorded")
    }

    // ---------------------------------------------------------------- helpers

    private fun sendOtp(email: String, purpose: String) {
        val code = "%06d".format(random.nextInt(1_000_000))
        state.otps[email] = Otp(code, purpose, System.currentTimeMillis() + OTP_MINUTES * 60_000L)
        log("OTP for $email ($purpose): $code")
    }

    private fun newSession(user: User): String = newToken().also { state.tokens[it] = user.id; save() }

    private fun bearer(r: Req): String? =
        r.ex.requestHeaders.getFirst("Authorization")?.takeIf { it.startsWith("Bearer ", ignoreCase = true) }?.substring(7)?.trim()

    private fun user(r: Req): User =
        bearer(r)?.let { state.tokens[it] }?.let { state.users[it] } ?: throw HttpError(401, "Unauthorized")

    private fun userByEmail(email: String) = state.users.values.firstOrNull { it.email == email }

    private fun userData(user: User, token: String?) = JsonObject().apply {
        addProperty("_id", user.id)
        addProperty("name", user.name)
        addProperty("email", user.email)
        addProperty("token", token)
        addProperty("profile_image", user.profileImage)
        addProperty("google_id", user.googleId)
        addProperty("login_source", user.loginSource)
        addProperty("is_account_deletion_requested", user.deletionRequested)
    }

    private fun email(b: JsonObject): String {
        val email = required(b, "email").trim().lowercase()
        if (!EMAIL.matches(email)) throw HttpError(400, "Invalid email")
        return email
    }

    private fun required(b: JsonObject, key: String): String = str(b, key) ?: throw HttpError(400, "$key is required")

    private fun str(o: JsonObject, key: String): String? = o.get(key)?.takeIf { it.isJsonPrimitive }?.asString

    private fun hash(password: String): String {
        val salt = ByteArray(16).also { random.nextBytes(it) }
        return b64(salt) + ":" + b64(pbkdf2(password, salt))
    }

    private fun checkHash(password: String, stored: String): Boolean {
        val (salt, hash) = stored.split(":").map { Base64.getDecoder().decode(it) }
        return java.security.MessageDigest.isEqual(pbkdf2(password, salt), hash)
    }

    private fun pbkdf2(password: String, salt: ByteArray): ByteArray =
        SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(PBEKeySpec(password.toCharArray(), salt, 10_000, 256)).encoded

    private fun b64(bytes: ByteArray) = Base64.getEncoder().encodeToString(bytes)

    private fun newToken(): String = ByteArray(24).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }

    private fun newId(): String = ByteArray(12).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }

    private fun now(): String = Instant.now().truncatedTo(ChronoUnit.MILLIS).toString()

    private fun save() {
        stateFile?.let { f -> f.absoluteFile.parentFile?.mkdirs(); f.writeText(gson.toJson(state)) }
    }

    private fun success(message: String, data: JsonElement?) = message(message).apply { add("data", data ?: JsonNull.INSTANCE) }

    private fun message(message: String) = JsonObject().apply {
        addProperty("success", 1)
        addProperty("message", message)
        addProperty("status_code", 200)
    }

    private fun error(status: Int, message: String): ByteArray = gson.toJson(JsonObject().apply {
        addProperty("success", 0)
        addProperty("message", message)
        addProperty("status_code", status)
    }).toByteArray()

    private fun ok(body: JsonObject) = Triple(200, JSON, gson.toJson(body).toByteArray())

    private fun send(ex: HttpExchange, status: Int, type: String, bytes: ByteArray) {
        ex.responseHeaders.set("Content-Type", type)
        ex.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun parseQuery(raw: String?): Map<String, String> = raw.orEmpty().split('&').filter { it.isNotEmpty() }
        .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") }

    private fun escape(s: String) = s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")

    companion object {
        const val JSON = "application/json; charset=utf-8"
        const val PAGE_SIZE = 50
        const val OTP_MINUTES = 10
        private const val CODE_CHARS = "abcdefghijkmnpqrstuvwxyz23456789"
        private val EMAIL = Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")
        private val ROUTE_FIELDS = listOf(
            "started_at", "ended_at", "distance_meters", "duration_seconds", "path", "file_path", "route_name",
            "is_amazon_sync", "is_deleted", "created_at_device", "updated_at_device",
        )

        /** Plain settings: no forced update, no ad slots, free route limit 10, no Russia premium. */
        fun defaultSettings() = JsonObject().apply {
            mapOf(
                "rating_min_feature_count" to "3",
                "display_update_later_min_app_version" to "0",
                "force_update_min_app_version" to "0",
                "app_open_ads_cooldown_minutes" to "0",
                "app_open_ads_count" to "0",
                "app_open_ads_min_route" to "0",
                "free_max_route_count" to "10",
                "interstitial_ads_cooldown_minutes" to "0",
                "interstitial_ads_count" to "0",
                "preload_interstitial_ads" to "false",
                "display_home_screen_banner" to "false",
                "russia_free_premium" to "false",
                "russia_yandex_direct_ads" to "false",
                "russia_max_route_count" to "10",
            ).forEach { (k, v) -> addProperty(k, v) }
            add("ads", JsonArray())
        }

        @JvmStatic
        fun main(args: Array<String>) {
            val port = args.getOrNull(0)?.toInt() ?: 8080
            val state = args.getOrNull(1)?.takeIf { it.isNotBlank() }?.let { File(it) }
            SyncServer(port, state).start()
        }
    }
}
