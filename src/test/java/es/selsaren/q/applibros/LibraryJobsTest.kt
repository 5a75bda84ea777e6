/*
 * Holds the shared helpers for the library, room and bookshelf tests, plus the library tests
 * themselves. `PlacesJobs` owns one `AppDriver`. Its `Owner` seeds data through a backend
 * `Device`, then logs in on the login form. The `AppDriver` extensions lay out lists, read and tap
 * rows, answer dialogs, pick a photo and fill the move-books dialog. `LibraryJobsTest` follows the
 * same order in each test: seed with `Owner`, log in, open a screen, act, then check the screen
 * and the owner's data as read back from the API.
 */
package es.selsaren.q.applibros

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * What the library, room and bookshelf job tests share: the user's data made from another of the
 * user's devices, and the ways through the screens.
 */
abstract class PlacesJobs {

    /**
     * One driver per test instance. `Owner.logIn` and every extension below act on this one
     * driver.
     */
    protected val app = AppDriver()

    /** A tiny PNG, as a picked photo or a stored thumbnail. */
    protected val png = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="

    /**
     * The user's account with libraries, rooms, bookshelves and books made from another device of the
     * user (the backend's API); then the app is opened and the user logs in through the screens.
     */
    protected inner class Owner {
        /**
         * `nanoTime` gives each `Owner` a new account. It is registered as soon as `Owner` is
         * constructed.
         */
        val email = "owner${System.nanoTime()}@example.com"
        val device = Device().register(email)

        /**
         * Fails at once, showing the backend's answer, unless the status is 200. Otherwise it
         * reads `id` as a Number and converts it to an Int.
         */
        private fun id(res: Pair<Int, Any?>): Int {
            check(res.first == 200) { "backend answered $res" }
            return ((res.second as Map<*, *>)["id"] as Number).toInt()
        }

        fun library(name: String, thumbnail: String? = null) =
            id(device.call("POST", "api/libraries", mapOf("name" to name, "address" to "Calle Mayor 1", "thumbnail" to thumbnail)))

        fun room(library: Int, name: String, photo: String? = null) =
            id(device.call("POST", "api/libraries/$library/rooms", mapOf("name" to name, "description" to "", "photo" to photo)))

        fun shelf(library: Int, room: Int, name: String) =
            id(device.call("POST", "api/libraries/$library/rooms/$room/bookshelves", mapOf("name" to name)))

        /**
         * `shelf` null sends `bookshelfID` as null, so the book is only in the room. `readStatus`
         * defaults to 3.
         */
        fun book(title: String, room: Int, shelf: Int? = null, readStatus: Int = 3) =
            id(device.call("POST", "api/books", mapOf("title" to title, "authors" to listOf("Autor"), "roomID" to room,
                "bookshelfID" to shelf, "readStatus" to readStatus, "categories" to emptyList<String>())))

        /**
         * Both return the parsed JSON lists. `books` casts each entry to a map so that fields can
         * be read by key.
         */
        fun libraries() = device.call("GET", "api/libraries").second as List<*>
        fun books() = (device.call("GET", "api/books").second as List<*>).map { it as Map<*, *> }

        /** Opens the app and logs in through the login form; ends on Home. */
        fun logIn(): AppDriver {
            app.start()
            // Waits for the login form before giving the FCM token and filling the form.
            app.waitFor("the login form") { app.shown(R.id.btnLogin) }
            app.giveFcmToken()
            app.type(R.id.userEditText, email)
            app.type(R.id.passEditText, "secret1")
            app.tap(R.id.btnLogin)
            app.waitFor("home") { app.shown(R.id.homeToBooks) }
            return app
        }
    }

    /** Home tile My libraries (the click listener sits on the card's inner layout). */
    protected fun AppDriver.openLibraries() {
        view<ViewGroup>(R.id.homeToLibraries).getChildAt(0).performClick()
        waitFor("my libraries") { shown(R.id.myLibrariesRecycler) }
    }

