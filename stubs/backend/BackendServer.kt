// Stand-in replacement of the app's REST backend, for runs and tests here (spec: /work/shared/API.md).
// In-memory state only, JDK HttpServer on 127.0.0.1 (free port), JSON through Moshi's plain Map/List adapter.
@file:Suppress("UNCHECKED_CAST")

package stubs.backend

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Base64
import java.util.Collections
import java.util.UUID
import kotlin.random.Random

private typealias J = Map<String, Any?>

private class ApiError(val code: Int, message: String) : Exception(message)
private object NoContent

private val DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
private fun now() = LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS)
private fun LocalDateTime?.f() = this?.format(DATE)
private fun fail(code: Int, msg: String): Nothing = throw ApiError(code, msg)
private fun newToken() = UUID.randomUUID().toString().replace("-", "")
private fun J.s(k: String) = this[k] as? String
private fun J.i(k: String) = (this[k] as? Number)?.toInt()
private fun J.need(k: String) = i(k) ?: fail(400, "$k required")
private fun J.loc() = Pair(i("roomID") ?: i("room_id"), i("bookshelfID") ?: i("bookshelf_id"))

private val META = listOf("authors", "categories", "description", "englishTitle", "isbN10", "isbN13", "language",
    "originalLanguage", "originalPublishedDate", "originalTitle", "pageCount", "publishedDate", "publisher", "rating",
    "readStatus", "timesReaded", "thumbnail", "title", "translator", "visibility")
private val INTS = setOf("pageCount", "rating", "readStatus", "timesReaded", "visibility", "position")
private val RANGES = mapOf("readStatus" to 0..3, "visibility" to 1..3, "rating" to 0..5)
private val SEED_CATEGORIES = listOf("Novela", "Ensayo", "Poesía", "Historia", "Ciencia", "Infantil", "Biografía",
    "Cómic", "Fantasía", "Misterio")

internal class User(val id: Int, var name: String, var surname: String, var email: String?, var password: String?,
                   var photo: String, val createdAt: LocalDateTime) {
    var googleSub: String? = null
    var facebookUid: String? = null
    val full get() = "$name $surname"
}
internal class Session(val user: User, var refresh: String, val loginType: String, val deviceId: String?, val mobileOS: Int?) {
    var revoked = false
}
/** Library (parent null), room (parent library) or bookshelf (parent room); fields kept as JSON keys. */
internal class Node(val id: Int, val owner: User, val parent: Node?, val data: MutableMap<String, Any?>)
internal open class Placed { var roomId: Int? = null; var shelfId: Int? = null }
internal class Book(val id: Int, val owner: User, val data: MutableMap<String, Any?>) : Placed()
internal class Category(val id: Int, val name: String, val owner: User?)
internal class FriendReq(val id: Int, val from: User, val to: User, var status: Int, val date: LocalDateTime)
internal class BorrowReq(val id: Int, val book: Book, val requester: User, val days: Int, val date: LocalDateTime) {
    var status = 1; var dateDelivered: LocalDateTime? = null; var dateReceived: LocalDateTime? = null; var hidden = false
}
internal class Borrow(val id: Int, val book: Book, val borrower: User, val request: BorrowReq, val start: LocalDateTime, var days: Int) : Placed() {
    var endPlanned: LocalDateTime = start.plusDays(days.toLong()); var end: LocalDateTime? = null
    var status = 1; var readed = false; var numClaims = 0
    var dateLastClaim: LocalDateTime? = null; var dateReturnDeliver: LocalDateTime? = null
    val exts = mutableListOf<Ext>()
    fun extend(n: Int) { days += n; endPlanned = endPlanned.plusDays(n.toLong()) }
}
internal class Ext(val id: Int, val borrow: Borrow, var days: Int, val date: LocalDateTime, var accepted: Boolean?, val byOwner: Boolean)
internal class Notification(val from: User, val to: User, val book: Book, val comments: String, val date: LocalDateTime)
internal class Challenge(val email: String, val expiry: LocalDateTime) { var used = false }
private class Route(val method: String, val parts: List<String>, val handler: BackendServer.Ctx.() -> Any)

class BackendServer {
    private val json = Moshi.Builder().build().adapter(Any::class.java)
    private val logLines: MutableList<String> = Collections.synchronizedList(mutableListOf())
    /** Server log lines (recovery codes and errors), as a user of the real server would get them by mail. */
    val log: List<String> get() = logLines
    private var http: HttpServer? = null
    private val routes = mutableListOf<Route>()

    private var seq = 1000
    private fun nid() = seq++
    private val users = LinkedHashMap<Int, User>()
    private val sessions = HashMap<String, Session>()   // access token -> session
    private val refreshes = HashMap<String, Session>()  // refresh token (current or old) -> session
    private val libs = LinkedHashMap<Int, Node>()
    private val rooms = LinkedHashMap<Int, Node>()
    private val shelves = LinkedHashMap<Int, Node>()
    private val books = LinkedHashMap<Int, Book>()
    private val categories = LinkedHashMap<Int, Category>()
    private val friendReqs = LinkedHashMap<Int, FriendReq>()
    private val friendships = HashMap<Pair<Int, Int>, LocalDateTime>()
    private val requests = LinkedHashMap<Int, BorrowReq>()
    private val borrows = LinkedHashMap<Int, Borrow>()
    private val exts = HashMap<Int, Ext>()
    private val notifications = mutableListOf<Notification>()
    private val challenges = HashMap<String, Challenge>()
    private val recovery = HashMap<String, Pair<String, LocalDateTime>>()

