package es.selsaren.q.applibros

import android.content.pm.Signature
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.room.RoomDatabase
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.FirebaseApp
import com.google.firebase.provider.FirebaseInitProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import es.selsaren.q.applibros.screens.login.LoginFragment
import es.selsaren.q.applibros.screens.login.LoginViewModel
import es.selsaren.q.applibros.screens.login.SignInFragment
import stubs.backend.BackendServer
import java.io.File
import java.lang.reflect.Modifier

/**
 * Drives the app as a person would, against the replacement backend: starts MainActivity, lets
 * the main looper and the background calls settle, types, taps and reads the visible texts.
 */
class AppDriver {

    companion object {
        /**
         * One backend for each Robolectric sandbox (its own class loader, one for each @Config):
         * the app in that sandbox reads its base URL once.
         */
        val backend: BackendServer by lazy { BackendServer().also { baseUrl = "http://127.0.0.1:${it.start()}/" } }
        lateinit var baseUrl: String
    }

    lateinit var activity: MainActivity
    private lateinit var controller: ActivityController<MainActivity>

    fun start(): AppDriver {
        backend
        System.setProperty("applibros.baseUrl", baseUrl)
        freshProcess()
        // An installed app is signed; Robolectric's package has no signature until the host gives one.
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).signatures =
            arrayOf(Signature("0a0b0c0d"))
        // Robolectric installs no manifest providers; the system would start Firebase's here.
        if (FirebaseApp.getApps(context).isEmpty())
            Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "${context.packageName}.firebaseinitprovider")
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        settle()
        return this
    }

    /** Opens the app again, as after its process was ended: its stored data stays. */
    fun restart(): AppDriver {
        activity.finish()
        settle(200)
        freshProcess()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        settle()
        return this
    }

    /** Turns the screen: the activity is made again from its saved state, as the system does. */
    fun rotate() {
        activity = controller.recreate().get()
        settle()
    }

    /** A new process holds none of the app's singletons (databases, live data) of the one before. */
    private fun freshProcess() {
        for (name in singletons) {
            val type = Class.forName("es.selsaren.q.applibros.$name")
            for (field in type.declaredFields) {
                if (field.name.lowercase() != "instance" || !Modifier.isStatic(field.modifiers) || Modifier.isFinal(field.modifiers)) continue
                field.isAccessible = true
                (field.get(null) as? RoomDatabase)?.close()
                field.set(null, null)
            }
        }
    }

    private val singletons = listOf(
        "database.apiheaders.ApiHeadersDatabase", "database.books.BookDatabase", "database.bookshelf.BookshelfDatabase",
        "database.borrows.BorrowExternalDatabase", "database.borrows.BorrowInternalDatabase",
        "database.categories.CategoryDatabase", "database.friends.FriendDatabase",
        "database.friendsrequests.FriendRequestDatabase", "database.library.LibraryDatabase",
        "database.requests.BorrowRequestDatabase", "database.requests.BorrowRequestReceivedDatabase",
        "database.requesttoothers.RequestToOthersDatabase", "database.room.RoomsDatabase", "database.user.UserDatabase",
        "database.user.UserDatabaseStateLiveData", "screens.login.AuthenticationStateLiveData",
        "network.ConnectionStateLiveData")

    /**
     * The FCM registration token that Play services would hand the login screens; none can be had
     * here, so the test gives the one the screen shown asks for.
     */
    fun giveFcmToken(token: String = "fcm-token-of-this-device") {
        val host = activity.supportFragmentManager.findFragmentById(R.id.myNavHostFragment)!!
        fun screen() = host.childFragmentManager.primaryNavigationFragment
            ?.takeIf { (it is LoginFragment || it is SignInFragment) && it.isResumed }
        waitFor("a login screen") { screen() != null }
        ViewModelProvider(screen()!!).get(LoginViewModel::class.java).deviceIdLogin = token
    }

    fun shown(id: Int) = root.findViewById<View>(id)?.isShown == true

    /** Runs the main looper while background work posts to it, for about the given time. */
    fun settle(millis: Long = 1500) {
        val end = System.currentTimeMillis() + millis
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Settles until the condition holds, or fails after the timeout. */
    fun waitFor(what: String, timeoutMillis: Long = 15000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("Timed out waiting for $what; screen shows: ${texts()}")
            settle(100)
        }
    }

    val root: View get() = activity.window.decorView

    fun <T : View> view(id: Int): T = root.findViewById<T>(id) ?: throw AssertionError("No view ${name(id)} on screen: ${texts()}")

    fun type(id: Int, text: String) {
        view<EditText>(id).setText(text)
        settle(100)
    }

    fun tap(id: Int) {
        view<View>(id).performClick()
        settle()
    }

    /** The texts a person sees: text views, field hints and their contents, in screen order. */
    fun texts(): List<String> = mutableListOf<String>().also { collect(root, it) }

    private fun collect(view: View, into: MutableList<String>) {
        if (!view.isShown) return
        when (view) {
            is TextInputLayout -> view.hint?.let { into.add(it.toString()) }
            is TextView -> view.text?.toString()?.takeIf { it.isNotBlank() }?.let { into.add(it) }
                ?: (view as? EditText)?.hint?.toString()?.let { into.add(it) }
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), into)
    }

    fun sees(text: String) = texts().any { it.contains(text, ignoreCase = true) }

    fun string(id: Int, vararg args: Any): String = activity.getString(id, *args)

    fun name(id: Int): String = if (id == View.NO_ID) "-" else activity.resources.getResourceEntryName(id)

    /** Lists each visible view that has an id, with its text or hint. */
    fun describe(): List<String> = mutableListOf<String>().also { describe(root, it) }

    private fun describe(view: View, into: MutableList<String>) {
        if (!view.isShown) return
        if (view.id != View.NO_ID) {
            val text = when (view) {
                is TextInputLayout -> view.hint
                is EditText -> view.text?.takeIf { it.isNotEmpty() } ?: view.hint
                is TextView -> view.text
                else -> null
            }
            into.add("${name(view.id)} (${view.javaClass.simpleName})" + (text?.let { ": $it" } ?: ""))
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) describe(view.getChildAt(i), into)
    }

    /** Starts the app and registers a new email account through the screens; ends on Home. */
    fun signUp(email: String = "reader${System.nanoTime()}@example.com", pass: String = "secret1"): AppDriver {
        start()
        waitFor("the login form") { shown(R.id.btnLogin) }
        tap(R.id.register)
        waitFor("the registration form") { shown(R.id.repeatPassEditText) }
        giveFcmToken()
        type(R.id.emailEditText, email)
        type(R.id.nameEditText, "Ana")
        type(R.id.lastNameEditText, "Lopez")
        type(R.id.passEditText, pass)
        type(R.id.repeatPassEditText, pass)
        tap(R.id.btnSignin)
        waitFor("home") { shown(R.id.homeToBooks) }
        return this
    }

    /** Draws the window as it is now into a PNG file. */
    fun screenshot(file: File, width: Int = 1080, height: Int = 1920) {
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, width, height)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}