    /** The rows of a list as a person sees them, laid out. */
    protected fun AppDriver.rows(id: Int): List<View> {
        // Measured exactly 1080 wide and at most 4000 tall, then laid out, so the list binds only
        // the rows that fit within that height. Rows beyond that height are not returned.
        val list = view<RecyclerView>(id)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Joins each row's non-blank texts, depth first, with " | "; for example, a row showing A then
     * B gives "A | B".
     */
    protected fun AppDriver.rowTexts(id: Int) = rows(id).map { row ->
        mutableListOf<String>().also { texts -> collectTexts(row, texts) }.joinToString(" | ")
    }

    /**
     * Walks the view tree depth first. A `TextView`'s text is added only when it is not blank.
     */
    private fun collectTexts(v: View, into: MutableList<String>) {
        if (v is TextView) v.text?.toString()?.takeIf { it.isNotBlank() }?.let { into.add(it) }
        if (v is ViewGroup) for (i in 0 until v.childCount) collectTexts(v.getChildAt(i), into)
    }

    protected fun AppDriver.tapRow(id: Int, text: String) {
        // Taps the first laid-out row whose texts contain `text`; `first` throws if no row
        // matches.
        rows(id).first { row -> mutableListOf<String>().also { collectTexts(row, it) }.any { it.contains(text) } }.performClick()
        settle()
    }

    /** The toolbar title of the activity. */
    protected fun AppDriver.title() = activity.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).title?.toString()

    protected fun AppDriver.menu(id: Int) {
        // Runs the item through the activity's options menu, then settles.
        shadowOf(activity).clickMenuItem(id)
        settle()
    }

    /** The user allowed the camera once; the photo button then opens the picker. */
    protected fun AppDriver.allowCamera() =
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)

    /** Answers the image picker that the screen started, as the system picker does: a picked file's Uri. */
    protected fun AppDriver.pickPhoto() {
        val shadow = shadowOf(activity)
        // `nextStartedActivityForResult` takes the started intent, so each call to `pickPhoto`
        // needs a new picker start before it.
        val started = shadow.nextStartedActivityForResult ?: throw AssertionError("no picker was started")
        assertEquals(Intent.ACTION_GET_CONTENT, started.intent.action)
        // Writes the decoded `png` bytes to a new cache file named by `nanoTime`, and returns that
        // file's Uri as the picker's result.
        val file = File(activity.cacheDir, "picked${System.nanoTime()}.png").apply { writeBytes(Base64.decode(png, 0)) }
        shadow.receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        settle()
    }

    /**
     * The picked image as the backend stored it: the app's Base64 text of it (which leaves out the
     * last, unflushed group of the encoder).
     */
    protected fun assertPhoto(stored: Any?) {
        // Line breaks are removed first. The text must then start `png` and be longer than
        // `png.length - 8`; for example, if `png` had 100 characters, a prefix of 93 to 100
        // characters passes.
        val text = (stored as String).replace("\n", "")
        assertTrue(text, text.length > png.length - 8 && png.startsWith(text))
    }

    protected fun AppDriver.seesSoon(id: Int, vararg args: Any) {
        // Formats the string resource with `args`, then polls until that text shows.
        val text = string(id, *args)
        waitFor("the message '$text'") { sees(text) }
    }

    /** The dialog on top, and a tap on one of its buttons (DialogInterface.BUTTON_*). */
    protected fun AppDriver.dialog(): android.app.Dialog = ShadowDialog.getLatestDialog() ?: throw AssertionError("no dialog")

    protected fun AppDriver.dialogMessage() = dialog().findViewById<TextView>(android.R.id.message)?.text?.toString()

    protected fun AppDriver.answer(which: Int) {
        (dialog() as AlertDialog).getButton(which).performClick()
        settle()
    }

    /** In the move-books dialog, picks library, room (and bookshelf) from its lists, then Move. */
    protected fun AppDriver.moveBooksTo(vararg picks: String) {
        val d = dialog()
        // `zip` pairs fields with picks in order, so two picks fill library and room and leave the
        // bookshelf field untouched.
        listOf(R.id.moveLibraryAutoComplete, R.id.moveRoomAutoComplete, R.id.moveBookShelfAutoComplete).zip(picks).forEach { (id, text) ->
            val field = d.findViewById<AutoCompleteTextView>(id)
            // Finds the pick's position in the field's adapter; `first` throws if the list lacks
            // it.
            val at = (0 until field.adapter.count).first { field.adapter.getItem(it) == text }
            // `setText` with filter false sets the text without filtering the list. The listener
            // call then acts as a real pick, and `settle(100)` lets the screen react before the
            // next field.
            field.setText(text, false)
            field.onItemClickListener.onItemClick(null, null, at, at.toLong())
            settle(100)
        }
        d.findViewById<View>(R.id.btnMove).performClick()
        settle()
    }

    /** From Home to a library's detail screen. */
    protected fun AppDriver.openLibrary(name: String) {
        openLibraries()
        // Waits for the row to show before `tapRow`, which sees only rows that are laid out.
        waitFor("the library $name") { rowTexts(R.id.myLibrariesRecycler).any { it.contains(name) } }
        tapRow(R.id.myLibrariesRecycler, name)
        waitFor("the library's detail") { shown(R.id.libraryDetailHeaderName) && title() == name }
    }

    /**
     * Each chip is cast to `TextView`, and the texts are returned in group order.
     */
    protected fun AppDriver.chips() = view<ViewGroup>(R.id.chipGroup).let { g -> (0 until g.childCount).map { (g.getChildAt(it) as TextView).text.toString() } }

    protected fun AppDriver.bookTitles(list: Int = R.id.libraryRecycler) =
        rows(list).map { it.findViewById<TextView>(R.id.bookTitle).text.toString() }.sorted()
}