    fun start(): Int {
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        s.createContext("/") { handle(it) }
        s.start()
        http = s
        return s.address.port
    }

    fun stop() { http?.stop(0); http = null }

    private fun say(line: String) { println(line); logLines += line }

    internal inner class Ctx(val ex: HttpExchange, private val ids: List<Int>) {
        val id get() = ids[0]
        fun id(n: Int) = ids[n]
        val query: Map<String, String> by lazy {
            (ex.requestURI.rawQuery ?: "").split('&').filter { it.isNotEmpty() }.associate {
                val kv = it.split('=', limit = 2)
                URLDecoder.decode(kv[0], "UTF-8") to URLDecoder.decode(kv.getOrElse(1) { "" }, "UTF-8")
            }
        }
        val raw: Any? by lazy {
            val text = ex.requestBody.readBytes().decodeToString()
            if (text.isBlank()) null else try { json.fromJson(text) } catch (e: Exception) { fail(400, "malformed JSON") }
        }
        val body: J get() = raw as? J ?: fail(400, "JSON object body required")
        val session: Session by lazy {
            val h = ex.requestHeaders.getFirst("Authorization")?.trim()?.removePrefix("Bearer ")?.trim()
            h?.let { sessions[it] }?.takeIf { !it.revoked } ?: fail(401, "invalid or missing token")
        }
        val me get() = session.user
    }

    private fun r(method: String, path: String, h: Ctx.() -> Any) {
        routes += Route(method, path.trim('/').split('/').map { if (it.startsWith("{")) "#" else it }, h)
    }

    private fun handle(ex: HttpExchange) {
        var code = 200
        var out: Any? = null
        try {
            val segs = ex.requestURI.path.trim { it == '/' || it.isWhitespace() }.split('/').filter { it.isNotEmpty() }
            val route = routes.filter { rt ->
                rt.method == ex.requestMethod && rt.parts.size == segs.size && rt.parts.indices.all {
                    if (rt.parts[it] == "#") segs[it].toIntOrNull() != null else rt.parts[it].equals(segs[it], true)
                }
            }.maxByOrNull { rt -> rt.parts.count { it != "#" } } ?: fail(404, "no such endpoint")
            val ids = route.parts.indices.filter { route.parts[it] == "#" }.map { segs[it].toInt() }
            val res = synchronized(this) { route.handler(Ctx(ex, ids)) }
            if (res === NoContent) code = 204 else out = res
        } catch (e: ApiError) {
            code = e.code
            out = mapOf("error" to e.code.toString(), "message" to e.message)
        } catch (e: Exception) {
            code = 500
            out = mapOf("error" to "500", "message" to e.toString())
            say("error on ${ex.requestMethod} ${ex.requestURI}: $e")
        }
        val bytes = if (code == 204) null else json.toJson(out).toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(code, bytes?.size?.toLong() ?: -1)
        bytes?.let { ex.responseBody.write(it) }
        ex.close()
    }

    // ---------------------------------------------------------------- helpers and views

    private fun byEmail(email: String?) = users.values.find { it.email != null && it.email.equals(email?.trim(), true) }
    private fun friends(a: User, b: User) = friendships.containsKey(a.id to b.id)
    private fun active(b: Book) = borrows.values.find { it.book === b && it.end == null }
    private fun visible(v: User, b: Book): Boolean {
        val vis = b.data["visibility"]
        return b.owner === v || active(b)?.borrower === v || vis == 1 || (vis == 3 && friends(v, b.owner))
    }
    /** Everything the user has placed: own books (owner placement) and books they borrow (borrower placement). */
    private fun placed(u: User): List<Pair<Book, Placed>> =
        books.values.filter { it.owner === u }.map { it to it } +
            borrows.values.filter { it.end == null && it.borrower === u }.map { it.book to it }

    private fun place(u: User, roomId: Int?, shelfId: Int?): Pair<Int?, Int?> = when {
        shelfId != null -> shelves[shelfId]?.takeIf { it.owner === u }?.let { it.parent!!.id to it.id }
            ?: fail(400, "invalid location")
        roomId != null -> rooms[roomId]?.takeIf { it.owner === u }?.let { it.id to null } ?: fail(400, "invalid location")
        else -> null to null
    }

    private fun newSession(u: User, type: String, b: J, ex: HttpExchange): J {
        val s = Session(u, newToken(), type, b.s("mobileID") ?: b.s("q") ?: ex.requestHeaders.getFirst("DeviceID"), b.i("mobileOS"))
        val t = newToken()
        sessions[t] = s
        refreshes[s.refresh] = s
        return mapOf("t" to t, "r" to s.refresh)
    }

