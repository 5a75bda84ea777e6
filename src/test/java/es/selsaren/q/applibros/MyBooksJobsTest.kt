/*
 * Drives the My books screen of a freshly signed-up user while a second logged-in Device on the
 * same account makes two libraries, each with one room, and three books through the backend. A
 * Home refresh pulls those books in, and the tile opens the list. The tests then switch layouts,
 * narrow the list to one library from the toolbar menu, toggle filter strip entries, search, and
 * sort by author or title, reading the drawn rows after each step. openMyBooks has to run first in
 * each test, since every other helper reads views that it brings up.
 */
package es.selsaren.q.applibros

import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomappbar.BottomAppBar
import es.selsaren.q.applibros.adapters.BookRecyclerAdapter
import es.selsaren.q.applibros.adapters.BookRecyclerAdapterGrid
import es.selsaren.q.applibros.adapters.BookRecyclerAdapterSmall
import es.selsaren.q.applibros.adapters.FilterIconLetterAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** My books (J13, J15, J16), through the app's screens against the replacement backend. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class MyBooksJobsTest {

    private val app = AppDriver()
    /**
     * The nano time makes the address differ from run to run, so each sign-up makes a new account.
     */
    private val email = "reader${System.nanoTime()}@example.com"

    /**
     * Returns what id() reads from the answer, which the next calls use as the parent library or
     * room id.
     */
    private fun Device.post(path: String, body: Map<String, Any>) = ok("POST", path, body).id()

    /**
     * The user's other device makes the libraries Casa (room Salon) and Playa (room Cuarto) and
     * places three books; Home > Refresh brings them, and the My books tile opens the list.
     */
    private fun openMyBooks() {
        app.signUp(email)
        val other = Device().logIn(email)
        val casa = other.post("api/libraries", mapOf("name" to "Casa", "city" to "Madrid"))
        val salon = other.post("api/libraries/$casa/rooms", mapOf("name" to "Salon"))
        val playa = other.post("api/libraries", mapOf("name" to "Playa", "city" to "Cadiz"))
        val cuarto = other.post("api/libraries/$playa/rooms", mapOf("name" to "Cuarto"))
        other.post("api/books", mapOf("title" to "Dune", "authors" to listOf("Frank Herbert"), "language" to "EN",
            "roomID" to salon, "readStatus" to 0, "categories" to listOf("Fantasía")))
        other.post("api/books", mapOf("title" to "Ensayo sobre la ceguera", "authors" to listOf("José Saramago"),
            "language" to "ES", "roomID" to salon, "readStatus" to 1, "categories" to listOf("Novela")))
        other.post("api/books", mapOf("title" to "Alicia", "authors" to listOf("Lewis Carroll"), "language" to "ES",
            "roomID" to cuarto, "readStatus" to 3))
        // Clicking Refresh through the Robolectric shadow makes the app fetch the books the other
        // device just made.
        shadowOf(app.activity).clickMenuItem(R.id.refreshCounts)
        app.view<ViewGroup>(R.id.homeToBooks).getChildAt(0).performClick()
        // Waits for both conditions, because the list can be shown before its three rows arrive.
        app.waitFor("My books with three books") { app.shown(R.id.libraryRecycler) && titles().size == 3 }
    }

    private val toolbar get() = app.view<MaterialToolbar>(R.id.toolbar)
    private val books get() = app.view<RecyclerView>(R.id.libraryRecycler)

    /**
     * Reads only the rows attached as children, so it gives what is on screen, in screen order,
     * not the adapter's whole list.
     */
    private fun titles() = books.children.map { it.findViewById<TextView>(R.id.bookTitle).text.toString() }.toList()

    private fun filter(name: String) {
        val strip = app.view<RecyclerView>(R.id.filterRecylcer)
        // Finds the entry by its name in the strip's current list, not by its position.
        val position = (strip.adapter as FilterIconLetterAdapter).currentList.indexOfFirst { it.name == name }
        // Scrolls first because findViewHolderForAdapterPosition gives null for a row that is not
        // laid out; the settle lets the layout happen before the click.
        strip.scrollToPosition(position)
        app.settle(200)
        strip.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        app.settle(300)
    }

    @Test
    fun myBooksTileListsTheBooksInThreeLayoutsAndOneLibrary() {
        openMyBooks()
        // The title is the library name plus the count in brackets: three books in all libraries
        // give "All libraries [3]".
        assertEquals("All libraries [3]", toolbar.title)
        val bar = app.view<BottomAppBar>(R.id.bottomBar).menu
        bar.performIdentifierAction(R.id.gridLayout, 0)
        app.settle(300)
        // Each layout option puts a different adapter class on the same RecyclerView.
        assertEquals(BookRecyclerAdapterGrid::class, books.adapter!!::class)
        assertEquals(3, books.childCount)
        bar.performIdentifierAction(R.id.linearLayout, 0)
        app.settle(300)
        assertEquals(BookRecyclerAdapterSmall::class, books.adapter!!::class)
        assertEquals(listOf("Alicia", "Dune", "Ensayo sobre la ceguera"), titles())
        bar.performIdentifierAction(R.id.linearLayoutBig, 0)
        app.settle(300)
        assertEquals(BookRecyclerAdapter::class, books.adapter!!::class)
        // One library from the options menu: its books, and its name in the title.
        app.waitFor("the libraries in the menu") { toolbar.menu.children.any { it.title == "Playa" } }
        toolbar.menu.performIdentifierAction(toolbar.menu.children.first { it.title == "Playa" }.itemId, 0)
        app.waitFor("Playa's books") { titles() == listOf("Alicia") }
        assertEquals("Playa [1]", toolbar.title)
        toolbar.menu.performIdentifierAction(R.id.showAllLibraries, 0)
        app.waitFor("all books") { titles().size == 3 }
        assertEquals("All libraries [3]", toolbar.title)
    }

    @Test
    fun filterSearchAndSortMyBooks() {
        openMyBooks()
        filter("Ya leído")
        assertEquals(listOf("Ensayo sobre la ceguera"), titles())
        // Tapping the same entry again clears that filter; after the second Novela tap all three
        // books show again.
        filter("Ya leído")
        // Alicia has no categories: the category filter passes over it.
        filter("Novela")
        assertEquals(listOf("Ensayo sobre la ceguera"), titles())
        filter("Novela")
        assertEquals(3, titles().size)
        app.type(R.id.searchEditText, "dun")
        assertEquals(listOf("Dune"), titles())
        // A keyboard's Next comes with no key event.
        app.view<TextView>(R.id.searchEditText).onEditorAction(EditorInfo.IME_ACTION_NEXT)
        app.type(R.id.searchEditText, "")
        app.tap(R.id.bottomBarAuthor)
        // The sort goes by the whole author string, so Frank, José and Lewis give Dune, Ensayo,
        // then Alicia.
        assertEquals(listOf("Dune", "Ensayo sobre la ceguera", "Alicia"), titles())
        app.tap(R.id.bottomBarTitle)
        assertEquals(listOf("Alicia", "Dune", "Ensayo sobre la ceguera"), titles())
    }
}
