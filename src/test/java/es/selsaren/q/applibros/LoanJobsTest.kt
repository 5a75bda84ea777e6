package es.selsaren.q.applibros

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import es.selsaren.q.applibros.models.BookBorrowed
import es.selsaren.q.applibros.models.BookRequests
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The loan jobs of My loans, as borrower and as owner, with the other person played through the backend. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class LoanJobsTest {

    private val app = AppDriver()
    private val n = System.nanoTime()
    private val email = "me$n@example.com"

    private fun openLoans() {
        app.view<ViewGroup>(R.id.homeToLoans).getChildAt(0).performClick()
        app.waitFor("my loans") { app.shown(R.id.filterBooksBorrowed) }
        app.watchMessages()
    }

    private fun list(filter: Int, recycler: Int): RecyclerView {
        app.tap(filter)
        return app.view(recycler)
    }

    private fun message(id: Int) = app.message(app.string(id))

    @Test
    fun borrowerSeesListsReceivesExtendsFinishesAndSendsBack() {
        app.signUp(email)
        val me = Device().logIn(email)
        val owner = Device().register("olga$n@example.com", "Olga", "Owner")
        val dune = owner.book("Dune")
        val emma = owner.book("Emma")
        val ulises = owner.book("Ulises")
        me.borrow(owner, dune)
        val emmaRequest = me.request(emma)
        owner.ok("POST", "api/borrows/requests/$emmaRequest/bookdelivered")
        me.request(ulises)
        val persuasion = me.book("Persuasion")
        owner.request(persuasion)
        owner.borrow(me, me.book("Ivanhoe"))

        // J51: the four lists, and the search.
        openLoans()
        var borrowed = list(R.id.filterBooksBorrowed, R.id.internalRecycler)
        app.waitFor("my borrowed book") { rowTitles(borrowed) == listOf("Dune") }
        assertEquals(listOf("Ivanhoe"), rowTitles(list(R.id.filterBooksGiven, R.id.externalRecycler)))
        assertEquals(listOf("Persuasion"), rowTitles(list(R.id.filterBooksGivenReq, R.id.requestReceivedRecycler)))
        var sent = list(R.id.filterBooksBorrowedReq, R.id.requestSendRecycler)
        // My received request of Dune stays listed while I have the book.
        assertEquals(setOf("Dune", "Emma", "Ulises"), rowTitles(sent).toSet())
        app.type(R.id.searchEditText, "emm")
        app.waitFor("the search result") { rowTitles(sent) == listOf("Emma") }
        app.type(R.id.searchEditText, "")
        app.waitFor("all my requests") { rowTitles(sent).size == 3 }

        // J55's error path: a request not yet delivered can't be received. J56: cancel it.
        assertEquals(listOf(app.string(R.string.swipe_action_req_from_me_received), app.string(R.string.swipe_action_req_from_me_cancel)),
            swipe(sent, "Ulises"))
        tapButton(sent, "Ulises", app.string(R.string.swipe_action_req_from_me_received))
        message(R.string.loans_swipe_msg_book_not_delivered_yet)
        swipe(sent, "Ulises")
        tapButton(sent, "Ulises", app.string(R.string.swipe_action_req_from_me_cancel))
        app.waitFor("the cancelled request gone") { rowTitles(sent).toSet() == setOf("Dune", "Emma") }
        assertEquals(setOf("Dune", "Emma"), me.titles("api/borrows/requests/sent").toSet())

        // Turning the screen with the place dialog open closes it; the lists show again.
        swipe(sent, "Emma")
        tapButton(sent, "Emma", app.string(R.string.swipe_action_req_from_me_received))
        dialog()
        app.rotate()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        app.watchMessages()
        borrowed = list(R.id.filterBooksBorrowed, R.id.internalRecycler)
        sent = list(R.id.filterBooksBorrowedReq, R.id.requestSendRecycler)
        app.waitFor("my requests again") { rowTitles(sent).toSet() == setOf("Dune", "Emma") }

        // J55: the delivered book is received and stored (no place chosen).
        assertEquals(listOf(app.string(R.string.swipe_action_req_from_me_received)), swipe(sent, "Emma"))
        tapButton(sent, "Emma", app.string(R.string.swipe_action_req_from_me_received))
        dialog().findViewById<View>(R.id.btnReceived).performClick()
        app.waitFor("Emma among my borrowed books") { me.titles("api/borrows/internal").toSet() == setOf("Dune", "Emma") }
        app.tap(R.id.filterBooksBorrowed)
        app.waitFor("Emma borrowed on screen") { rowTitles(borrowed).toSet() == setOf("Dune", "Emma") }

        // J53: ask for more days; empty days send nothing, a second ask while one is pending: try later.
        val finish = app.string(R.string.swipe_action_loans_to_me_finish)
        val extend = app.string(R.string.swipe_action_loans_to_me_extend)
        assertEquals(listOf(finish, extend), swipe(borrowed, "Dune"))
        tapButton(borrowed, "Dune", extend)
        answerDays("")
        app.settle()
        assertEquals(null, me.loan("api/borrows/internal", "Dune")["lastExtensionRequested"])
        swipe(borrowed, "Dune")
        tapButton(borrowed, "Dune", extend)
        answerDays("7")
        message(R.string.changes_saved)
        assertEquals(7.0, (me.loan("api/borrows/internal", "Dune")["lastExtensionRequested"] as Map<*, *>)["daysExtension"])
        swipe(borrowed, "Dune")
        tapButton(borrowed, "Dune", extend)
        answerDays("5")
        message(R.string.error_try_later)

        // J52: finished reading; then the row offers only Sent (J54), which tells the owner it was sent back.
        swipe(borrowed, "Dune")
        tapButton(borrowed, "Dune", finish)
        app.waitFor("Dune marked read") { me.loan("api/borrows/internal", "Dune")["readed"] == true }
        val sentBack = app.string(R.string.swipe_action_loans_to_me_sended)
        waitStatus(borrowed, "Dune", 2)
        assertEquals(listOf(sentBack), swipe(borrowed, "Dune"))
        tapButton(borrowed, "Dune", sentBack)
        app.waitFor("Dune sent back") { me.loan("api/borrows/internal", "Dune")["status"] == 7.0 }
    }

    @Test
    fun ownerAnswersRequestsDeliversExtendsClaimsAndTakesBack() {
        app.signUp(email)
        val me = Device().logIn(email)
        val olga = Device().register("olga$n@example.com", "Olga", "Owner")
        val pablo = Device().register("pablo$n@example.com", "Pablo", "Other")
        val duneRequest = olga.request(me.book("Dune"))
        val emmaRequest = pablo.request(me.book("Emma"))
        openLoans()

        // J57: reject one request, accept the other.
        val received = list(R.id.filterBooksGivenReq, R.id.requestReceivedRecycler)
        app.waitFor("the requests to me") { rowTitles(received).toSet() == setOf("Dune", "Emma") }
        val send = app.string(R.string.swipe_action_req_to_me_send)
        assertEquals(listOf(send, app.string(R.string.swipe_action_req_to_me_cancel), app.string(R.string.swipe_action_req_to_me_accept)),
            swipe(received, "Emma"))
        tapButton(received, "Emma", app.string(R.string.swipe_action_req_to_me_cancel))
        app.waitFor("Emma's request rejected") { rowTitles(received) == listOf("Dune") }
        assertEquals(3.0, pablo.loan("api/borrows/requests/sent", "Emma")["status"])
        swipe(received, "Dune")
        tapButton(received, "Dune", app.string(R.string.swipe_action_req_to_me_accept))
        app.waitFor("Dune's request accepted") { olga.loan("api/borrows/requests/sent", "Dune")["status"] == 2.0 }

        // J58: the accepted request now offers only Send; delivered, undone, delivered again.
        waitStatus(received, "Dune", 2)
        assertEquals(listOf(send), swipe(received, "Dune"))
        tapButton(received, "Dune", send)
        app.waitFor("Dune delivered") { olga.loan("api/borrows/requests/sent", "Dune")["status"] == 4.0 }
        val cancelSend = app.string(R.string.swipe_action_req_to_me_send_cancel)
        waitStatus(received, "Dune", 4)
        assertEquals(listOf(cancelSend), swipe(received, "Dune"))
        tapButton(received, "Dune", cancelSend)
        app.waitFor("delivery undone") { olga.loan("api/borrows/requests/sent", "Dune")["status"] == 2.0 }
        waitStatus(received, "Dune", 2)
        swipe(received, "Dune")
        tapButton(received, "Dune", send)
        app.waitFor("Dune delivered") { olga.loan("api/borrows/requests/sent", "Dune")["status"] == 4.0 }

        // Olga stores the book and asks for 5 more days.
        olga.ok("POST", "api/borrows/requests/$duneRequest/bookreceivedstored", emptyMap<String, Any>())
        val borrowId = (olga.loan("api/borrows/internal", "Dune")["id"] as Double).toInt()
        olga.ok("PUT", "api/borrows/$borrowId/extension/5")
        reopenLoans()

        // J61: accept her ask with 7 days, offer 10 more, reject her next ask.
        val lent = list(R.id.filterBooksGiven, R.id.externalRecycler)
        app.waitFor("the lent book") { rowTitles(lent) == listOf("Dune") }
        val days = me.loan("api/borrows/external", "Dune")["days"] as Double
        val extend = app.string(R.string.swipe_action_loans_from_me_extend)
        assertEquals(listOf(app.string(R.string.swipe_action_loans_from_me_returned), extend, app.string(R.string.swipe_action_loans_from_me_claim)),
            swipe(lent, "Dune"))
        tapButton(lent, "Dune", extend)
        assertEquals(app.string(R.string.loans_swipe_dialog_time_borrow_title_response_by_owner, "Olga Owner"),
            dialog().findViewById<TextView>(R.id.titleDialog).text.toString())
        answerDays("7")
        app.waitFor("the ask accepted") { me.loan("api/borrows/external", "Dune")["days"] == days + 7 }
        swipe(lent, "Dune")
        tapButton(lent, "Dune", extend)
        assertEquals(app.string(R.string.loans_swipe_dialog_time_borrow_title_by_owner), dialog().findViewById<TextView>(R.id.titleDialog).text.toString())
        answerDays("10")
        app.waitFor("the offer given") { me.loan("api/borrows/external", "Dune")["days"] == days + 17 }
        olga.ok("PUT", "api/borrows/$borrowId/extension/3")
        reopenLoans()
        list(R.id.filterBooksGiven, R.id.externalRecycler)
        app.waitFor("the lent book") { rowTitles(app.view(R.id.externalRecycler)) == listOf("Dune") }
        swipe(app.view(R.id.externalRecycler), "Dune")
        tapButton(app.view(R.id.externalRecycler), "Dune", extend)
        dialog().findViewById<View>(R.id.btnDialogCancel).performClick()
        app.waitFor("the ask rejected") {
            (me.loan("api/borrows/external", "Dune")["lastExtensionRequested"] as Map<*, *>)["accepted"] == false }
        assertEquals(days + 17, me.loan("api/borrows/external", "Dune")["days"])
        app.waitFor("the rejection on screen") {
            (app.view<RecyclerView>(R.id.externalRecycler).adapter as ListAdapter<*, *>).currentList.any { (it as BookBorrowed).lastExtensionRequested?.accepted == false }
        }

        // J60: claim it back; J59: it came back.
        swipe(app.view(R.id.externalRecycler), "Dune")
        tapButton(app.view(R.id.externalRecycler), "Dune", app.string(R.string.swipe_action_loans_from_me_claim))
        app.waitFor("the claim") { me.loan("api/borrows/external", "Dune")["numClaims"] == 1.0 }
        waitStatus(app.view(R.id.externalRecycler), "Dune", 2)
        swipe(app.view(R.id.externalRecycler), "Dune")
        tapButton(app.view(R.id.externalRecycler), "Dune", app.string(R.string.swipe_action_loans_from_me_returned))
        app.waitFor("the book back") { me.titles("api/borrows/external").isEmpty() && rowTitles(app.view(R.id.externalRecycler)).isEmpty() }
    }

    private fun reopenLoans() {
        app.activity.onBackPressedDispatcher.onBackPressed()
        app.waitFor("home") { app.shown(R.id.homeToLoans) }
        openLoans()
    }

    private fun dialog(): Dialog {
        app.waitFor("a dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        return ShadowDialog.getLatestDialog()
    }

    /** Types the days in the time dialog shown and presses OK. */
    private fun answerDays(days: String) {
        val d = dialog()
        d.findViewById<EditText>(R.id.editTextDialog).setText(days)
        d.findViewById<View>(R.id.btnDialogOk).performClick()
        app.settle(300)
    }

    /** Waits until the list shows the loan or request of that title with the status. */
    private fun waitStatus(list: RecyclerView, title: String, status: Int) = app.waitFor("$title in status $status") {
        (list.adapter as ListAdapter<*, *>).currentList.any {
            (it is BookBorrowed && it.book.title == title && it.status == status) || (it is BookRequests && it.book.title == title && it.status == status)
        }
    }

    private fun swipe(list: RecyclerView, title: String) = app.swipe(list, row(list, title))

    private fun tapButton(list: RecyclerView, title: String, label: String) = app.tapSwipeButton(list, row(list, title), label)
}

// ---- Helpers shared by LoanJobsTest and FriendJobsTest ----

/** Advances the clock a little, so animations and timed messages move on as on a device. */
internal fun tick(millis: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

/** The messages (snackbars) shown since watchMessages. */
private val messages = mutableListOf<String>()

/**
 * Keeps the text of each message (snackbar) the screen shown adds from now on: they come and go
 * faster than a look at the screen here.
 */
internal fun AppDriver.watchMessages() {
    messages.clear()
    fun install(v: View) {
        if (v is CoordinatorLayout) v.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View, child: View) {
                child.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.let { messages.add(it.text.toString()) }
            }
            override fun onChildViewRemoved(parent: View, child: View) {}
        })
        if (v is ViewGroup) for (i in 0 until v.childCount) install(v.getChildAt(i))
    }
    install(root)
}

