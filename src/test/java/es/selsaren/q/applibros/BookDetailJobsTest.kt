package es.selsaren.q.applibros

import android.app.Dialog
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import es.selsaren.q.applibros.screens.bookdetail.BookDetailFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Book detail jobs (J24-J30): from Home's My books or Search tile, tap a book, against the replacement backend. */
@RunWith(RobolectricTestRunner::class)
class BookDetailJobsTest {

    private val app = AppDriver()
    private val email = "reader${System.nanoTime()}@example.com"
    /** The user's other device: it makes the user's books and answers for the user. */
    private lateinit var mine: Device

    private fun signUp() {
        app.signUp(email)
        mine = Device().logIn(email)
    }

    /** Library "Casa", room "Salon", bookshelf "Balda alta" of the user; the bookshelf's id. */
    private fun shelf(): Int {
        val lib = mine.ok("POST", "api/libraries", mapOf("name" to "Casa", "address" to "", "city" to "Spain")).id()
        val room = mine.ok("POST", "api/libraries/$lib/rooms", mapOf("name" to "Salon")).id()
        return mine.ok("POST", "api/libraries/$lib/rooms/$room/bookshelves", mapOf("name" to "Balda alta")).id()
    }

    /** A book of the user (visibility 3: friends only), made from the user's other device. */
    private fun book(title: String, more: Map<String, Any> = emptyMap()): Int = mine.ok("POST", "api/books",
        mapOf("title" to title, "authors" to listOf("Rosa Autora"), "isbN13" to "9788401000001", "visibility" to 3, "readStatus" to 3) + more).id()

    /** Another person who asks the user for friendship; the user accepts. */
    private fun friend(name: String, surname: String) =
        Device().register("${name.lowercase()}${System.nanoTime()}@example.com", name, surname).also { it.befriend(mine) }

    /** [to] asks for the book, the user hands it over, [to] receives it: the borrow's id. */
    private fun lend(book: Int, to: Device): Int {
        val request = to.ok("PUT", "api/borrows/requests", mapOf("bookID" to book, "days" to 30)).id()
        mine.ok("POST", "api/borrows/requests/$request/bookdelivered")
        return to.ok("POST", "api/borrows/requests/$request/bookreceivedstored", emptyMap<String, Any>()).id()
    }

    /** Home > Refresh, the My books tile, then the book's row; ends on the book's detail. */
    private fun openMyBook(title: String) {
        shadowOf(app.activity).clickMenuItem(R.id.refreshCounts)
        app.view<ViewGroup>(R.id.homeToBooks).getChildAt(0).performClick()
        tapRow(R.id.libraryRecycler, title)
    }

    private fun tapRow(list: Int, text: String) {
        fun row() = app.view<RecyclerView>(list).children.find { row -> texts(row).any { it.contains(text) } }
        app.waitFor("'$text' in the list") { app.shown(list) && row() != null }
        generateSequence(listOf(row()!!)) { views -> views.flatMap { (it as? ViewGroup)?.children ?: emptySequence() }.takeIf { it.isNotEmpty() } }
            .flatten().first { it.hasOnClickListeners() }.performClick()
        app.waitFor("the book's detail") { app.shown(R.id.btnRecomendBook) }
    }

    private fun texts(view: View): List<String> = (listOfNotNull((view as? TextView)?.text?.toString()) +
        ((view as? ViewGroup)?.children?.flatMap { texts(it) } ?: emptySequence())).filter { it.isNotBlank() }

    /** A finger's tap on a button: pressed while its click runs. */
    private fun press(view: View) {
        view.isPressed = true
        view.performClick()
        view.isPressed = false
        app.settle()
    }

