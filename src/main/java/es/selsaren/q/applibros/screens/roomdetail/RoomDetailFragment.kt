/*
 * Shows one room of a library: its shelves as draggable views on a map, its books in a filterable,
 * searchable list, and toolbar actions to delete or edit the room or move all its books.
 * onCreateView builds the view model from navigation args and local DAOs, then wires each LiveData
 * to adapters, shelf drawing and one-shot event handlers that show snackbars or navigate. Dialogs
 * report back through DialogForResultCallback and MoveBooksResultCallback, which pass their
 * choices on to the view model. The camera flow goes from a permission check, through a permission
 * request, to the CropImage screen, and the cropped uri ends in the view model. The result
 * callbacks use binding, which is set only in onCreateView.
 */
package es.selsaren.q.applibros.screens.roomdetail

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.PermissionChecker
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager

import com.canhub.cropper.CropImage
import com.google.android.material.appbar.MaterialToolbar

import es.selsaren.q.applibros.MainActivity
import es.selsaren.q.applibros.R
import es.selsaren.q.applibros.adapters.BookRecyclerAdapter
import es.selsaren.q.applibros.adapters.FilterIconLetterAdapter
import es.selsaren.q.applibros.adapters.FilterListener
import es.selsaren.q.applibros.adapters.RecyclerBookListener
import es.selsaren.q.applibros.database.books.BookDatabase
import es.selsaren.q.applibros.database.bookshelf.BookshelfDatabaseItem
import es.selsaren.q.applibros.database.borrows.BorrowExternalDatabase
import es.selsaren.q.applibros.database.categories.CategoryDatabase
import es.selsaren.q.applibros.database.library.LibraryDatabase
import es.selsaren.q.applibros.database.library.asDomainModel
import es.selsaren.q.applibros.database.room.RoomDatabaseItem
import es.selsaren.q.applibros.database.room.RoomsDatabase
import es.selsaren.q.applibros.database.user.UserDatabase
import es.selsaren.q.applibros.databinding.FragmentRoomDetailBinding
import es.selsaren.q.applibros.models.Library
import es.selsaren.q.applibros.models.MoveBookBody
import es.selsaren.q.applibros.screens.AddBookshelfDialog
import es.selsaren.q.applibros.screens.DialogForResultCallback
import es.selsaren.q.applibros.screens.MoveBooksDialog
import es.selsaren.q.applibros.screens.MoveBooksResultCallback
import es.selsaren.q.applibros.utils.hideKeyboard
import es.selsaren.q.applibros.utils.snackBar

import kotlin.properties.Delegates
import kotlin.text.split
import kotlin.text.trim

class RoomDetailFragment : Fragment(), DialogForResultCallback, MoveBooksResultCallback {

