/*
 * Shows one library's detail screen: its data, a chip for each room, a map marker and a filterable
 * book list, plus menu actions to move all books, edit the library or delete it. onCreateView
 * builds LibraryDetailViewModel from the navigation argument and four DAOs, then wires LiveData
 * observers that bind data, rebuild filters, show snackbars and navigate. The view model holds the
 * shared state (library, books, filters and events), and the fragment mostly forwards clicks to it
 * and reacts to what it emits. The map arrives later through onMapReady, so both that callback and
 * the library observer call addMarker, and whichever runs second draws the marker. MoveBooksDialog
 * reports back through onResultMove, and the view model's success event reloads the books.
 */
package es.selsaren.q.applibros.screens.librarydetail

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.chip.Chip

import es.selsaren.q.applibros.MainActivity
import es.selsaren.q.applibros.R
import es.selsaren.q.applibros.adapters.BookRecyclerAdapter
import es.selsaren.q.applibros.adapters.FilterIconLetterAdapter
import es.selsaren.q.applibros.adapters.FilterListener
import es.selsaren.q.applibros.adapters.RecyclerBookListener
import es.selsaren.q.applibros.database.borrows.BorrowExternalDatabase
import es.selsaren.q.applibros.database.categories.CategoryDatabase
import es.selsaren.q.applibros.database.library.LibraryDatabase
import es.selsaren.q.applibros.database.library.LibraryDatabaseItem
import es.selsaren.q.applibros.database.library.asDomainModel
import es.selsaren.q.applibros.database.room.RoomDatabaseItem
import es.selsaren.q.applibros.database.user.UserDatabase
import es.selsaren.q.applibros.databinding.FragmentLibraryDetailBinding
import es.selsaren.q.applibros.models.Library
import es.selsaren.q.applibros.models.MoveBookBody
import es.selsaren.q.applibros.models.NetworkBookContainer
import es.selsaren.q.applibros.screens.MoveBooksDialog
import es.selsaren.q.applibros.screens.MoveBooksResultCallback
import es.selsaren.q.applibros.utils.hideKeyboard
import es.selsaren.q.applibros.utils.snackBar

class LibraryDetailFragment : Fragment(), OnMapReadyCallback, MoveBooksResultCallback {

    /**
     * Set only in onMapReady, which runs after getMapAsync completes; addMarker checks
     * isInitialized before using it.
     */
    private lateinit var map: GoogleMap
    /**
     * Assigned at the start of onCreateView; every observer and listener below reads it, so none
     * of them may run before that.
     */
    lateinit var binding: FragmentLibraryDetailBinding
    lateinit var libraryDetailViewModel: LibraryDetailViewModel
    /**
     * Number of books to move. It is set to the book count in onResultMove and cleared by the one
     * answer of the bulk move (onMoveAllBooksSuccessful).
     */
    private var booksToMove = 0
    /**
     * Filled by the allLibraries observer and handed to MoveBooksDialog, so the move menu item
     * needs that LiveData to have emitted at least once.
     */
    private lateinit var librariesToShow: List<Library>

    /**
     * EVENT_DELETE and EVENT_MSG choose what the accept button of alertDialogWindow does;
     * TAG_MOVE_BOOKS is the fragment tag the move dialog is shown under.
     */
    companion object {
        private const val TAG = "LibraryDetailFragment"
        private const val TAG_MOVE_BOOKS = "Move_Books"
        private const val EVENT_DELETE = 0
        private const val EVENT_MSG = 1
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_library_detail, container, false
        )

        // The navArgs delegate reads the fragment arguments when first accessed; only libraryId is
        // used, inside the factory.
        val detailArguments by navArgs<LibraryDetailFragmentArgs>()
        setHasOptionsMenu(true)
        /**
         * The DAOs are created before the factory so that
         * viewModelFactory.create can pass them to the view model.
         */
        val libraryDatabaseDao = LibraryDatabase.getInstance(requireContext()).libraryDatabaseDao
        val userDatabaseDao = UserDatabase.getInstance(requireContext()).userDatabaseDao
        val categoryDatabaseDao = CategoryDatabase.getInstance(requireContext()).categoryDatabaseDao
        val borrowDatabaseDao = BorrowExternalDatabase.getInstance(requireContext()).borrowDatabaseDao

