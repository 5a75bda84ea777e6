/*
 * Runs the form that creates a book or edits an existing one, with its text fields bound two-way
 * to the view model's book through data binding. onCreateView builds the view model and wires
 * LiveData observers that fill the form and the dropdowns from the databases and react to one-shot
 * events such as camera, scan, save and network results. The chosen library narrows the rooms, and
 * the chosen room narrows the bookshelves. On save, the fragment reads status, visibility, room
 * and bookshelf from the views, writes them onto the book and asks the view model to create or
 * update it, and it leaves the screen only when the result reports success. Barcode scanning binds
 * CameraX preview and analysis use cases, feeds each frame to an ML Kit scanner and unbinds the
 * camera after the first code is read.
 */
package es.selsaren.q.applibros.screens.addbook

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
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavArgsLazy
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment

import com.canhub.cropper.CropImage
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.common.InputImage

import es.selsaren.q.applibros.MainActivity
import es.selsaren.q.applibros.R
import es.selsaren.q.applibros.database.books.BookDatabase
import es.selsaren.q.applibros.database.books.asDomainModel
import es.selsaren.q.applibros.database.bookshelf.BookshelfDatabase
import es.selsaren.q.applibros.database.categories.CategoryDatabase
import es.selsaren.q.applibros.database.library.LibraryDatabase
import es.selsaren.q.applibros.database.room.RoomsDatabase
import es.selsaren.q.applibros.database.user.UserDatabase
import es.selsaren.q.applibros.databinding.FragmentNewBookBinding
import es.selsaren.q.applibros.screens.AddBookshelfDialog
import es.selsaren.q.applibros.screens.DialogForResultCallback
import es.selsaren.q.applibros.utils.CameraXViewModel
import es.selsaren.q.applibros.utils.STATUS_READ
import es.selsaren.q.applibros.utils.STATUS_READING
import es.selsaren.q.applibros.utils.STATUS_TO_READ
import es.selsaren.q.applibros.utils.STATUS_WANT_TO
import es.selsaren.q.applibros.utils.VISIBILITY_FRIENDS
import es.selsaren.q.applibros.utils.VISIBILITY_PRIVATE
import es.selsaren.q.applibros.utils.VISIBILITY_PUBLIC
import es.selsaren.q.applibros.utils.emptyField
import es.selsaren.q.applibros.utils.snackBar

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Form to add one book, or to edit it when a bookId is passed. The fields are bound two-way to
 * newBookViewModel.book; the place (library, room, bookshelf), the status, the visibility and the
 * categories chosen here are put on the book when it is saved. A cover can be taken with the
 * camera and cropped, and the form can be filled from the ISBN read by a barcode scan.
 */
class NewBookFragment : Fragment(), DialogForResultCallback {

    /**
     * These codes choose what the Accept button of alertDialogWindow does.
     */
    companion object {
        private const val EVENT_CAMERA = 0
        private const val EVENT_EXIT = 1
        private const val EVENT_SAVE = 2
        private const val EVENT_INFO = 3
        private const val EVENT_CAMERA_X = 4
        private const val TAG = "NewBookFragment"
        /**
         * These are the exact ratios that aspectRatio compares the screen's long-to-short side
         * ratio against, picking whichever CameraX preset is closer.
         */
        private const val RATIO_4_3_VALUE = 4.0 / 3.0
        private const val RATIO_16_9_VALUE = 16.0 / 9.0
    }

    /**
     * Opens the cropper activity and returns the cropped image's Uri. The input handed to launch
     * is never read, so any value works as input.
     */
    private val cropActivityResultContract = object : ActivityResultContract<Any?, Uri?>() {
        override fun createIntent(context: Context, input: Any?): Intent {
            return CropImage.activity().getIntent(requireContext())
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
            // Sets the read-Uri permission flag on the returned intent, replacing any flags it
            // had, before the crop result is read from it. A null intent skips this step.
            intent?.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            return CropImage.getActivityResult(intent)?.uri
        }
    }

    /**
     * Kept as its own object so the same lazy holder can be handed to the view model factory while
     * args delegates to it.
     */
    private val navArgsLazy = NavArgsLazy(NewBookFragmentArgs::class, FragmentArgumentsProvider(this))
    private val args: NewBookFragmentArgs by navArgsLazy