/** Waits for the message (a snackbar) with the text, shown since watchMessages or the last one seen. */
internal fun AppDriver.message(text: String) = waitFor("the message '$text' (shown: $messages)") { messages.remove(text) }

internal fun AppDriver.messagesShown(): List<String> = messages.toList()

/** The titles (R.id.bookTitle) of the rows a list shows. */
internal fun rowTitles(list: RecyclerView): List<String> = (0 until list.childCount).mapNotNull {
    list.getChildAt(it).findViewById<TextView>(R.id.bookTitle)?.text?.toString()
}

/** The adapter position of the row showing the text. */
internal fun row(list: RecyclerView, text: String): Int {
    for (i in 0 until list.childCount) {
        val child = list.getChildAt(i)
        if (texts(child).any { it == text }) return list.getChildAdapterPosition(child)
    }
    throw AssertionError("No row '$text' in ${(0 until list.childCount).map { texts(list.getChildAt(it)) }}")
}

private fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** A canvas that keeps the texts drawn on it, with their place: the labels of the swipe buttons. */
private class RecordingCanvas(bitmap: Bitmap) : Canvas(bitmap) {
    val drawn = mutableListOf<Triple<String, Float, Float>>()
    override fun drawText(text: String, x: Float, y: Float, paint: Paint) {
        drawn.add(Triple(text, x, y))
        super.drawText(text, x, y, paint)
    }
}