        // The factory ignores modelClass and always builds a LibraryDetailViewModel, so the
        // unchecked cast holds only because it is requested with that class below.
        val viewModelFactory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return (LibraryDetailViewModel(
                    detailArguments.libraryId,
                    categoryDatabaseDao,
                    libraryDatabaseDao,
                    borrowDatabaseDao
                ) as T)
            }
        }

        // Scoped to this fragment, so the provider builds the view model on the first request and
        // returns the same instance while the fragment stays alive; the factory is not called
        // again then.
        libraryDetailViewModel = ViewModelProvider(
            this,
            viewModelFactory
        ).get(LibraryDetailViewModel::class.java)

        binding.libraryDetailViewModel = libraryDetailViewModel
        // Tying bound LiveData to the view lifecycle stops layout updates once the view is
        // destroyed, even if the fragment itself survives.
        binding.lifecycleOwner = viewLifecycleOwner

        // The user is read once from the DAO here and is not observed, so later changes to it are
        // not shown.
        binding.user = userDatabaseDao.getUser()

        libraryDetailViewModel.allLibraries.observe(viewLifecycleOwner, Observer {
            librariesToShow = it.asDomainModel()
        })

        // Each library emission retitles the activity's toolbar, reconciles the room chips and
        // tries to draw the marker, which does nothing until the map is ready.
        libraryDetailViewModel.library.observe(viewLifecycleOwner, Observer {
            binding.library = it
            val activity = requireActivity() as MainActivity
            activity.findViewById<MaterialToolbar>(R.id.toolbar).title = it.name
            initChips()
            addMarker(it)
        })

        // The book download starts from here, once for every emission of the category list, so
        // books are not fetched before categories exist.
        libraryDetailViewModel.categoriesFromDatabase.observe(viewLifecycleOwner, {
            libraryDetailViewModel.getLibraryBooksFromNetwork()
        })

        // The map fragment is looked up in the child fragment manager; getMapAsync calls
        // onMapReady on this fragment once the map can be used.
        val supportMapFragment =
            childFragmentManager.findFragmentById(R.id.libraryDetailMap) as SupportMapFragment
        supportMapFragment.getMapAsync(this)

        // A filter click is forwarded to the view model, onFilterClicked first and then
        // onFinishFilterClick; the resulting onClickFilter emission repaints the filter row.
        val adapterFilters = FilterIconLetterAdapter(FilterListener {
            libraryDetailViewModel.onFilterClicked(it)
            libraryDetailViewModel.onFinishFilterClick()
        })

        binding.filterRecylcer.adapter = adapterFilters
        // notifyDataSetChanged redraws every row, so filter items changed in place are repainted
        // even when the submitted list did not change.
        libraryDetailViewModel.filters.observe(viewLifecycleOwner, Observer {
            it?.let {
                adapterFilters.submitList(it)
                adapterFilters.notifyDataSetChanged()
            }
        })

        // Tapping a book opens its detail screen with the clicked item as the argument.
        val adapterBooks = BookRecyclerAdapter(RecyclerBookListener {
            val action =
                LibraryDetailFragmentDirections.actionLibraryDetailFragmentToBookDetailFragment(it)
            findNavController().navigate(action)
        })

        binding.libraryRecycler.adapter = adapterBooks
        // Category filters and the shown list are rebuilt from each new book list before it is
        // bound, the active filters applied to it. The two counts follow from the same list: books
        // whose id is in borrows, and books with isMine false.
        libraryDetailViewModel.booksLibrary.observe(viewLifecycleOwner, Observer {
            libraryDetailViewModel.addCategoryFilters()
            libraryDetailViewModel.applyFilters()
            binding.books = NetworkBookContainer(it)
            //count the books borrowed for the app user
            libraryDetailViewModel.updateBorrowedCount(it.filter { book -> libraryDetailViewModel.borrows.contains(book.id) }.size)
            //count the books not mine for the app user
            libraryDetailViewModel.updateBooksNotMine(it.filter { book -> !book.isMine!! }.size)
        })

        // booksToShow is the list left after the view model's filters and search; the full list
        // stays in booksLibrary.
        libraryDetailViewModel.booksToShow.observe(viewLifecycleOwner, { it ->
            adapterBooks.submitList(it)
            adapterBooks.notifyDataSetChanged()
        })

        // Only repaints the filter row, so the selected state of the filters follows the click.
        libraryDetailViewModel.onClickFilter.observe(viewLifecycleOwner, {
            adapterFilters.notifyDataSetChanged()
        })

        // Any change to the active category filters or to the status filter reruns the matching
        // filter over the books.
        libraryDetailViewModel.activeFilters.observe(viewLifecycleOwner, {
            libraryDetailViewModel.applyFilters()
        })
        libraryDetailViewModel.activeStatus.observe(viewLifecycleOwner, {
            libraryDetailViewModel.applyStatusFilter()
        })

        // The expandable fab flips between expanded and collapsed; each action below also flips it
        // back before navigating away.
        libraryDetailViewModel.onFabButtonClicked.observe(viewLifecycleOwner, { event ->
            event.getContentIfNotHandled()?.let {
                binding.fab.isExpanded = !binding.fab.isExpanded
            }
        })

        // The new-book and multiple-book screens take the library id as a Long; the new-room route
        // below passes the id unconverted.
        libraryDetailViewModel.onFabButtonAddNewBookClicked.observe(
            viewLifecycleOwner, Observer { event ->
                event.getContentIfNotHandled()?.let {
                    binding.fab.isExpanded = !binding.fab.isExpanded
                    navigateTo(
                        LibraryDetailFragmentDirections.actionLibraryDetailFragmentToNewBookFragment(
                            libraryDetailViewModel.library.value!!.id!!.toLong()
                        )
                    )
                }
            })

        libraryDetailViewModel.onFabButtonAddNewMultipleBookClicked.observe(
            viewLifecycleOwner, Observer { event ->
                event.getContentIfNotHandled()?.let {
                    binding.fab.isExpanded = !binding.fab.isExpanded
                    navigateTo(
                        LibraryDetailFragmentDirections.actionLibraryDetailFragmentToNewMultipleBookFragment(
                            libraryDetailViewModel.library.value!!.id!!.toLong()
                        )
                    )
                }
            })

        libraryDetailViewModel.onFabButtonAddNewRoomClicked.observe(
            viewLifecycleOwner, Observer { event ->
                event.getContentIfNotHandled()?.let {
                    binding.fab.isExpanded = !binding.fab.isExpanded
                    navigateTo(
                        LibraryDetailFragmentDirections.actionLibraryDetailFragmentToNewRoomFragment(
                            libraryDetailViewModel.library.value!!.id!!
                        )
                    )
                }
            })

        // Once the library is deleted on the server this screen has nothing to show, so it returns
        // to the previous destination.
        libraryDetailViewModel.onDeleteLibrarySuccessful.observe(
            viewLifecycleOwner, Observer { event ->
                event.getContentIfNotHandled()?.let {
                    findNavController().popBackStack()
                }
            })

        // The bulk move answers once for all the books, so its success event clears the count set
        // in onResultMove, reloads the books and shows the snackbar.
        libraryDetailViewModel.onMoveAllBooksSuccessful.observe(
            viewLifecycleOwner, { event ->
                event.getContentIfNotHandled()?.let {
                    booksToMove = 0
                    if (booksToMove == 0) {
                        libraryDetailViewModel.getLibraryBooksFromNetwork()
                        binding.root.snackBar(getString(R.string.move_books_correct))
                    }
                }
            })


        // The event holds an HTTP status code: 500 shows the server error message, and any other
        // code shows the generic try-later message.
        libraryDetailViewModel.onErrorResultFromNetwork.observe(
            viewLifecycleOwner, { event ->
                event.getContentIfNotHandled()?.let {
                    when (it) {
                        500 -> binding.root.snackBar(getString(R.string.server_error))
                        else -> binding.root.snackBar(getString(R.string.error_try_later))

                    }
                }
            })

        // Search books by title as the user types
        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            // Every edit passes the whole current text, so the search is redone from scratch on
            // each keystroke.
            override fun afterTextChanged(editable: Editable?) {
                libraryDetailViewModel.searchBookTitle(editable!!)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Hide the keyboard on the search or done action, or on enter
        binding.searchEditText.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE ||
                actionId == EditorInfo.IME_ACTION_SEARCH ||
                event != null && event.action == KeyEvent.ACTION_DOWN &&
                event.keyCode == KeyEvent.KEYCODE_ENTER
            ) {
                hideKeyboard()
            }
            // Returning true consumes every editor action, including those that do not hide the
            // keyboard.
            true
        }

        return binding.root
    }

    private fun navigateTo(routeToGo: NavDirections) {
        findNavController().navigate(routeToGo)
    }

    // MENU
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.toolbar_menu_library, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Returns true for the three handled items; any other item goes to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem) =
        when (item.itemId) {
            R.id.moveBooks -> {
                // The move dialog opens only when the library has at least one book; otherwise an
                // EVENT_MSG notice without a cancel button appears, and its accept button only
                // closes it.
                val size = (libraryDetailViewModel.booksLibrary.value?.size)!!
                if (size > 0) {
                    val dialog = MoveBooksDialog(this, librariesToShow)
                    dialog.show(parentFragmentManager, TAG_MOVE_BOOKS)
                } else {
                    alertDialogWindow(
                        EVENT_MSG,
                        "",
                        getString(R.string.dialog_no_books_to_move),
                        false
                    )
                }
                true
            }
            // Editing reuses the new-library screen, passing the existing library id.
            R.id.editLibrary -> {
                val action =
                    LibraryDetailFragmentDirections.actionLibraryDetailFragmentToNewLibraryFragment(
                        libraryDetailViewModel.library.value!!.id!!.toLong()
                    )
                findNavController().navigate(action)
                true
            }
            // Deletion needs confirmation: the dialog gets a cancel button, and only accept calls
            // onDeleteLibraryFromNetwork.
            R.id.deleteLibrary -> {
                alertDialogWindow(
                    EVENT_DELETE,
                    "",
                    getString(R.string.dialog_confirmation_to_delete_library),
                    true
                )
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    /**
     * Called by MoveBooksDialog, where -1 means nothing was picked. A missing room stops the move,
     * while a missing bookshelf is sent as null: (bookshelfID -1, roomID 7) sends
     * MoveBookBody(null, 7), and (3, -1) only shows the no-room snackbar.
     */
    override fun onResultMove(bookshelfID: Int, roomID: Int) {
        booksToMove = libraryDetailViewModel.booksLibrary.value?.size ?: 0
        if (booksToMove == 0) {
            binding.root.snackBar(getString(R.string.dialog_no_books_to_move))
        } else {
            if (roomID == -1) {
                binding.root.snackBar(getString(R.string.dialog_no_room_to_move))
            } else {
                libraryDetailViewModel.onMoveAllBooksFromNetwork(
                    MoveBookBody(bookshelfID = if (bookshelfID != -1) bookshelfID else null,
                        roomID = roomID)
                )
            }
        }
    }

    /**
     * The camera starts at a fixed point with zoom 6; if the library has already loaded, addMarker
     * then zooms in to 15 on its coordinates.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap!!
        val libraryCenter = LatLng(39.5201395441596, -3.3123215747346584)
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(libraryCenter, 6F))

        // While the camera moves, the parent is told not to intercept touches, so a scrolling
        // container does not take over map gestures; the idle listener hands them back.
        map.setOnCameraMoveStartedListener {
            binding.libraryDetailMap.parent.requestDisallowInterceptTouchEvent(true)
        }

        map.setOnCameraIdleListener {
            binding.libraryDetailMap.parent.requestDisallowInterceptTouchEvent(false)
        }
        libraryDetailViewModel.library.value?.let { addMarker(it) }
    }


    /**
     * Uses map, which is only set in onMapReady. Before then it does nothing, and onMapReady adds
     * the marker. A library without both coordinates gets no marker and keeps the current camera.
     */
    private fun addMarker(library: LibraryDatabaseItem) {
        if (!::map.isInitialized) return
        if (library.latitude != null && library.longitude != null) {
            val libraryCenter = LatLng(library.latitude!!, library.longitude!!)
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(libraryCenter, 15F))
            map.addMarker(
                MarkerOptions()
                    .position(libraryCenter)
                    .title(libraryDetailViewModel.library.value!!.name)
                    .snippet(libraryDetailViewModel.library.value!!.address)
                    .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED))
            )
        }
    }

    /**
     * Keeps one chip per room. With more chips than rooms, all chips are removed and rebuilt. With
     * none, every room is added. With fewer, only rooms whose id matches no chip are added: rooms
     * 1, 2, 3 with chips 1, 2 add only chip 3.
     */
    private fun initChips() {
        if (binding.chipGroup.childCount > libraryDetailViewModel.library.value!!.rooms!!.size) {
            binding.chipGroup.removeAllViews()
        }
        if (binding.chipGroup.childCount == 0) {
            libraryDetailViewModel.library.value!!.rooms!!.forEach {
                addChipToRooms(it)
            }
        }
        //Check received and actual
        if (binding.chipGroup.childCount < libraryDetailViewModel.library.value!!.rooms!!.size) {
            libraryDetailViewModel.library.value!!.rooms!!.forEach {
                if (!binding.chipGroup.children.any { view -> it.id == view.id }) {
                    addChipToRooms(it)
                }
            }
        }
    }

    /**
     * The chip's view id is the room id, which initChips uses to match chips to rooms and the
     * click listener reads back as the room to open.
     */
    private fun addChipToRooms(room: RoomDatabaseItem) {
        val chip = Chip(context)
        chip.text = room.name
        chip.id = room.id!!
        chip.isCloseIconEnabled = false
        chip.isClickable = true
        chip.isCheckable = false
        binding.chipGroup.addView(chip)
        chip.setOnClickListener {
            val action =
                LibraryDetailFragmentDirections.actionLibraryDetailFragmentToRoomDetailFragment(
                    libraryDetailViewModel.library.value!!.id!!.toLong(),
                    it.id.toLong()
                )
            findNavController().navigate(action)
        }
    }

    /**
     * event picks the accept action, and only EVENT_DELETE has one. cancelButton adds a cancel
     * button that just closes the dialog.
     */
    private fun alertDialogWindow(
        event: Int,
        title: String,
        msg: String,
        cancelButton: Boolean
    ) {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(title)
        builder.setMessage(msg)
        builder.setPositiveButton(getString(R.string.btn_dialog_accept))
        { _, _ ->
            when (event) {
                EVENT_DELETE -> libraryDetailViewModel.onDeleteLibraryFromNetwork()
            }
        }
        if (cancelButton) {
            builder.setNegativeButton(
                getString(R.string.dialog_window_cancel)
            ) { dialog, _ ->
                dialog.dismiss()
            }
        }
        // show() builds and displays the dialog, so the message view can be looked up only after
        // this call.
        val dialog = builder.show()

        // Center text message
        dialog.findViewById<TextView>(android.R.id.message)!!.gravity = Gravity.CENTER
    }
}