    // A barcode is read once per press of the scan button.
    private var scanningAvailable: Boolean = true

    /**
     * Requests the camera permission for the cover photo. It is registered as a property so that
     * registration happens before the fragment starts, as the Activity Result API requires. A
     * grant restarts the photo flow. On a denial, if Android will no longer show a rationale, the
     * app settings page opens; otherwise a snackbar asks again.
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
     * Works like cameraPermission but for barcode scanning. A grant binds the CameraX use cases
     * directly, which relies on setupCamera having already stored cameraProvider; otherwise both
     * bind methods return early.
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
     * Receives the cropped cover. The Uri is passed to getImageBase64 and stored in imageTaken. A
     * cancelled crop gives null and changes nothing.
     */
    private val startForResult = registerForActivityResult(cropActivityResultContract) { uri: Uri? ->
        uri?.let {
            newBookViewModel.getImageBase64(this.requireContext(), uri)
            newBookViewModel.imageTaken.value = uri
        }
    }

    private lateinit var newBookViewModel: NewBookViewModel
    private lateinit var binding: FragmentNewBookBinding

    /**
     * CameraX state for the ISBN scanner. Each field stays null until setupCamera or the bind
     * methods fill it, and the scanner client and executor are released again in onDestroyView.
     */
    private var cameraProvider: ProcessCameraProvider? = null
    private var previewUseCase: Preview? = null
    private var analysisUseCase: ImageAnalysis? = null
    private var previewView: PreviewView? = null
    /**
     * Only the back lens is used; setupCamera builds cameraSelector from this value.
     */
    private var lensFacing: Int = CameraSelector.LENS_FACING_BACK
    private var cameraSelector: CameraSelector? = null
    private var barcodeScannerClient: BarcodeScanner? = null
    private var cameraExecutorService: ExecutorService? = null

    /**
     * Reads the display's real size through previewView. If the view or its display is missing,
     * the metrics stay 0 by 0 and 0.0/0 gives NaN. Both comparisons in aspectRatio then fail, so
     * 16:9 is returned.
     */
    private fun getScreenAspectRatio(): Int {
        val metrics = DisplayMetrics().also { previewView?.display?.getRealMetrics(it) }
        return aspectRatio(metrics.widthPixels, metrics.heightPixels)
    }

