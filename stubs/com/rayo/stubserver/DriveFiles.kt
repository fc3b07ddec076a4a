/*
 * Replacement of the Google Drive v3 endpoints that the older version's Drive backup calls (DriveServiceHelper, for
 * com.ralvedor.drive.DriveActivity and SyncDatabase), which are not reachable here. SyncServer serves it under its own
 * root; the Drive client's root URL reads the same setting (routerecorder.server). It keeps the files it is given:
 *   GET    /drive/v3/files              files.list: q (terms name = '..' and mimeType = '..' joined by "and"),
 *                                       spaces, fields (a selection like "nextPageToken, files(id, name)"),
 *                                       pageSize, pageToken
 *   POST   /upload/drive/v3/files?uploadType=resumable   files.create with content: the metadata opens an upload
 *                                       session, whose URL the answer's Location gives (the Drive client sends
 *                                       content this way, its MediaHttpUploader's default)
 *   PUT    that session URL             the content, with Content-Range; once all has come, the file is made
 *   GET    /drive/v3/files/{id}?alt=media   files.get: the content (metadata without alt=media)
 *   DELETE /drive/v3/files/{id}         files.delete
 * Auth is the sign-in stand-in's plain token (GoogleAuthUtil): "Bearer " + URL-safe Base64 of the account's email and
 * the granted scopes. Each account sees its own files; the appDataFolder space needs the drive.appdata scope, the
 * drive space drive.file or drive. Files are kept in memory and, when a state file is given, saved to it.
 */
package com.rayo.stubserver

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.rayo.stubserver.SyncServer.HttpError
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpHandler
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.URLDecoder
import java.security.SecureRandom
import java.util.Base64
import java.util.zip.GZIPInputStream

class DriveFiles(private val stateFile: File?, private val log: (String) -> Unit) : HttpHandler {
    /** A stored file; content is its bytes in Base64. */
    class DriveFile(val id: String, val owner: String, val name: String, val mimeType: String, val space: String, val content: String)

    private class Upload(val owner: String, val name: String, val mimeType: String, val space: String, val fields: String?) {
        val content = ByteArrayOutputStream()
    }

    private class Caller(val email: String, val scopes: List<String>)

    private val gson = GsonBuilder().disableHtmlEscaping().create()
    private val random = SecureRandom()
    private val files: LinkedHashMap<String, DriveFile> = stateFile?.takeIf { it.isFile }
        ?.let { gson.fromJson(it.readText(), object : TypeToken<LinkedHashMap<String, DriveFile>>() {}.type) } ?: LinkedHashMap()
    private val uploads = HashMap<String, Upload>()

    override fun handle(ex: HttpExchange) {
        var status = 500
        try {
            val body = (if (ex.requestHeaders.getFirst("Content-Encoding") == "gzip") GZIPInputStream(ex.requestBody) else ex.requestBody).readBytes()
            val (code, type, bytes) = synchronized(this) { route(ex, body) }
            status = code
            send(ex, code, type, bytes)
        } catch (e: HttpError) {
            status = e.status
            send(ex, e.status, SyncServer.JSON, gson.toJson(JsonObject().apply {
                add("error", JsonObject().apply { addProperty("code", e.status); addProperty("message", e.message) })
            }).toByteArray())
        } catch (e: Exception) {
            log("error on ${ex.requestMethod} ${ex.requestURI.rawPath}: $e")
            send(ex, 500, SyncServer.JSON, ByteArray(0))
        } finally {
            log("${ex.requestMethod} ${ex.requestURI.rawPath} -> $status")
        }
    }

