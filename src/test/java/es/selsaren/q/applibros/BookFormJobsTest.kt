package es.selsaren.q.applibros

import android.app.Dialog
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Adding and editing books (J17-J23), through the app's screens against the replacement backend. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class BookFormJobsTest {

    private val app = AppDriver()
    private val email = "reader${System.nanoTime()}@example.com"
    private lateinit var other: Device
    private var casa = 0
    private var salon = 0
    private var estudio = 0

    private fun Device.post(path: String, body: Map<String, Any>): Int {
        val (code, res) = call("POST", path, body)
        check(code == 200) { "$path: $code $res" }
        return ((res as Map<*, *>)["id"] as Number).toInt()
    }

    /** Signs up; the user's other device makes the library Casa with rooms Salon and Estudio; Home > Refresh. */
    private fun signUpWithLibrary() {
        app.signUp(email)
        other = Device().logIn(email)
        casa = other.post("api/libraries", mapOf("name" to "Casa", "city" to "Madrid"))
        salon = other.post("api/libraries/$casa/rooms", mapOf("name" to "Salon"))
        estudio = other.post("api/libraries/$casa/rooms", mapOf("name" to "Estudio"))
        shadowOf(app.activity).clickMenuItem(R.id.refreshCounts)
        app.settle()
    }

    private fun openMyBooks() {
        app.view<ViewGroup>(R.id.homeToBooks).getChildAt(0).performClick()
        app.waitFor("My books") { app.shown(R.id.libraryRecycler) }
    }

    private fun openForm() {
        app.tap(R.id.fab)
        app.tap(R.id.extendedFabBook)
        app.waitFor("the book form") { app.shown(R.id.btnSaveNewBook) }
    }

    private fun titles() = app.view<RecyclerView>(R.id.libraryRecycler).children
        .map { it.findViewById<TextView>(R.id.bookTitle).text.toString() }.toList()

    /** Chooses an entry of a dropdown field, as a tap on it in the open list does. */
    private fun pick(id: Int, text: String) {
        val field = app.view<AutoCompleteTextView>(id)
        fun position() = field.adapter?.let { list -> (0 until list.count).firstOrNull { list.getItem(it).toString() == text } }
        app.waitFor("'$text' in the list of ${app.name(id)}") { position() != null }
        val position = position()!!
        field.setText(text, false)
        field.onItemClickListener.onItemClick(null, null, position, position.toLong())
        app.settle(300)
    }

    private fun endIcon(id: Int) {
        app.view<TextInputLayout>(id).findViewById<View>(com.google.android.material.R.id.text_input_end_icon).performClick()
        app.settle(300)
    }

    private fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    /** The dialog shown says the given message; its Accept button closes it. */
    private fun acceptDialogSaying(id: Int) {
        val dialog = dialog() as AlertDialog
        assertEquals(app.string(id), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        app.settle(300)
    }

    private fun seesMessage(id: Int) = app.waitFor("the message '${app.string(id)}'") { app.sees(app.string(id)) }

    @Test
    fun addABookByTypingItThenItShowsInMyBooks() {
        signUpWithLibrary()
        openMyBooks()
        openForm()
        app.type(R.id.titleEditText, "Rayuela")
        app.type(R.id.authorEditText, "Julio Cortazar")
        app.tap(R.id.btnSaveNewBook)
        acceptDialogSaying(R.string.dialog_window_book_save_room)
        pick(R.id.nbLibraryAutoComplete, "Casa")
        pick(R.id.nbRoomAutoComplete, "Salon")
        app.tap(R.id.btnSaveNewBook)
        acceptDialogSaying(R.string.dialog_window_book_save_language)
        app.type(R.id.languageAutoComplete, "Castellano")
        app.tap(R.id.btnSaveNewBook)
        app.waitFor("My books with the new book") { app.shown(R.id.libraryRecycler) && titles() == listOf("Rayuela") }
        val book = (other.call("GET", "api/books").second as List<*>).single() as Map<*, *>
        assertEquals(listOf("Rayuela", listOf("Julio Cortazar"), "ES", salon.toDouble()),
            listOf(book["title"], book["authors"], book["language"], book["roomID"]))
    }
}
