/*
 * Drives the add-book and edit-book screens end to end under Robolectric, for typed books, ISBN
 * scans, cover photos, new categories and bookshelves, edits and batch scanning. Each test signs
 * up through the app, then uses a second logged-in Device on the same account to build libraries,
 * rooms and catalogue books and to read back what the server stored. The helpers share per-test
 * state: the other device and the ids of Casa, Salon and Estudio, all set by signUpWithLibrary,
 * which must run before any helper that touches other. Scanner and camera input is simulated by
 * calling the form's view model or delivering an activity result directly.
 */
package es.selsaren.q.applibros

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import es.selsaren.q.applibros.screens.addbook.NewBookViewModel
import es.selsaren.q.applibros.screens.addmultiple.NewMultipleBookViewModel
import java.io.File
import java.util.Base64
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Adding and editing books (J17-J23), through the app's screens against the replacement backend. */
@RunWith(RobolectricTestRunner::class)
class BookFormJobsTest {

    /**
     * JUnit builds a new instance for each test, so every test drives its own app.
     */
    private val app = AppDriver()
    /**
     * The nanoTime suffix keeps each sign-up's address distinct, as the backend keeps the accounts
     * of earlier tests.
     */
    private val email = "reader${System.nanoTime()}@example.com"
    /**
     * Set by signUpWithLibrary; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var other: Device
    /**
     * Zero until signUpWithLibrary stores the ids the server returned.
     */
    private var casa = 0
    private var salon = 0
    private var estudio = 0

    /**
     * Posts the body, requiring success through ok, and returns the id of what was created.
     */
    private fun Device.post(path: String, body: Map<String, Any>) = ok("POST", path, body).id()

    /** Signs up; the user's other device makes the library Casa with rooms Salon and Estudio; Home > Refresh. */
    private fun signUpWithLibrary() {
        app.signUp(email)
        other = Device().logIn(email)
        casa = other.post("api/libraries", mapOf("name" to "Casa", "city" to "Madrid"))
        salon = other.post("api/libraries/$casa/rooms", mapOf("name" to "Salon"))
        estudio = other.post("api/libraries/$casa/rooms", mapOf("name" to "Estudio"))
        // Refreshes Home after the other device's changes so the app fetches the new library and
        // rooms.
        shadowOf(app.activity).clickMenuItem(R.id.refreshCounts)
        app.settle()
    }

    private fun openMyBooks() {
        app.view<ViewGroup>(R.id.homeToBooks).getChildAt(0).performClick()
        app.waitFor("My books") { app.shown(R.id.libraryRecycler) }
    }

    /** The FAB's "add book", on Home or on My books. */
    private fun openForm() {
        app.tap(R.id.fab)
        app.tap(R.id.extendedFabBook)
        app.waitFor("the book form") { app.shown(R.id.btnSaveNewBook) }
    }

    /**
     * Reads only the rows the RecyclerView has bound as children, so it lists visible rows rather
     * than the whole adapter.
     */
    private fun titles() = app.view<RecyclerView>(R.id.libraryRecycler).children
        .map { it.findViewById<TextView>(R.id.bookTitle).text.toString() }.toList()

    /** Chooses an entry of a dropdown field, as a tap on it in the open list does. */
    private fun pick(id: Int, text: String) {
        val field = app.view<AutoCompleteTextView>(id)
        // Matches each adapter item's toString against the text; null when there is no adapter yet
        // or no match, which keeps waitFor polling while the list loads.
        fun position() = field.adapter?.let { list -> (0 until list.count).firstOrNull { list.getItem(it).toString() == text } }
        app.waitFor("'$text' in the list of ${app.name(id)}") { position() != null }
        val position = position()!!
        // Sets the text with filtering off so the dropdown stays closed, then fires the item
        // listener as a tap would; parent and view are passed as null, so only a listener that
        // reads the position works.
        field.setText(text, false)
        field.onItemClickListener.onItemClick(null, null, position, position.toLong())
        app.settle(300)
    }

    private fun endIcon(id: Int) {
        // The end icon is located by the Material library's own id inside the TextInputLayout.
        app.view<TextInputLayout>(id).findViewById<View>(com.google.android.material.R.id.text_input_end_icon).performClick()
        app.settle(300)
    }

