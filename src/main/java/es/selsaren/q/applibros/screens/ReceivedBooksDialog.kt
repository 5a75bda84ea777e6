/*
 * Lets the user pick a library, then one of its rooms, then one of that room's bookshelves through
 * three linked dropdowns, and on the confirm button passes the chosen bookshelf id, room id and
 * the borrow id to the callback. onCreateView builds the three adapters: the library one is filled
 * from the constructor list, and the other two start empty. onViewCreated wires item listeners
 * that refill the next dropdown down and reset the picks below it. The picks live in local
 * variables captured by those listeners, with -1 meaning nothing chosen. onStart stretches the
 * window to the whole display.
 */
package es.selsaren.q.applibros.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import androidx.fragment.app.DialogFragment
import es.selsaren.q.applibros.R
import es.selsaren.q.applibros.models.Bookshelf
import es.selsaren.q.applibros.models.Library
import es.selsaren.q.applibros.models.Room

class ReceivedBooksDialog(val callback: ReceivedBooksResultCallback?,
                          private val libraries: List<Library>,
                          private val borrowId: Int)  : DialogFragment() {

    // The system remakes a shown dialog with no arguments after a rotation or a process restore.
    constructor() : this(null, emptyList(), -1)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog remade from saved state has lost its caller's callback, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    /**
     * Holds the rooms of the library picked last, so a tap position in the room dropdown indexes
     * into this list.
     */
    private lateinit var rooms: List<Room>
    private lateinit var roomsAdapter: ArrayAdapter<String>

    /**
     * Holds the bookshelves of the room picked last, and is read by the bookshelf listener in the
     * same way.
     */
    private lateinit var bookshelves: List<Bookshelf>
    private lateinit var bookshelvesAdapter: ArrayAdapter<String>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.custom_dialog_received_books, container, false)

        // Both lists start empty, so the room and bookshelf dropdowns offer nothing until a
        // library, then a room, is picked.
        rooms = listOf()
        bookshelves = listOf()

        val libsAdap = ArrayAdapter<String>(view.context, R.layout.list_popup_window_item, libraries.map { it.name })
        roomsAdapter = ArrayAdapter<String>(view.context, R.layout.list_popup_window_item, rooms.map { it.name })
        bookshelvesAdapter = ArrayAdapter<String>(view.context, R.layout.list_popup_window_item, bookshelves.map { it.name })

        view.findViewById<AutoCompleteTextView>(R.id.moveLibraryAutoComplete).setAdapter(libsAdap)
        view.findViewById<AutoCompleteTextView>(R.id.moveRoomAutoComplete).setAdapter(roomsAdapter)
        view.findViewById<AutoCompleteTextView>(R.id.moveBookShelfAutoComplete).setAdapter(bookshelvesAdapter)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These are captured by every listener below, and -1 stands for no pick at that level.
        var selectedRoom = -1
        var selectedBookshelf = -1

        view.findViewById<AutoCompleteTextView>(R.id.moveLibraryAutoComplete).onItemClickListener = object: AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, itemView: View?, position: Int, id: Long) {

                // Picking a library clears the typed text in both lower fields, so names from the
                // previous library do not stay on screen.
                if (view.findViewById<AutoCompleteTextView>(R.id.moveRoomAutoComplete) != null)
                    view.findViewById<AutoCompleteTextView>(R.id.moveRoomAutoComplete).text.clear()

                if (view.findViewById<AutoCompleteTextView>(R.id.moveBookShelfAutoComplete) != null)
                    view.findViewById<AutoCompleteTextView>(R.id.moveBookShelfAutoComplete).text.clear()

                // Resetting both ids here means a room or bookshelf from a previously chosen
                // library is never sent.
                selectedRoom = -1
                selectedBookshelf = -1
                bookshelvesAdapter.clear()

                roomsAdapter.clear()
                // The tap position is used directly as the index into libraries, the list libsAdap
                // was filled from in the same order.
                rooms = libraries[position].rooms!!

                roomsAdapter.addAll(rooms.map { it.name })
                roomsAdapter.notifyDataSetChanged()
            }
        }

        view.findViewById<AutoCompleteTextView>(R.id.moveRoomAutoComplete).onItemClickListener = object: AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, itemView: View?, position: Int, id: Long) {

                if (view.findViewById<AutoCompleteTextView>(R.id.moveBookShelfAutoComplete) != null)
                    view.findViewById<AutoCompleteTextView>(R.id.moveBookShelfAutoComplete).text.clear()

                // A new room drops any earlier bookshelf pick. For example, a tap at position 1 on
                // a room whose id is 7 sets selectedRoom to 7 and loads that room's shelves.
                bookshelvesAdapter.clear()
                selectedBookshelf = -1

                selectedRoom = rooms[position].id!!

                bookshelves = rooms[position].bookshelves!!
                bookshelvesAdapter.addAll(bookshelves.map { it.name })
                bookshelvesAdapter.notifyDataSetChanged()
            }
        }

        view.findViewById<AutoCompleteTextView>(R.id.moveBookShelfAutoComplete).onItemClickListener = object: AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Only this listener sets a real bookshelf id, and every library or room change
                // puts it back to -1.
                selectedBookshelf = bookshelves[position].id!!
            }
        }

        view.findViewById<Button>(R.id.btnReceived).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // This runs whatever was picked. With no choices made, the callback gets (-1, -1,
                // borrowId).
                callback?.onResultMove(selectedBookshelf, selectedRoom, borrowId)
                dismiss()
            }
        })
    }

    override fun onStart() {
        super.onStart()
        val width = ( resources.displayMetrics.widthPixels )
        val height = ( resources.displayMetrics.heightPixels )
        dialog!!.window?.setLayout(width, height)  // Hacer que el diálogo ocupe el ancho completo
    }
}
