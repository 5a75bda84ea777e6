/*
 * Tests a room's screens from end to end: creating a room with validation and a photo, editing it,
 * listing and searching its books, moving all of them, deleting the room, adding and dragging a
 * bookshelf, and changing the photo. RoomScreens adds AppDriver extensions that reach a room
 * through its library's chip, read the shelves drawn on the room map and drag one with touch
 * events. Each test first builds data through Owner, then logs in and acts on the screens. At the
 * end it reads Owner's JSON back to check what was stored. The fixed screen qualifiers and native
 * graphics mode give views real sizes and decoded bitmaps, which the drag and the 1-pixel width
 * check depend on.
 */
package es.selsaren.q.applibros

import android.content.DialogInterface
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** The ways through a room's screens, shared with the bookshelf tests. */
abstract class RoomScreens : PlacesJobs() {

    /** From Home to a room's detail, through its library's room chip. */
    protected fun AppDriver.openRoom(library: String, room: String) {
        openLibrary(library)
        // Waits for the chip first, because the chips fill in only after the library loads.
        waitFor("the room chip $room") { chips().contains(room) }
        // The chip is found by its text among the group's children; first() would throw if none
        // matched, but the wait above already rules that out.
        view<ViewGroup>(R.id.chipGroup).let { g -> (0 until g.childCount).map { g.getChildAt(it) } }
            .first { (it as TextView).text == room }.performClick()
        // The detail counts as open only when the map is shown and the title reads library, slash,
        // room, for example "Casa / Salón".
        waitFor("the room's detail") { shown(R.id.roomMap) && title() == "$library / $room" }
    }

    /** The bookshelves drawn on the room's map, by the names they show. */
    protected fun AppDriver.shelfViews(map: Int = R.id.roomMap) = view<ViewGroup>(map).let { g -> (0 until g.childCount).map { g.getChildAt(it) } }

    /**
     * Line breaks are turned into spaces, so a two-word name the map wraps onto two lines still
     * reads "Alta izquierda". Every child of the map must carry booksfelfTextID, or the text
     * lookup fails.
     */
    protected fun AppDriver.shelfNames(map: Int = R.id.roomMap) =
        shelfViews(map).map { it.findViewById<TextView>(R.id.booksfelfTextID).text.toString().replace("\n", " ") }

    /** A finger on a bookshelf of the map: down, moved by (dx, dy) if any, up. */
    protected fun AppDriver.drag(shelf: View, dx: Float = 0f, dy: Float = 0f) {
        // Every event of the gesture shares this down time, which is how one gesture is told apart
        // from the next.
        val t = SystemClock.uptimeMillis()
        // Events go straight to the shelf view in its own coordinates, not through the map's
        // dispatch.
        fun touch(action: Int, x: Float, y: Float) = shelf.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), action, x, y, 0))
        // The finger lands at (100, 100) inside the shelf.
        touch(MotionEvent.ACTION_DOWN, 100f, 100f)
        if (dx != 0f || dy != 0f) {
            // The move is split into four equal steps with 20 ms of main-looper time after each.
            // For dx = 200 the x values are 150, 200, 250 and 300.
            for (step in 1..4) {
                touch(MotionEvent.ACTION_MOVE, 100f + dx * step / 4, 100f + dy * step / 4)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            }
        }
        // Lifting at the last point makes the total shift exactly (dx, dy), even when both are
        // zero, when it is a plain tap.
        touch(MotionEvent.ACTION_UP, 100f + dx, 100f + dy)
        settle()
    }
}