    private fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    /** The dialog shown says the given message; its Accept button closes it. */
    private fun acceptDialogSaying(id: Int) {
        val dialog = dialog() as AlertDialog
        // The message must equal the string resource exactly; the double bang fails the test if
        // the dialog has no message view.
        assertEquals(app.string(id), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        app.settle(300)
    }

    private fun seesMessage(id: Int) = app.waitFor("the message '${app.string(id)}'") { app.sees(app.string(id)) }

    /** Another person's book, whose ISBN the backend's catalogue then knows. */
    private fun catalogueBook(isbn: String, title: String) {
        // A fresh account with its own address posts the book, so the ISBN lookup can find it
        // without touching the user's own books.
        Device().register("lib${System.nanoTime()}@example.com").post("api/books", mapOf("title" to title,
            "authors" to listOf("Gabriel Garcia Marquez"), "isbN13" to isbn, "language" to "ES", "visibility" to 1))
    }

    /**
     * The nav host's primary navigation fragment is the screen currently shown; both double bangs
     * fail the test if no screen is there.
     */
    private fun form() = app.activity.supportFragmentManager.findFragmentById(R.id.myNavHostFragment)!!
        .childFragmentManager.primaryNavigationFragment!!

    /** Does the barcode scanner's part: what its callback calls with the ISBN it read. */
    private fun scan(isbn: String) {
        // ViewModelProvider on the current fragment returns the instance held in that fragment's
        // store, creating one only if none exists.
        val model = ViewModelProvider(form()).get(NewBookViewModel::class.java)
        model.onBuzzScan()
        model.onGetISBNDataFromNetwork(isbn)
        app.settle(500)
    }

    private fun saveInSalon() {
        pick(R.id.nbLibraryAutoComplete, "Casa")
        pick(R.id.nbRoomAutoComplete, "Salon")
        app.tap(R.id.btnSaveNewBook)
        app.waitFor("home") { app.shown(R.id.homeToBooks) }
    }

    /**
     * single() throws unless the account holds exactly one book, which every caller sets up.
     */
    private fun myBook() = (other.call("GET", "api/books").second as List<*>).single() as Map<*, *>

    @Test
    fun addABookByTypingItThenItShowsInMyBooks() {
        signUpWithLibrary()
        openMyBooks()
        openForm()
        app.type(R.id.titleEditText, "Rayuela")
        app.type(R.id.authorEditText, "Julio Cortazar, Jorge Luis Borges")
        app.tap(R.id.btnSaveNewBook)
        // Saving with no room chosen shows the room dialog first; only after a room is chosen does
        // the language check come up.
        acceptDialogSaying(R.string.dialog_window_book_save_room)
        pick(R.id.nbLibraryAutoComplete, "Casa")
        pick(R.id.nbRoomAutoComplete, "Salon")
        app.tap(R.id.btnSaveNewBook)
        acceptDialogSaying(R.string.dialog_window_book_save_language)
        app.type(R.id.languageAutoComplete, "Castellano")
        app.tap(R.id.btnSaveNewBook)
        app.waitFor("My books with the new book") { app.shown(R.id.libraryRecycler) && titles() == listOf("Rayuela") }
        val book = myBook()
        // The typed authors come back split at the comma into two entries, Castellano is stored as
        // ES, and roomID is compared as a Double because that is how the decoded number arrives.
        assertEquals(listOf("Rayuela", listOf("Julio Cortazar", "Jorge Luis Borges"), "ES", salon.toDouble()),
            listOf(book["title"], book["authors"], book["language"], book["roomID"]))
    }

    @Test
    fun fillTheFormFromAnIsbn() {
        catalogueBook("9788437604572", "Cien años de soledad")
        signUpWithLibrary()
        openForm()
        app.tap(R.id.nbImageBarCode)
        // An ISBN the catalogue does not know shows the error and leaves the title empty.
        scan("9780000000002")
        seesMessage(R.string.error_try_later)
        assertEquals("", app.view<TextView>(R.id.titleEditText).text.toString())
        scan("9788437604572")
        app.waitFor("the form filled") { app.view<TextView>(R.id.titleEditText).text.toString() == "Cien años de soledad" }
        assertEquals("Gabriel Garcia Marquez", app.view<TextView>(R.id.authorEditText).text.toString())
        assertEquals("Castellano", app.view<TextView>(R.id.languageAutoComplete).text.toString())
        saveInSalon()
        assertEquals(listOf("Cien años de soledad", "9788437604572"), listOf(myBook()["title"], myBook()["isbN13"]))
    }

    @Test
    fun takeACoverPhoto() {
        signUpWithLibrary()
        openForm()
        // Camera permission is granted before the tap so that the tap starts an activity for
        // result, which is read next.
        shadowOf(app.activity.application).grantPermissions(Manifest.permission.CAMERA)
        app.tap(R.id.nbImageCamera)
        val picker = shadowOf(app.activity).nextStartedActivityForResult
        val png = File(app.activity.cacheDir, "cover.png")
        // A 4 by 6 bitmap is written as PNG to the cache; its file URI is returned as the picker's
        // result.
        png.outputStream().use { Bitmap.createBitmap(4, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(app.activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(png)))
        app.settle()
        app.type(R.id.titleEditText, "Pedro Paramo")
        app.type(R.id.languageAutoComplete, "Castellano")
        saveInSalon()
        // The stored thumbnail must be the Base64 of the file's exact bytes; newlines are removed
        // because the stored text may be split into lines, which java.util's encoder never does.
        assertEquals(Base64.getEncoder().encodeToString(png.readBytes()), (myBook()["thumbnail"] as String).replace("\n", ""))
    }

    @Test
    fun createACategoryFromTheForm() {
        signUpWithLibrary()
        openMyBooks()
        openForm()
        // The count before any attempt, so the empty submission below can be shown to add nothing.
        val categories = (other.call("GET", "api/categories").second as List<*>).size
        pick(R.id.categoriesAutoComplete, app.string(R.string.add_category))
        // OK with the name left empty closes the dialog without creating a category or a chip.
        dialog().findViewById<View>(R.id.btnDialogOk).performClick()
        app.settle()
        assertEquals(false, dialog().isShowing)
        assertEquals(categories, (other.call("GET", "api/categories").second as List<*>).size)
        assertEquals(0, app.view<ChipGroup>(R.id.chipGroup).childCount)
        pick(R.id.categoriesAutoComplete, app.string(R.string.add_category))
        dialog().findViewById<EditText>(R.id.editTextDialog).setText("Viajes")
        dialog().findViewById<View>(R.id.btnDialogOk).performClick()
        seesMessage(R.string.new_category_saved_correct)
        assertEquals(listOf("Viajes"), app.view<ChipGroup>(R.id.chipGroup).children.map { (it as Chip).text.toString() }.toList())
        assert((other.call("GET", "api/categories").second as List<*>).any { (it as Map<*, *>)["name"] == "Viajes" })
    }

    @Test
    fun createABookshelfFromTheFormAndSaveTheBookOnIt() {
        signUpWithLibrary()
        openMyBooks()
        openForm()
        // Asking for a new bookshelf before a room is chosen only shows a message dialog.
        endIcon(R.id.nbBookShelfTextInput)
        acceptDialogSaying(R.string.new_book_bookshelf_no_room)
        pick(R.id.nbLibraryAutoComplete, "Casa")
        pick(R.id.nbRoomAutoComplete, "Salon")
        endIcon(R.id.nbBookShelfTextInput)
        dialog().findViewById<EditText>(R.id.editTextDialog).setText("Balda alta")
        dialog().findViewById<View>(R.id.btnDialogOk).performClick()
        seesMessage(R.string.new_bookshelf_added)
        // The new bookshelf is selected in the field at once, so the save below puts the book on
        // it.
        assertEquals("Balda alta", app.view<TextView>(R.id.nbBookShelfAutoComplete).text.toString())
        app.type(R.id.titleEditText, "Ficciones")
        app.type(R.id.languageAutoComplete, "Castellano")
        app.tap(R.id.btnSaveNewBook)
        app.waitFor("My books with the new book") { app.shown(R.id.libraryRecycler) && titles() == listOf("Ficciones") }
        // Walks the single library to its Salon room and its bookshelves; that room must hold
        // exactly one shelf, whose id the book must carry.
        val shelf = (((other.call("GET", "api/libraries").second as List<*>).single() as Map<*, *>)["rooms"] as List<*>)
            .map { it as Map<*, *> }.first { it["name"] == "Salon" }["bookshelves"] as List<*>
        assertEquals((shelf.single() as Map<*, *>)["id"], myBook()["bookshelfID"])
    }

    @Test
    fun editABookAndMoveItToAnotherRoom() {
        signUpWithLibrary()
        // The book is made in Salon from the other device, and Home is refreshed so the app lists
        // it.
        other.post("api/books", mapOf("title" to "Rayuela", "authors" to listOf("Julio Cortazar"), "language" to "ES", "roomID" to salon))
        shadowOf(app.activity).clickMenuItem(R.id.refreshCounts)
        openMyBooks()
        app.waitFor("the book") { titles() == listOf("Rayuela") }
        app.view<RecyclerView>(R.id.libraryRecycler).getChildAt(0).performClick()
        app.waitFor("Book detail in Salon") { app.shown(R.id.roomBookEditText) && app.view<TextView>(R.id.roomBookEditText).text.toString() == "Salon" }
        shadowOf(app.activity).clickMenuItem(R.id.editBook)
        app.waitFor("the form with the book") { app.shown(R.id.btnSaveNewBook) && app.view<TextView>(R.id.nbRoomAutoComplete).text.toString() == "Salon" }
        assertEquals("Rayuela", app.view<TextView>(R.id.titleEditText).text.toString())
        // Clearing the room makes the next save stop at the room dialog, so the edit checks the
        // same rule as adding.
        app.type(R.id.nbRoomAutoComplete, "")
        app.tap(R.id.btnSaveNewBook)
        acceptDialogSaying(R.string.dialog_window_book_save_room)
        app.type(R.id.titleEditText, "Rayuela (2a ed.)")
        pick(R.id.nbRoomAutoComplete, "Estudio")
        app.tap(R.id.btnSaveNewBook)
        app.waitFor("Book detail") { app.shown(R.id.roomBookEditText) }
        // Saving an edit ends on the book's detail, so one back reaches My books.
        app.activity.onBackPressedDispatcher.onBackPressed()
        app.waitFor("My books with the change") { app.shown(R.id.libraryRecycler) && titles() == listOf("Rayuela (2a ed.)") }
        app.view<RecyclerView>(R.id.libraryRecycler).getChildAt(0).performClick()
        app.waitFor("Book detail in Estudio") { app.shown(R.id.roomBookEditText) && app.view<TextView>(R.id.roomBookEditText).text.toString() == "Estudio" }
        assertEquals("Rayuela (2a ed.)", app.view<TextView>(R.id.bookTitle).text.toString())
        // The server must hold the new room, not only the screen.
        assertEquals(estudio.toDouble(), myBook()["roomID"])
    }

    @Test
    fun addSeveralBooksByScanning() {
        catalogueBook("9788437604572", "Cien años de soledad")
        catalogueBook("9788497592208", "El amor en los tiempos del colera")
        signUpWithLibrary()
        openMyBooks()
        app.tap(R.id.fab)
        app.tap(R.id.extendedFabMultipleBook)
        app.waitFor("the form for several books") { app.shown(R.id.fragment_new_multiple_book_listview) }
        // With no room the batch form asks for one first; with a room but no scanned books it
        // shows error_empty_books.
        app.tap(R.id.btnSaveNewBook)
        acceptDialogSaying(R.string.dialog_window_book_save_room)
        pick(R.id.nbLibraryAutoComplete, "Casa")
        pick(R.id.nbRoomAutoComplete, "Estudio")
        app.tap(R.id.btnSaveNewBook)
        seesMessage(R.string.error_empty_books)
        val model = ViewModelProvider(form()).get(NewMultipleBookViewModel::class.java)
        val list = app.view<RecyclerView>(R.id.fragment_new_multiple_book_listview)
        // The first ISBN is scanned twice: the repeat shows error_book_exists and the list stays
        // at two books.
        for (isbn in listOf("9788437604572", "9788437604572", "9788497592208")) {
            model.onBuzzScan()
            model.onGetISBNDataFromNetwork(isbn)
            // Each scan is allowed to settle before the next so lookups finish in order.
            app.settle(1600)
        }
        seesMessage(R.string.error_book_exists)
        assertEquals(2, list.adapter!!.itemCount)
        app.tap(R.id.statusRead)
        app.tap(R.id.btnSaveNewBook)
        app.waitFor("My books with both books") { app.shown(R.id.libraryRecycler) && titles().size == 2 }
        val mine = (other.call("GET", "api/books").second as List<*>).map { it as Map<*, *> }
        // Both books are stored in Estudio with readStatus 1, the status tapped once before
        // saving.
        assertEquals(listOf(listOf(estudio.toDouble(), 1.0), listOf(estudio.toDouble(), 1.0)), mine.map { listOf(it["roomID"], it["readStatus"]) })
    }
}