/** Libraries (J31-J37), through the screens against the replacement backend. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LibraryJobsTest : PlacesJobs() {

    @Test
    fun myLibrariesListsTheLibrariesAndOpensOne() {
        val owner = Owner()
        owner.library("Casa")
        owner.library("Oficina")
        owner.logIn()
        app.openLibraries()
        app.waitFor("both libraries") { app.rowTexts(R.id.myLibrariesRecycler).size == 2 }
        val rows = app.rowTexts(R.id.myLibrariesRecycler)
        // On failure, the message shows the row texts.
        assertTrue(rows.toString(), rows.any { it.contains("Casa") } && rows.any { it.contains("Oficina") })
        app.tapRow(R.id.myLibrariesRecycler, "Oficina")
        app.waitFor("the library's detail") { app.shown(R.id.libraryDetailHeaderName) && app.title() == "Oficina" }
    }

    @Test
    fun createALibraryWithNameAddressAndPhotoRefusingAnEmptyName() {
        val owner = Owner()
        owner.logIn()
        app.openLibraries()
        app.tap(R.id.fab)
        app.waitFor("the new library form") { app.shown(R.id.btnSaveLibrary) }
        // Saving with an empty name must show the name validation message.
        app.tap(R.id.btnSaveLibrary)
        app.seesSoon(R.string.input_new_library_name_validation)
        app.type(R.id.nameEditText, "Casa de campo")
        app.type(R.id.addressEditText, "Camino Real 5, Toledo")
        app.allowCamera()
        // The camera is allowed first, so tapping the icon starts the picker that `pickPhoto`
        // answers.
        app.tap(R.id.iconImgBkg)
        app.pickPhoto()
        app.tap(R.id.btnSaveLibrary)
        app.waitFor("my libraries") { app.shown(R.id.myLibrariesRecycler) }
        app.waitFor("the new library in the list") { app.rowTexts(R.id.myLibrariesRecycler).any { it.contains("Casa de campo") } }
        // The account had no library before, so exactly one exists now.
        val saved = owner.libraries().single() as Map<*, *>
        assertEquals("Camino Real 5, Toledo", saved["address"])
        assertPhoto(saved["thumbnail"])
    }

    @Test
    fun editALibraryFromItsDetail() {
        val owner = Owner()
        owner.library("Casa")
        owner.logIn()
        app.openLibrary("Casa")
        app.menu(R.id.editLibrary)
        // Waits until the form shows the current name before typing over it.
        app.waitFor("the library form with its name") { app.shown(R.id.btnSaveLibrary) && app.view<TextView>(R.id.nameEditText).text.toString() == "Casa" }
        app.type(R.id.nameEditText, "Casa del pueblo")
        app.tap(R.id.btnSaveLibrary)
        app.waitFor("the detail with the new name") { app.shown(R.id.libraryDetailHeaderName) && app.view<TextView>(R.id.libraryDetailHeaderName).text.toString() == "Casa del pueblo" }
        assertEquals("Casa del pueblo", (owner.libraries().single() as Map<*, *>)["name"])
    }

    @Test
    fun viewALibraryWithItsCountsRoomsAndBooks() {
        val owner = Owner()
        val casa = owner.library("Casa")
        val salon = owner.room(casa, "Salón")
        owner.room(casa, "Cocina")
        owner.book("Dune", salon)
        owner.book("Emma", salon)
        // A book in another library's room must not show among Casa's books.
        owner.book("Ulises", owner.room(owner.library("Oficina"), "Despacho"))
        owner.logIn()
        app.openLibrary("Casa")
        app.waitFor("the library's books") { app.bookTitles() == listOf("Dune", "Emma") }
        // Chips list the rooms in the order they were created.
        assertEquals(listOf("Salón", "Cocina"), app.chips())
        assertTrue(app.sees(app.string(R.string.rooms_count, 2)))
        assertTrue(app.sees(app.string(R.string.books_count, 2)))
        (app.view<ViewGroup>(R.id.chipGroup).getChildAt(1)).performClick()
        app.waitFor("the room's detail") { app.title() == "Casa / Cocina" }
    }

    @Test
    fun filterAndSearchTheBooksOfALibrary() {
        val owner = Owner()
        val salon = owner.room(owner.library("Casa"), "Salón")
        // Dune's `readStatus` differs from that of the other two, so the second filter icon keeps
        // Dublineses and Emma.
        owner.book("Dune", salon, readStatus = 0)
        owner.book("Dublineses", salon, readStatus = 1)
        owner.book("Emma", salon, readStatus = 1)
        owner.logIn()
        app.openLibrary("Casa")
        app.waitFor("the library's books") { app.bookTitles().size == 3 }
        // The second icon is "read".
        app.rows(R.id.filterRecylcer)[1].performClick()
        app.settle()
        assertEquals(listOf("Dublineses", "Emma"), app.bookTitles())
        // The second tap turns the filter off again before the search.
        app.rows(R.id.filterRecylcer)[1].performClick()
        app.type(R.id.searchEditText, "dub")
        assertEquals(listOf("Dublineses"), app.bookTitles())
        app.type(R.id.searchEditText, "")
        assertEquals(3, app.bookTitles().size)
    }

    @Test
    fun moveAllBooksOfALibraryThenFindItEmpty() {
        val owner = Owner()
        val salon = owner.room(owner.library("Casa"), "Salón")
        owner.book("Dune", salon)
        owner.book("Emma", salon)
        val despacho = owner.room(owner.library("Oficina"), "Despacho")
        owner.logIn()
        app.openLibrary("Casa")
        app.waitFor("the library's books") { app.bookTitles().size == 2 }
        app.menu(R.id.moveBooks)
        app.moveBooksTo("Oficina", "Despacho")
        app.seesSoon(R.string.move_books_correct)
        app.waitFor("the emptied list") { app.bookTitles().isEmpty() }
        // Both books' `roomID` now equals Despacho's id.
        assertEquals(listOf(despacho, despacho), owner.books().map { (it["roomID"] as Number).toInt() })
        app.menu(R.id.moveBooks)
        // A second move on the emptied library shows the no-books message.
        assertEquals(app.string(R.string.dialog_no_books_to_move), app.dialogMessage())
    }

    @Test
    fun deleteALibraryAfterCancellingOnce() {
        val owner = Owner()
        owner.library("Casa")
        owner.library("Trastero")
        owner.logIn()
        app.openLibrary("Trastero")
        app.menu(R.id.deleteLibrary)
        assertEquals(app.string(R.string.dialog_confirmation_to_delete_library), app.dialogMessage())
        // Cancelling leaves both libraries on the server.
        app.answer(DialogInterface.BUTTON_NEGATIVE)
        assertEquals(2, owner.libraries().size)
        app.menu(R.id.deleteLibrary)
        app.answer(DialogInterface.BUTTON_POSITIVE)
        // After deletion, the screen returns to My libraries with a single row.
        app.waitFor("my libraries without it") { app.shown(R.id.myLibrariesRecycler) && app.rowTexts(R.id.myLibrariesRecycler).size == 1 }
        assertTrue(app.rowTexts(R.id.myLibrariesRecycler).single().contains("Casa"))
        assertEquals("Casa", (owner.libraries().single() as Map<*, *>)["name"])
    }
}