/** Rooms (J38-J44), through the screens against the replacement backend. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RoomJobsTest : RoomScreens() {

    /**
     * Finds the library by id, comparing as Int because JSON numbers may arrive as any Number
     * type, then finds the room by name. Either first() throws if nothing matches.
     */
    private fun room(owner: Owner, library: Int, name: String) =
        (owner.libraries().map { it as Map<*, *> }.first { (it["id"] as Number).toInt() == library }["rooms"] as List<*>)
            .map { it as Map<*, *> }.first { it["name"] == name }

    @Test
    fun createARoomWithAPhotoInALibraryWithoutPhotoRefusingAnEmptyName() {
        val owner = Owner()
        val casa = owner.library("Casa")
        owner.logIn()
        app.openLibrary("Casa")
        app.tap(R.id.fab)
        app.tap(R.id.extendedFabRoom)
        app.waitFor("the new room form") { app.shown(R.id.btnSaveNewRoom) }
        // Saving with an empty name must raise the validation dialog and not create a room.
        app.tap(R.id.btnSaveNewRoom)
        assertEquals(app.string(R.string.dialog_validation_room_name), app.dialogMessage())
        app.answer(DialogInterface.BUTTON_POSITIVE)
        app.type(R.id.editTextRoomName, "Estudio")
        app.type(R.id.editTextRoomDescription, "Junto a la ventana")
        // Permission is granted ahead, so the photo tap goes straight on to the picker.
        app.allowCamera()
        (app.view<View>(R.id.newRoomImage).parent as View).performClick()
        app.settle()
        app.pickPhoto()
        app.tap(R.id.btnSaveNewRoom)
        // Back on the library, its only chip must be the new room.
        app.waitFor("the library with the new room") { app.shown(R.id.chipGroup) && app.chips() == listOf("Estudio") }
        val saved = room(owner, casa, "Estudio")
        assertEquals("Junto a la ventana", saved["description"])
        assertPhoto(saved["photo"])
    }

    @Test
    fun editARoomShowingItsPhotoAndEachBookshelfOnce() {
        val owner = Owner()
        // The library and the room start with a stored photo, so the edit form has an image to
        // show.
        val casa = owner.library("Casa", thumbnail = png)
        val salon = owner.room(casa, "Salón", photo = png)
        owner.shelf(casa, salon, "Alta")
        owner.shelf(casa, salon, "Baja")
        owner.logIn()
        app.openRoom("Casa", "Salón")
        app.menu(R.id.editRoom)
        app.waitFor("the room form") { app.shown(R.id.btnSaveNewRoom) && app.view<TextView>(R.id.editTextRoomName).text.toString() == "Salón" }
        // Each existing shelf shows once on the edit form's map, in creation order.
        assertEquals(listOf("Alta", "Baja"), app.shelfNames())
        // The stored photo (1 x 1 pixel) in place of the camera icon.
        assertEquals(1, (app.view<ImageView>(R.id.newRoomImage).drawable as BitmapDrawable).bitmap.width)
        app.type(R.id.editTextRoomName, "Salón grande")
        app.tap(R.id.btnSaveNewRoom)
        // After saving, the detail comes back with its search field and the new name.
        app.waitFor("the room's detail") { app.shown(R.id.searchEditText) && app.sees("Salón grande") }
        assertEquals("Salón grande", room(owner, casa, "Salón grande")["name"])
    }

    @Test
    fun viewARoomWithItsBookshelvesAndBooksAndSearchThem() {
        val owner = Owner()
        val casa = owner.library("Casa")
        val salon = owner.room(casa, "Salón")
        val alta = owner.shelf(casa, salon, "Alta")
        owner.shelf(casa, salon, "Baja")
        owner.book("Dune", salon, alta)
        owner.book("Emma", salon)
        // A book in another room of the same library must not appear in this room's list.
        owner.book("Ulises", owner.room(casa, "Cocina"))
        owner.logIn()
        app.openRoom("Casa", "Salón")
        // Both the shelved book and the unshelved one belong to the room.
        app.waitFor("the room's books") { app.bookTitles() == listOf("Dune", "Emma") }
        assertEquals(listOf("Alta", "Baja"), app.shelfNames())
        // Lowercase partial input is expected to match the title.
        app.type(R.id.searchEditText, "dun")
        assertEquals(listOf("Dune"), app.bookTitles())
    }

    @Test
    fun moveAllBooksOfARoom() {
        val owner = Owner()
        val casa = owner.library("Casa")
        val salon = owner.room(casa, "Salón")
        val cocina = owner.room(casa, "Cocina")
        owner.book("Dune", salon)
        owner.book("Emma", salon)
        owner.book("Ulises", salon)
        owner.logIn()
        app.openRoom("Casa", "Salón")
        app.waitFor("the room's books") { app.bookTitles().size == 3 }
        app.menu(R.id.moveBooks)
        // Picks the target library and room through the move dialog.
        app.moveBooksTo("Casa", "Cocina")
        app.seesSoon(R.string.move_books_correct)
        app.waitFor("the emptied list") { app.bookTitles().isEmpty() }
        // Each of the three books now carries the kitchen's room id.
        assertEquals(listOf(cocina, cocina, cocina), owner.books().map { (it["roomID"] as Number).toInt() })
    }

    @Test
    fun deleteARoom() {
        val owner = Owner()
        val casa = owner.library("Casa")
        owner.room(casa, "Salón")
        owner.room(casa, "Trastero")
        owner.logIn()
        app.openRoom("Casa", "Trastero")
        app.menu(R.id.deleteRoom)
        assertEquals(app.string(R.string.dialog_confirmation_to_delete_room), app.dialogMessage())
        app.answer(DialogInterface.BUTTON_POSITIVE)
        app.waitFor("the library without the room") { app.shown(R.id.chipGroup) && app.chips() == listOf("Salón") }
        // The backend confirms that only the other room is left under the library.
        assertEquals(listOf("Salón"), ((owner.libraries().single() as Map<*, *>)["rooms"] as List<*>).map { (it as Map<*, *>)["name"] })
    }

    @Test
    fun addABookshelfRefusingAnEmptyNameThenDragItToANewPlace() {
        val owner = Owner()
        val casa = owner.library("Casa")
        owner.room(casa, "Salón")
        owner.logIn()
        app.openRoom("Casa", "Salón")
        // Sets the dialog's text directly and presses its OK button, then settles. fab and
        // extendedFabRoom open the new shelf dialog on this screen.
        fun addShelf(name: String) {
            app.tap(R.id.fab)
            app.tap(R.id.extendedFabRoom)
            app.dialog().findViewById<TextView>(R.id.editTextDialog).text = name
            app.dialog().findViewById<View>(R.id.btnDialogOk).performClick()
            app.settle()
        }
        // An empty name adds nothing to the map.
        addShelf("")
        assertTrue(app.shelfNames().isEmpty())
        // Turning the screen with the dialog open closes it, and the room stays.
        app.tap(R.id.fab)
        app.tap(R.id.extendedFabRoom)
        // The rotation happens while the new shelf dialog is showing.
        app.rotate()
        assertFalse(app.dialog().isShowing)
        app.waitFor("the room again") { app.shown(R.id.fab) }
        addShelf("Alta izquierda")
        app.seesSoon(R.string.new_bookshelf_added)
        app.waitFor("the new bookshelf on the map") { app.shelfNames() == listOf("Alta izquierda") }
        val shelf = app.shelfViews().single()
        // The position is taken before the drag, so the stored coordinates can be checked as the
        // old position plus (200, 300).
        val (x, y) = shelf.x to shelf.y
        app.drag(shelf, 200f, 300f)
        app.seesSoon(R.string.new_bookshelf_position_saved)
        val saved = (room(owner, casa, "Salón")["bookshelves"] as List<*>).single() as Map<*, *>
        // Half a pixel of tolerance covers rounding between the view's float position and the
        // stored value.
        assertEquals((x + 200f).toDouble(), (saved["x"] as Number).toDouble(), 0.5)
        assertEquals((y + 300f).toDouble(), (saved["y"] as Number).toDouble(), 0.5)
        // A second shelf is drawn once, and the first, of two words, is not drawn again.
        addShelf("Baja")
        app.waitFor("the second bookshelf") { app.shelfNames().contains("Baja") }
        // The first shelf must still appear once after the second is added, with no duplicate
        // drawn.
        assertEquals(listOf("Alta izquierda", "Baja"), app.shelfNames())
    }

    @Test
    fun changeARoomsPhoto() {
        val owner = Owner()
        val casa = owner.library("Casa")
        owner.room(casa, "Salón")
        owner.logIn()
        app.openRoom("Casa", "Salón")
        app.allowCamera()
        (app.view<View>(R.id.newRoomImage).parent as View).performClick()
        app.settle()
        app.pickPhoto()
        app.seesSoon(R.string.new_image_saved)
        val saved = room(owner, casa, "Salón")
        assertPhoto(saved["photo"])
        // Changing the photo leaves the room's name as it was.
        assertEquals("Salón", saved["name"])
    }
}
