// Stand-in for the company backend behind Api.BASE_URL: a local HTTP server on 127.0.0.1 that logs in the
// users of users.json, keeps what the app saves as records per module and answers each path with the data
// shape its caller reads (routes.tsv, made by gen_routes.py from the app's RxHttp calls).
package stubs.backend

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import java.io.File
import java.net.URLDecoder
import java.util.UUID
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartReader
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer

object StubBackend {
    private const val LOGIN = "/auth/login"
    private const val CHECK_VERSION = "/yzManageApp/app/checkVersion"
    private const val USER_INFO = "/yzManageApp/getUserInfo"
    private const val CHANGE_PASSWORD = "/yzManageApp/updatePassword"
    private const val MENUS = "/yzManageApp/getMenus"
    private const val TABS = "/yzManageApp/userMenus/getTabs"
    private const val COMMON_MENUS = "/yzManageApp/userMenus/getList"
    private const val SAVE_COMMON_MENUS = "/yzManageApp/userMenus/addCustomMenu"
    private const val FILES = "/files/"
    private const val APP_VERSION = "2.9.0"
    private val PAGE_KEYS = listOf("offset", "pageNum", "pageNo", "page", "current")
    private val SIZE_KEYS = listOf("limit", "pageSize", "size")
    private val WRITE = Regex("^(save|add|insert|create|submit|update|upd|edit|modify|commit)", RegexOption.IGNORE_CASE)
    private val DELETE = Regex("^(del|delete|remove)", RegexOption.IGNORE_CASE)
    private val READ = Regex("^(get|query|list|select|search|find|count|see|read|init|detail|info)", RegexOption.IGNORE_CASE)

    private class Route(val shape: String, val list: String, val total: String, val buttons: List<String>, val type: String = "")

    private class Req(val path: String, val fields: JsonObject, val files: Map<String, List<String>>)

    private val gson = Gson()
    private var server: MockWebServer? = null
    private var baseUrl = ""
    private val routes = HashMap<String, Route>()
    private val users = LinkedHashMap<String, JsonObject>()
    private val tokens = HashMap<String, JsonObject>()
    private val records = LinkedHashMap<String, MutableList<JsonObject>>()
    private val files = HashMap<String, Pair<String, ByteArray>>()
    private val requests = ArrayList<Pair<String, Map<String, Any?>>>()
    private var nextId = 10001
    private var newest = JsonObject()