/** Where the buttons of the last swipe were drawn, per list. */
private val drawnButtons = mutableMapOf<RecyclerView, List<Triple<String, Float, Float>>>()

private fun touch(list: RecyclerView, down: Long, action: Int, x: Float, y: Float) {
    val e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0)
    list.dispatchTouchEvent(e)
    e.recycle()
}

/**
 * Swipes the row at the position to the left as a finger does, the list drawn each frame as a
 * device draws it; returns the labels of the text buttons revealed, right to left.
 */
internal fun AppDriver.swipe(list: RecyclerView, position: Int): List<String> {
    val row = list.findViewHolderForAdapterPosition(position)!!.itemView
    val y = row.top + row.height / 2f
    val w = list.width.toFloat()
    val canvas = RecordingCanvas(Bitmap.createBitmap(list.width, list.height, Bitmap.Config.ARGB_8888))
    val down = SystemClock.uptimeMillis()
    touch(list, down, MotionEvent.ACTION_DOWN, w * 0.95f, y)
    for (i in 1..10) {
        tick(10)
        touch(list, down, MotionEvent.ACTION_MOVE, w * (0.95f - 0.09f * i), y)
        list.draw(canvas)
    }
    tick(10)
    touch(list, down, MotionEvent.ACTION_UP, w * 0.05f, y)
    repeat(30) {
        tick(20)
        canvas.drawn.clear()
        list.draw(canvas)
    }
    settle(200)
    canvas.drawn.clear()
    list.draw(canvas)
    val open = list.findViewHolderForAdapterPosition(position)!!.itemView
    val buttons = canvas.drawn.filter { it.third >= open.top && it.third <= open.bottom }.sortedByDescending { it.second }
    drawnButtons[list] = buttons
    return buttons.map { it.first }
}