    /**
     * Contract for the crop screen: createIntent ignores its input and always takes the intent
     * from CropImage's builder, so whatever launch passes is discarded. parseResult ignores the
     * result code and yields the cropped uri, or null when CropImage finds no result.
     */
    private val cropActivityResultContract = object : ActivityResultContract<Any?, Uri?>() {
        override fun createIntent(context: Context, input: Any?): Intent {
            return CropImage.activity()
                .getIntent(requireContext())
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
            return CropImage.getActivityResult(intent)?.uri
        }
    }
    /**
     * Registered as a property initializer so registration happens while the fragment is being
     * created, which the Activity Result API requires before the fragment starts. A grant goes
     * back through enableCamera, whose permission check now passes and opens the crop screen.
     */
    private val cameraPermission =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            binding.root
            when {
                isGranted -> {
                    enableCamera()
                }
                // Should we show an explanation?
                shouldShowRequestPermissionRationale(
                    Manifest.permission.CAMERA
                ) -> {
                    // Denied, but the system still allows asking again, so only a hint is shown
                    // and nothing is relaunched.
                    binding.root.snackBar(getString(R.string.reask_permission_to_use_camera))
                }
                else -> {
                    // Denied with no rationale to show, as after the user chose not to be asked
                    // again, so the app settings page is the remaining way to grant the camera.
                    openSettings()
                }
            }
        }
    /**
     * A null uri leaves the image view and the view model untouched.
     */
    private val startForResult =
        registerForActivityResult(cropActivityResultContract) { uri: Uri? ->
            uri?.let {
                // The picture is shown at once and the uri also goes to the view model's
                // getImageBase64 together with the context.
                binding.newRoomImage.setPadding(0, 0, 0, 0)
                binding.newRoomImage.setImageURI(uri)
                roomDetailViewModel.getImageBase64(requireContext(), uri)
            }
        }

    /**
     * Set in onCreateView; the permission and crop callbacks above read it, so they must not fire
     * before the view exists.
     */
    lateinit var binding: FragmentRoomDetailBinding
    lateinit var roomDetailViewModel: RoomDetailViewModel
    /**
     * Filled by the allLibraries observer and read only when Move Books is chosen; if the
     * libraries have not emitted yet, that read throws UninitializedPropertyAccessException.
     */
    private lateinit var librariesToShow: List<Library>
    /**
     * Set in onResultMove to the number of books in the room, then cleared by the one successful
     * answer of the bulk move, which reloads the list and shows the success message.
     */
    private var booksToMove = 0

    /**
     * The TAG_DIALOG values name the dialogs in the fragment manager. The EVENT codes pick the
     * Accept action in alertDialogWindow; EVENT_MSG has no branch there, so accepting such a
     * dialog only closes it.
     */
    companion object {
        private const val TAG = "RoomDetailFragment"
        private const val TAG_DIALOG_MOVE_BOOKS = "Move_Books"
        private const val TAG_DIALOG_NEW_BOOKSHELF = "Add Bookshelf"
        private const val EVENT_DELETE = 0
        private const val EVENT_CAMERA = 1
        private const val EVENT_MSG = 2
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_room_detail, container, false
        )

        // navArgs is lazy; the factory and the button handlers below resolve it only when they
        // first need the ids.
        val args: NavArgsLazy<RoomDetailFragmentArgs> = navArgs()

        // Without this call the toolbar never calls onCreateOptionsMenu for this fragment.
        setHasOptionsMenu(true)
        // create an instance of the ViewModel Factory.
        val dataSourceBook = BookDatabase.getInstance(requireContext()).bookDatabaseDao
        val dataSourceLibrary = LibraryDatabase.getInstance(requireContext()).libraryDatabaseDao
        val dataSourceRoom = RoomsDatabase.getInstance(requireContext()).roomDatabaseDao
        val dataSourceCategory = CategoryDatabase.getInstance(requireContext()).categoryDatabaseDao
        val borrowDatabaseDao = BorrowExternalDatabase.getInstance(requireContext()).borrowDatabaseDao
        // ViewModelProvider calls this factory only when no model exists yet for this fragment, so
        // the DAOs fetched above are used only on that first creation.
        val viewModelFactory = RoomDetailViewModelFactory(
            args,
            dataSourceBook,
            dataSourceLibrary,
            dataSourceRoom,
            dataSourceCategory,
            borrowDatabaseDao
        )

        // get a reference to the ViewModel associated with this fragment.
        roomDetailViewModel = ViewModelProvider(
            this, viewModelFactory
        ).get(RoomDetailViewModel::class.java)
        // to use the ViewModel with data binding, you have to explicitly
        // give the binding object a reference to it.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.roomDetailViewModel = roomDetailViewModel
        // The user is read once here and not observed, so later changes to it do not reach the
        // layout.
        binding.user = UserDatabase.getInstance(requireContext()).userDatabaseDao.getUser()

        // Libraries are kept only as domain models, for the move dialog.
        roomDetailViewModel.allLibraries.observe(viewLifecycleOwner, { librariesDatabase ->
            librariesToShow = librariesDatabase.asDomainModel()
        })
        // A null room is ignored; each non-null room rebinds the layout and reconciles the shelf
        // views through getBookshelves.
        roomDetailViewModel.room.observe(viewLifecycleOwner, { roomLibrary ->
            roomLibrary?.let {
                binding.room = it
                getBookshelves(it)
            }
        })
        roomDetailViewModel.library.observe(viewLifecycleOwner, { libraryDatabaseItem ->
            binding.library = libraryDatabaseItem
        })
        // The title goes to the host's toolbar, so the host must be MainActivity; any other
        // activity makes the cast throw.
        roomDetailViewModel.titleToolbar.observe(viewLifecycleOwner, { title ->
            (requireActivity() as MainActivity).findViewById<MaterialToolbar>(R.id.toolbar).title =
                title
        })

        //menu filter
        binding.filterRecylcer.layoutManager =
            LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
        // A tap on a filter item is sent to the view model as onFilterClicked and then
        // onFinishFilterClick; the rows themselves are redrawn by the FilterChangeObserver
        // registered further down.
        val adapterFilter = FilterIconLetterAdapter(FilterListener { filter ->
            roomDetailViewModel.onFilterClicked(filter)
            roomDetailViewModel.onFinishFilterClick()
        })
        binding.filterRecylcer.adapter = adapterFilter
        roomDetailViewModel.filters.observe(
            viewLifecycleOwner, FilterListObserver(
                adapterFilter
            )
        )

        // Every books emission rebuilds the category filters and the shown list, then recounts.
        // For example, 10 books with 3 ids in borrows gives a borrowed count of 3. isMine
        // must be non-null on every book or the !! throws.
        roomDetailViewModel.books.observe(viewLifecycleOwner, { books ->
            roomDetailViewModel.addCategoryFilters()

            roomDetailViewModel.initBooksToShow()

            // add information about included book
            roomDetailViewModel.updateBorrowedCount(
                books
                    .filter { roomDetailViewModel.borrows.contains(it.id) }
                    .size
            )
            roomDetailViewModel.updateBooksNotMine(
                books
                    .filter { !it.isMine!! }
                    .size
            )
        })

        //books layout
        binding.libraryRecycler.layoutManager =
            LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        // Tapping a book opens its detail screen with the Book itself as the navigation argument.
        val adapterBooks = BookRecyclerAdapter(RecyclerBookListener { book ->
            val action = RoomDetailFragmentDirections
                .actionRoomDetailFragmentToBookDetailFragment(book)
            NavHostFragment.findNavController(this).navigate(action)
        })
        binding.libraryRecycler.adapter = adapterBooks
        // The list adapter follows booksToShow rather than books, while the borrowed and not-mine
        // counts above still come from books.
        roomDetailViewModel.booksToShow
            .observe(
                viewLifecycleOwner,
                BookListObserver(
                    adapterBooks
                )
            )
        // Any change to onFilterClicked rebuilds every filter row from the adapter's current data.
        roomDetailViewModel.onFilterClicked.observe(
            viewLifecycleOwner,
            FilterChangeObserver(
                adapterFilter
            )
        )
        // The emitted values are ignored; each change reruns the matching pass in the view model,
        // applyFilters for activeFilters and applyStatusFilter for activeStatus.
        roomDetailViewModel.activeFilters.observe(
            viewLifecycleOwner, {
                roomDetailViewModel.applyFilters()
            })
        roomDetailViewModel.activeStatus.observe(viewLifecycleOwner, {
            roomDetailViewModel.applyStatusFilter()
        })
        // Each button event acts only when getContentIfNotHandled returns content; the plain
        // toggle opens or closes the expandable button.
        roomDetailViewModel.onFabButtonClicked.observe(viewLifecycleOwner, {
            it.getContentIfNotHandled()?.let {
                binding.fab.isExpanded = !binding.fab.isExpanded
            }
        })
        // Each option flips the expanded state before acting, which closes the open menu once an
        // option is used.
        roomDetailViewModel.onFabButtonNewBookClicked.observe(viewLifecycleOwner, {
            it.getContentIfNotHandled()?.let {
                binding.fab.isExpanded = !binding.fab.isExpanded
                val action = RoomDetailFragmentDirections
                    .actionRoomDetailFragmentToNewBookFragment(
                        libraryId = args.value.libraryId,
                        bookId = -1,
                        roomId = args.value.roomId
                    )
                NavHostFragment.findNavController(this).navigate(action)
            }
        })
        // Same flow as the single new book, aimed at the multiple-book screen with the same ids.
        roomDetailViewModel.onFabButtonNewMultipleBookClicked.observe(viewLifecycleOwner, {
            it.getContentIfNotHandled()?.let {
                binding.fab.isExpanded = !binding.fab.isExpanded
                val action = RoomDetailFragmentDirections
                    .actionRoomDetailFragmentToNewMultipleBookFragment(
                        libraryId = args.value.libraryId,
                        bookId = -1,
                        roomId = args.value.roomId
                    )
                NavHostFragment.findNavController(this).navigate(action)
            }
        })
        roomDetailViewModel.onFabButtonNewBookshelfClicked.observe(viewLifecycleOwner, {
            it.getContentIfNotHandled()?.let {
                binding.fab.isExpanded = !binding.fab.isExpanded
                // The code 41 given to the dialog must match the 41 case in onResultSuccess, which
                // is how the dialog's string reaches onNewBookshelfSaveFromNetwork.
                AddBookshelfDialog(
                    this,
                    41, getString(R.string.dialog_new_bookshelf),
                    getString(R.string.nb_book_shelf)
                ).show(
                    parentFragmentManager,
                    TAG_DIALOG_NEW_BOOKSHELF
                )
            }
        })
        // Camera taps go through enableCamera, which either opens the crop screen or first
        // explains and asks for the permission.
        roomDetailViewModel.onCameraClicked.observe(viewLifecycleOwner, {
            it.getContentIfNotHandled()?.let { enableCamera() }
        })
        // Result codes 200 and 204 count as success and any other code shows the generic try-later
        // message; the next observers use the same split.
        roomDetailViewModel.onResultImageSaved.observe(viewLifecycleOwner, {
            it.getContentIfNotHandled()?.let { code ->
                when (code) {
                    200, 204 -> binding.root.snackBar(getString(R.string.new_image_saved))
                    else -> binding.root.snackBar(getString(R.string.error_try_later))
                }
            }
        })
        roomDetailViewModel.onResultAddBookshelfToNetwork
            .observe(viewLifecycleOwner, {
                it.getContentIfNotHandled()?.let { code ->
                    when (code) {
                        200, 204 -> binding.root.snackBar(getString(R.string.new_bookshelf_added))
                        else -> binding.root.snackBar(getString(R.string.error_try_later))
                    }
                }
            })
        roomDetailViewModel.onResultDeleteRoomFromNetwork
            .observe(viewLifecycleOwner, {
                it.getContentIfNotHandled()?.let { code ->
                    when (code) {
                        // A deleted room has nothing left to show, so success leaves this screen
                        // by popping the back stack.
                        200, 204 -> findNavController().popBackStack()
                        else -> binding.root.snackBar(getString(R.string.error_try_later))
                    }
                }
            })
        roomDetailViewModel.onResultSaveNewPosition
            .observe(viewLifecycleOwner, {
                it.getContentIfNotHandled()?.let { code ->
                    when (code) {
                        200, 204 ->
                            binding.root.snackBar(getString(R.string.new_bookshelf_position_saved))
                        else -> binding.root.snackBar(getString(R.string.error_try_later))
                    }
                }
            })
        // The bulk move answers once for all the books: a success clears booksToMove and triggers
        // the reload.
        roomDetailViewModel.onResultMoveBooksFromNetwork.observe(viewLifecycleOwner, {
            it.getContentIfNotHandled()?.let { code ->
                when (code) {
                    200, 204 -> {
                        booksToMove = 0
                        if (booksToMove == 0) {
                            roomDetailViewModel.initBooksToShow()
                            binding.root.snackBar(getString(R.string.move_books_correct))
                        }
                    }
                    else -> binding.root.snackBar(getString(R.string.error_try_later))
                }
            }
        })

        //SearchBar
        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Every edit sends the whole current text to searchBookTitle, so the search runs once
            // per keystroke; the Editable from the EditText is assumed non-null by the !!.
            override fun afterTextChanged(s: Editable?) {
                roomDetailViewModel.searchBookTitle(s!!)
            }
        })
        binding.searchEditText.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                actionId == EditorInfo.IME_ACTION_DONE ||
                event != null && event.action == KeyEvent.ACTION_DOWN &&
                event.keyCode == KeyEvent.KEYCODE_ENTER
            ) {
                hideKeyboard()
            }
            // Returning true for every action, matched or not, consumes it, so the keyboard's
            // default action never runs.
            true
        }

        return binding.root
    }

    /**
     * Shelves are drawn in one of three ways. If there are more views than shelves, all views are
     * cleared and redrawn. If there are no views, each shelf is drawn. If there are fewer views
     * than shelves, a view is added for each shelf whose name matches no view's stored name. bookshelves
     * must be non-null.
     */
    private fun getBookshelves(roomDatabaseItem: RoomDatabaseItem) {
        // For example, 5 views and 3 shelves clear all 5 and the next branch draws the 3 again.
        // Equal counts skip all three branches and keep the current views as they are.
        if (binding.roomMap.childCount > roomDatabaseItem.bookshelves!!.size) {
            binding.roomMap.removeAllViews()
        }

        // draw bookshelves
        if (binding.roomMap.childCount == 0) {
            for (bookshelf in roomDatabaseItem.bookshelves!!) {
                if (binding.roomMap.childCount < roomDatabaseItem.bookshelves!!.size) {
                    createBookshelfViews(bookshelf)
                }
            }
        }

        // check if node has a new one bookshelf and we did not take it into account
        if (binding.roomMap.childCount < roomDatabaseItem.bookshelves!!.size) {
            // A view matches a shelf when its tag, set to the name in createBookshelfViews, equals
            // the shelf name. With views tagged A, B, C and shelves A, B, C, D, only D gets a new
            // view; a shelf whose name matches a drawn view counts as drawn.
            for (bookshelf in roomDatabaseItem.bookshelves!!) {
                var currentChild: View? = null
                for (child in binding.roomMap.children) {
                    if (bookshelf.name ==
                        child.tag
                    ) {
                        currentChild = child
                        break
                    }
                }
                if (currentChild == null) {
                    createBookshelfViews(bookshelf)
                }
            }
        }
    }

    /**
     * Inflates one shelf view, labels it with the shelf name over up to three lines, adds it to
     * roomMap, places it, and makes it draggable and tappable.
     */
    private fun createBookshelfViews(bookshelf: BookshelfDatabaseItem) {
        // With a null parent the layout's own layout_ attributes are dropped, and roomMap gives
        // the view its default parameters when it is added.
        val bind = layoutInflater.inflate(
            R.layout.bookshelf_view,
            null,
            false
        )
        val bookshelfTextId = bind.findViewById<TextView>(R.id.booksfelfTextID)
        // The tag holds the name that getBookshelves matches shelves against.
        bind.tag = bookshelf.name

        // The name is trimmed, split on single spaces, and the word count picks the layout: "Main"
        // shows on one line, "Top left" on two, and "Top left corner unit" as Top, left and
        // cornerunit, since words past the second are joined with no space. A null name also lands
        // in the last branch and reads as the text null twice.
        val stringList: List<String>? = bookshelf.name?.trim()?.split(" ")
        when (stringList?.size) {
            1 -> {
                bookshelfTextId.ellipsize = TextUtils.TruncateAt.END
                bookshelfTextId.maxLines = 1
                bookshelfTextId.text = stringList[0]
            }
            2 -> {
                bookshelfTextId.maxLines = 2
                bookshelfTextId.text = "${stringList[0]}\n${stringList[1]}"
                bookshelfTextId.ellipsize = TextUtils.TruncateAt.END
            }
            else -> {
                bookshelfTextId.maxLines = 3
                var words = "${stringList?.get(0)}\n${stringList?.get(1)}\n"
                stringList?.forEachIndexed { index, word ->
                    if (index > 1) {
                        words = "$words${word}"
                    }
                }
                bookshelfTextId.text = words
                bookshelfTextId.ellipsize = TextUtils.TruncateAt.END
            }
        }

        // Added before positioning, so in the branch without coordinates the new view is the last
        // child and the loop below finds it by index.
        binding.roomMap.addView(bind)

        // Coordinates from 0 up to below 1.0 are scaled by 1000, so x = 0.25 becomes 250f. Values
        // of 1.0 and up, or below 0, are used as they are.
        if (bookshelf.x != null && bookshelf.y != null) {
            bind.x = if (bookshelf.x!! >= 0.0 && bookshelf.x!! < 1.0) (bookshelf.x!! * 1000).toFloat() else bookshelf.x!!.toFloat()
            bind.y = if (bookshelf.y!! >= 0.0 && bookshelf.y!! < 1.0) (bookshelf.y!! * 1000).toFloat() else bookshelf.y!!.toFloat()
        } else {
            // Without stored coordinates the view is cascaded by 30 along x: walking the earlier
            // children, each one at xNew, 0 or 30 moves xNew to its x plus 30, and the rest are
            // skipped. Views at 0 and 30 put the new one at 60; views at 0 and 500 put it at 30. y
            // stays at its default.
            var xNew = 0f
            for (view in binding.roomMap.children) {
                if (binding.roomMap.indexOfChild(view) == binding.roomMap.childCount - 1) {
                    bind.x = xNew
                } else {
                    if (view.x != xNew && view.x != 0f && view.x != 30f) continue
                    xNew = view.x + 30f
                }
            }
        }

        // Gesture state for the touch listener; the notNull delegates throw if a move or release
        // arrives before any press has set them.
        var dX by Delegates.notNull<Float>()
        var dY by Delegates.notNull<Float>()
        var isClick by Delegates.notNull<Boolean>()

        // A press with no ACTION_MOVE counts as a tap and opens the shelf. Any move turns it into
        // a drag, which blocks the scroll parent until release or cancel. Library and room values must be
        // loaded before a tap, or the !! throws.
        bind.setOnTouchListener { view, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    isClick = true
                    // dX and dY hold the offset from the finger to the view's origin, so the view
                    // keeps that offset while dragged instead of jumping under the finger.
                    dX = view.x - event.rawX
                    dY = view.y - event.rawY
                }

                MotionEvent.ACTION_MOVE -> {
                    isClick = false
                    binding.scroll.setScrollingEnabled(false)
                    // Zero duration makes the view follow each move at once.
                    view.animate()
                        .x(event.rawX + dX)
                        .y(event.rawY + dY)
                        .setDuration(0)
                        .start()
                }

                MotionEvent.ACTION_UP -> {
                    // Scrolling is disabled only on move, so the tap path can return without
                    // enabling it again.
                    if (isClick) {
                        val action = RoomDetailFragmentDirections
                            .actionRoomDetailFragmentToBookshelfDetailFragment(
                                bookshelf.id!!,
                                libraryId = this.roomDetailViewModel.library.value!!.id!!,
                                roomId = this.roomDetailViewModel.room.value!!.id!!
                            )
                        NavHostFragment.findNavController(this).navigate(action)
                        return@setOnTouchListener true
                    }
                    // The captured bookshelf is updated in place before being sent; saved
                    // positions of 1 and above are used unchanged by the scaling rule above when
                    // the view is drawn again.
                    bookshelf.x = view.x.toDouble()
                    bookshelf.y = view.y.toDouble()
                    // update bookshelf's position to network
                    roomDetailViewModel.onUpdateBookshelfPositionFromNetwork(bookshelf)
                    binding.scroll.setScrollingEnabled(true)
                }

                MotionEvent.ACTION_CANCEL -> {
                    binding.scroll.setScrollingEnabled(true)
                }

                else -> {
                    Log.d(TAG, "onMove: Else")
                }
            }
            // Returning true for every event, the press included, keeps the move and release
            // events coming to this view.
            true
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.toolbar_menu_room, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.deleteRoom -> {
                // Delete asks first, with a Cancel button; only Accept calls
                // onDeleteRoomFromNetwork, whose result is handled by the observer that pops this
                // screen.
                alertDialogWindow(
                    EVENT_DELETE, "",
                    getString(R.string.dialog_confirmation_to_delete_room),
                    true
                )
            }
            R.id.moveBooks -> {
                // books must already hold a value; if it has none, the !! throws.
                if (roomDetailViewModel.books.value?.size!! > 0) {
                    MoveBooksDialog(
                        this,
                        librariesToShow
                    ).show(
                        parentFragmentManager,
                        TAG_DIALOG_MOVE_BOOKS
                    )
                } else {
                    alertDialogWindow(
                        EVENT_MSG, "",
                        getString(R.string.dialog_no_books_to_move),
                        false
                    )
                }

            }
            R.id.editRoom -> {
                // Needs the library and room loaded, or the !! throws; the room id is converted to
                // Long for the edit screen's argument.
                val action = RoomDetailFragmentDirections
                    .actionRoomDetailFragmentToNewRoomFragment(
                        libraryId = roomDetailViewModel.library.value!!.id!!,
                        roomId = roomDetailViewModel.room.value!!.id!!.toLong()
                    )
                NavHostFragment.findNavController(this).navigate(action)
            }
            else
            -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    /**
     * Receives the move dialog's choice. The book count is checked before the room, so an empty
     * room reports no books even when no room was picked. A bookshelfID of -1 is sent as null:
     * shelf -1 in room 7 gives MoveBookBody(null, 7).
     */
    override fun onResultMove(bookshelfID: Int, roomID: Int) {
        booksToMove = roomDetailViewModel.books.value?.size ?: 0
        if (booksToMove == 0) {
            binding.root.snackBar(getString(R.string.dialog_no_books_to_move))
        } else if (roomID == -1) {
            binding.root.snackBar(getString(R.string.dialog_no_room_to_move))
        } else {
            roomDetailViewModel.onMoveAllBooksFromNetwork(
                MoveBookBody(if (bookshelfID != -1) bookshelfID else null, roomID)
            )
        }
    }

    /**
     * Builds and shows a dialog whose Accept action is chosen by event; cancel adds a Cancel
     * button that only closes it.
     */
    private fun alertDialogWindow(
        event: Int,
        dialogTittle: String,
        dialogBody: String,
        cancel: Boolean
    ) {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(dialogTittle)
        builder.setMessage(dialogBody)
        builder.setPositiveButton(
            getString(R.string.btn_dialog_accept)
        ) { _, _ ->
            when (event) {
                EVENT_DELETE -> {
                    roomDetailViewModel.onDeleteRoomFromNetwork()
                }
                EVENT_CAMERA -> {
                    cameraPermission.launch(Manifest.permission.CAMERA)
                }
            }
        }
        if (cancel) {
            builder.setNegativeButton(
                getString(R.string.dialog_window_cancel),
                dismissOnClickListener
            )
        }
        // The message view exists only once the dialog is shown, so it is looked up after show();
        // the !! throws if the dialog has no message view.
        builder.show().findViewById<View>(android.R.id.message)!!
            .let { (it as TextView).gravity = Gravity.CENTER }
    }

    /**
     * Without the permission an explanation dialog comes first; its Accept requests the camera
     * permission, and a grant calls back into this method.
     */
    private fun enableCamera() {
        if (isPermissionGranted()) {
            startForResult.launch(Intent(MediaStore.ACTION_IMAGE_CAPTURE))
        } else {
            alertDialogWindow(
                EVENT_CAMERA,
                getString(R.string.camara_alert_dialog_title),
                getString(R.string.camara_alert_dialog_msg),
                true
            )
        }
    }

    private fun isPermissionGranted(): Boolean {
        return PermissionChecker.checkSelfPermission(
            requireContext(), Manifest.permission.CAMERA
        ) == PermissionChecker.PERMISSION_GRANTED
    }

    /**
     * Opens this app's system details page, where a permission refused for good can still be
     * granted by hand.
     */
    private fun openSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.data = Uri.parse("package:" + requireActivity().packageName)
        startActivity(intent)
    }

    /**
     * Only code 41, the one given to AddBookshelfDialog, is acted on; other codes are ignored.
     */
    override fun onResultSuccess(code: Int, item: String) {
        when (code) {
            41 -> roomDetailViewModel.onNewBookshelfSaveFromNetwork(item)
        }
    }
}
