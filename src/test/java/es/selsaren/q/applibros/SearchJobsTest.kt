package es.selsaren.q.applibros

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import es.selsaren.q.applibros.adapters.SearchRecyclerAdapter
import es.selsaren.q.applibros.database.requests.BorrowRequestDatabase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Searching others' books (J49) and asking for one from the list (J50), from Home's Search tile. */
@RunWith(RobolectricTestRunner::class)
class SearchJobsTest {

    private val app = AppDriver()
    private val email = "reader${System.nanoTime()}@example.com"
    /** Ends this test's titles: the backend also holds the books of the tests before. */
    private val tag = "q" + System.nanoTime().toString(36).takeLast(6)

    private fun person(name: String) = Device().register("${name.lowercase()}${System.nanoTime()}@example.com", name, "Ruiz")

    /** A friend of the user: the friend asks, the user's other device accepts. */
    private fun friend(name: String) = person(name).also { it.befriend(Device().logIn(email)) }

    private fun Device.book(title: String, author: String, visibility: Int) =
        ok("POST", "api/books", mapOf("title" to "$title $tag", "authors" to listOf(author), "visibility" to visibility))

    private fun openSearch() {
        app.view<ViewGroup>(R.id.homeToSearch).getChildAt(0).performClick()
        app.waitFor("the search form") { app.shown(R.id.searchTitleEditText) }
    }

    private fun search(title: String, author: String = "") {
        app.type(R.id.searchTitleEditText, title)
        app.type(R.id.searchAuthorEditText, author)
        app.tap(R.id.btn_signin)
    }

    private val list get() = app.view<RecyclerView>(R.id.searchBookRecycler)

    /** This test's titles the list holds (the rows below the screen's end too), without their tag. */
    private fun titles() = (list.adapter as SearchRecyclerAdapter).currentList.mapNotNull { it.title }
        .filter { it.endsWith(" $tag") }.map { it.removeSuffix(" $tag") }

    @Test
    fun searchSharedBooksByTitleAndAuthor() {
        app.signUp(email)
        friend("Bea").apply { book("El jardin secreto", "Frances Burnett", 3); book("Jardin privado", "Frances Burnett", 2) }
        person("Carlos").apply { book("El jardin de los cerezos", "Anton Chejov", 1); book("Jardin oculto", "Anton Chejov", 3) }
        openSearch()
        // By title: the friend's private book and the stranger's friends-only book are not found.
        search("jardin")
        app.waitFor("the shared books") { titles() == listOf("El jardin de los cerezos", "El jardin secreto") }
        search("", "chejov")
        app.waitFor("the author's shared book") { titles() == listOf("El jardin de los cerezos") }
        // A short query asks first.
        search("el")
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.string(R.string.dialog_search_warning_delay_msg),
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        app.waitFor("the books found") { titles() == listOf("El jardin de los cerezos", "El jardin secreto") }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun askToBorrowFromTheSwipeButton() {
        app.signUp(email)
        val friend = friend("Bea").apply { book("Platero y yo", "Juan Ramon Jimenez", 3) }
        openSearch()
        search(tag)
        app.waitFor("the book found") { titles() == listOf("Platero y yo") }
        swipeAndTapButton()
        (ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnDialogOk)).performClick()
        app.waitFor("the request sent") { app.sees(app.string(R.string.ask_for_loan_send)) }
        assertEquals(1, (friend.call("GET", "api/borrows/requests/received").second as List<*>).size)
        // The sync that follows the request stores it in the background.
        app.waitFor("the request stored") {
            BorrowRequestDatabase.getInstance(app.activity).borrowRequestDatabaseDao.getBorrowedBooks().isNotEmpty()
        }
        // Asked again, on the search screen opened anew: already asked.
        app.activity.onBackPressed()
        app.waitFor("home") { app.shown(R.id.homeToSearch) }
        openSearch()
        search(tag)
        app.waitFor("the book found") { titles() == listOf("Platero y yo") }
        swipeAndTapButton()
        assertEquals(app.string(R.string.ask_for_loan_already_done), ShadowToast.getTextOfLatestToast())
        assertEquals(1, (friend.call("GET", "api/borrows/requests/received").second as List<*>).size)
    }

    /**
     * Drags the first row to the left as a finger does, the list drawn each frame as a device draws
     * it, lets the swipe settle, then taps the button revealed at the row's right end.
     */
    private fun swipeAndTapButton() {
        val canvas = Canvas(Bitmap.createBitmap(list.width, list.height, Bitmap.Config.ARGB_8888))
        val row = list.getChildAt(0)
        val y = (row.top + row.bottom) / 2f
        var down = SystemClock.uptimeMillis()
        fun send(action: Int, x: Float) = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0)
            .also { list.dispatchTouchEvent(it) }.recycle()
        fun frame() {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            list.draw(canvas)
        }
        val start = row.right - 10f
        send(MotionEvent.ACTION_DOWN, start)
        for (i in 1..20) {
            frame()
            send(MotionEvent.ACTION_MOVE, start - i * row.width * 0.8f / 20)
        }
        send(MotionEvent.ACTION_UP, start - row.width * 0.8f)
        repeat(30) { frame() }
        down = SystemClock.uptimeMillis()
        send(MotionEvent.ACTION_DOWN, row.right - 40f)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        send(MotionEvent.ACTION_UP, row.right - 40f)
        app.settle()
    }
}