/** Taps the button with the label (or the index-th from the right) revealed by the last swipe of the row. */
internal fun AppDriver.tapSwipeButton(list: RecyclerView, position: Int, label: String? = null, index: Int = 0, width: Int = 250) {
    val row = list.findViewHolderForAdapterPosition(position)!!.itemView
    val y = row.top + row.height / 2f
    val x = if (label != null) (drawnButtons[list]?.firstOrNull { it.first == label } ?: throw AssertionError(
        "No button '$label' among ${drawnButtons[list]?.map { it.first }}")).second
    else row.right - width * (index + 0.5f)
    val down = SystemClock.uptimeMillis()
    touch(list, down, MotionEvent.ACTION_DOWN, x, y)
    tick(20)
    touch(list, down, MotionEvent.ACTION_UP, x, y)
    settle()
}

// ---- The other people's devices ----

/** A public book of this person. */
internal fun Device.book(title: String, extra: Map<String, Any> = emptyMap()) =
    ok("POST", "api/books", mapOf("title" to title, "authors" to listOf("Author of $title"), "visibility" to 1) + extra).id()

/** This person asks to borrow the book; the request's id. */
internal fun Device.request(book: Int, days: Int = 30) = ok("PUT", "api/borrows/requests", mapOf("bookID" to book, "days" to days)).id()

/** This person borrows the owner's book: asked, handed and stored. */
internal fun Device.borrow(owner: Device, book: Int) {
    val request = request(book)
    owner.ok("POST", "api/borrows/requests/$request/bookdelivered")
    ok("POST", "api/borrows/requests/$request/bookreceivedstored", emptyMap<String, Any>())
}

internal fun Device.titles(path: String) = (ok("GET", path) as List<*>).map { ((it as Map<*, *>)["book"] as Map<*, *>)["title"] }

/** The loan or request with that book's title in the list at path. */
internal fun Device.loan(path: String, title: String) = (ok("GET", path) as List<*>).map { it as Map<*, *> }
    .first { (it["book"] as Map<*, *>)["title"] == title }