    /** Starts the server (once) and answers its base URL, e.g. "http://127.0.0.1:40123", for Api.BASE_URL. */
    @JvmStatic
    @Synchronized
    fun start(): String {
        server?.let { return baseUrl }
        if (routes.isEmpty()) loadRoutes()
        if (users.isEmpty()) JsonParser.parseString(read("users.json")).asJsonObject["users"].asJsonArray
            .forEach { addUser(it.asJsonObject) }
        val s = MockWebServer()
        s.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = handle(request)
        }
        s.start(java.net.InetAddress.getByName("127.0.0.1"), 0)
        server = s
        baseUrl = "http://127.0.0.1:${s.port}"
        release(APP_VERSION)
        return baseUrl
    }

    @JvmStatic
    @Synchronized
    fun stop() {
        server?.shutdown()
        server = null
    }

    /** Drops the kept records, files and received requests, and holds the app's own version again; users and tokens stay. */
    @JvmStatic
    @Synchronized
    fun clear() {
        records.clear(); files.clear(); requests.clear()
        release(APP_VERSION)
    }

    /**
     * Holds [version] as the newest release, which the version check answers as it is (with [desc], not forced),
     * and serves [apk] at the download URL it gives. Until a test or a try calls it, the newest is the app's own.
     */
    @JvmStatic
    @Synchronized
    fun release(version: String, apk: ByteArray = ByteArray(0), desc: String = "") {
        val key = FILES + "app/interior-$version.apk"
        files[key] = "application/vnd.android.package-archive" to apk
        newest = JsonObject().apply {
            addProperty("version", version); addProperty("isForced", 0)
            addProperty("desc", desc); addProperty("downloadUrl", baseUrl + key)
        }
    }

    /** Adds (or replaces) a user, given with the keys of a users.json entry (account, password, userName ...). */
    @JvmStatic
    @Synchronized
    fun addUser(user: Any) {
        val u = tree(user)
        users[u["account"].asString] = u
    }

    /** Logs [account] in without the app and answers its fresh token. */
    @JvmStatic
    @Synchronized
    fun login(account: String): String = issueToken(users.getValue(account))

    /**
     * Keeps [record] (a Map, a bean or a JSON string) under [key]: a path of routes.tsv keeps it for that path
     * only, anything else is a module (a path less its last segment), read by all list and detail paths of it.
     * Answers the record's id, given one if it has none.
     */
    @JvmStatic
    @Synchronized
    fun put(key: String, record: Any): String {
        if (routes.isEmpty()) loadRoutes()
        val r = tree(record)
        if (!r.has("id") || text(r["id"]).isEmpty()) r.addProperty("id", (nextId++).toString())
        records.getOrPut(if (routes.containsKey(key)) key else versionless(key)) { ArrayList() }.add(r)
        return text(r["id"])
    }

    /** The requests that reached [path], oldest first: their form, query or JSON fields, and uploaded files as URLs. */
    @JvmStatic
    @Synchronized
    fun received(path: String): List<Map<String, Any?>> = requests.filter { it.first == path }.map { it.second }

    // static as the public members are, so that it holds the same lock as they do
    @JvmStatic
    @Synchronized
    private fun handle(request: RecordedRequest): MockResponse {
        val url = request.requestUrl!!
        val path = url.encodedPath
        if (path.startsWith(FILES)) {
            val f = files[path] ?: return MockResponse().setResponseCode(404)
            return MockResponse().setHeader("Content-Type", f.first).setBody(Buffer().write(f.second))
        }
        val req = decode(request, path)
        val plain = LinkedHashMap<String, Any?>()
        req.fields.entrySet().forEach { (k, v) -> plain[k] = plain(v) }
        req.files.forEach { (k, v) -> plain[k] = v }
        requests.add(path to plain)
        when (path) {
            LOGIN -> {
                val u = users[str(req, "userName")]
                if (u == null || text(u["password"]) != str(req, "password")) return reply(500, "用户名或密码错误", null)
                val data = profile(u)
                data.addProperty("token", issueToken(u))
                return ok(data)
            }
            CHECK_VERSION -> return ok(newest.deepCopy())
        }
        val token = request.getHeader("token") ?: request.getHeader("Authorization")?.removePrefix("Bearer ")
        val user = tokens[token] ?: return reply(401, "登录已失效，请重新登录", null)
        when (path) {
            USER_INFO -> return ok(profile(user).apply { add("userRights", user["userRights"] ?: JsonArray()) })
            MENUS -> return ok(menus(user, str(req, "parentId")))
            TABS -> return ok(user["tabs"] ?: JsonArray())
            COMMON_MENUS -> {
                val chosen = (user["commonMenus"] as? JsonArray ?: JsonArray()).map { text(it) }
                val all = flatten(menus(user, "0"))
                return ok(JsonArray().apply { chosen.forEach { no -> all.firstOrNull { text(it["menuNo"]) == no }?.let { add(it) } } })
            }
            SAVE_COMMON_MENUS -> {
                val ids = str(req, "menuIds").split(",").filter { it.isNotBlank() }
                user.add("commonMenus", JsonArray().apply { ids.forEach { add(it) } })
                return ok("")
            }
            CHANGE_PASSWORD -> {
                if (text(user["password"]) != str(req, "old")) return reply(500, "原密码错误", null)
                user.addProperty("password", str(req, "password"))
                return ok("")
            }
        }
        return generic(req, user)
    }

    private fun generic(req: Req, user: JsonObject): MockResponse {
        val name = versionless(req.path).substringAfterLast('/')
        val module = versionless(req.path).substringBeforeLast('/')
        val route = routes[req.path] ?: guess(name)
        val own = records[req.path].orEmpty()
        val kept = records[module].orEmpty()
        // a path read in two shapes by two callers ("object|string"): a record kept for it that the request names answers as that object
        val shapes = route.shape.split('|')
        val shape = shapes.singleOrNull() ?: if ("object" in shapes && find(own, req.fields) != null) "object" else shapes.first { it != "object" }
        if (req.files.isNotEmpty()) {
            val saved = store(module, req)
            val urls = req.files.values.flatten()
            return ok(when (shape) {
                "list" -> gson.toJsonTree(urls)
                "page" -> JsonObject().apply { add(route.list.ifEmpty { "rows" }, gson.toJsonTree(urls)) }
                // with what a record put for the path says of the upload (a plate read from the photo)
                "object" -> saved.deepCopy().apply {
                    addProperty("url", urls.firstOrNull())
                    narrow(own, req.fields, name).lastOrNull()?.entrySet()?.forEach { (k, v) -> if (k != "id") add(k, v) }
                }
                else -> JsonPrimitive(urls.joinToString(","))
            })
        }
        when (shape) {
            "page", "list" -> {
                val pool = own.ifEmpty { if (shape == "page" || name.contains("list", true)) kept else own }
                val found = narrow(pool, req.fields, name)
                val page = PAGE_KEYS.firstNotNullOfOrNull { str(req, it).toIntOrNull() } ?: 0
                val size = SIZE_KEYS.firstNotNullOfOrNull { str(req, it).toIntOrNull() } ?: found.size
                // a reply type whose rows are strings (List<String>, or a page "(arr: List<String>)") gets each record's url, else its last field
                val strings = route.type.endsWith("List<String>") || route.type.endsWith("List<String>)")
                val rows = JsonArray().apply {
                    found.drop(page * size).take(size).forEach { add(if (strings) string(it) else it) }
                }
                if (shape == "list") return ok(rows)
                return ok(JsonObject().apply {
                    add(route.list.ifEmpty { "rows" }, rows)
                    if (route.total.isNotEmpty() || route.list.isEmpty()) addProperty(route.total.ifEmpty { "total" }, found.size)
                    buttons(this, route, user)
                })
            }
            "object" -> {
                // a save that answers an object (receipts/save, receipts/update: TipResponse) keeps its fields as the other saves do
                val r = (if (name.startsWith("save") || name.startsWith("update")) store(module, req) else null)
                    ?: find(own, req.fields) ?: own.lastOrNull()?.takeIf { idOf(req.fields).isEmpty() }
                    ?: find(kept, req.fields)
                val data = r?.deepCopy() ?: JsonObject().apply { req.fields.entrySet().forEach { (k, v) -> if (v.isJsonPrimitive) add(k, v) } }
                return ok(buttons(data, route, user))
            }
        }
        val id = when {
            WRITE.containsMatchIn(name) -> text(store(module, req)["id"])
            DELETE.containsMatchIn(name) -> find(kept, req.fields)?.also { records[module]?.remove(it) }?.let { text(it["id"]) }
            // a read that answers a string (getRefundStatus, getPicthList ...): the record put for the path that the request names, else the last one
            READ.containsMatchIn(name) -> (find(own, req.fields) ?: own.lastOrNull())?.let { text(string(it)) }
            // an audit, check, retract ...: its fields (status, remark ...) go into the record it names in each list of the module
            else -> lists(module).mapNotNull { pool -> find(pool, req.fields)?.also { r -> fields(req).forEach { (k, v) -> if (k != "id") r.add(k, v) } } }
                .lastOrNull()?.let { text(it["id"]) }
        } ?: ""
        return ok(when (shape) {
            "number" -> JsonPrimitive(narrow(own.ifEmpty { kept }, req.fields, name).size)
            "bool" -> JsonPrimitive(true)
            else -> JsonPrimitive(id)
        })
    }

    /**
     * Saves the request as a record of [module]: merged into the record with its id (in each list of the module),
     * or added with a new id.
     */
    private fun store(module: String, req: Req): JsonObject {
        val id = text(req.fields["id"])
        val named = lists(module).mapNotNull { pool -> pool.firstOrNull { id.isNotEmpty() && text(it["id"]) == id } }.ifEmpty {
            listOf(JsonObject().also { it.addProperty("id", id.ifEmpty { (nextId++).toString() }); records.getOrPut(module) { ArrayList() }.add(it) })
        }
        for (r in named) {
            fields(req).forEach { (k, v) -> if (k != "id") r.add(k, v) }
            req.files.forEach { (k, v) -> r.addProperty(k, v.joinToString(",")) }
        }
        return named.first()
    }

    /** A record as a string answer: its url, else its last field other than id. */
    private fun string(r: JsonObject) = r["url"] ?: r.entrySet().lastOrNull { it.key != "id" }?.value ?: r["id"]

    /** The records the lists of [module] read: kept for the module, or put for one of its paths that answers a list. */
    private fun lists(module: String) = records.filter { (key, _) ->
        key == module || routes[key]?.takeIf { versionless(key).substringBeforeLast('/') == module }
            ?.let { it.shape == "page" || key.substringAfterLast('/').contains("list", true) } == true
    }.values

    private fun fields(req: Req) = req.fields.entrySet().filter { it.key !in PAGE_KEYS && it.key !in SIZE_KEYS }
        .map { it.key to it.value }

    /**
     * The records that match every plain request field they carry. A list asked by another field than its rows'
     * own key ([name] getUserListByOrgId: rows of users, asked by orgId) takes that key (userId) as the one row
     * the caller leaves out.
     */
    private fun narrow(pool: List<JsonObject>, fields: JsonObject, name: String): List<JsonObject> {
        val filters = fields.entrySet().filter { (k, v) ->
            v.isJsonPrimitive && v.asString.isNotBlank() && k !in PAGE_KEYS && k !in SIZE_KEYS
        }
        val left = Regex("^get([A-Z][a-z]+)(?:List)?By[A-Z]").find(name)?.groupValues?.get(1)?.lowercase()?.plus("Id")
        return pool.filter { r ->
            filters.all { (k, v) -> if (k == left) text(r[k]) != v.asString else text(r[k]).isEmpty() || text(r[k]) == v.asString }
        }
    }

    /** The id the request names: "id", or else a field named like preId/receiptsId/carNo/out_trade_no. */
    private fun idOf(fields: JsonObject): List<Pair<String, String>> =
        fields.entrySet().filter { (k, v) ->
            (k == "id" || k.endsWith("Id") || k.endsWith("No") || k.endsWith("_no")) && v.isJsonPrimitive && v.asString.isNotBlank()
        }.sortedBy { if (it.key == "id") 0 else 1 }.map { it.key to it.value.asString }

    private fun find(pool: List<JsonObject>, fields: JsonObject): JsonObject? {
        for ((k, v) in idOf(fields)) {
            pool.lastOrNull { text(it[k]) == v || (k == "id" || text(it[k]).isEmpty()) && text(it["id"]) == v }
                ?.let { return it }
        }
        return null
    }

    private fun buttons(data: JsonObject, route: Route, user: JsonObject): JsonObject {
        for (f in route.buttons) if (!data.has(f)) data.add(f, JsonArray().apply {
            (user["buttons"] as? JsonArray)?.forEach { no -> add(JsonObject().apply { addProperty("buttonNo", text(no)) }) }
        })
        return data
    }

    /** A path less its version segments such as "v1"; less its last segment too, it names the module. */
    private fun versionless(path: String) = path.trimEnd('/').split('/').filterNot { it.matches(Regex("v\\d+")) }.joinToString("/")

    /** Paths missing from routes.tsv: list-like names answer a {total, rows} page, get-like ones an object. */
    private fun guess(name: String) = when {
        name.contains("list", true) || name.contains("page", true) || name.startsWith("query") || name.startsWith("search") ->
            Route("page", "rows", "total", emptyList())
        READ.containsMatchIn(name) -> Route("object", "", "", emptyList())
        else -> Route("string", "", "", emptyList())
    }

    /** The user's menu tree as UserRightBean: groups level "0", their entries level "2" unless they say otherwise. */
    private fun menus(user: JsonObject, parentId: String): JsonArray {
        fun build(nodes: JsonArray?, parent: String, level: String): JsonArray = JsonArray().apply {
            nodes?.forEachIndexed { i, n ->
                val o = n.asJsonObject
                val id = text(o["menuNo"]).ifEmpty { "m${i + 1}" }
                add(JsonObject().apply {
                    addProperty("id", id); addProperty("parentId", parent)
                    addProperty("menuName", text(o["menuName"])); addProperty("menuNo", text(o["menuNo"]).ifEmpty { id })
                    addProperty("level", text(o["level"]).ifEmpty { level }); addProperty("ord", (i + 1).toString())
                    addProperty("status", "1"); addProperty("menuIcon", text(o["menuIcon"])); addProperty("count", "")
                    add("subList", build(o["subList"] as? JsonArray, id, "2"))
                })
            }
        }
        val tree = build(user["menus"] as? JsonArray, "0", "0")
        if (parentId.isEmpty() || parentId == "0") return tree
        return flatten(tree).firstOrNull { text(it["id"]) == parentId }?.get("subList")?.asJsonArray ?: JsonArray()
    }

    private fun flatten(nodes: JsonArray): List<JsonObject> =
        nodes.flatMap { listOf(it.asJsonObject) + flatten(it.asJsonObject["subList"].asJsonArray) }

    private fun profile(u: JsonObject) = JsonObject().apply {
        u.entrySet().forEach { (k, v) -> if (v.isJsonPrimitive && k != "password") add(k, v) }
    }

    private fun issueToken(u: JsonObject): String = UUID.randomUUID().toString().also { tokens[it] = u }

    private fun decode(request: RecordedRequest, path: String): Req {
        val fields = JsonObject()
        val uploads = LinkedHashMap<String, MutableList<String>>()
        val url = request.requestUrl!!
        url.queryParameterNames.forEach { fields.addProperty(it, url.queryParameter(it)) }
        val type = request.getHeader("Content-Type")?.toMediaTypeOrNull()
        val body = request.body
        when {
            type?.type == "multipart" -> MultipartReader(body, type.parameter("boundary")!!).use { reader ->
                while (true) {
                    val part = reader.nextPart() ?: break
                    val cd = part.headers["Content-Disposition"].orEmpty()
                    val name = Regex("name=\"([^\"]*)\"").find(cd)?.groupValues?.get(1).orEmpty()
                    val filename = Regex("filename=\"([^\"]*)\"").find(cd)?.groupValues?.get(1)
                    val bytes = part.body.readByteArray()
                    if (filename == null) {
                        fields.addProperty(name, String(bytes, Charsets.UTF_8))
                    } else {
                        val key = FILES + (nextId++) + "/" + filename.substringAfterLast('/').ifEmpty { "file" }
                        files[key] = (part.headers["Content-Type"] ?: "application/octet-stream") to bytes
                        uploads.getOrPut(name) { ArrayList() }.add(baseUrl + key)
                    }
                }
            }
            type?.subtype == "x-www-form-urlencoded" -> body.readUtf8().split('&').filter { it.isNotEmpty() }.forEach {
                val k = URLDecoder.decode(it.substringBefore('='), "UTF-8")
                val v = JsonPrimitive(URLDecoder.decode(it.substringAfter('=', ""), "UTF-8"))
                val old = fields[k]
                when {
                    old == null -> fields.add(k, v)
                    old.isJsonArray -> old.asJsonArray.add(v)
                    else -> fields.add(k, JsonArray().apply { add(old); add(v) })
                }
            }
            body.size > 0 -> {
                val text = body.readUtf8()
                val json = runCatching { JsonParser.parseString(text) }.getOrNull()
                if (json != null && json.isJsonObject) json.asJsonObject.entrySet().forEach { (k, v) -> fields.add(k, v) }
                else fields.addProperty("body", text)
            }
        }
        return Req(path, fields, uploads)
    }

    private fun ok(data: Any?) = reply(200, "操作成功", data)

    private fun reply(code: Int, msg: String, data: Any?): MockResponse {
        val o = JsonObject()
        o.addProperty("code", code); o.addProperty("msg", msg)
        o.add("data", if (data is JsonElement) data else if (data == null) JsonNull.INSTANCE else gson.toJsonTree(data))
        return MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(gson.toJson(o))
    }

    private fun str(req: Req, key: String) = text(req.fields[key])

    private fun text(e: JsonElement?): String = when {
        e == null || e.isJsonNull -> ""
        e.isJsonPrimitive -> e.asString
        else -> e.toString()
    }

    private fun plain(e: JsonElement): Any? = when {
        e.isJsonNull -> null
        e.isJsonPrimitive -> e.asString
        e.isJsonArray -> e.asJsonArray.map { plain(it) }
        else -> LinkedHashMap<String, Any?>().apply { e.asJsonObject.entrySet().forEach { (k, v) -> put(k, plain(v)) } }
    }

    private fun tree(o: Any): JsonObject = when (o) {
        is JsonObject -> o
        is String -> JsonParser.parseString(o).asJsonObject
        else -> gson.toJsonTree(o).asJsonObject
    }

    private fun loadRoutes() {
        read("routes.tsv").lineSequence().filter { it.isNotBlank() && !it.startsWith("#") }.forEach { line ->
            val c = line.split('\t')
            routes[c[0]] = Route(c[1], c[2], c[3], c[4].split(',').filter { it.isNotEmpty() }, c.getOrElse(5) { "" })
        }
    }

    /** A data file of stubs/backend: from the class path, the stubs.backend.dir property, or a parent of the working dir. */
    private fun read(name: String): String {
        StubBackend::class.java.getResourceAsStream("/stubs/backend/$name")?.use { return it.readBytes().toString(Charsets.UTF_8) }
        System.getProperty("stubs.backend.dir")?.let { return File(it, name).readText() }
        var dir: File? = File(System.getProperty("user.dir")).absoluteFile
        while (dir != null) {
            val f = File(dir, "stubs/backend/$name")
            if (f.isFile) return f.readText()
            dir = dir.parentFile
        }
        error("stubs/backend/$name not found")
    }
}

/** Runs the stand-in on its own and prints its base URL (for Api.BASE_URL / DataSwitchActivity). */
fun main() {
    println(StubBackend.start())
    Thread.currentThread().join()
}