    /**
     * Builds the binding and the view model and registers every observer and listener. All
     * observers use viewLifecycleOwner, so they stop with the view and are added again on the next
     * onCreateView.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_new_book, container, false)

        val application = requireNotNull(this.activity).application

        val userDatabaseDao = UserDatabase.getInstance(application).userDatabaseDao
        val categoryDatabaseDao = CategoryDatabase.getInstance(application).categoryDatabaseDao
        val libraryDatabaseDao = LibraryDatabase.getInstance(application).libraryDatabaseDao
        val roomDatabaseDao = RoomsDatabase.getInstance(application).roomDatabaseDao
        val bookshelfDatabaseDao = BookshelfDatabase.getInstance(application).bookshelfDatabaseDao
        val booksDatabaseDao = BookDatabase.getInstance(application).bookDatabaseDao

        // The factory gets both the lazy args holder and a reference to args, plus one DAO per
        // database, so the view model can load the edited book and the place lists.
        val viewModelFactory = NewBookViewModelFactory(navArgsLazy, ::args, userDatabaseDao,
            categoryDatabaseDao, libraryDatabaseDao, roomDatabaseDao, bookshelfDatabaseDao,
            booksDatabaseDao, application)

        // Scoped to this fragment, so the same view model and its book outlive a recreated view.
        newBookViewModel = ViewModelProvider(this, viewModelFactory).get(NewBookViewModel::class.java)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.newBookViewModel = newBookViewModel

        //region ///// OBTAIN VALUES FROM DATABASE /////

        newBookViewModel.bookFromDataSource.observe(viewLifecycleOwner, {
            if (it != null) {
                // A book loaded from the database replaces the form's book and is marked EDIT,
                // which makes onSaveBookValues update it instead of creating a new one.
                newBookViewModel.book.value = it.asDomainModel()
                newBookViewModel.assignBookFromWhere(FromWhereBook.EDIT)
            }
        })

        newBookViewModel.book.observe(viewLifecycleOwner, { book ->
            if (book != null) {
                // A positive bookId means an existing book is being edited.
                if (args.bookId > 0) (requireActivity() as MainActivity).findViewById<MaterialToolbar>(R.id.toolbar)?.title = getString(R.string.toolbar_title_edit_book)

                // Chips are built only while the group is empty, so later emissions of book, such
                // as after an ISBN lookup, do not rebuild them. addChipToCategories also skips
                // names that are already shown.
                if (book.categories != null && binding.chipGroup.childCount == 0) {
                    for (category in book.categories!!) {
                        addChipToCategories(null, category)
                    }
                }
                setValuesOfBookToEdit()
            }
        })

        newBookViewModel.libraryFromDataSource.observe(viewLifecycleOwner, {
            if (it != null) {
                // Passing false sets the library name without filtering, so the dropdown does not
                // pop open; the rooms of that library are then loaded.
                binding.nbLibraryAutoComplete.setText(it.name, false)
                newBookViewModel.initRooms(it)
            }
        })

        newBookViewModel.roomFromDataSource.observe(viewLifecycleOwner, {
            if (it != null) {
                // name!! requires every stored room to have a name. The name is shown and that
                // room's bookshelves are loaded.
                newBookViewModel.setRoomName(it.name!!)
                newBookViewModel.initBookshelves(it)
            }
        })

        newBookViewModel.bookshelfFromDataSource.observe(viewLifecycleOwner, {
            // A stored bookshelf must likewise have a name, or the !! throws.
            if (it != null) newBookViewModel.setBookshelfName(it.name!!)
        })

        // Kept observed so getRoomId and getBookshelfId find the ids when saving.
        newBookViewModel.bookshelvesDB.observe(viewLifecycleOwner, BookshelfListObserver)
        newBookViewModel.roomsDB.observe(viewLifecycleOwner, RoomListObserver)

        // Whenever the stored libraries or categories change, the view model rebuilds the dropdown
        // lists from them.
        newBookViewModel.librariesFromDatabase.observe(viewLifecycleOwner, {
            newBookViewModel.initLibraries()
        })

        newBookViewModel.categoriesFromDatabase.observe(viewLifecycleOwner, {
            newBookViewModel.initCategories()
        })

        //endregion

        //region ///// SPINNER /////

        binding.categoriesAutoComplete.setTokenizer(MultiAutoCompleteTextView.CommaTokenizer())
        // The place and category fields act only as dropdowns, so no soft keyboard appears when
        // they take focus.
        binding.categoriesAutoComplete.showSoftInputOnFocus = false
        binding.categoriesAutoComplete.setOnItemClickListener { _, _, position, _ ->
            binding.categoriesAutoComplete.text.clear()
            // Position 0 is the "add category" entry: code 40 comes back in onResultSuccess.
            if (position == 0) {
                AddBookshelfDialog(this,
                    40,
                    getString(R.string.dialog_new_category),
                    getString(R.string.nb_categories))
                    .show(parentFragmentManager, "Add Category")
            } else {
                // Any other position names an existing entry of categoriesList, so the adapter's
                // order must match that list.
                addChipToCategories(position, null)
            }
        }

        // Choosing entry 0 clears the field and asks the view model for every language; any other
        // choice stays as the field's text.
        binding.languageAutoComplete.setOnItemClickListener { _, _, position, _ ->
            if (position == 0) {
                binding.languageAutoComplete.text.clear()
                newBookViewModel.getAllLanguages()
            }
        }
        binding.nbLibraryAutoComplete.showSoftInputOnFocus = false
        binding.nbRoomAutoComplete.showSoftInputOnFocus = false
        binding.nbBookShelfAutoComplete.showSoftInputOnFocus = false

        // The position indexes libraries directly, so the adapter must list libraries in the same
        // order. The room and bookshelf texts are cleared because they belonged to the previous
        // library.
        binding.nbLibraryAutoComplete.setOnItemClickListener { _, _, position, _ ->
            newBookViewModel.initRooms(newBookViewModel.libraries.value!![position])
            binding.nbRoomAutoComplete.text.clear()
            binding.nbBookShelfAutoComplete.text.clear()
        }

        binding.nbRoomAutoComplete.setOnItemClickListener { _, _, position, _ ->
            binding.nbBookShelfAutoComplete.text.clear()
            // Rooms are indexed the same way. Changing the room first clears the bookshelf, which
            // belonged to the old room.
            newBookViewModel.initBookshelves(newBookViewModel.rooms.value!![position])
        }

        // selectBookshelf receives the raw dropdown position.
        binding.nbBookShelfAutoComplete.setOnItemClickListener { _, _, position, _ ->
            newBookViewModel.selectBookshelf(position)
        }

        //endregion

        //region ///// TEXT INPUT LAYOUT /////

        binding.nbLibraryTextInput.setEndIconOnClickListener {
            // The end icon opens the screen that creates a library.
            val action = NewBookFragmentDirections.actionNewBookFragmentToNewLibraryFragment()
            goToAction(action)
        }

        binding.nbRoomTextInput.setEndIconOnClickListener {
            // A room can only be created under a library. When the library text is filled,
            // selectedLibrary is passed to the new-room screen and must not be null at that
            // moment.
            if (!emptyField(binding.nbLibraryAutoComplete.text.toString())) {
                val action = NewBookFragmentDirections.actionNewBookFragmentToNewRoomFragment(
                    newBookViewModel.selectedLibrary.value!!)
                goToAction(action)
            } else {
                alertDialogWindow(EVENT_INFO, "", getString(R.string.new_book_select_room_no_library), false)
            }
        }

        binding.nbBookShelfTextInput.setEndIconOnClickListener {
            // A bookshelf needs a room first. The dialog's result comes back through
            // onResultSuccess with code 41.
            if (!emptyField(binding.nbRoomAutoComplete.text.toString())) {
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
                // The cover flow goes through enableCamera, which checks the permission first.
                enableCamera()
            }
        })

        // Save book
        newBookViewModel.onSaveButtonClicked.observe(viewLifecycleOwner, { event ->
            event.getContentIfNotHandled()?.let {
                // Views stay disabled until onValidationMsg or a save/update result enables them.
                newBookViewModel.disableViews()
                saveAndExit()
            }
        })

        // Capture from scan ISBN
        newBookViewModel.onEventCameraXClicked.observe(viewLifecycleOwner, { event ->
            event.getContentIfNotHandled()?.let {
                // Each press shows the preview again and re-arms scanningAvailable, so a new code
                // can be read.
                binding.previewView.visibility = View.VISIBLE
                scanningAvailable = true
                setupCamera()
            }
        })

        // Buzz on ISBN success
        newBookViewModel.eventBuzz.observe(viewLifecycleOwner, { eventBuzz ->
            if (eventBuzz != NewBookViewModel.BuzzType.NO_BUZZ) {
                // The vibration pattern comes with the buzz type. onBuzzComplete resets the event,
                // so the same buzz is not replayed when the observer fires again.
                buzz(eventBuzz.pattern)
                newBookViewModel.onBuzzComplete()
            }
        })

        // Book data found by ISBN: the form already shows it through book
        newBookViewModel.onResultISBNFromNetwork.observe(viewLifecycleOwner, { result ->
            result.getContentIfNotHandled()?.let {
                // Only codes other than 200 and 204 show an error; on those two the form already
                // holds the data.
                if (it != 200 && it != 204) {
                    snackBar(binding.root, getString(R.string.error_try_later))
                }
            }
        })

        // Save new category
        newBookViewModel.onResultSaveCategoryFromNetwork.observe(viewLifecycleOwner, { result ->
            result.getContentIfNotHandled()?.let {
                when (it) {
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
                when (it) {
                    200, 204 -> {
                        // The field shows the last entry of bookShelfsNames, so the new bookshelf
                        // has to be appended at the end, and the list must be neither null nor
                        // empty here.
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
                // Updating and creating end the same way, in onSaveResult.
                onSaveResult(it)
            }
        })

        // Save book
        newBookViewModel.onResultSaveBookFromNetwork.observe(viewLifecycleOwner, { result ->
            result.getContentIfNotHandled()?.let {
                onSaveResult(it)
            }
        })

        //endregion

        val topAppBar = parentFragment?.view?.findViewById<MaterialToolbar>(R.id.toolbar)
        // The toolbar is looked up in the parent fragment's view. When it is not found, no
        // navigation handler is set here.
        if (topAppBar != null) {
            topAppBar.setNavigationOnClickListener {
                // The toolbar arrow saves straight away, while the system back button asks first.
                saveAndExit()
            }
        }

        return binding.root
    }

    //region ///// ON BACK PRESS /////

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this fragment as lifecycle owner, so the callback is removed when the
        // fragment is destroyed and intercepts back only while the fragment is at least started.
        activity?.onBackPressedDispatcher?.addCallback(this, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onExitRequest()
            }
        })
    }

    /**
     * The exit dialog offers three buttons. Accept saves and leaves on success, the neutral button
     * leaves without saving, and Cancel closes the dialog.
     */
    private fun onExitRequest() {
        alertDialogWindow(EVENT_EXIT,
            getString(R.string.dialog_window_exit_title),
            getString(R.string.dialog_window_exit_msg), true)
    }

