package es.selsaren.q.applibros.screens.bookshelfdetail

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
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

import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.PermissionChecker
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.canhub.cropper.CropImage
import com.google.android.material.appbar.MaterialToolbar

import es.selsaren.q.applibros.MainActivity
import es.selsaren.q.applibros.R
import es.selsaren.q.applibros.adapters.BookRecyclerAdapter
import es.selsaren.q.applibros.adapters.FilterIconLetterAdapter
import es.selsaren.q.applibros.adapters.FilterListener
import es.selsaren.q.applibros.adapters.RecyclerBookListener
import es.selsaren.q.applibros.database.books.BookDatabase
import es.selsaren.q.applibros.database.bookshelf.BookshelfDatabase
import es.selsaren.q.applibros.database.borrows.BorrowExternalDatabase
import es.selsaren.q.applibros.database.categories.CategoryDatabase
import es.selsaren.q.applibros.database.library.LibraryDatabase
import es.selsaren.q.applibros.database.library.asDomainModel
import es.selsaren.q.applibros.database.room.RoomsDatabase
import es.selsaren.q.applibros.databinding.FragmentBookshelfDetailBinding
import es.selsaren.q.applibros.models.Library
import es.selsaren.q.applibros.models.MoveBookBody
import es.selsaren.q.applibros.screens.MoveBooksDialog
import es.selsaren.q.applibros.screens.MoveBooksResultCallback
import es.selsaren.q.applibros.utils.hideKeyboard
import es.selsaren.q.applibros.utils.snackBar

/** Show all information about a bookshelf, books included or not included into the bookshelf.
 * All modifications to the bookshelf will be save in the remote database. For deletions it will be
 * displayed an alert to comfirm the operation.
 * This Screen also handle how books will be show in this screen. It can search by title using an
 * editText or filter using icons representing the categories*/
class BookshelfDetailFragment : Fragment(), MoveBooksResultCallback {

    private lateinit var binding: FragmentBookshelfDetailBinding
    private lateinit var bookshelfDetailViewModel: BookshelfDetailViewModel
    /**
     * Set to the number of books when a move is requested, then cleared by the one successful
     * answer of the bulk move, which reloads the list.
     */
    private var booksToMove = 0

    // General events
    companion object {
        private const val EVENT_DELETE = 0
        private const val EVENT_CAMERA = 1
        private const val EVENT_EXIT = 2
        private const val EVENT_MSG = 3
        private const val TAG_DIALOG_MOVE_BOOKS = "Move_Books"
    }

    private lateinit var librariesToShow: List<Library>
    private val cropActivityResultContract = object : ActivityResultContract<Any, Uri?>() {
        override fun createIntent(context: Context, input: Any): Intent {
            // The launch input is ignored, so whatever is passed to launch, the crop screen's own
            // intent is always started.
            return CropImage.activity().getIntent(requireContext())
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
            // resultCode is not checked; a cancelled crop gives no result and therefore a null
            // Uri, which the callback skips.
            return CropImage.getActivityResult(intent)?.uri
        }
    }