    private fun userJ(u: User) = mapOf("id" to u.id, "name" to u.name, "surname" to u.surname, "photo" to u.photo)
    private fun ownerJ(u: User) = mapOf("name" to u.name, "surname" to u.surname, "email" to (u.email ?: ""), "photo" to u.photo)
    private fun catJ(c: Category) = mapOf("id" to c.id, "custom" to (c.owner != null), "name" to c.name)
    private fun nodeJ(n: Node): J = n.data + ("id" to n.id)
    private fun roomJ(n: Node) = nodeJ(n) + ("bookshelves" to children(shelves, n).map { nodeJ(it) })
    private fun libJ(n: Node) = nodeJ(n) + ("rooms" to children(rooms, n).map { roomJ(it) })
    private fun children(map: Map<Int, Node>, parent: Node) =
        map.values.filter { it.parent === parent }.sortedWith(compareBy({ it.data["position"] as? Int ?: Int.MAX_VALUE }, { it.id }))

    private fun bookJ(b: Book, v: User): J {
        val br = active(b)
        val mine = b.owner === v
        val asBorrower = br != null && br.borrower === v
        val p: Placed? = if (mine) b else if (asBorrower) br else null
        return b.data + mapOf("id" to b.id, "isMine" to mine, "roomID" to p?.roomId, "bookshelfID" to p?.shelfId,
            "status" to (if (br != null) 1 else 0), "borrowed" to (br != null && mine),
            "borrowOtherUserName" to (if (mine) br?.borrower?.full else if (asBorrower) b.owner.full else null))
    }

    private fun friendBookJ(b: Book): J {
        val lib = rooms[b.roomId]?.parent?.data
        return b.data + mapOf("id" to b.id, "isMine" to false, "status" to (if (active(b) != null) 1 else 0),
            "owner" to ownerJ(b.owner), "location" to lib?.let {
                mapOf("lat" to it["latitude"], "lang" to it["longitude"], "city" to it["city"], "postalCode" to it["postalCode"])
            })
    }

    private fun historyJ(br: Borrow, v: User) = mapOf("id" to br.id, "book" to bookJ(br.book, v), "user" to userJ(br.borrower),
        "start" to br.start.f(), "startDate" to br.start.f(), "end" to br.end.f(), "returnedDate" to br.end.f())

    private fun borrowJ(br: Borrow, v: User) = mapOf("id" to br.id, "book" to bookJ(br.book, v),
        "user" to userJ(if (br.borrower === v) br.book.owner else br.borrower), "start" to br.start.f(), "end" to br.end.f(),
        "endPlanned" to br.endPlanned.f(), "days" to br.days, "lastExtensionRequested" to br.exts.lastOrNull()?.let {
            mapOf("id" to it.id, "accepted" to it.accepted, "borrowID" to br.id, "dateRequested" to it.date.f(), "daysExtension" to it.days)
        }, "dateLastClaim" to br.dateLastClaim.f(), "dateReturnDeliver" to br.dateReturnDeliver.f(), "numClaims" to br.numClaims,
        "readed" to br.readed, "status" to br.status)

    private fun requestJ(q: BorrowReq, v: User) = mapOf("id" to q.id, "book" to bookJ(q.book, v),
        "user" to userJ(if (q.requester === v) q.book.owner else q.requester), "date" to q.date.f(), "status" to q.status,
        "days" to q.days, "dateDelivered" to q.dateDelivered.f(), "dateReceived" to q.dateReceived.f())

    private fun meJ(c: Ctx) = c.me.let {
        mapOf("id" to it.id, "name" to it.name, "surname" to it.surname, "completeName" to it.full, "email" to (it.email ?: ""),
            "photo" to it.photo, "createdAt" to it.createdAt.f(), "loginType" to c.session.loginType)
    }

    /** Copies the keys present in [b] (all of [keys]) into [data]; numbers of integer fields become Int. */
    private fun copyKeys(data: MutableMap<String, Any?>, b: J, keys: Collection<String>) {
        for (k in keys) {
            val v = b[k] ?: continue
            data[k] = if (k in INTS) (v as? Number)?.toInt() ?: fail(400, "$k must be a number") else v
            RANGES[k]?.let { if (data[k] as Int !in it) fail(400, "$k out of range") }
        }
    }

    private fun newBook(u: User, m: J): Book {
        if (listOf("title", "isbN13", "isbN10").all { m.s(it).isNullOrBlank() }) fail(400, "title or ISBN required")
        val (room, shelf) = m.loc().let { place(u, it.first, it.second) }
        val b = Book(nid(), u, mutableMapOf("visibility" to 2, "readStatus" to 3, "timesReaded" to 0))
        copyKeys(b.data, m, META)
        b.roomId = room; b.shelfId = shelf
        books[b.id] = b
        return b
    }

    private fun ownNode(map: Map<Int, Node>, id: Int, u: User, parent: Node? = null) =
        map[id]?.takeIf { it.owner === u && (parent == null || it.parent === parent) } ?: fail(404, "not found")

    private fun newNode(map: MutableMap<Int, Node>, u: User, parent: Node?, b: J, keys: List<String>): Node {
        if (b.s("name").isNullOrBlank()) fail(400, "name required")
        val n = Node(nid(), u, parent, mutableMapOf())
        copyKeys(n.data, b, keys)
        if (parent != null && n.data["position"] == null) n.data["position"] = map.values.count { it.parent === parent }
        map[n.id] = n
        return n
    }

    private fun updateNode(n: Node, b: J, keys: List<String>) {
        if (b.containsKey("name") && b.s("name").isNullOrBlank()) fail(400, "name must not be blank")
        copyKeys(n.data, b, keys)
    }