    //endregion

    //region ///// OBSERVER UTILS /////

    private fun setValuesOfBookToEdit() {

        // Visibility
        when (newBookViewModel.book.value?.visibility) {
            // A null book, or a value that matches none of the constants, leaves the toggle group
            // as it was, here and for the read status below.
            VISIBILITY_PUBLIC -> binding.toggleButtonVisibility.check(binding.visibilityPublic.id)
            VISIBILITY_PRIVATE -> binding.toggleButtonVisibility.check(binding.visibilityPrivate.id)
            VISIBILITY_FRIENDS -> binding.toggleButtonVisibility.check(binding.visibilityFriends.id)
        }

        // Read status
        when (newBookViewModel.book.value?.readStatus) {
            STATUS_READING -> binding.toggleButtonStatus.check(binding.statusReading.id)
            STATUS_READ -> binding.toggleButtonStatus.check(binding.statusRead.id)
            STATUS_WANT_TO -> binding.toggleButtonStatus.check(binding.statusWantTo.id)
            STATUS_TO_READ -> binding.toggleButtonStatus.check(binding.statusToRead.id)
        }
    }

    /**
     * Views are re-enabled for every result. Codes 200 and 204 leave the screen by popping the
     * back stack. Code 400 shows the save error and any other code shows a generic retry message;
     * in both cases the form stays filled.
     */
    private fun onSaveResult(code: Int) {
        newBookViewModel.enableViews()
        when (code) {
            200, 204 -> {
                finishNewBook()
                snackBar(binding.root, getString(R.string.new_book_save_correct))
            }
            400 -> {
                snackBar(binding.root, getString(R.string.error_new_book_save))
            } else -> {
                snackBar(binding.root, getString(R.string.error_try_later))
            }
        }
    }