    /** A finger's tap at a fraction of the view's width. */
    private fun touch(view: View, x: Float) {
        val t = SystemClock.uptimeMillis()
        val px = view.width * x
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, px, view.height / 2f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, px, view.height / 2f, 0))
        app.settle()
    }

    private fun seesMessage(id: Int) = app.waitFor("the message '${app.string(id)}'") { app.sees(app.string(id)) }

    private fun menu(id: Int) {
        shadowOf(app.activity).clickMenuItem(id)
        app.settle()
    }

    private fun back() {
        app.activity.onBackPressed()
        app.settle()
    }

    private fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    private fun alertButton(which: Int) {
        (dialog() as AlertDialog).getButton(which).performClick()
        app.settle()
    }

    private fun text(id: Int) = app.view<TextView>(id).text.toString()

    @Test
    fun viewMyLentBookWithItsPlaceAndBorrower() {
        signUp()
        val id = book("Cien años de soledad", mapOf("bookshelfID" to shelf(), "language" to "ES",
            "description" to "Una saga familiar en Macondo. ".repeat(30)))
        lend(id, friend("Bea", "Ruiz"))
        openMyBook("Cien años de soledad")
        app.waitFor("the place and the borrower") {
            text(R.id.libraryBookEditText) == "Casa" && text(R.id.roomBookEditText) == "Salon" &&
                text(R.id.bookshelfBookEditText) == "Balda alta" && text(R.id.ownerBookEditText) == "Bea Ruiz"
        }
        assertEquals(app.string(R.string.borrowed_to), text(R.id.ownerTitle))
        assertEquals("Castellano", text(R.id.lanuageBookEditText))
        // The user's own book: rating on, no loan request.
        assertFalse(app.shown(R.id.btnAskLoan))
        assertTrue(app.view<RatingBar>(R.id.ratingBarBook).isEnabled)
        // The description opens in full, then folds back.
        app.tap(R.id.arrowForTV)
        assertEquals(Int.MAX_VALUE, app.view<TextView>(R.id.descriptionBook).maxLines)
        app.tap(R.id.arrowForTV)
        assertEquals(BookDetailFragment.MAX_LINES_COLLAPSED, app.view<TextView>(R.id.descriptionBook).maxLines)
    }

    @Test
    fun changeReadStatusAndVisibilityOfMyBook() {
        signUp()
        val id = book("Rayuela")
        openMyBook("Rayuela")
        press(app.view(R.id.bookStatusRead))
        seesMessage(R.string.change_book_read_state_saved)
        press(app.view(R.id.bookVisibilityPrivate))
        seesMessage(R.string.change_new_book_visibility_saved)
        val saved = mine.ok("GET", "api/books/$id") as Map<*, *>
        assertEquals(1, (saved["readStatus"] as Number).toInt())
        assertEquals(2, (saved["visibility"] as Number).toInt())
        // Left at once, the app opened again: the book shows what was saved.
        back()
        app.restart()
        app.view<ViewGroup>(R.id.homeToBooks).getChildAt(0).performClick()
        tapRow(R.id.libraryRecycler, "Rayuela")
        assertTrue(app.view<View>(R.id.bookStatusRead).let { it is android.widget.Checkable && it.isChecked })
        assertTrue(app.view<View>(R.id.bookVisibilityPrivate).let { it is android.widget.Checkable && it.isChecked })
    }

    @Test
    fun rateMyBook() {
        signUp()
        val id = book("Pedro Paramo")
        openMyBook("Pedro Paramo")
        touch(app.view(R.id.ratingBarBook), 0.7f)
        seesMessage(R.string.change_new_book_rating_saved)
        assertEquals(4, (mine.ok("GET", "api/books/$id") as Map<*, *>)["rating"].num())
    }

    @Test
    fun deleteMyBookButNotWhileLentOrCancelled() {
        signUp()
        val kept = book("Ficciones")
        val lent = book("El Aleph")
        lend(lent, friend("Bea", "Ruiz"))
        openMyBook("El Aleph")
        // A lent book is refused.
        menu(R.id.deleteBook)
        alertButton(AlertDialog.BUTTON_POSITIVE)
        seesMessage(R.string.error_try_later)
        back()
        tapRow(R.id.libraryRecycler, "Ficciones")
        // Cancel keeps the book.
        menu(R.id.deleteBook)
        alertButton(AlertDialog.BUTTON_NEGATIVE)
        assertTrue(app.shown(R.id.btnRecomendBook))
        assertEquals(200, mine.call("GET", "api/books/$kept").first)
        // Accepted, the book is gone from the server and from My books.
        menu(R.id.deleteBook)
        alertButton(AlertDialog.BUTTON_POSITIVE)
        app.waitFor("My books") { app.shown(R.id.libraryRecycler) }
        assertEquals(404, mine.call("GET", "api/books/$kept").first)
        app.waitFor("the list without the book") { !app.sees("Ficciones") && app.sees("El Aleph") }
    }

    @Test
    fun askToBorrowAFriendsBook() {
        signUp()
        val friend = friend("Bea", "Ruiz")
        // A title of this test only: the backend also holds the books of the tests before.
        val title = "La casa de los espiritus ${System.nanoTime()}"
        friend.ok("POST", "api/books", mapOf("title" to title, "authors" to listOf("Isabel Allende"), "visibility" to 3))
        app.view<ViewGroup>(R.id.homeToSearch).getChildAt(0).performClick()
        app.waitFor("the search form") { app.shown(R.id.searchTitleEditText) }
        app.type(R.id.searchTitleEditText, title)
        app.tap(R.id.btn_signin)
        tapRow(R.id.searchBookRecycler, title)
        // A friend's book: no rating, a loan can be asked for.
        assertFalse(app.view<RatingBar>(R.id.ratingBarBook).isEnabled)
        assertTrue(app.shown(R.id.btnAskLoan))
        // No days: the dialog closes and nothing is sent.
        app.tap(R.id.btnAskLoan)
        dialog().findViewById<EditText>(R.id.editTextDialog).setText("")
        dialog().findViewById<View>(R.id.btnDialogOk).performClick()
        app.settle()
        assertFalse(dialog().isShowing)
        assertEquals(emptyList<Any>(), friend.call("GET", "api/borrows/requests/received").second)
        // Turning the screen with the days dialog open closes it.
        app.tap(R.id.btnAskLoan)
        app.rotate()
        assertFalse(dialog().isShowing)
        app.waitFor("the book's detail again") { app.shown(R.id.btnAskLoan) }
        app.tap(R.id.btnAskLoan)
        dialog().findViewById<View>(R.id.btnDialogOk).performClick()
        seesMessage(R.string.book_borrow_request_sent)
        val received = friend.call("GET", "api/borrows/requests/received").second as List<*>
        assertEquals(30, ((received.single() as Map<*, *>)["days"] as Number).toInt())
        // Asked again, on the book opened anew: already sent.
        back()
        tapRow(R.id.searchBookRecycler, title)
        app.tap(R.id.btnAskLoan)
        seesMessage(R.string.borrow_request_already_sent)
    }

    @Test
    fun recommendMyBookToAFriend() {
        signUp()
        val id = book("Niebla", mapOf("visibility" to 2))
        val friend = friend("Bea", "Ruiz")
        openMyBook("Niebla")
        // Back from the loan history, the friend is listed once.
        menu(R.id.historyBook)
        app.waitFor("the loan history") { app.shown(R.id.loanHistoryRecycler) }
        back()
        app.waitFor("the book's detail") { app.shown(R.id.btnRecomendBook) }
        app.tap(R.id.btnRecomendBook)
        assertEquals(listOf("Bea Ruiz"), (dialog() as AlertDialog).listView.children.map {
            it.findViewById<TextView>(R.id.recommendItemName).text.toString() }.toList())
        // Nobody chosen: the server refuses.
        alertButton(AlertDialog.BUTTON_POSITIVE)
        dialog().findViewById<View>(R.id.btnSend).performClick()
        seesMessage(R.string.error_try_later)
        assertEquals(404, friend.call("GET", "api/books/$id").first)
        // Turning the screen with the message dialog open closes it.
        app.tap(R.id.btnRecomendBook)
        (dialog() as AlertDialog).listView.getChildAt(0).performClick()
        alertButton(AlertDialog.BUTTON_POSITIVE)
        app.rotate()
        assertFalse(dialog().isShowing)
        app.waitFor("the book's detail again") { app.shown(R.id.btnRecomendBook) }
        // The friend chosen, with a message.
        app.tap(R.id.btnRecomendBook)
        (dialog() as AlertDialog).listView.getChildAt(0).performClick()
        alertButton(AlertDialog.BUTTON_POSITIVE)
        dialog().findViewById<EditText>(R.id.mesgToSendText).setText("Te va a gustar")
        dialog().findViewById<View>(R.id.btnSend).performClick()
        seesMessage(R.string.book_recomendation_sent)
        // The private book is now open to the friend through the recommendation.
        assertEquals(200, friend.call("GET", "api/books/$id").first)
    }

    @Test
    fun loanHistoryFilteredByBorrower() {
        signUp()
        val id = book("Marianela")
        book("Tristana")
        val bea = friend("Bea", "Ruiz")
        mine.ok("DELETE", "api/borrows/${lend(id, bea)}")
        lend(id, friend("Carlos", "Diaz"))
        openMyBook("Marianela")
        menu(R.id.historyBook)
        fun names() = app.view<RecyclerView>(R.id.loanHistoryRecycler).children.flatMap { texts(it) }.filter { it.endsWith("Ruiz") || it.endsWith("Diaz") }.toList()
        app.waitFor("both loans") { names().size == 2 }
        fun filter(name: String) {
            app.type(R.id.loanHistoryEditText, name)
            app.view<TextInputLayout>(R.id.loanHistoryTextInput).findViewById<View>(com.google.android.material.R.id.text_input_end_icon).performClick()
        }
        filter("bea")
        app.waitFor("Bea's loan only") { names() == listOf("Bea Ruiz") }
        // No borrower matches: the empty state.
        filter("zzz")
        app.waitFor("the empty state") { app.shown(R.id.emptyState) && names().isEmpty() }
        // A book never lent: its message.
        back()
        back()
        tapRow(R.id.libraryRecycler, "Tristana")
        menu(R.id.historyBook)
        seesMessage(R.string.history_book_empty)
        assertTrue(app.shown(R.id.emptyState))
    }
}