    // Camera permission
    private val cameraPermission = registerForActivityResult(
        ActivityResultContracts.RequestPermission()) {

        binding.root.apply {
            // Granted runs enableCamera again, which now passes the permission check and opens the
            // crop screen. A denial that may still be asked again only shows a snackbar. Once the
            // rationale is no longer allowed, the system will not show the prompt, so only the app
            // settings page can grant it.
            if (it) {
                enableCamera()
            } else if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                // User has just denied(without click "doesn't ask anymore")
                snackBar(binding.root, getString(R.string.reask_permission_to_use_camera))
            } else {
                // User click "Doesn't ask again"
                openSettings()
            }
        }
    }

    /**
     * Acts only on a non-null Uri, so a cancelled crop leaves the current image and the save state
     * untouched.
     */
    private val startForResult  = registerForActivityResult(cropActivityResultContract) { uri ->
        uri?.let{
            // There are an image
            binding.newBookhelfImage.setPadding(0, 0, 0, 0)
            binding.newBookhelfImageTaken.setImageURI(uri)
            binding.newBookhelfImageTaken.visibility = View.VISIBLE
            binding.newBookhelfImage.visibility = View.GONE

            // Convert the image taken to Base64 and enable the save button
            bookshelfDetailViewModel.getImageBase64(requireContext(), uri)
            bookshelfDetailViewModel.onEventEnableSave()
        }
    }

    /**
     * Kept so it can be detached before deleting. Otherwise later text changes would still call
     * changeName and enable save for a bookshelf being removed, and the watcher needs
     * bookshelf.value.name to be non-null.
     */
    lateinit var nameWatcher: TextWatcher
    /** Remove this Fragment*/
    override fun onDestroy() {
        parentFragmentManager.beginTransaction().remove(this@BookshelfDetailFragment)
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.toolbar_menu_bookshelf, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.moveBooks -> {
                // Expects the book list to be loaded; a null value throws here.
                val booksCount = bookshelfDetailViewModel.booksFromBookshelf.value!!.size
                if (booksCount > 0){
                    // librariesToShow must already be set by the allLibraries observer, otherwise
                    // the lateinit read throws. The dialog reports back through onResultMove.
                    MoveBooksDialog(this, librariesToShow).show(parentFragmentManager, TAG_DIALOG_MOVE_BOOKS)
                    // this acts as the callback of the dialog
                } else {
                    // EVENT_MSG has no accept action and no cancel button, so the dialog only
                    // informs.
                    alertDialogWindow(
                        title = "",
                        msg = getString(R.string.dialog_move_all_books),
                        event = EVENT_MSG,
                        cancelButton = false)
                }
                true
            }

            R.id.deleteBookshelf -> {
                alertDialogWindow(
                    title = "",
                    msg = getString(R.string.dialog_confirmation_to_delete_bookshelf),
                    event = EVENT_DELETE,
                    cancelButton = true)
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }


    /** Move the books of this bookshelf to the bookshelf or room chosen in the dialog*/
    override fun onResultMove(
        bookshelfID: Int,
        roomID: Int
    ) {
        booksToMove = bookshelfDetailViewModel.booksFromBookshelf.value?.size ?: 0
        if (booksToMove == 0)
            snackBar(binding.root, getString(R.string.dialog_no_books_to_move))
         else
            if (roomID == -1)
                snackBar(binding.root, getString(R.string.dialog_no_room_to_move))
            else {
                val body = MoveBookBody(
                    if (bookshelfID != -1) bookshelfID else null,
                    roomID
                )
                // The bulk move answers once for all the books; the response observer then
                // refreshes.
                bookshelfDetailViewModel.onMoveBooksFromNetwork(body)
            }
    }
    private fun finishBookshelfDetail() {
        findNavController().popBackStack()
    }


    /**
     * The event decides what accept does: EVENT_DELETE deletes, EVENT_CAMERA asks for the
     * permission, EVENT_EXIT saves, and EVENT_MSG does nothing.
     */
    private fun alertDialogWindow(
        event: Int,
        title: String,
        msg: String,
        cancelButton: Boolean
    ) {
        val mAlertDialog = AlertDialog.Builder(requireContext())
        mAlertDialog.setTitle(title)
        mAlertDialog.setMessage(msg)
        mAlertDialog.setPositiveButton(getString(R.string.btn_dialog_accept)) { _, _ ->
            when (event) {
                EVENT_DELETE -> {
                    // Detached first, so the name watcher stops changing and enabling save while
                    // the bookshelf is being deleted.
                    binding.editTextBookshelfName.removeTextChangedListener(nameWatcher)
                    bookshelfDetailViewModel.onDeleteBookshelfFromNetwork()
                }
                EVENT_CAMERA -> cameraPermission.launch(Manifest.permission.CAMERA)
                // Saving does not close the screen here; the onUpdateBookshelfFromNetwork observer
                // closes it only on 200 or 204.
                EVENT_EXIT -> {bookshelfDetailViewModel.onUpdateBookshelfFromNetwork() }
            }
        }

        if (event == EVENT_EXIT)
            // Only the exit dialog offers leaving without saving, which discards unsaved changes.
            mAlertDialog.setNeutralButton(getString(R.string.alert_dialog_btn_exit)){ _, _ -> finishBookshelfDetail()}

        if (cancelButton)
            mAlertDialog.setNegativeButton(getString(R.string.dialog_window_cancel)) { dialog, _ -> dialog.dismiss() }
        // The message view exists only after show(), so it is looked up afterwards.
        val alert: AlertDialog = mAlertDialog.show()

        // Assumes the default dialog layout with android.R.id.message; without it the !! throws.
        val messageText = alert.findViewById<View>(android.R.id.message) as TextView?
        messageText!!.gravity = Gravity.CENTER
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bookshelf_detail, container, false)

        val arguments: BookshelfDetailFragmentArgs by navArgs()
        setHasOptionsMenu(true)

        /** Handle arguments and get the ViewModel*/
        val bookDatabaseDao = BookDatabase.getInstance(requireContext()).bookDatabaseDao
        val libraryDatabaseDao = LibraryDatabase.getInstance(requireContext()).libraryDatabaseDao
        val roomDatabaseDao = RoomsDatabase.getInstance(requireContext()).roomDatabaseDao
        val bookshelfDatabaseDao = BookshelfDatabase.getInstance(requireContext()).bookshelfDatabaseDao
        val categoryDatabaseDao = CategoryDatabase.getInstance(requireContext()).categoryDatabaseDao
        val borrowDatabaseDao = BorrowExternalDatabase.getInstance(requireContext()).borrowDatabaseDao
        // create runs only when no ViewModel exists yet for this fragment, so the navigation
        // arguments of the first creation stay in use.
        val viewModelFactory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return BookshelfDetailViewModel(
                    arguments.bookshelfId,
                    arguments.libraryId,
                    arguments.roomId,
                    bookDatabaseDao,
                    libraryDatabaseDao,
                    roomDatabaseDao,
                    bookshelfDatabaseDao,
                    categoryDatabaseDao,
                    borrowDatabaseDao) as T
            }
        }

        bookshelfDetailViewModel = ViewModelProvider(this, viewModelFactory).get(BookshelfDetailViewModel::class.java)

        binding.lifecycleOwner = viewLifecycleOwner
        binding.bookshelfDetailViewModel = bookshelfDetailViewModel
        // librariesToShow is filled only here; opening the move dialog before this fires throws on
        // the lateinit read.
        bookshelfDetailViewModel.allLibraries.observe(viewLifecycleOwner, {
            librariesToShow = it.asDomainModel()
        })


        /** Display libraryName, roomName and bookshelf information*/
        bookshelfDetailViewModel.library.observe(viewLifecycleOwner, {
            binding.library = it
        })
        bookshelfDetailViewModel.room.observe(viewLifecycleOwner, {
            binding.room = it
        })
        bookshelfDetailViewModel.bookshelf.observe(viewLifecycleOwner, {
            binding.bookshelf = it
        })


        /** Display the bookshelf name on the toolbar*/
        bookshelfDetailViewModel.titleToolbar.observe(viewLifecycleOwner, {
            (requireActivity() as MainActivity).findViewById<MaterialToolbar>(R.id.toolbar).title = it
        })


        /** Handle the filter icons*/
        val filterAdapter = FilterIconLetterAdapter(
            FilterListener { filter ->
                bookshelfDetailViewModel.onFilterClicked(filter)
                bookshelfDetailViewModel.onFinishFilterClick()
            }
        )
        binding.filterRecylcer.adapter = filterAdapter

        bookshelfDetailViewModel.filters.observe(viewLifecycleOwner, {
            it?.let {
                filterAdapter.submitList(it)
                filterAdapter.notifyDataSetChanged()
            }
        })



        /** Observing books in this bookshelf*/
        bookshelfDetailViewModel.booksFromBookshelf.observe(viewLifecycleOwner, { bookList ->
            /** Applying filters per categories*/
            bookshelfDetailViewModel.addCategoryFilters()

            // Mirando los libros en esta biblioteca
            bookshelfDetailViewModel.getBookshelfBooks()

            // Which books have not been returned
            bookshelfDetailViewModel.updateBorrowedCount(bookList.filter { book -> (bookshelfDetailViewModel.borrows.contains(book.id)) }.size)

            // Which books are not mine
            bookshelfDetailViewModel.updateBooksNotMine(bookList.filter { book -> (book.isMine!! == false) }.size)
        })


        /** Adapter to display books by all categories or by filtered categories*/
        val adapter = BookRecyclerAdapter(
            RecyclerBookListener { book ->
                this.findNavController().navigate(BookshelfDetailFragmentDirections.actionBookshelfDetailFragmentToBookDetailFragment(book))
            }
        )
        binding.libraryRecycler.adapter = adapter

        bookshelfDetailViewModel.booksToShow.observe(viewLifecycleOwner, {
            adapter.submitList(it)
            adapter.notifyDataSetChanged()
        })


        /** Refresh the filter icons when a filter is clicked*/
        bookshelfDetailViewModel.onFilterClicked.observe(viewLifecycleOwner, {
            filterAdapter.notifyDataSetChanged()
        })


        /** Applies the active filters*/
        bookshelfDetailViewModel.activeFilters.observe(viewLifecycleOwner, {
            bookshelfDetailViewModel.applyFilters()
        })


        /** Applies filters by status*/
        bookshelfDetailViewModel.activeStatus.observe(viewLifecycleOwner, {
            bookshelfDetailViewModel.applyStatusFilter()
        })


        /** Take a photo*/
        bookshelfDetailViewModel.onCameraClicked.observe(viewLifecycleOwner, {
            // getContentIfNotHandled returns the content only once, so a new observer after a view
            // recreation does not reopen the camera.
            it.getContentIfNotHandled()?.let {
                enableCamera()
            }
        })


        /** Save the bookshelf changes to server*/
        bookshelfDetailViewModel.onButtonSaveClicked.observe(viewLifecycleOwner, {
            it.getContentIfNotHandled()?.let {
                bookshelfDetailViewModel.onUpdateBookshelfFromNetwork()
            }
        })


        /** Display generic snackbar*/
        bookshelfDetailViewModel.onUpdateBookshelfFromNetwork.observe(viewLifecycleOwner, {
            it.getContentIfNotHandled()?.let {
                when(it){
                    // 200 and 204 both count as success. The save button is disabled before
                    // leaving, and any other code keeps the screen open.
                    200, 204 -> {
                        snackBar(binding.root, getString(R.string.changes_saved))
                        bookshelfDetailViewModel.onFinishEnableSave()
                        finishBookshelfDetail()
                    }
                    else -> snackBar(binding.root, getString(R.string.error_try_later))
                }
            }
        })

        bookshelfDetailViewModel.onResultDeleteBookshelfFromNetwork.observe(viewLifecycleOwner, {
            it.getContentIfNotHandled()?.let {
                when(it){
                    // A successful delete leaves through the navigation back stack, not
                    // finishBookshelfDetail.
                    200, 204 -> findNavController().popBackStack()
                    else -> snackBar(binding.root, getString(R.string.error_try_later))
                }
            }
        })

        bookshelfDetailViewModel.onMoveBooksFromNetwork.observe(viewLifecycleOwner, {
            it.getContentIfNotHandled()?.let {
                when(it){
                    200, 204 -> {
                        // Failed responses keep the counter. The one answer of the bulk move
                        // clears it, reloads the books and shows the message.
                        booksToMove = 0
                        if (booksToMove == 0) {
                            // Number of books correct at server
                            bookshelfDetailViewModel.getBookshelfBooks()
                            snackBar(binding.root, getString(R.string.move_books_correct))
                        }
                    }
                    else -> snackBar(binding.root, getString(R.string.error_try_later))
                }
            }
        })

        /** Handle the name modification inside the bookshelf*/
        binding.editTextBookshelfName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                /** We check if the new name is equal to the current name of the bookshelf*/
                if (s.toString() != bookshelfDetailViewModel.bookshelf.value?.name!!) {

                    /** The name is different: change it and enable the save button*/
                    bookshelfDetailViewModel.changeName(s.toString())
                    bookshelfDetailViewModel.onEventEnableSave()
                }
            }
        }.also { nameWatcher = it })


        /** Applies a new filter as the user types in the text field of the search*/
        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Every text change re-filters the list by title.
                bookshelfDetailViewModel.searchBookTitle(s!!)
            }
        })


        /** When the user clicks on the keyboard button "search", "done" or enter, hide the keyboard.*/
        binding.searchEditText.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                actionId == EditorInfo.IME_ACTION_DONE ||
                event != null && event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER) {
                // Only these actions hide the keyboard, but the listener returns true and so
                // consumes every editor action.
                hideKeyboard(this)
            }
            true
        }


        /** Handle the arrow back on the Toolbar, in the parent fragment*/
        parentFragment?.let {
            // Uses the parent fragment's toolbar, and the parent's view must exist.
            val actionBarMenu = it.view!!.findViewById<MaterialToolbar>(R.id.toolbar)
            /** Handle the arrow back on the Toolbar*/
            actionBarMenu?.setNavigationOnClickListener {
                // While there are unsaved changes, leaving first asks whether to save; otherwise
                // the screen closes at once.
                if (bookshelfDetailViewModel.enableSave.value!!) {
                    alertDialogWindow(
                        title = getString(R.string.dialog_window_exit_title),
                        msg = getString(R.string.dialog_window_exit_msg),
                        event = EVENT_EXIT,
                        cancelButton = true
                    )
                } else finishBookshelfDetail()
            }
        }
        return binding.root
    }





    private fun enableCamera() {
        if (isPermissionGranted()) {
            // The intent given here is ignored by cropActivityResultContract, which always opens
            // the crop screen.
            startForResult.launch(Intent(MediaStore.ACTION_IMAGE_CAPTURE))
        } else {
            // Request camera permission(use a dialog to explain briefly)
            alertDialogWindow(
                EVENT_CAMERA,
                getString(R.string.camara_alert_dialog_title),
                getString(R.string.camara_alert_dialog_msg),
                cancelButton = true)
        }
    }


    private fun isPermissionGranted() = PermissionChecker.checkSelfPermission(
        requireContext(), Manifest.permission.CAMERA) == PermissionChecker.PERMISSION_GRANTED


    private fun openSettings() {
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            // The package: URI opens this app's own details page, where the camera permission can
            // be granted after it was permanently denied.
            data = Uri.parse("package:" + requireActivity().packageName)
            startActivity(this)
        }
    }
}