    //endregion

    //region  ///// CAMERA X /////

    override fun onDestroyView() {
        // Closing and nulling the scanner and executor lets the next scan press create new ones in
        // bindAnalyseUseCase. The camera use cases are bound to viewLifecycleOwner, so CameraX
        // unbinds them with the view.
        super.onDestroyView()
        barcodeScannerClient?.close()
        barcodeScannerClient = null
        cameraExecutorService?.shutdown()
        cameraExecutorService = null
    }

    /**
     * For example, 1080 by 2340 gives 2.167, which is 0.833 from 4:3 and 0.389 from 16:9, so the
     * result is 16:9. A screen of 1080 by 1440 gives 1.333, so the result is 4:3. A tie goes to
     * 4:3 because of the <=. Orientation does not matter, since the long side is always divided by
     * the short one.
     */
    private fun aspectRatio(width: Int, height: Int): Int {
        val previewRatio = max(width, height).toDouble() / min(width, height)
        if (abs(previewRatio - RATIO_4_3_VALUE) <= abs(previewRatio - RATIO_16_9_VALUE)) {
            return AspectRatio.RATIO_4_3
        }
        return AspectRatio.RATIO_16_9
    }

    private fun setupCamera() {
        previewView = binding.previewView

        // The selector is built before the provider arrives, because both bind methods use
        // cameraSelector!!.
        cameraSelector = CameraSelector.Builder()
            .requireLensFacing(lensFacing)
            .build()

        // The provider comes from a CameraXViewModel scoped to this fragment. Each emission stores
        // the provider, then either binds the use cases or shows the permission dialog, whose
        // Accept launches cameraXPermission.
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
        // The preview is bound before analysis. Both methods return early while cameraProvider is
        // still null.
        bindPreviewUseCase()
        bindAnalyseUseCase()
    }

