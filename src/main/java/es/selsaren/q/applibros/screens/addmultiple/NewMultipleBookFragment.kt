/*
 * Lets the user add several books at once by scanning ISBN barcodes with CameraX and ML Kit, then
 * save them together with one shared location, visibility, read status and category set. Each
 * detected barcode goes to NewMultipleBookViewModel for a network lookup, and the result reaches
 * the RecyclerView through ExistingBookObserver and addBookToAdapter, which rejects repeated
 * ISBN-13 values. Library, room and bookshelf dropdowns cascade: picking a library reloads rooms,
 * and picking a room reloads bookshelves. Saving copies the form values onto every listed book
 * before calling saveBooks, and a 200 or 204 reply pops the back stack. The scanningAvailable flag
 * is shared between the frame analyser's success callbacks and the onScanning observer.
 */
package es.selsaren.q.applibros.screens.addmultiple

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.MediaStore
import android.provider.Settings
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.MultiAutoCompleteTextView
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.camera.core.AspectRatio
import androidx.camera.core.CameraSelector
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.PermissionChecker
import androidx.core.content.getSystemService
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager

import com.canhub.cropper.CropImage
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.common.InputImage

import es.selsaren.q.applibros.MainActivity
import es.selsaren.q.applibros.R
import es.selsaren.q.applibros.adapters.BookRecyclerAdapter
import es.selsaren.q.applibros.database.books.asDomainModel
import es.selsaren.q.applibros.database.user.UserDatabase
import es.selsaren.q.applibros.database.categories.CategoryDatabase
import es.selsaren.q.applibros.database.library.LibraryDatabase
import es.selsaren.q.applibros.database.room.RoomsDatabase
import es.selsaren.q.applibros.database.bookshelf.BookshelfDatabase
import es.selsaren.q.applibros.database.books.BookDatabase
import es.selsaren.q.applibros.databinding.FragmentNewMultipleBookBinding
import es.selsaren.q.applibros.models.Book
import es.selsaren.q.applibros.screens.AddBookshelfDialog
import es.selsaren.q.applibros.screens.DialogForResultCallback
import es.selsaren.q.applibros.screens.addbook.NewBookFragmentArgs
import es.selsaren.q.applibros.utils.CameraXViewModel
import es.selsaren.q.applibros.utils.VISIBILITY_FRIENDS
import es.selsaren.q.applibros.utils.VISIBILITY_PRIVATE
import es.selsaren.q.applibros.utils.VISIBILITY_PUBLIC
import es.selsaren.q.applibros.utils.STATUS_READ
import es.selsaren.q.applibros.utils.STATUS_READING
import es.selsaren.q.applibros.utils.STATUS_TO_READ
import es.selsaren.q.applibros.utils.STATUS_WANT_TO
import es.selsaren.q.applibros.utils.emptyField
import es.selsaren.q.applibros.utils.snackBar

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class NewMultipleBookFragment : Fragment(), DialogForResultCallback {

    companion object {
        /**
         * These codes are only compared in alertDialogWindow's Accept handler; EVENT_SAVE has no
         * branch there, so its Accept just closes the dialog.
         */
        private const val EVENT_CAMERA = 0
        private const val EVENT_EXIT = 1
        private const val EVENT_SAVE = 2
        private const val EVENT_INFO = 3
        private const val EVENT_CAMERA_X = 4
        private const val TAG = "NewBookFragment"
        /**
         * Reference ratios for aspectRatio: 4/3 ≈ 1.333 and 16/9 ≈ 1.778.
         */
        private const val RATIO_4_3_VALUE = 4.0 / 3.0
        private const val RATIO_16_9_VALUE = 16.0 / 9.0
    }

    /**
     * The input is ignored, and createIntent always builds the CanHub cropper activity intent.
     * parseResult returns the cropped image's uri, or null when the result carries none, so a
     * cancelled crop reaches startForResult as null.
     */
    private val cropActivityResultContract = object : ActivityResultContract<Any?, Uri?>() {
        override fun createIntent(context: Context, input: Any?): Intent {
            return CropImage.activity().getIntent(requireContext())
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
            // Assigning flags replaces any existing flags on the returned intent with the
            // read-grant flag alone.
            intent?.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            return CropImage.getActivityResult(intent)?.uri
        }
    }

    /**
     * Starts true, so the first barcode is accepted; afterwards only the onScanning observer
     * changes it, and processImageProxy reads it before each lookup.
     */
    private var scanningAvailable: Boolean = true

    /**
     * Assigned in onCreateView, just before it is set on the RecyclerView.
     */
    lateinit var manager: LinearLayoutManager

    /**
     * The adapter's currentList is the list onSaveLibraryValues stamps and sends to saveBooks.
     */
    private val adapterBooks by lazy { BookRecyclerAdapter() }

    /**
     * Permission launchers must be registered while the fragment is being constructed, before it
     * is created, which is why this is a field initialiser. On denial it opens app settings when
     * no rationale should be shown, and otherwise shows a snackbar asking again.
     */
    private val cameraPermission: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
        if (isGranted) {
            enableCamera()
        } else {
            if (!this.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                openSettings()
            } else {
                snackBar(binding.root, getString(R.string.reask_permission_to_use_camera))
            }
        }
    }

    /**
     * Same denial handling as cameraPermission, but a grant binds the CameraX preview and analysis
     * use cases instead of opening the photo cropper.
     */
    private val cameraXPermission: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
        if (isGranted) {
            bindCameraUseCases()
        } else {
            if (!this.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                openSettings()
            } else {
                snackBar(binding.root, getString(R.string.reask_permission_to_use_camera))
            }
        }
    }

    /**
     * A null uri (crop cancelled) changes nothing; otherwise the view model encodes the image to
     * base64 and imageTaken is updated.
     */
    private val startForResult = registerForActivityResult(cropActivityResultContract) { uri: Uri? ->
        uri?.let {
            newBookViewModel.getImageBase64(this.requireContext(), uri)
            newBookViewModel.imageTaken.value = uri
        }
    }

    /**
     * Both are set in onCreateView; callbacks that touch binding, such as the permission results,
     * rely on the view already existing.
     */
    internal lateinit var newBookViewModel: NewMultipleBookViewModel
    internal lateinit var binding: FragmentNewMultipleBookBinding

    /**
     * Camera state: setupCamera's observer fills cameraProvider; each bind replaces the use cases;
     * the scanner and executor are created lazily and released in onDestroyView.
     */
    private var cameraProvider: ProcessCameraProvider? = null
    private var previewUseCase: Preview? = null
    private var analysisUseCase: ImageAnalysis? = null
    private var previewView: PreviewView? = null
    private var lensFacing: Int = CameraSelector.LENS_FACING_BACK
    private var cameraSelector: CameraSelector? = null
    private var barcodeScannerClient: BarcodeScanner? = null
    private var cameraExecutorService: ExecutorService? = null

    /**
     * If previewView or its display is null, the metrics stay 0×0, so aspectRatio computes 0/0 =
     * NaN, both distance comparisons are false, and RATIO_16_9 is returned.
     */
    private fun getScreenAspectRatio(): Int {
        // Get screen metrics used to setup camera for full screen resolution
        val metrics = DisplayMetrics().also { previewView?.display?.getRealMetrics(it) }
        return aspectRatio(metrics.widthPixels, metrics.heightPixels)
    }

    /**
     * Only shown because onCreateView calls setHasOptionsMenu(true).
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.toolbar_multiple_books, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Only the information item is handled here and returns true; every other item goes to the
     * superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            R.id.information -> {
                AlertDialog.Builder(requireContext())
                    .setMessage(R.string.toolbar_information_multiple)
                    .setNegativeButton("Aceptar") { _, _ -> }
                    .show()
            }
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    @SuppressLint("SetTextI18n")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_new_multiple_book, container, false)

        setHasOptionsMenu(true)
        // Uses NewBookFragmentArgs, so this screen expects the same library, book, room and
        // bookshelf arguments as the single-book screen, each converted to Int below.
        val args by navArgs<NewBookFragmentArgs>()

        val application = requireNotNull(this.activity).application

        val userDatabaseDao = UserDatabase.getInstance(application).userDatabaseDao
        val categoryDatabaseDao = CategoryDatabase.getInstance(application).categoryDatabaseDao
        val libraryDatabaseDao = LibraryDatabase.getInstance(application).libraryDatabaseDao
        val roomDatabaseDao = RoomsDatabase.getInstance(application).roomDatabaseDao
        val bookshelfDatabaseDao = BookshelfDatabase.getInstance(application).bookshelfDatabaseDao
        val booksDatabaseDao = BookDatabase.getInstance(application).bookDatabaseDao

        // The factory ignores modelClass and always returns a NewMultipleBookViewModel.
        // ViewModelProvider only calls it when no instance exists yet for this fragment.
        val viewModelFactory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return NewMultipleBookViewModel(
                    args.libraryId.toInt(), args.bookId.toInt(), args.roomId.toInt(), args.bookshelfId.toInt(),
                    userDatabaseDao, categoryDatabaseDao,
                    libraryDatabaseDao, roomDatabaseDao, bookshelfDatabaseDao,
                    booksDatabaseDao, application) as T
            }
        }

        newBookViewModel = ViewModelProvider(this, viewModelFactory).get(NewMultipleBookViewModel::class.java)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.newBookViewModel = newBookViewModel

        //region ///// OBTAIN VALUES FROM DATABASE /////

        newBookViewModel.bookFromDataSource.observe(viewLifecycleOwner, {
            if (it != null) {
                newBookViewModel.book.value = it.asDomainModel()
                newBookViewModel.assignBookFromWhere(FromWhereBook.EDIT)
            }
        })

        // A non-null book with a positive bookId retitles the activity toolbar for editing. Chips
        // are rebuilt only while the chip group is empty, so later emissions do not duplicate
        // them.
        newBookViewModel.book.observe(viewLifecycleOwner, { book ->
            if (book != null) {
                if (args.bookId > 0) (requireActivity() as MainActivity).findViewById<MaterialToolbar>(R.id.toolbar)?.title = getString(R.string.toolbar_title_edit_book)

                if (book.categories != null && binding.chipGroup.childCount == 0) {
                    val categories = book.categories!!.toList()
                    // The list is emptied before re-adding because addChipToCategories returns
                    // early for a category already in book.categories; each call appends its
                    // category back.
                    book.categories = arrayListOf()
                    for (category in categories) {
                        addChipToCategories(null, category)
                    }
                }
                setValuesOfBookToEdit()
            }
        })

        newBookViewModel.libraryFromDataSource.observe(viewLifecycleOwner, {
            if (it != null) {
                // Passing false sets the text without filtering, so no suggestion list pops up;
                // the rooms of that library are then loaded.
                binding.nbLibraryAutoComplete.setText(it.name, false)
                newBookViewModel.initRooms(it)
            }
        })

        newBookViewModel.roomFromDataSource.observe(viewLifecycleOwner, {
            if (it != null) {
                // The room name is force-unwrapped, so a room loaded without a name throws here.
                newBookViewModel.setRoomName(it.name!!)
                newBookViewModel.initBookshelves(it)
            }
        })

        newBookViewModel.bookshelfFromDataSource.observe(viewLifecycleOwner, {
            if (it != null) newBookViewModel.setBookshelfName(it.name!!)
        })

        // Empty observers keep these LiveData active, so getRoomId and getBookshelfId find a
        // current value when they read it.
        newBookViewModel.bookshelvesDB.observe(viewLifecycleOwner, { })
        newBookViewModel.roomsDB.observe(viewLifecycleOwner, { })

        // Every emission of the stored libraries or categories rebuilds the dropdown data in the
        // view model.
        newBookViewModel.librariesFromDatabase.observe(viewLifecycleOwner, {
            newBookViewModel.initLibraries()
        })

        newBookViewModel.categoriesFromDatabase.observe(viewLifecycleOwner, {
            newBookViewModel.initCategories()
        })

        //endregion

        //region ///// SPINNER /////

        binding.categoriesAutoComplete.setTokenizer(MultiAutoCompleteTextView.CommaTokenizer())
        // These fields act as pick-only lists, so focusing them never opens the keyboard.
        binding.categoriesAutoComplete.showSoftInputOnFocus = false
        // The typed token is cleared first. Position 0 opens the add dialog with code 40, whose
        // result comes back through onResultSuccess; any other position becomes a chip from
        // categoriesList at that index.
        binding.categoriesAutoComplete.setOnItemClickListener { _, _, position, _ ->
            binding.categoriesAutoComplete.text.clear()
            if (position == 0) {
                AddBookshelfDialog(this,
                    40,
                    getString(R.string.dialog_new_category),
                    getString(R.string.nb_categories))
                    .show(parentFragmentManager, "Add Category")
            } else {
                addChipToCategories(position, null)
            }
        }

        // Position 0 clears the field and asks the view model for the full language list; other
        // picks keep the chosen text.
        binding.languageAutoComplete.setOnItemClickListener { _, _, position, _ ->
            if (position == 0) {
                binding.languageAutoComplete.text.clear()
                newBookViewModel.getAllLanguages()
            }
        }
        binding.nbLibraryAutoComplete.showSoftInputOnFocus = false
        binding.nbRoomAutoComplete.showSoftInputOnFocus = false
        binding.nbBookShelfAutoComplete.showSoftInputOnFocus = false

        // The position indexes libraries directly, so that list must match the dropdown order.
        // Room and bookshelf texts are cleared because they belonged to the previous library.
        binding.nbLibraryAutoComplete.setOnItemClickListener { _, _, position, _ ->
            newBookViewModel.initRooms(newBookViewModel.libraries.value!![position])
            binding.nbRoomAutoComplete.text.clear()
            binding.nbBookShelfAutoComplete.text.clear()
        }

        // A new room invalidates the bookshelf, so its text is cleared before the bookshelves of
        // rooms[position] are loaded.
        binding.nbRoomAutoComplete.setOnItemClickListener { _, _, position, _ ->
            binding.nbBookShelfAutoComplete.text.clear()
            newBookViewModel.initBookshelves(newBookViewModel.rooms.value!![position])
        }

        binding.nbBookShelfAutoComplete.setOnItemClickListener { _, _, position, _ ->
            newBookViewModel.selectBookshelf(position)
        }


        //endregion

        //region ///// TEXT INPUT LAYOUT /////

        binding.nbLibraryTextInput.setEndIconOnClickListener {
            val action = NewMultipleBookFragmentDirections.actionNewMultipleBookFragmentToNewLibraryFragment()
            goToAction(action)
        }

        binding.nbRoomTextInput.setEndIconOnClickListener {
            // A room can only be created under a library, so the selected library is passed on;
            // with an empty library field, an info dialog is shown instead.
            if (!emptyField(binding.nbLibraryAutoComplete.text.toString())) {
                val action = NewMultipleBookFragmentDirections.actionNewMultipleBookFragmentToNewRoomFragment(
                    newBookViewModel.selectedLibrary.value!!)
                goToAction(action)
            } else {
                alertDialogWindow(EVENT_INFO, "", getString(R.string.new_book_select_room_no_library), false)
            }
        }

        binding.nbBookShelfTextInput.setEndIconOnClickListener {
            if (!emptyField(binding.nbRoomAutoComplete.text.toString())) {
                // Code 41 routes the dialog's result to addBookShelf in onResultSuccess; a
                // bookshelf needs a room, so an empty room field shows an info dialog instead.
                AddBookshelfDialog(this,
                    41,
                getString(R.string.dialog_new_bookshelf),
                getString(R.string.nb_book_shelf))
                    .show(parentFragmentManager, "Add Bookshelf")
            } else {
                alertDialogWindow(EVENT_INFO, "", getString(R.string.new_book_bookshelf_no_room), false)
            }
        }

        //endregion

        //region ///// VIEW MODEL OBSERVER /////

        // Capture from camera
        newBookViewModel.onEventCameraClicked.observe(viewLifecycleOwner, { event ->
            event.getContentIfNotHandled()?.let {
                enableCamera()
            }
        })

        // Save book
        newBookViewModel.onSaveButtonClicked.observe(viewLifecycleOwner, { event ->
            event.getContentIfNotHandled()?.let {
                // Views are disabled before validating. They are re-enabled by onValidationMsg, by
                // the empty-list check in onSaveLibraryValues, or by the save-result observer
                // after the network answers.
                newBookViewModel.disableViews()
                if (this.isValidate()) {
                    onSaveLibraryValues()
                } else {
                    onValidationMsg()
                }
            }
        })

        // Capture from scan ISBN
        newBookViewModel.onEventCameraXClicked.observe(viewLifecycleOwner, { event ->
            event.getContentIfNotHandled()?.let {
                // Shows the preview and runs setupCamera again, which rebinds both use cases.
                binding.previewView.visibility = View.VISIBLE
                setupCamera()
            }
        })

        // Buzz on ISBN success
        newBookViewModel.eventBuzz.observe(viewLifecycleOwner, { eventBuzz ->
            // Ignore NO_BUZZ events
            if (eventBuzz != NewMultipleBookViewModel.BuzzType.NO_BUZZ) {
                buzz(eventBuzz.pattern)
                newBookViewModel.onBuzzComplete()
            }
        })

        // Save new category
        newBookViewModel.onResultSaveCategoryFromNetwork.observe(viewLifecycleOwner, { result ->
            result.getContentIfNotHandled()?.let {
                when(it) {
                    // 200 and 204 count as success; any other code shows the generic error.
                    200, 204 -> {
                        snackBar(binding.root, getString(R.string.new_category_saved_correct))
                    } else -> {
                        snackBar(binding.root, getString(R.string.error_try_later))
                    }
                }
            }
        })

        // Update UI chip with new category
        newBookViewModel.onUpdateUINewCategory.observe(viewLifecycleOwner, { result ->
            result.getContentIfNotHandled()?.let {
                addChipToCategories(null, it)
            }
        })

        // New bookshelf
        newBookViewModel.onSaveNewBookshelfFromNetwork.observe(viewLifecycleOwner, { result ->
            result.getContentIfNotHandled()?.let {
                when(it) {
                    200, 204 -> {
                        // The last entry of bookShelfsNames is taken to be the bookshelf just
                        // added, and it is put in the field.
                        binding.nbBookShelfAutoComplete.setText(newBookViewModel.bookShelfsNames.value!!.last().toString())
                        snackBar(binding.root, getString(R.string.new_bookshelf_added))
                    } else -> {
                        snackBar(binding.root, getString(R.string.error_try_later))
                    }
                }
            }
        })

        // Update book
        newBookViewModel.onResultUpdateBookFromNetwork.observe(viewLifecycleOwner, { result ->
            result.getContentIfNotHandled()?.let {
                // Views are re-enabled before the result code is examined, so every code leaves
                // the form usable.
                newBookViewModel.enableViews()
                when(it) {
                    200, 204 -> {
                        // On success the screen is popped first; the snackbar is then attached to
                        // this fragment's root view.
                        finishNewBook()
                        snackBar(binding.root, getString(R.string.new_book_save_correct))
                    } 400 -> {
                        snackBar(binding.root, getString(R.string.error_new_book_save))
                    } else -> {
                        snackBar(binding.root, getString(R.string.error_try_later))
                    }
                }
            }
        })

        // Save book
        newBookViewModel.onResultSaveBookFromNetwork.observe(viewLifecycleOwner, { result ->
            result.getContentIfNotHandled()?.let {
                // Same handling as an update, but a 400 here means some of the books failed to
                // save.
                newBookViewModel.enableViews()
                when(it) {
                    200, 204 -> {
                        finishNewBook()
                        snackBar(binding.root, getString(R.string.new_multiple_book_save_correct))
                    }
                    400 -> {
                        snackBar(binding.root, getString(R.string.error_book_multiple_error))
                    } else -> {
                        snackBar(binding.root, getString(R.string.error_try_later))
                    }
                }
            }
        })

        // Continue scan
        newBookViewModel.onScanning.observe(viewLifecycleOwner, {
            // peekContent reads the value without consuming it, so every emission updates the
            // flag.
            scanningAvailable = it.peekContent()
        })

        // Add new book to recycler view
        newBookViewModel.onResultISBNFromNetwork.observe(viewLifecycleOwner, ExistingBookObserver(this))

        // Errors on save
        newBookViewModel.onErrorsOnSave.observe(viewLifecycleOwner, { event ->
            if(event.peekContent()) {
                snackBar(binding.root, getString(R.string.error_book_multiple_error))
            }
        })
        //endregion

        val topAppBar =  parentFragment?.view?.findViewById<MaterialToolbar>(R.id.toolbar)
        if (topAppBar != null) {
            topAppBar.setNavigationOnClickListener {
                saveAndExit()
            }
        }

        // Vertical orientation
        manager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        binding.fragmentNewMultipleBookListview.layoutManager = manager
        // Adapter
        binding.fragmentNewMultipleBookListview.adapter = adapterBooks

        // Called at view creation, so scanning is prepared as soon as the screen opens.
        setupCamera()

        return binding.root
    }

    /**
     * The adapter's list is copied into a mutable list, and the book is appended only when no
     * listed book has the same isbN13. Books with a null isbN13 match each other, so a second one
     * is rejected. notifyDataSetChanged forces a full redraw after submitList.
     */
    fun addBookToAdapter(it: Book) {
        val list = adapterBooks.currentList.toMutableList()
        if (!list.any { book ->
                book.isbN13 == it.isbN13
            })  {
            list.add(it)
            adapterBooks.submitList(list)
            adapterBooks.notifyDataSetChanged()
        } else {
            snackBar(binding.root, getString(R.string.error_book_exists))
        }
    }

    //region ///// ON BACK PRESS /////

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is tied to this fragment's lifecycle and enabled from the start, so Back
        // shows the exit dialog instead of popping directly.
        activity?.onBackPressedDispatcher?.addCallback(this, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onExitRequest()
            }
        })
    }

    /**
     * In the exit dialog, Accept runs saveAndExit, the neutral button leaves without saving, and
     * Cancel does nothing.
     */
    private fun onExitRequest() {
        // Solicita al usuario una confirmacion de salida.
        alertDialogWindow(EVENT_EXIT,
            getString(R.string.dialog_window_exit_title),
            getString(R.string.dialog_window_exit_msg), true)
    }

    //endregion

    //region ///// OBSERVER UTILS /////

    private fun setValuesOfBookToEdit() {

        // Visibility
        when(newBookViewModel.book.value?.visibility) {
            // A null or unrecognised visibility leaves the toggle group as it is; the same holds
            // for read status below.
            VISIBILITY_PUBLIC -> binding.toggleButtonVisibility.check(binding.visibilityPublic.id)
            VISIBILITY_PRIVATE -> binding.toggleButtonVisibility.check(binding.visibilityPrivate.id)
            VISIBILITY_FRIENDS -> binding.toggleButtonVisibility.check(binding.visibilityFriends.id)
        }

        // Read status
        when(newBookViewModel.book.value?.readStatus) {
            STATUS_READING -> binding.toggleButtonStatus.check(binding.statusReading.id)
            STATUS_READ -> binding.toggleButtonStatus.check(binding.statusRead.id)
            STATUS_WANT_TO -> binding.toggleButtonStatus.check(binding.statusWantTo.id)
            STATUS_TO_READ -> binding.toggleButtonStatus.check(binding.statusToRead.id)
        }
    }

    //endregion

    //region  ///// CAMERA X /////
    private fun aspectRatio(width: Int, height: Int): Int {
        val previewRatio = max(width, height).toDouble() / min(width, height)
        if (abs(previewRatio - RATIO_4_3_VALUE) <= abs(previewRatio - RATIO_16_9_VALUE)) {
            return AspectRatio.RATIO_4_3
        }
        return AspectRatio.RATIO_16_9
    }

    @SuppressLint("UnsafeOptInUsageError")
    private fun setupCamera() {
        // previewView must be set before binding, because the bind methods force-unwrap it for
        // rotation and surface.
        previewView = binding.previewView

        // Select the camera given by lensFacing (back camera by default)
        cameraSelector = CameraSelector.Builder()
            .requireLensFacing(lensFacing)
            .build()

        // The provider comes from CameraXViewModel, obtained with the application factory. Once it
        // arrives, use cases are bound if the camera permission is held, and otherwise the
        // explanation dialog leads to cameraXPermission.
        ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application))
            .get(CameraXViewModel::class.java)
            .processCameraProvider
            .observe(viewLifecycleOwner) { provider ->
                cameraProvider = provider
                if (isPermissionGranted()) {
                    bindCameraUseCases()
                } else {
                    alertDialogWindow(EVENT_CAMERA_X, getString(R.string.camara_alert_dialog_title), getString(R.string.camara_alert_dialog_msg), true)
                }
            }
    }

    private fun bindCameraUseCases() {
        // Preview is bound before analysis; both are bound to viewLifecycleOwner, so the camera
        // stops with the view.
        bindPreviewUseCase()
        bindAnalyseUseCase()
    }

    private fun bindPreviewUseCase() { // Without a camera provider there is nothing to bind; otherwise the previous preview use case is unbound first.
        val cameraProvider = cameraProvider ?: return
        previewUseCase?.let { cameraProvider.unbind(it) }

        // Any previous preview was unbound above, so repeated calls replace it instead of adding
        // another.
        previewUseCase = Preview.Builder()
            .setTargetAspectRatio(getScreenAspectRatio())
            .setTargetRotation(previewView!!.display.rotation)
            .build()

        previewUseCase!!.setSurfaceProvider(previewView!!.surfaceProvider)

        // Binding failures are only logged; the camera stays unbound until the next bind attempt.
        try {
            cameraProvider.bindToLifecycle(viewLifecycleOwner, cameraSelector!!, previewUseCase!!)
        } catch (illegalStateException: IllegalStateException) {
            Log.e(TAG, illegalStateException.message.toString())
        } catch (illegalArgumentException: IllegalArgumentException) {
            Log.e(TAG, illegalArgumentException.message.toString())
        }
    }

    @SuppressLint("UnsafeOptInUsageError")
    private fun bindAnalyseUseCase() {
        // Barcode scanner used to read the ISBN
        val barcodeScanner: BarcodeScanner = barcodeScannerClient
            ?: BarcodeScanning.getClient().also { barcodeScannerClient = it }
        val cameraProvider = cameraProvider ?: return
        analysisUseCase?.let { cameraProvider.unbind(it) }

        analysisUseCase =
            ImageAnalysis.Builder()
                .setTargetAspectRatio(getScreenAspectRatio())
                .setTargetRotation(previewView!!.display.rotation)
                .build()

        // A single thread analyses frames one at a time off the main thread.
        val cameraExecutor = cameraExecutorService
            ?: Executors.newSingleThreadExecutor().also { cameraExecutorService = it }

        analysisUseCase?.setAnalyzer(cameraExecutor) { imageProxy ->
            processImageProxy(barcodeScanner, imageProxy)
        }

        try {
            // The provider is bound again with only the analysis use case; the preview bound in
            // bindPreviewUseCase is left in place.
            cameraProvider.bindToLifecycle(viewLifecycleOwner, cameraSelector!!, analysisUseCase!!)
        } catch (illegalStateException: IllegalStateException) {
            Log.e(TAG, illegalStateException.message.toString())
        } catch (illegalArgumentException: IllegalArgumentException) {
            Log.e(TAG, illegalArgumentException.message.toString())
        }
    }

    /**
     * Closing the scanner and shutting down the executor, then nulling them, makes the next view
     * create fresh ones. The use cases are released with viewLifecycleOwner.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        barcodeScannerClient?.close()
        barcodeScannerClient = null
        cameraExecutorService?.shutdown()
        cameraExecutorService = null
    }

    @ExperimentalGetImage
    private fun processImageProxy(barcodeScanner: BarcodeScanner, imageProxy: ImageProxy) {

        // Wraps the camera frame with its rotation so ML Kit reads barcodes in any device
        // orientation.
        val inputImage =
            InputImage.fromMediaImage(imageProxy.image!!, imageProxy.imageInfo.rotationDegrees)

        barcodeScanner.process(inputImage)
            .addOnSuccessListener { barcodes ->
                for (barcode in barcodes) {
                    // The flag is read per barcode but not changed inside the loop, so every
                    // barcode found in one frame is looked up while it is true.
                    if (scanningAvailable) {
                        newBookViewModel.onBuzzScan()
                        newBookViewModel.onGetISBNDataFromNetwork(barcode.rawValue)
                    }
                }
            }
            .addOnFailureListener { }
            .addOnCompleteListener { imageProxy.close() }
    }

    //endregion

    //region ///// ON SAVE /////

    private fun onSaveLibraryValues() {
        // The books are modified in place and then sent to saveBooks.
        val books: MutableList<Book> = adapterBooks.currentList

        // An empty list re-enables the views that the save click disabled, then stops.
        if (books.size == 0) {
            newBookViewModel.enableViews()
            snackBar(binding.root, getString(R.string.error_empty_books))
            return
        }

        for (book in books) {
            book.visibility = getVisibility()
            book.readStatus = getReadStatus()
            // getBookshelfId and getRoomId throw NullPointerException when a non-empty field
            // matches no stored name.
            book.bookshelfID = getBookshelfId()
            book.roomID = getRoomId()

            // Chip categories replace a book's own categories only when at least one chip exists;
            // otherwise each book keeps what the lookup gave it.
            if (getCategories(binding.chipGroup).isNotEmpty()) {
                book.categories = getCategories(binding.chipGroup)
            }

            book.isMine = true
        }

        newBookViewModel.saveBooks(books)
    }

    /**
     * Returns chip texts in display order, for example [Novela, Historia]. Every child of the
     * group must be a Chip or the cast throws.
     */
    fun getCategories(chipGroup: ChipGroup) : ArrayList<String> {

        var categories: ArrayList<String> = arrayListOf()

        val childCount = chipGroup.childCount
        for (i in 0 until childCount) {
            val chip = chipGroup.getChildAt(i) as Chip
            categories.add(chip.text.toString())
        }

        return categories
    }

    private fun getReadStatus(): Int {
        // With nothing checked, checkedButtonId matches none of the buttons, so the else branch
        // gives STATUS_TO_READ.
        val selectedId = binding.toggleButtonStatus.checkedButtonId
        val selectedButton = when (selectedId) {
            binding.statusReading.id -> STATUS_READING
            binding.statusRead.id -> STATUS_READ
            binding.statusWantTo.id -> STATUS_WANT_TO
            binding.statusToRead.id -> STATUS_TO_READ
            else -> STATUS_TO_READ
        }
        return selectedButton
    }

    private fun getVisibility(): Int {
        // With nothing checked, the default is VISIBILITY_PRIVATE.
        val selectedId = binding.toggleButtonVisibility.checkedButtonId
        val selectedButton = when (selectedId) {
            binding.visibilityPublic.id -> VISIBILITY_PUBLIC
            binding.visibilityPrivate.id -> VISIBILITY_PRIVATE
            binding.visibilityFriends.id -> VISIBILITY_FRIENDS
            else -> VISIBILITY_PRIVATE
        }
        return selectedButton
    }

    // Get id
    private fun getRoomId(): Int? {
        // An empty field gives null. Otherwise the id of the first room in roomsDB whose name
        // equals the field text exactly is returned; no match, or no roomsDB value, throws
        // NullPointerException.
        return if (binding.nbRoomAutoComplete.text.isNullOrEmpty()) {
            null
        } else {
            newBookViewModel.roomsDB.value?.firstOrNull {p -> p.name == binding.nbRoomAutoComplete.text.toString()}?.id
                ?: throw NullPointerException()
        }
    }

    // Get id
    private fun getBookshelfId(): Int? {
        val book = newBookViewModel.bookshelfName.value
        // Same lookup as getRoomId, but against bookshelvesDB and the bookshelf field.
        return if (binding.nbBookShelfAutoComplete.text.isNullOrEmpty()) {
            null
        } else {
            newBookViewModel.bookshelvesDB.value?.firstOrNull {p -> p.name == binding.nbBookShelfAutoComplete.text.toString()}?.id
                ?: throw NullPointerException()
        }
    }

    private fun isValidate(): Boolean {
        // Validation only requires a non-empty room field.
        return validateRoom()
    }

    private fun validateRoom(): Boolean {
        return !(emptyField(binding.nbRoomAutoComplete.text.toString()))
    }

    private fun onValidationMsg() {
        newBookViewModel.enableViews()
        // The room message is checked first; the language message is shown only when the room is
        // filled but the language is empty.
        if (emptyField(binding.nbRoomAutoComplete.text.toString())) {
            alertDialogWindow(EVENT_SAVE, "", getString(R.string.dialog_window_book_save_room), false)
        } else if (emptyField(binding.languageAutoComplete.text.toString())) {
            alertDialogWindow(EVENT_SAVE, "", getString(R.string.dialog_window_book_save_language), false)
        }
    }

    //endregion

    //region ///// UTILS /////

    private fun saveAndExit() {
        // Same path as the save button, minus disableViews. Leaving the screen happens only
        // through the save-result observer on a 200 or 204.
        if (this.isValidate()) {
            onSaveLibraryValues()
        } else {
            onValidationMsg()
        }
    }

    private fun finishNewBook() {
        // Vuelve a la pantalla anterior
        val navController = NavHostFragment.findNavController(this)
        // Pops this fragment off the navigation back stack, returning to the previous screen.
        navController.popBackStack()
    }

    private fun goToAction(action: NavDirections) {
        // Navega a la accion indicada
        val navController = NavHostFragment.findNavController(this)
        navController.navigate(action)
    }

    @SuppressLint("InflateParams")
    private fun addChipToCategories(position: Int?, categoryName: String?) {

        // A position reads the name from categoriesList; otherwise categoryName is used as given.
        val category: String? = if (position != null) newBookViewModel.categoriesList.value!![position] else categoryName

        // Check if exists
        if (!newBookViewModel.book.value?.categories.isNullOrEmpty() && newBookViewModel.book.value?.categories?.contains(category) ?: throw NullPointerException()) {
            // A category already in the current book's list is skipped. For example, with
            // categories [Novela], adding Novela again creates no chip.
            return
        }

        val chip = Chip(context)
        chip.text = category
        chip.isCloseIconEnabled = true
        chip.isClickable = true
        chip.isCheckable = false
        // The close icon removes both the chip and its entry from the book's categories, keeping
        // the two in step.
        binding.chipGroup.addView(chip)

        chip.setOnCloseIconClickListener {
            binding.chipGroup.removeView(chip)
            newBookViewModel.book.value?.removeCategoryFromList(chip.text.toString())
        }

        // When book has no value, the chip is still shown but not recorded; getCategories still
        // reads it from the chip group at save time.
        newBookViewModel.book.value?.addCategoryToList(category.toString())
    }

    /**
     * The Intent passed to launch is ignored by cropActivityResultContract, which always opens the
     * cropper.
     */
    private fun enableCamera() {
        if (isPermissionGranted()){
            startForResult.launch(Intent(MediaStore.ACTION_IMAGE_CAPTURE))
        } else {
            alertDialogWindow(EVENT_CAMERA, getString(R.string.camara_alert_dialog_title), getString(R.string.camara_alert_dialog_msg), true)
        }
    }

    private fun openSettings() {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        // The package: uri opens this app's own details page in system settings.
        intent.data = Uri.parse("package:${requireActivity().packageName}")
        startActivity(intent)
    }

    /**
     * Codes 40 and 41 match the request codes given to AddBookshelfDialog in onCreateView; any
     * other code is ignored.
     */
    override fun onResultSuccess(code: Int, item: String) {
        when(code){
            40 -> newBookViewModel.onSaveCategoryFromNetwork(item)
            41 -> newBookViewModel.addBookShelf(item)
        }
    }

    private fun alertDialogWindow(event: Int, title: String, msg: String, cancelButton: Boolean) {

        val alertDialogBuilder = AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(msg)
            .setPositiveButton(getString(R.string.btn_dialog_accept)) { dialog, _ ->
            // Acciones cuando el usuario pulsa ACEPTAR.
            when (event) {
                // Accept depends on the event: camera codes request the permission, EVENT_EXIT
                // saves, and EVENT_INFO closes the dialog.
                EVENT_CAMERA -> cameraPermission.launch(Manifest.permission.CAMERA)
                EVENT_EXIT -> {
                    saveAndExit()
                }
                EVENT_INFO -> {
                    dialog.dismiss()
                }
                EVENT_CAMERA_X -> {
                    cameraXPermission.launch(Manifest.permission.CAMERA)
                }
            }
        }

        // Only the exit dialog has the neutral button, which leaves without saving.
        if (event == EVENT_EXIT) alertDialogBuilder.setNeutralButton(
            getString(R.string.alert_dialog_btn_exit)
        ) { _, _ ->
            finishNewBook()
        }

        if (cancelButton) alertDialogBuilder.setNegativeButton(
            getString(R.string.dialog_window_cancel)
        ) { _, _ -> }
        // Show dialog
        val dialog = alertDialogBuilder.show()
        // The message view exists only after show(), so centring it has to come after the dialog
        // is displayed.
        val message = dialog.findViewById<View>(android.R.id.message)
        (message as TextView).gravity = Gravity.CENTER
    }

    private fun isPermissionGranted(): Boolean {
        // True only when the CAMERA permission is currently granted to this app.
        return PermissionChecker.checkSelfPermission(
            requireContext(),
            Manifest.permission.CAMERA
        ) == PermissionChecker.PERMISSION_GRANTED
    }

    @Suppress("DEPRECATION")
    private fun buzz(pattern: LongArray) {
        val buzzer = activity?.getSystemService<Vibrator>()

        buzzer?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val buzzerEffect = VibrationEffect.createWaveform(pattern, -1)
                it.vibrate(buzzerEffect)
            } else {
                it.vibrate(pattern, -1)
            }
        }
    }

    //endregion

}