    private fun unplace(u: User, roomIds: Set<Int>) =
        placed(u).map { it.second }.filter { it.roomId in roomIds }.forEach { it.roomId = null; it.shelfId = null }

    private fun Ctx.bulkMove(inSource: (Placed) -> Boolean): J {
        val (room, shelf) = body.loc()
        if (room == null && shelf == null) fail(400, "roomID or bookshelfID required")
        val (nr, ns) = place(me, room, shelf)
        val items = placed(me).map { it.second }.filter(inSource)
        items.forEach { it.roomId = nr; it.shelfId = ns }
        return mapOf("moved" to items.size)
    }

    private fun activeBorrow(id: Int, u: User, asOwner: Boolean) = borrows[id]
        ?.takeIf { it.end == null && (if (asOwner) it.book.owner else it.borrower) === u } ?: fail(404, "borrow not found")

    private fun pendingExt(id: Int, u: User): Ext {
        val e = exts[id] ?: borrows[id]?.exts?.find { it.accepted == null } ?: fail(404, "extension not found")
        if (e.borrow.end != null || e.borrow.book.owner !== u) fail(404, "extension not found")
        if (e.accepted != null) fail(409, "extension already answered")
        return e
    }

    private fun request(id: Int, u: User, asOwner: Boolean) = (requests[id] ?: borrows[id]?.request?.takeIf { requests.containsKey(it.id) })
        ?.takeIf { (if (asOwner) it.book.owner else it.requester) === u } ?: fail(404, "request not found")

    private fun isbnKey(raw: String?): String? {
        val s = raw?.replace(" ", "")?.replace("-", "")?.uppercase() ?: return null
        if (s.length == 13) return s
        if (s.length != 10) return null
        val d = "978" + s.take(9)
        val sum = d.mapIndexed { i, c -> (c - '0') * (if (i % 2 == 0) 1 else 3) }.sum()
        return d + (10 - sum % 10) % 10
    }

    private fun sha256(s: String) = MessageDigest.getInstance("SHA-256").digest(s.toByteArray()).joinToString("") { "%02x".format(it) }

    private fun Ctx.google(register: Boolean): J {
        val token = body.s("token") ?: body.s("serverToken")
        if (token.isNullOrBlank()) fail(400, "token required")
        val claims = token.split('.').takeIf { it.size == 3 }?.let {
            runCatching { json.fromJson(String(Base64.getUrlDecoder().decode(it[1].trimEnd('=')))) as? J }.getOrNull()
        } ?: emptyMap()
        val sub = claims.s("sub") ?: "h" + sha256(token)
        val email = claims.s("email")
        val u = users.values.find { it.googleSub == sub } ?: byEmail(email)?.also { it.googleSub = sub }
            ?: if (!register) fail(404, "no user for this Google account") else
                User(nid(), claims.s("given_name") ?: "Google", claims.s("family_name") ?: "", email, null,
                    claims.s("picture") ?: "", now()).also { it.googleSub = sub; users[it.id] = it }
        return newSession(u, "GOOGLE", body, ex)
    }

    private fun Ctx.facebook(register: Boolean): J {
        val uid = body.s("uid") ?: body.s("id") ?: (body["id"] as? Number)?.toLong()?.toString()
        if (uid.isNullOrBlank()) fail(400, "uid required")
        val u = users.values.find { it.facebookUid == uid }
            ?: if (!register) fail(404, "no user for this Facebook account") else
                User(nid(), "Facebook", "", null, null, "", now()).also { it.facebookUid = uid; users[it.id] = it }
        return newSession(u, "FACEBOOK", body, ex)
    }

    // ---------------------------------------------------------------- routes (numbers as in API.md §4)