    private fun bindPreviewUseCase() {
        val cameraProvider = cameraProvider ?: return
        // Unbinding the previous Preview first keeps repeated scan presses from binding a second
        // one to the same lifecycle.
        previewUseCase?.let { cameraProvider.unbind(it) }

        previewUseCase = Preview.Builder()
            .setTargetAspectRatio(getScreenAspectRatio())
            .setTargetRotation(previewView!!.display.rotation)
            .build()

        previewUseCase!!.setSurfaceProvider(previewView!!.surfaceProvider)

        // A failing bind, such as when no camera matches the selector, is logged, and the preview
        // stays empty instead of crashing the screen.
        try {
            cameraProvider.bindToLifecycle(viewLifecycleOwner, cameraSelector!!, previewUseCase!!)
        } catch (illegalStateException: IllegalStateException) {
            Log.e(TAG, illegalStateException.message.toString())
        } catch (illegalArgumentException: IllegalArgumentException) {
            Log.e(TAG, illegalArgumentException.message.toString())
        }
    }

    /**
     * The scanner client is reused across presses and created only when none exists. It is set up
     * before the provider check, so it exists even when binding is skipped.
     */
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

        // Frames are analysed on one background thread, created once and reused until
        // onDestroyView shuts it down.
        val cameraExecutor = cameraExecutorService
            ?: Executors.newSingleThreadExecutor().also { cameraExecutorService = it }

        analysisUseCase?.setAnalyzer(cameraExecutor) { imageProxy ->
            processImageProxy(barcodeScanner, imageProxy)
        }