/**
 * Another person's device (or another device of the user), talking to the replacement backend's
 * REST API directly: status code and parsed JSON body.
 */
class Device(var token: String = "") {
    private val json = com.squareup.moshi.Moshi.Builder().build().adapter(Any::class.java)

    fun call(method: String, path: String, body: Any? = null): Pair<Int, Any?> {
        AppDriver.backend
        val url = java.net.URL(AppDriver.baseUrl + path.trimStart('/'))
        val c = url.openConnection() as java.net.HttpURLConnection
        c.requestMethod = method
        c.setRequestProperty("Authorization", token)
        c.setRequestProperty("Content-Type", "application/json")
        if (body != null) { c.doOutput = true; c.outputStream.use { it.write(json.toJson(body).toByteArray()) } }
        val text = (if (c.responseCode < 400) c.inputStream else c.errorStream)?.use { it.readBytes().decodeToString() }
        return c.responseCode to text?.takeIf { it.isNotBlank() }?.let { json.fromJson(it) }
    }

    /** A call that must succeed (200 or 204): its parsed body. */
    fun ok(method: String, path: String, body: Any? = null): Any? {
        val (code, res) = call(method, path, body)
        check(code == 200 || code == 204) { "$method $path: $code $res" }
        return res
    }

    fun userId() = (ok("GET", "api/me") as Map<*, *>)["id"].num()

    /** This person asks the other for friendship, and the other accepts. */
    fun befriend(other: Device) {
        ok("PUT", "api/me/friends/requests", mapOf("userID" to other.userId()))
        val me = userId()
        val request = (other.ok("GET", "api/me/friends/requests") as List<*>).map { it as Map<*, *> }.first { it["id"].num() == me }
        other.ok("POST", "api/me/friends/requests/${request["requestID"].num()}")
    }

    /** Registers a new account from this device and keeps its token. */
    fun register(email: String, name: String = "Other", surname: String = "Reader", pass: String = "secret1"): Device {
        AppDriver.backend
        val (code, res) = call("POST", "api/user/registration", mapOf("name" to name, "surname" to surname,
            "email" to email, "password" to pass, "photo" to "", "mobileID" to "device-$email", "mobileOS" to 2))
        check(code == 200) { "registration of $email: $code $res" }
        token = (res as Map<*, *>)["t"] as String
        return this
    }

    /** Logs in from this device to an account that exists. */
    fun logIn(email: String, pass: String = "secret1"): Device {
        AppDriver.backend
        val q = (call("POST", "api/login", mapOf("email" to email)).second as Map<*, *>)["q"]
        val (code, res) = call("POST", "api/login/start?q=$q", mapOf("email" to email, "password" to pass,
            "mobileID" to "device2-$email", "mobileOS" to 2))
        check(code == 200) { "login of $email: $code $res" }
        token = (res as Map<*, *>)["t"] as String
        return this
    }
}

/** A JSON number as an Int. */
fun Any?.num() = toString().toDouble().toInt()

/** The id of a JSON object. */
fun Any?.id() = (this as Map<*, *>)["id"].num()