    init {
        SEED_CATEGORIES.forEach { Category(nid(), it, null).let { c -> categories[c.id] = c } }
        val ok = emptyMap<String, Any?>()

        // Login and token
        r("POST", "api/user/registration") {
            val email = body.s("email")?.trim()
            val pass = body.s("password") ?: body.s("pass")
            val name = body.s("name") ?: body.s("completeName")
            if (email.isNullOrBlank() || pass.isNullOrBlank() || name.isNullOrBlank()) fail(400, "name, email and password required")
            if (byEmail(email) != null) fail(409, "user already exists")
            val u = User(nid(), name, body.s("surname") ?: "", email, pass, body.s("photo") ?: "", now())
            users[u.id] = u
            newSession(u, "EMAIL", body, ex)
        }
        r("POST", "api/login") {
            val u = byEmail(body.s("email")) ?: fail(400, "email not found")
            val q = newToken()
            challenges[q] = Challenge(u.email!!.lowercase(), now().plusMinutes(10))
            mapOf("q" to q)
        }
        r("POST", "api/login/start") {
            val ch = challenges[query["q"]]
            val email = body.s("email")?.trim()?.lowercase()
            if (ch == null || ch.used || ch.expiry < now() || ch.email != email) fail(400, "invalid login challenge")
            val u = byEmail(email) ?: fail(404, "not registered")
            if (u.password == null) fail(403, "account has no password")
            if (u.password != (body.s("password") ?: body.s("pass"))) fail(401, "wrong password")
            ch.used = true
            newSession(u, "EMAIL", body, ex)
        }
        r("POST", "api/facebook/login") { facebook(false) }
        r("POST", "api/facebook/Register") { facebook(true) }
        r("POST", "api/google/login") { google(false) }
        r("POST", "api/google/Register") { google(true) }
        r("POST", "api/passwordrecovery/start") {
            val email = body.s("email")
            if (email.isNullOrBlank()) fail(400, "email required")
            val u = byEmail(email) ?: fail(404, "email not registered")
            val code = "%06d".format(Random.nextInt(1_000_000))
            recovery[u.email!!.lowercase()] = code to now().plusMinutes(30)
            say("recovery code for ${u.email}: $code")
            ok
        }
        r("POST", "api/passwordrecovery") {
            val email = body.s("email")
            if (email.isNullOrBlank()) fail(400, "email required")
            val u = byEmail(email) ?: fail(404, "email not registered")
            val rc = recovery[u.email!!.lowercase()]
            val pass = body.s("password")
            if (rc == null || rc.second < now() || rc.first != body.s("code")?.trim()) fail(400, "wrong or expired code")
            if (pass.isNullOrBlank() || pass != body.s("repassword")) fail(400, "passwords empty or different")
            u.password = pass
            recovery.remove(u.email!!.lowercase())
            ok
        }
        r("POST", "api/token/refresh") {
            val s = refreshes[body.s("refreshToken") ?: fail(400, "refreshToken required")] ?: fail(401, "unknown refresh token")
            if (s.revoked) fail(404, "previous session not found")
            refreshes.remove(s.refresh)
            s.refresh = newToken()
            refreshes[s.refresh] = s
            val t = newToken()
            sessions[t] = s
            mapOf("t" to t, "r" to s.refresh)
        }

        // User information, categories, notifications
        r("DELETE", "api/me/sessions/logout") { session.revoked = true; ok }
        r("GET", "api/me") { meJ(this) }
        r("POST", "api/me") {
            body.s("name")?.let { me.name = it }
            body.s("surname")?.let { me.surname = it }
            body.s("photo")?.takeIf { it != "null" }?.let { me.photo = it }
            meJ(this)
        }
        r("GET", "api/categories") { categories.values.filter { it.owner == null || it.owner === me }.map { catJ(it) } }
        r("POST", "api/categories") {
            val name = body.s("name")?.trim()
            if (name.isNullOrBlank()) fail(400, "name required")
            val c = categories.values.find { (it.owner == null || it.owner === me) && it.name.equals(name, true) }
                ?: Category(nid(), name, me).also { categories[it.id] = it }
            catJ(c)
        }
        r("POST", "api/notification/recommendbook") {
            val b = books[body.need("bookID")]?.takeIf { visible(me, it) } ?: fail(404, "book not found")
            val to = (body["destinationUserIDs"] as? List<*>)?.map { (it as? Number)?.toInt() } ?: emptyList()
            if (to.isEmpty()) fail(400, "destinationUserIDs required")
            val targets = to.map { id -> users[id]?.takeIf { friends(me, it) } ?: fail(400, "user $id is not a friend") }
            targets.forEach { notifications += Notification(me, it, b, body.s("comments") ?: "", now()) }
            ok
        }

        // Books
        r("GET", "api/books") { placed(me).map { bookJ(it.first, me) } }
        r("GET", "api/books/{ID}") {
            val b = books[id]?.takeIf { b -> visible(me, b) || notifications.any { it.to === me && it.book === b } }
                ?: fail(404, "book not found")
            bookJ(b, me)
        }
        r("GET", "api/books/bylibrary/{libraryID}") {
            val lib = ownNode(libs, id, me)
            val ids = rooms.values.filter { it.parent === lib }.map { it.id }.toSet()
            placed(me).filter { it.second.roomId in ids }.map { bookJ(it.first, me) }
        }
        r("POST", "api/books") { bookJ(newBook(me, body), me) }
        r("POST", "api/books/addmultiple") {
            val list = raw as? List<*> ?: fail(400, "JSON array required")
            if (list.isEmpty()) fail(400, "empty list")
            val noValid = mutableListOf<String>()
            val saveError = mutableListOf<String>()
            list.forEachIndexed { i, e ->
                val m = e as? J ?: emptyMap()
                val key = listOf("isbN13", "isbN10", "title").firstNotNullOfOrNull { m.s(it)?.takeIf { s -> s.isNotBlank() } } ?: "#$i"
                try { newBook(me, m) } catch (x: ApiError) { (if (x.message == "invalid location") saveError else noValid) += key }
            }
            mapOf("noValid" to noValid, "saveError" to saveError)
        }
        r("PUT", "api/books") {
            val b = books[body.need("id")] ?: fail(404, "book not found")
            if (b.owner !== me) fail(if (active(b)?.borrower === me) 403 else 404, "not your book")
            val edited = b.data.toMutableMap()
            copyKeys(edited, body, META)
            val (lr, ls) = body.loc()
            if (lr != null || ls != null) {
                val (room, shelf) = place(me, lr, ls)
                b.roomId = room; b.shelfId = shelf
            }
            b.data.putAll(edited)
            bookJ(b, me)
        }
        r("PUT", "api/books/{ID}/move") {
            val b = books[id] ?: fail(404, "book not found")
            val p: Placed = if (b.owner === me) b else active(b)?.takeIf { it.borrower === me } ?: fail(404, "book not found")
            val (room, shelf) = body.loc().let { place(me, it.first, it.second) }
            p.roomId = room; p.shelfId = shelf
            bookJ(b, me)
        }
        r("PUT", "api/books/bybookshelf/{bookshelfID}/move") { val s = ownNode(shelves, id, me); bulkMove { it.shelfId == s.id } }
        r("PUT", "api/books/byroom/{roomID}/move") { val rm = ownNode(rooms, id, me); bulkMove { it.roomId == rm.id } }
        r("PUT", "api/books/bylibrary/{libraryID}/move") {
            val lib = ownNode(libs, id, me)
            val ids = rooms.values.filter { it.parent === lib }.map { it.id }.toSet()
            bulkMove { it.roomId in ids }
        }
        r("DELETE", "api/books/{ID}") {
            val b = books[id]?.takeIf { it.owner === me } ?: fail(404, "book not found")
            if (active(b) != null || requests.values.any { it.book === b && it.status == 4 }) fail(409, "book is lent or on its way")
            requests.values.removeIf { it.book === b && it.status in 1..3 }
            books.remove(b.id)
            ok
        }
        r("PUT", "api/books/{ID}/rate") {
            val b = books[id]?.takeIf { it.owner === me } ?: fail(404, "book not found")
            val rating = body.need("rating")
            if (rating !in 0..5) fail(400, "rating out of range")
            b.data["rating"] = rating
            bookJ(b, me)
        }
        r("GET", "api/borrows/bybook/{ID}") {
            val b = books[id]?.takeIf { it.owner === me } ?: fail(404, "book not found")
            borrows.values.filter { it.book === b }.sortedByDescending { it.start }.map { historyJ(it, me) }
        }
        val searchable = { u: User -> books.values.filter { it.owner !== u && visible(u, it) } }
        r("GET", "api/books/search/ondb") {
            val title = query["title"].orEmpty().trim()
            val author = query["author"].orEmpty().trim()
            searchable(me).filter { b ->
                (title.isEmpty() || listOf("title", "originalTitle", "englishTitle").any { (b.data[it] as? String)?.contains(title, true) == true }) &&
                    (author.isEmpty() || (b.data["authors"] as? List<*>)?.any { (it as? String)?.contains(author, true) == true } == true)
            }.sortedBy { (it.data["title"] as? String)?.lowercase() ?: "" }.map { friendBookJ(it) }
        }
        r("GET", "api/books/search/countavailable") { searchable(me).count { active(it) == null } }
        r("GET", "api/books/search/byisbn") {
            val raw = query["ISBN"] ?: query["isbn"] ?: ""
            val clean = raw.replace(" ", "").replace("-", "").uppercase()
            if (!clean.matches(Regex("\\d{13}|\\d{9}[\\dX]"))) fail(400, "invalid ISBN")
            val key = isbnKey(clean)
            val found = books.values.mapNotNull { b ->
                val k = isbnKey(b.data["isbN13"] as? String) ?: isbnKey(b.data["isbN10"] as? String)
                if (k != key) null else b.data.filterKeys { it !in setOf("rating", "readStatus", "visibility", "timesReaded") } + ("isbN13" to k)
            }.distinct()
            if (found.isEmpty()) fail(404, "ISBN not found")
            found
        }

        // Libraries, rooms, bookshelves
        val libKeys = listOf("name", "address", "latitude", "longitude", "city", "postalCode", "thumbnail")
        val roomKeys = listOf("name", "description", "photo", "position")
        val shelfKeys = listOf("name", "position", "thumbnail", "x", "y")
        r("GET", "api/libraries/{ID}") { listOf(libJ(ownNode(libs, id, me))) }
        r("GET", "api/libraries") { libs.values.filter { it.owner === me }.map { libJ(it) } }
        r("POST", "api/libraries") { libJ(newNode(libs, me, null, body, libKeys)) }
        r("PUT", "api/libraries/{ID}") { val l = ownNode(libs, id, me); updateNode(l, body, libKeys); listOf(libJ(l)) }
        r("DELETE", "api/libraries/{ID}") {
            val lib = ownNode(libs, id, me)
            val rs = rooms.values.filter { it.parent === lib }
            unplace(me, rs.map { it.id }.toSet())
            shelves.values.removeIf { it.parent in rs }
            rooms.values.removeIf { it.parent === lib }
            libs.remove(lib.id)
            ok
        }
        r("POST", "api/libraries/{libraryID}/rooms") {
            val room = newNode(rooms, me, ownNode(libs, id, me), body, roomKeys)
            (body["bookshelves"] as? List<*>)?.forEach { s ->
                (s as? J)?.takeIf { !it.s("name").isNullOrBlank() }?.let { newNode(shelves, me, room, it, shelfKeys) }
            }
            roomJ(room)
        }
        r("PUT", "api/libraries/{libraryID}/rooms/{ID}") {
            val room = ownNode(rooms, id(1), me, ownNode(libs, id, me))
            updateNode(room, body, roomKeys)
            roomJ(room)
        }
        r("DELETE", "api/libraries/{libraryID}/rooms/{ID}") {
            val room = ownNode(rooms, id(1), me, ownNode(libs, id, me))
            unplace(me, setOf(room.id))
            shelves.values.removeIf { it.parent === room }
            rooms.remove(room.id)
            ok
        }
        r("POST", "api/libraries/{libraryID}/rooms/{roomID}/bookshelves") {
            nodeJ(newNode(shelves, me, ownNode(rooms, id(1), me, ownNode(libs, id, me)), body, shelfKeys))
        }
        r("PUT", "api/libraries/{libraryID}/rooms/{roomID}/bookshelves/{ID}") {
            val shelf = ownNode(shelves, id(2), me, ownNode(rooms, id(1), me, ownNode(libs, id, me)))
            updateNode(shelf, body, shelfKeys)
            nodeJ(shelf)
        }
        r("DELETE", "api/libraries/{libraryID}/rooms/{roomID}/bookshelves/{ID}") {
            val shelf = ownNode(shelves, id(2), me, ownNode(rooms, id(1), me, ownNode(libs, id, me)))
            placed(me).map { it.second }.filter { it.shelfId == shelf.id }.forEach { it.shelfId = null }
            shelves.remove(shelf.id)
            ok
        }

        // Friends
        r("GET", "api/me/friends") {
            friendships.filterKeys { it.first == me.id }.map { (k, since) ->
                val f = users.getValue(k.second)
                mapOf("date" to since.f(), "email" to (f.email ?: ""), "id" to f.id, "name" to f.name, "photo" to f.photo, "surname" to f.surname)
            }
        }
        r("GET", "api/books/byfriend/{friend_user_id}") {
            val f = users[id] ?: fail(404, "user not found")
            if (!friends(me, f)) fail(403, "not a friend")
            books.values.filter { it.owner === f && visible(me, it) }.map { friendBookJ(it) }
        }
        r("GET", "api/borrows/byfriend/{id}") {
            val f = users[id] ?: fail(404, "user not found")
            borrows.values.filter { (it.book.owner === me && it.borrower === f) || (it.book.owner === f && it.borrower === me) }
                .map { historyJ(it, me) }
        }
        r("GET", "api/users/search") {
            val q = query["name"].orEmpty().trim()
            if (q.isEmpty()) emptyList<Any>() else users.values.filter { u ->
                u !== me && listOf(u.name, u.surname, u.full, u.email ?: "").any { it.contains(q, true) }
            }.sortedBy { it.name.lowercase() }.take(50).map { userJ(it) }
        }
        r("PUT", "api/me/friends/requests") {
            val toId = body.need("userID")
            if (toId == me.id) fail(400, "cannot befriend yourself")
            val to = users[toId] ?: fail(404, "user not found")
            if (friends(me, to)) fail(400, "already friends")
            if (friendReqs.values.any { it.status == 1 && ((it.from === me && it.to === to) || (it.from === to && it.to === me)) })
                fail(400, "request already exists")
            friendReqs.values.removeIf { it.from === me && it.to === to }
            FriendReq(nid(), me, to, 1, now()).let { friendReqs[it.id] = it }
            NoContent
        }
        val friendReqJ = { q: FriendReq, other: User ->
            mapOf("date" to q.date.f(), "email" to (other.email ?: ""), "id" to other.id, "name" to other.name, "photo" to other.photo,
                "requestID" to q.id, "status" to q.status, "surname" to other.surname)
        }
        r("GET", "api/me/friends/requests") { friendReqs.values.filter { it.to === me && it.status == 1 }.map { friendReqJ(it, it.from) } }
        r("GET", "api/me/friends/requests/toothers") {
            friendReqs.values.filter { it.from === me && it.status in setOf(1, 3) }.map { friendReqJ(it, it.to) }
        }
        r("POST", "api/me/friends/requests/{requestID}") {
            val q = friendReqs[id]?.takeIf { it.to === me } ?: fail(404, "request not found")
            if (q.status != 1) fail(409, "request not pending")
            val since = now()
            friendships[me.id to q.from.id] = since
            friendships[q.from.id to me.id] = since
            friendReqs.values.removeIf { it === q || (it.from === me && it.to === q.from && it.status == 1) }
            ok
        }
        r("DELETE", "api/me/friends/requests/{requestID}") {
            val q = friendReqs[id]?.takeIf { it.to === me } ?: fail(404, "request not found")
            if (q.status != 1) fail(409, "request not pending")
            q.status = 3
            ok
        }
        r("DELETE", "api/me/friends/requests/toothers/{requestID}") {
            friendReqs[id]?.takeIf { it.from === me } ?: fail(404, "request not found")
            friendReqs.remove(id)
            ok
        }
        r("DELETE", "api/me/friends/{destinationUser}") {
            if (friendships.remove(me.id to id) == null) fail(404, "not friends")
            friendships.remove(id to me.id)
            ok
        }

        // Borrows
        r("GET", "api/borrows/internal") { borrows.values.filter { it.end == null && it.borrower === me }.map { borrowJ(it, me) } }
        r("GET", "api/borrows/external") { borrows.values.filter { it.end == null && it.book.owner === me }.map { borrowJ(it, me) } }
        r("GET", "api/borrows/requests/sent") {
            requests.values.filter { q ->
                q.requester === me && !q.hidden && (q.status in 1..4 || (q.status == 5 && borrows.values.any { it.request === q && it.end == null }))
            }.map { requestJ(it, me) }
        }
        r("GET", "api/borrows/requests/received") {
            requests.values.filter { it.book.owner === me && it.status in setOf(1, 2, 4) }.map { requestJ(it, me) }
        }
        r("PUT", "api/borrows/markFinishRead/{borrowID}") {
            val br = activeBorrow(id, me, false)
            br.readed = true
            if (br.status == 1) br.status = 2
            borrowJ(br, me)
        }
        r("PUT", "api/borrows/{borrowID}/claim") {
            val br = activeBorrow(id, me, true)
            if (br.status == 7) fail(409, "already being returned")
            br.numClaims++
            br.dateLastClaim = now()
            if (br.status == 1) br.status = 2
            borrowJ(br, me)
        }
        r("PUT", "api/borrows/{borrowID}/extension/{numDays}") {
            val br = activeBorrow(id, me, false)
            if (id(1) <= 0) fail(400, "numDays must be positive")
            if (br.status == 7 || br.exts.any { it.accepted == null }) fail(409, "extension pending or book being returned")
            Ext(nid(), br, id(1), now(), null, false).let { br.exts += it; exts[it.id] = it }
            borrowJ(br, me)
        }
        r("PUT", "api/borrows/{borrowID}/extension/{numDays}/byowner") {
            val br = activeBorrow(exts[id]?.borrow?.id ?: id, me, true)
            if (id(1) <= 0) fail(400, "numDays must be positive")
            br.exts.filter { it.accepted == null }.forEach { it.accepted = true }
            Ext(nid(), br, id(1), now(), true, true).let { br.exts += it; exts[it.id] = it }
            br.extend(id(1))
            if (br.status == 2 && !br.readed) br.status = 1
            borrowJ(br, me)
        }
        r("PUT", "api/borrows/extension/{borrowExtensionID}/reject") {
            val e = pendingExt(id, me)
            e.accepted = false
            borrowJ(e.borrow, me)
        }
        r("PUT", "api/borrows/extension/{borrowExtensionID}/accept/{numDays}") {
            val e = pendingExt(id, me)
            if (id(1) <= 0) fail(400, "numDays must be positive")
            e.accepted = true
            e.days = id(1)
            e.borrow.extend(id(1))
            borrowJ(e.borrow, me)
        }
        r("PUT", "api/borrows/{borrowID}/returndeliver") {
            val br = activeBorrow(id, me, false)
            if (br.status != 7) { br.status = 7; br.dateReturnDeliver = now() }
            borrowJ(br, me)
        }
        r("PUT", "api/borrows/requests") {
            val b = books[body.need("bookID")]?.takeIf { visible(me, it) } ?: fail(404, "book not found")
            val days = body.need("days")
            if (b.owner === me) fail(400, "this is your own book")
            if (days <= 0) fail(400, "days must be positive")
            if (active(b)?.borrower === me || requests.values.any { it.book === b && it.requester === me && it.status in setOf(1, 2, 4) })
                fail(409, "already requested or borrowed")
            val q = BorrowReq(nid(), b, me, days, now())
            requests[q.id] = q
            requestJ(q, me)
        }
        r("DELETE", "api/borrows/requests/{requestID}/remove") {
            val q = request(id, me, false)
            when (q.status) {
                4 -> fail(409, "the book is on its way")
                5 -> q.hidden = true
                else -> requests.remove(q.id)
            }
            ok
        }
        r("DELETE", "api/borrows/requests/{requestID}") {
            val q = request(id, me, true)
            if (q.status !in 1..2) fail(409, "request cannot be rejected now")
            q.status = 3
            ok
        }
        r("POST", "api/borrows/requests/{requestID}") {
            val q = request(id, me, true)
            if (q.status !in 1..2) fail(409, "request cannot be accepted now")
            q.status = 2
            requestJ(q, me)
        }
        r("POST", "api/borrows/requests/{requestID}/bookdelivered") {
            val q = request(id, me, true)
            if (q.status !in 1..2) fail(409, "request cannot be delivered now")
            if (active(q.book) != null || requests.values.any { it.book === q.book && it.status == 4 }) fail(409, "book not available")
            q.status = 4
            q.dateDelivered = now()
            requestJ(q, me)
        }
        r("POST", "api/borrows/requests/{requestID}/bookdeliveredcancel") {
            val q = request(id, me, true)
            if (q.status != 4) fail(409, "request not delivered")
            q.status = 2
            q.dateDelivered = null
            requestJ(q, me)
        }
        r("POST", "api/borrows/requests/{requestID}/bookreceivedstored") {
            val q = request(id, me, false)
            if (q.status != 4) fail(409, "request not delivered")
            val loc = (raw as? J)?.loc()
            val (room, shelf) = place(me, loc?.first, loc?.second)
            if (active(q.book) != null) fail(409, "book already lent")
            val br = Borrow(nid(), q.book, me, q, now(), q.days)
            br.roomId = room; br.shelfId = shelf
            borrows[br.id] = br
            q.status = 5
            q.dateReceived = now()
            borrowJ(br, me)
        }
        r("DELETE", "api/borrows/{borrowID}") {
            val br = borrows[id]?.takeIf { it.end == null } ?: fail(404, "borrow not found")
            if (br.book.owner !== me) fail(if (br.borrower === me) 403 else 404, "not your book")
            br.end = now()
            br.status = 8
            br.roomId = null; br.shelfId = null
            ok
        }
    }
}

fun main() {
    val port = BackendServer().start()
    println("http://127.0.0.1:$port/")
}