        try {
            cameraProvider.bindToLifecycle(viewLifecycleOwner, cameraSelector!!, analysisUseCase!!)
        } catch (illegalStateException: IllegalStateException) {
            Log.e(TAG, illegalStateException.message.toString())
        } catch (illegalArgumentException: IllegalArgumentException) {
            Log.e(TAG, illegalArgumentException.message.toString())
        }
    }

    /**
     * Runs for each frame on the executor thread. The Task listeners added below run on the main
     * thread, as Play services Tasks do by default.
     */
    @ExperimentalGetImage
    private fun processImageProxy(barcodeScanner: BarcodeScanner, imageProxy: ImageProxy) {

        val inputImage =
            InputImage.fromMediaImage(imageProxy.image!!, imageProxy.imageInfo.rotationDegrees)

        barcodeScanner.process(inputImage)
            .addOnSuccessListener { barcodes ->
                // The first code read fills the form; the camera is closed until the next press.
                barcodes.firstOrNull()?.let { barcode ->
                    if (scanningAvailable) {
                        scanningAvailable = false
                        newBookViewModel.onBuzzScan()
                        newBookViewModel.onGetISBNDataFromNetwork(barcode.rawValue)
                        // unbindAll stops both preview and analysis, so no more frames arrive
                        // until the next press runs setupCamera.
                        cameraProvider?.unbindAll()
                        binding.previewView.visibility = View.GONE
                    }
                }
            }
            .addOnFailureListener(ProcessImageFailureListener)
            .addOnCompleteListener { imageProxy.close() }
    }

    //endregion

    //region ///// ON SAVE /////

    /**
     * The form's fields are already in book; the place, status and visibility are added here. A
     * book read from the database is updated, any other (new or scanned) is created.
     */
    private fun onSaveBookValues() {
        // The book must already be loaded. getBookshelfId and getRoomId throw when a typed name
        // matches no loaded entry. isMine is always true for books saved here.
        val book = newBookViewModel.book.value!!

        book.visibility = getVisibility()
        book.readStatus = getReadStatus()
        book.bookshelfID = getBookshelfId()
        book.roomID = getRoomId()
        book.isMine = true

        if (newBookViewModel.fromWhereBook.value == FromWhereBook.EDIT) {
            newBookViewModel.onUpdateBookFromNetwork(book)
        } else {
            newBookViewModel.onSaveNewBookFromNetwork(book)
        }
    }

    /**
     * Every child is cast to Chip, so the group must hold only the chips added by
     * addChipToCategories. The names come back in display order.
     */
    private fun getCategories(chipGroup: ChipGroup): ArrayList<String> {
        val categories: ArrayList<String> = arrayListOf()
        for (i in 0 until chipGroup.childCount) {
            val chip = chipGroup.getChildAt(i) as Chip
            categories.add(chip.text.toString())
        }
        return categories
    }

    private fun getReadStatus(): Int {
        // When no button is checked, the else branch gives STATUS_TO_READ, just as getVisibility
        // below falls back to VISIBILITY_PRIVATE.
        return when (binding.toggleButtonStatus.checkedButtonId) {
            binding.statusReading.id -> STATUS_READING
            binding.statusRead.id -> STATUS_READ
            binding.statusWantTo.id -> STATUS_WANT_TO
            binding.statusToRead.id -> STATUS_TO_READ
            else -> STATUS_TO_READ
        }
    }

    private fun getVisibility(): Int {
        return when (binding.toggleButtonVisibility.checkedButtonId) {
            binding.visibilityPublic.id -> VISIBILITY_PUBLIC
            binding.visibilityPrivate.id -> VISIBILITY_PRIVATE
            binding.visibilityFriends.id -> VISIBILITY_FRIENDS
            else -> VISIBILITY_PRIVATE
        }
    }

    private fun getRoomId(): Int? {
        // Empty text means no room, and null is stored. Otherwise the first entry in roomsDB with
        // exactly the same name gives the id. An unknown name, or roomsDB not loaded yet, throws
        // NullPointerException, and rooms with the same name resolve to the first.
        return if (binding.nbRoomAutoComplete.text.isNullOrEmpty()) {
            null
        } else {
            newBookViewModel.roomsDB.value?.firstOrNull { p -> p.name == binding.nbRoomAutoComplete.text.toString() }?.id
                ?: throw NullPointerException()
        }
    }

    private fun getBookshelfId(): Int? {
        // Bookshelves follow the same rule: empty text gives null, a name missing from
        // bookshelvesDB throws, and duplicates resolve to the first.
        return if (binding.nbBookShelfAutoComplete.text.isNullOrEmpty()) {
            null
        } else {
            newBookViewModel.bookshelvesDB.value?.firstOrNull { p -> p.name == binding.nbBookShelfAutoComplete.text.toString() }?.id
                ?: throw NullPointerException()
        }
    }

    /**
     * Saving needs a room and a language.
     */
    private fun isValidate(): Boolean {
        // Both checks go through emptyField on the current text; the library and bookshelf fields
        // are not checked.
        return !emptyField(binding.nbRoomAutoComplete.text.toString()) &&
                !emptyField(binding.languageAutoComplete.text.toString())
    }

    private fun onValidationMsg() {
        newBookViewModel.enableViews()
        // The room is checked before the language, so only one missing field is reported at a
        // time. EVENT_SAVE has no Accept branch, so Accept only closes the dialog.
        if (emptyField(binding.nbRoomAutoComplete.text.toString())) {
            alertDialogWindow(EVENT_SAVE, "", getString(R.string.dialog_window_book_save_room), false)
        } else if (emptyField(binding.languageAutoComplete.text.toString())) {
            alertDialogWindow(EVENT_SAVE, "", getString(R.string.dialog_window_book_save_language), false)
        }
    }

    //endregion

    //region ///// UTILS /////

    private fun saveAndExit() {
        // Leaving happens later, in onSaveResult, and only on success. A failed validation shows a
        // dialog and keeps the screen.
        if (this.isValidate()) {
            onSaveBookValues()
        } else {
            onValidationMsg()
        }
    }

    private fun finishNewBook() {
        // Pops this screen off the navigation back stack.
        NavHostFragment.findNavController(this).popBackStack()
    }

    private fun goToAction(action: NavDirections) {
        NavHostFragment.findNavController(this).navigate(action)
    }

    /**
     * position is the dropdown's, where 0 is the "add category" entry. A category already shown as
     * a chip is not added again; one the book already has gets only its chip.
     */
    @SuppressLint("InflateParams")
    private fun addChipToCategories(position: Int?, categoryName: String?) {
        // A position reads categoriesList, which must be loaded by then; without a position,
        // categoryName is used.
        val category: String? = if (position != null) newBookViewModel.categoriesList.value!![position] else categoryName

        // Duplicates are found by exact text against the chips already shown.
        if (getCategories(binding.chipGroup).contains(category)) {
            return
        }

        val chip = Chip(context)
        chip.text = category
        chip.isCloseIconVisible = true
        chip.isClickable = true
        chip.isCheckable = false
        binding.chipGroup.addView(chip)

        // Closing a chip removes both the chip and its name from the book's categories, so the two
        // stay in step.
        chip.setOnCloseIconClickListener {
            binding.chipGroup.removeView(chip)
            newBookViewModel.book.value?.removeCategoryFromList(chip.text.toString())
        }

        // The name is added to the book only if it is missing. When editing, chips built from
        // book.categories therefore add nothing.
        if (newBookViewModel.book.value?.categories?.contains(category) != true) {
            newBookViewModel.book.value?.addCategoryToList(category.toString())
        }
    }

    private fun enableCamera() {
        if (isPermissionGranted()) {
            // cropActivityResultContract ignores this Intent and always opens the cropper. Without
            // permission, a dialog explains why, and its Accept requests the permission.
            startForResult.launch(Intent(MediaStore.ACTION_IMAGE_CAPTURE))
        } else {
            alertDialogWindow(EVENT_CAMERA, getString(R.string.camara_alert_dialog_title), getString(R.string.camara_alert_dialog_msg), true)
        }
    }

    private fun openSettings() {
        // Opens this app's system details page through the package: scheme, where the user can
        // grant the camera permission by hand.
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.data = Uri.parse("package:${requireActivity().packageName}")
        startActivity(intent)
    }

    /**
     * 40 is the new-category dialog, 41 the new-bookshelf one.
     */
    override fun onResultSuccess(code: Int, item: String) {
        // Any other code is ignored.
        when (code) {
            40 -> newBookViewModel.onSaveCategoryFromNetwork(item)
            41 -> newBookViewModel.addBookShelf(item)
        }
    }

    private fun alertDialogWindow(event: Int, title: String, msg: String, cancelButton: Boolean) {

        // Accept depends on the event. The two camera codes request the permission, EVENT_EXIT
        // saves through saveAndExit and EVENT_INFO closes the dialog. EVENT_SAVE has no branch, so
        // the dialog simply closes, as AlertDialog buttons do.
        val alertDialogBuilder = AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(msg)
            .setPositiveButton(getString(R.string.btn_dialog_accept)) { dialog, _ ->
                when (event) {
                    EVENT_CAMERA -> cameraPermission.launch(Manifest.permission.CAMERA)
                    EVENT_EXIT -> saveAndExit()
                    EVENT_INFO -> dialog.dismiss()
                    EVENT_CAMERA_X -> cameraXPermission.launch(Manifest.permission.CAMERA)
                }
            }

        // In the exit dialog the neutral button leaves without saving.
        if (event == EVENT_EXIT) alertDialogBuilder.setNeutralButton(
            getString(R.string.alert_dialog_btn_exit)
        ) { _, _ ->
            finishNewBook()
        }

        // Cancel is shown only for the dialogs that ask for a choice: the camera prompts and the
        // exit dialog.
        if (cancelButton) alertDialogBuilder.setNegativeButton(
            getString(R.string.dialog_window_cancel), AlertDialogDismissListener)

        val dialog = alertDialogBuilder.show()
        // The message view is looked up after show because the dialog creates its views then.
        val message = dialog.findViewById<View>(android.R.id.message)
        (message as TextView).gravity = Gravity.CENTER
    }

    private fun isPermissionGranted(): Boolean {
        // Only the CAMERA permission is checked; both the photo flow and the scan flow rely on it.
        return PermissionChecker.checkSelfPermission(
            requireContext(),
            Manifest.permission.CAMERA
        ) == PermissionChecker.PERMISSION_GRANTED
    }

    @Suppress("DEPRECATION")
    private fun buzz(pattern: LongArray) {
        // If no vibrator service is returned, nothing happens.
        val buzzer = activity?.getSystemService<Vibrator>()

        buzzer?.let {
            // From Android O on, a waveform effect is used, and older releases use the deprecated
            // array call. A repeat index of -1 plays the pattern once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                it.vibrate(VibrationEffect.createWaveform(pattern, -1))
            } else {
                it.vibrate(pattern, -1)
            }
        }
    }

    //endregion
}
