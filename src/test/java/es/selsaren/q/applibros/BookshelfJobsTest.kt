/*
 * Drives the bookshelf screens end to end. Each test instance builds a library, a room and two
 * bookshelves through `owner`, then logs in and opens the first shelf with `openAlta`. Each test
 * acts on the screen and then checks two things: what the screen shows, and what the backend
 * stored. `shelves` reads that stored state back from the library list. All the fields are set per
 * instance, so every test starts from its own freshly seeded data.
 */
package es.selsaren.q.applibros

import android.content.DialogInterface
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Bookshelves (J45-J48), through the screens against the replacement backend. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BookshelfJobsTest : RoomScreens() {
    /**
     * `casa`, `salon`, `alta` and `baja` hold ids returned by `owner`. Each later call takes ids
     * made by earlier ones, so these declarations must stay in this order.
     */
    private val owner = Owner()
    private val casa = owner.library("Casa")
    private val salon = owner.room(casa, "Salón")
    private val alta = owner.shelf(casa, salon, "Alta")
    private val baja = owner.shelf(casa, salon, "Baja")

    /** Logs in and taps the bookshelf on the room's map. */
    private fun openAlta() {
        owner.logIn()
        app.openRoom("Casa", "Salón")
        // Waiting until both names show makes index 0 of `shelfViews` the Alta shelf. It is opened
        // with a drag rather than a tap.
        app.waitFor("the bookshelves") { app.shelfNames() == listOf("Alta", "Baja") }
        app.drag(app.shelfViews()[0])
        app.waitFor("the bookshelf's detail") { app.shown(R.id.editTextBookshelfName) }
    }

    private fun text(id: Int) = app.view<TextView>(id).text.toString()

    /**
     * Requires the account to have exactly one library, since `single` throws otherwise. It
     * flattens the bookshelves of every room into one list of maps.
     */
    private fun shelves() = ((owner.libraries().single() as Map<*, *>)["rooms"] as List<*>)
        .flatMap { ((it as Map<*, *>)["bookshelves"] as List<*>).map { s -> s as Map<*, *> } }

    @Test
    fun viewABookshelfWithItsNamesAndBooks() {
        owner.book("Dune", salon, alta)
        owner.book("Emma", salon, alta)
        // Ulises sits on Baja, so seeing only Dune and Emma proves the detail lists the books of
        // its own shelf alone.
        owner.book("Ulises", salon, baja)
        openAlta()
        app.waitFor("the names") { text(R.id.editTextBookshelfName) == "Alta" && text(R.id.roomHeaderName) == "Salón" }
        assertEquals("Casa", text(R.id.libraryHeaderName))
        app.waitFor("the bookshelf's books") { app.bookTitles() == listOf("Dune", "Emma") }
    }

    @Test
    fun renameABookshelfAndChangeItsPhoto() {
        openAlta()
        app.waitFor("the name") { text(R.id.editTextBookshelfName) == "Alta" }
        app.type(R.id.editTextBookshelfName, "Alta izquierda")
        app.allowCamera()
        (app.view<android.view.View>(R.id.newBookhelfImage).parent as android.view.View).performClick()
        app.settle()
        app.pickPhoto()
        app.tap(R.id.btnSaveNewRoom)
        app.seesSoon(R.string.changes_saved)
        app.waitFor("the room's detail") { app.shown(R.id.roomMap) }
        // Saving returns to the room map. Reopening the shelf proves the new name was reloaded,
        // not just left in the edited field.
        app.drag(app.shelfViews()[0])
        app.waitFor("the bookshelf with its new name") { app.shown(R.id.editTextBookshelfName) && text(R.id.editTextBookshelfName) == "Alta izquierda" }
        // Ids arrive as parsed JSON numbers, so they are converted with `toInt` before being
        // compared with `alta`.
        val saved = shelves().first { (it["id"] as Number).toInt() == alta }
        assertEquals("Alta izquierda", saved["name"])
        assertPhoto(saved["thumbnail"])
    }

    @Test
    fun moveAllBooksOfABookshelf() {
        owner.book("Dune", salon, alta)
        owner.book("Emma", salon, alta)
        openAlta()
        app.waitFor("the bookshelf's books") { app.bookTitles().size == 2 }
        // Turning the screen with the move dialog open closes it.
        app.menu(R.id.moveBooks)
        app.rotate()
        assertFalse(app.dialog().isShowing)
        app.waitFor("the bookshelf's books again") { app.bookTitles().size == 2 }
        // The menu is opened again on the activity that the rotation recreated.
        app.menu(R.id.moveBooks)
        // The three picks fill library, room and bookshelf, in that order.
        app.moveBooksTo("Casa", "Salón", "Baja")
        app.seesSoon(R.string.move_books_correct)
        app.waitFor("the emptied list") { app.bookTitles().isEmpty() }
        // Both books now carry Baja's id as `bookshelfID`.
        assertEquals(listOf(baja, baja), owner.books().map { (it["bookshelfID"] as Number).toInt() })
    }

    @Test
    fun deleteABookshelf() {
        owner.book("Dune", salon, alta)
        openAlta()
        app.menu(R.id.deleteBookshelf)
        assertEquals(app.string(R.string.dialog_confirmation_to_delete_bookshelf), app.dialogMessage())
        app.answer(DialogInterface.BUTTON_POSITIVE)
        app.waitFor("the room without the bookshelf") { app.shown(R.id.roomMap) && app.shelfNames() == listOf("Baja") }
        assertEquals(listOf("Baja"), shelves().map { it["name"] })
        val book = owner.books().single()
        assertEquals(salon, (book["roomID"] as Number).toInt())
        // The deleted shelf's book stays in the room, with `bookshelfID` cleared to null.
        assertNull(book["bookshelfID"])
    }
}