    private fun route(ex: HttpExchange, body: ByteArray): Triple<Int, String, ByteArray> {
        val q = ex.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }
            .associate { decode(it.substringBefore('=')) to decode(it.substringAfter('=', "")) }
        val caller = caller(ex)
        val path = ex.requestURI.rawPath
        return when {
            path == "/drive/v3/files" && ex.requestMethod == "GET" -> ok(select(list(caller, q), q["fields"] ?: LIST_FIELDS))
            path == "/upload/drive/v3/files" && ex.requestMethod == "POST" && q["uploadType"] == "resumable" -> startUpload(ex, caller, body, q)
            path == "/upload/drive/v3/files" && ex.requestMethod == "PUT" && q["upload_id"] != null -> upload(ex, caller, body, q.getValue("upload_id"))
            path.startsWith("/drive/v3/files/") -> {
                val file = files[decode(path.removePrefix("/drive/v3/files/"))]?.takeIf { it.owner == caller.email }
                    ?: throw HttpError(404, "File not found: ${path.removePrefix("/drive/v3/files/")}.")
                allow(caller, file.space)
                when (ex.requestMethod) {
                    "GET" -> if (q["alt"] == "media") Triple(200, file.mimeType, Base64.getDecoder().decode(file.content))
                    else ok(select(metadata(file), q["fields"] ?: FILE_FIELDS))
                    "DELETE" -> Triple(204, SyncServer.JSON, ByteArray(0)).also { files.remove(file.id); save() }
                    else -> throw HttpError(405, "Method not allowed")
                }
            }
            else -> throw HttpError(404, "No route for ${ex.requestMethod} $path")
        }
    }

    /** The account and scopes that the bearer token names. */
    private fun caller(ex: HttpExchange): Caller {
        val grant = ex.requestHeaders.getFirst("Authorization")?.takeIf { it.startsWith("Bearer ") }
            ?.let { runCatching { String(Base64.getUrlDecoder().decode(it.substring(7).trim())) }.getOrNull() }
            ?.split(' ')?.filter { it.isNotEmpty() }
        if (grant == null || grant.size < 2 || !grant[0].contains('@')) throw HttpError(401, "Request had invalid authentication credentials.")
        return Caller(grant[0], grant.drop(1))
    }

    private fun allow(caller: Caller, space: String) {
        val granted = if (space == APP_DATA) listOf("$SCOPE.appdata") else listOf("$SCOPE.file", SCOPE)
        if (granted.none { it in caller.scopes }) throw HttpError(403, "The granted scopes do not give access to all of the requested spaces.")
    }

    private fun list(caller: Caller, q: Map<String, String>): JsonObject {
        val spaces = (q["spaces"] ?: "drive").split(',').map { it.trim() }
        spaces.forEach { if (it != APP_DATA && it != "drive") throw HttpError(400, "Invalid Value: spaces") else allow(caller, it) }
        val terms = q["q"]?.takeIf { it.isNotBlank() }?.split(AND)?.map {
            val term = TERM.matchEntire(it.trim()) ?: throw HttpError(400, "Invalid Value: q")
            term.groupValues[1] to term.groupValues[2].replace(Regex("\\\\(.)"), "$1")
        }.orEmpty()
        val found = files.values.filter { f ->
            f.owner == caller.email && f.space in spaces && terms.all { (key, value) -> (if (key == "name") f.name else f.mimeType) == value }
        }
        val from = q["pageToken"]?.toIntOrNull() ?: 0
        val size = q["pageSize"]?.toIntOrNull() ?: 100
        return JsonObject().apply {
            addProperty("kind", "drive#fileList")
            if (from + size < found.size) addProperty("nextPageToken", (from + size).toString())
            addProperty("incompleteSearch", false)
            add("files", JsonArray().apply { found.drop(from).take(size).forEach { add(metadata(it)) } })
        }
    }

    /** The metadata opens a session; the content's type is the upload's unless the metadata names one. */
    private fun startUpload(ex: HttpExchange, caller: Caller, body: ByteArray, q: Map<String, String>): Triple<Int, String, ByteArray> {
        val meta = if (body.isEmpty()) JsonObject() else JsonParser.parseString(String(body)).asJsonObject
        val space = if (meta.get("parents")?.asJsonArray?.any { it.asString == APP_DATA } == true) APP_DATA else "drive"
        allow(caller, space)
        val type = meta.get("mimeType")?.asString ?: ex.requestHeaders.getFirst("X-Upload-Content-Type") ?: "application/octet-stream"
        val id = newId()
        uploads[id] = Upload(caller.email, meta.get("name")?.asString ?: "Untitled", type, space, q["fields"])
        val host = ex.requestHeaders.getFirst("Host") ?: "127.0.0.1:${ex.localAddress.port}"
        ex.responseHeaders.set("Location", "http://$host/upload/drive/v3/files?uploadType=resumable&upload_id=$id")
        return Triple(200, SyncServer.JSON, ByteArray(0))
    }

    /** A piece of the content, "Content-Range: bytes first-last/total" (with no bytes, the total alone); 308 until all has come. */
    private fun upload(ex: HttpExchange, caller: Caller, body: ByteArray, id: String): Triple<Int, String, ByteArray> {
        val upload = uploads[id]?.takeIf { it.owner == caller.email } ?: throw HttpError(404, "No such upload session")
        val range = RANGE.matchEntire(ex.requestHeaders.getFirst("Content-Range") ?: "bytes */${body.size}")
            ?: throw HttpError(400, "Invalid Content-Range")
        if (range.groupValues[1].isNotEmpty() && range.groupValues[1].toLong() != upload.content.size().toLong()) {
            throw HttpError(400, "Content-Range does not follow the bytes received")
        }
        upload.content.write(body)
        val received = upload.content.size()
        if (range.groupValues[2].toLongOrNull() != received.toLong()) {
            if (received > 0) ex.responseHeaders.set("Range", "bytes=0-${received - 1}")
            return Triple(308, SyncServer.JSON, ByteArray(0))
        }
        uploads.remove(id)
        val file = DriveFile(newId(), upload.owner, upload.name, upload.mimeType, upload.space, Base64.getEncoder().encodeToString(upload.content.toByteArray()))
        files[file.id] = file
        save()
        return ok(select(metadata(file), upload.fields ?: FILE_FIELDS))
    }

    private fun metadata(f: DriveFile) = JsonObject().apply {
        addProperty("kind", "drive#file")
        addProperty("id", f.id)
        addProperty("name", f.name)
        addProperty("mimeType", f.mimeType)
        add("parents", JsonArray().apply { add(f.space) })
        addProperty("size", Base64.getDecoder().decode(f.content).size.toString())
    }

    /** The partial response that a field selection names, e.g. "nextPageToken, files(id, name)". */
    private fun select(o: JsonObject, fields: String): JsonObject {
        val items = mutableListOf(StringBuilder())
        var depth = 0
        for (c in fields) {
            if (c == '(') depth++ else if (c == ')') depth--
            if (c == ',' && depth == 0) items.add(StringBuilder()) else items.last().append(c)
        }
        return JsonObject().apply {
            for (item in items.map { it.toString().trim() }.filter { it.isNotEmpty() }) {
                val name = item.substringBefore('(').trim()
                val sub = item.substringAfter('(', "").removeSuffix(")")
                val value = o.get(name) ?: continue
                add(name, when {
                    sub.isEmpty() -> value
                    value.isJsonArray -> JsonArray().apply { value.asJsonArray.forEach { add(select(it.asJsonObject, sub)) } }
                    else -> select(value.asJsonObject, sub)
                })
            }
        }
    }

    private fun save() {
        stateFile?.let { f -> f.absoluteFile.parentFile?.mkdirs(); f.writeText(gson.toJson(files)) }
    }

    private fun ok(body: JsonObject) = Triple(200, SyncServer.JSON, gson.toJson(body).toByteArray())

    private fun send(ex: HttpExchange, status: Int, type: String, bytes: ByteArray) {
        ex.responseHeaders.set("Content-Type", type)
        ex.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun decode(s: String) = URLDecoder.decode(s, "UTF-8")

    private fun newId(): String = ByteArray(16).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }

    companion object {
        const val APP_DATA = "appDataFolder"
        private const val SCOPE = "https://www.googleapis.com/auth/drive"
        private const val LIST_FIELDS = "kind, nextPageToken, incompleteSearch, files(kind, id, name, mimeType)"
        private const val FILE_FIELDS = "kind, id, name, mimeType"
        private val TERM = Regex("(name|mimeType)\\s*=\\s*'((?:[^'\\\\]|\\\\.)*)'")
        private val AND = Regex("\\s+and\\s+(?=(?:name|mimeType)\\s*=)")
        private val RANGE = Regex("bytes (?:(\\d+)-\\d+|\\*)/(\\d+|\\*)")
    }
}
