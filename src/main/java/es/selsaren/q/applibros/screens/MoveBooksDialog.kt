/*
 * A full-screen dialog lets the user pick a library, then one of its rooms, then optionally one of
 * that room's bookshelves, through three chained drop-down fields. Each pick clears the fields
 * below it and refills their adapters from the chosen parent's lists. Those lists are kept in the
 * rooms and bookshelves fields so that a click position can be mapped back to an object. The Move
 * button reports the chosen bookshelf and room ids through the callback and closes, but only once
 * a room has been picked.
 */
package es.selsaren.q.applibros.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import androidx.fragment.app.DialogFragment
import es.selsaren.q.applibros.R
import es.selsaren.q.applibros.models.Bookshelf
import es.selsaren.q.applibros.models.Library
import es.selsaren.q.applibros.models.Room

class MoveBooksDialog (val callback: MoveBooksResultCallback?, private val libraries: List<Library>) : DialogFragment() {

    // The system remakes a shown dialog with no arguments after a rotation or a process restore.
    constructor() : this(null, emptyList())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog remade from saved state has lost its caller's callback, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    private var rooms: List<Room> = emptyList()
    private var bookshelves: List<Bookshelf> = emptyList()
    private lateinit var roomsAdapter: ArrayAdapter<String>
    private lateinit var bookshelvesAdapter: ArrayAdapter<String>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?

    ): View {
        val view = inflater.inflate(R.layout.custom_dialog_move_books, container, false)
        // Every new view starts with empty room and bookshelf lists, so the lower fields offer
        // nothing until a library is picked.
        rooms = emptyList()
        bookshelves = emptyList()
        val context = view.context
        val librariesAdapter: ArrayAdapter<String> = ArrayAdapter(context, R.layout.list_popup_window_item, libraries.map { it.name })
        roomsAdapter = ArrayAdapter(context, R.layout.list_popup_window_item, rooms.map { it.name })
        bookshelvesAdapter = ArrayAdapter(context, R.layout.list_popup_window_item, bookshelves.map { it.name })
        view.findViewById<AutoCompleteTextView>(R.id.moveLibraryAutoComplete).setAdapter(librariesAdapter)
        view.findViewById<AutoCompleteTextView>(R.id.moveRoomAutoComplete).setAdapter(roomsAdapter)
        view.findViewById<AutoCompleteTextView>(R.id.moveBookShelfAutoComplete).setAdapter(bookshelvesAdapter)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listeners share these locals, and -1 means nothing is chosen yet.
        var roomSelected = -1
        var bookshelfSelected = -1
        // Picking a library resets both lower levels, so a room or bookshelf from a previously
        // chosen library can't be reported.
        view.findViewById<AutoCompleteTextView>(R.id.moveLibraryAutoComplete).setOnItemClickListener {_,_,position: Int, _ ->
            view.findViewById<AutoCompleteTextView>(R.id.moveRoomAutoComplete)?.text?.clear()
            view.findViewById<AutoCompleteTextView>(R.id.moveBookShelfAutoComplete)?.text?.clear()
            roomSelected = -1
            bookshelfSelected = -1
            bookshelves = emptyList()
            bookshelvesAdapter.clear()
            roomsAdapter.clear()
            // The clicked position indexes libraries directly.
            rooms = libraries[position].rooms!!
            roomsAdapter.addAll(*rooms.map { it.name }.toTypedArray())
            roomsAdapter.notifyDataSetChanged()
        }

        view.findViewById<AutoCompleteTextView>(R.id.moveRoomAutoComplete).setOnItemClickListener {_,_,position: Int, _ ->
            view.findViewById<AutoCompleteTextView>(R.id.moveBookShelfAutoComplete)?.text?.clear()
            bookshelvesAdapter.clear()
            bookshelfSelected = -1
            // The room's id is stored, not its position: picking the second room, whose id is 7,
            // stores 7.
            roomSelected = rooms[position].id!!
            bookshelves = rooms[position].bookshelves!!
            bookshelvesAdapter.addAll(*bookshelves.map { it.name }.toTypedArray())
            bookshelvesAdapter.notifyDataSetChanged()
        }

        view.findViewById<AutoCompleteTextView>(R.id.moveBookShelfAutoComplete).setOnItemClickListener {_,_,position: Int, _ ->
            bookshelfSelected = bookshelves[position].id!!
        }

        view.findViewById<Button>(R.id.btnCancel).setOnClickListener {
            this.dismiss()
        }
        view.findViewById<Button>(R.id.btnMove).setOnClickListener {
            // Moving needs a room, but not a bookshelf, so bookshelfSelected may still be -1 when
            // it is passed on.
            if(roomSelected > -1) {
                callback?.onResultMove(bookshelfSelected, roomSelected)
                this.dismiss()
            }
        }
    }

    override fun onStart() {
        super.onStart()

        val widthPixels = resources.displayMetrics.widthPixels
        val heightPixels = resources.displayMetrics.heightPixels

        // The window is sized to the full display width and height.
        dialog!!.window?.setLayout(widthPixels, heightPixels)
    }
}
