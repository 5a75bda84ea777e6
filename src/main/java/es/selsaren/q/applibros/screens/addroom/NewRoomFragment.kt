/*
 * Builds the screen for creating or editing a room: it shows the room photo, the room name and
 * description fields, and a map of draggable bookshelves, with a view model doing the database and
 * network work. onCreateView creates that view model from the navigation arguments and the four
 * database DAOs. It then observes its LiveData, mapping the stored room to the domain model,
 * redrawing photo and shelves, and turning one-shot events and HTTP status codes into snackbars,
 * dialogs or navigation. The camera path runs from a permission check, through a crop activity
 * launched via a custom result contract, back to the view model. Dragging a shelf ends in a
 * position update sent to the network.
 */
package es.selsaren.q.applibros.screens.addroom

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.util.Base64
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.PermissionChecker
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import com.canhub.cropper.CropImage
import es.selsaren.q.applibros.R
import es.selsaren.q.applibros.database.books.BookDatabase
import es.selsaren.q.applibros.database.library.LibraryDatabase
import es.selsaren.q.applibros.database.room.RoomsDatabase
import es.selsaren.q.applibros.database.room.asDomainModel
import es.selsaren.q.applibros.database.user.UserDatabase
import es.selsaren.q.applibros.databinding.FragmentNewRoomBinding
import es.selsaren.q.applibros.models.Bookshelf
import es.selsaren.q.applibros.utils.emptyField
import es.selsaren.q.applibros.utils.notifyObserver
import es.selsaren.q.applibros.utils.snackBar
import kotlin.properties.Delegates

class NewRoomFragment : Fragment() {

    private lateinit var binding: FragmentNewRoomBinding
    private lateinit var newRoomViewModel: NewRoomViewModel

    // Hide the Action bar
    override fun onResume() {
        super.onResume()
        (activity as AppCompatActivity?)!!.supportActionBar!!.hide()
    }

    // Show the Action bar again
    override fun onStop() {
        super.onStop()
        (activity as AppCompatActivity?)!!.supportActionBar!!.show()
    }

    companion object {
        /**
         * Event ids passed to alertDialogWindow; they pick what the positive button does and
         * whether an Exit button is added.
         */
        private const val EVENT_CAMERA = 0
        private const val EVENT_EXIT = 1
        private const val EVENT_SAVE = 2
        // TAG
        private const val TAG = "NewRoomFragment"
    }


    /**
     * Whatever input is passed to launch is ignored: createIntent always builds the crop activity
     * intent, and parseResult yields the cropped image URI or null when there is no crop result.
     */
    private val cropActivityResultContract = object : ActivityResultContract<Any?, Uri?>() {
        override fun createIntent(context: Context, input: Any?): Intent {
            return CropImage
                .activity()
                .getIntent(requireContext())
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
            return CropImage.getActivityResult(intent)?.uri
        }
    }

    // CAMERA PERMISSION

    private val cameraPermission = registerForActivityResult(
        ActivityResultContracts.RequestPermission() // Just a permission request
    )  { isGranted: Boolean ->
        binding.root
        // Granted calls enableCamera again, which re-checks and launches. If the rationale should
        // be shown, the user only gets a snackbar. Otherwise, such as after "don't ask again", the
        // app settings page is opened.
        when {
            isGranted -> enableCamera()
            shouldShowRequestPermissionRationale(android.Manifest.permission.CAMERA) -> binding.root.snackBar(getString(R.string.reask_permission_to_use_camera))
            else -> openSettings()
        }
    }

    private val startForResult =
        registerForActivityResult(cropActivityResultContract) { uri: Uri? ->
            uri?.let {
                // Padding is cleared so the chosen photo fills the image view, as it is when a
                // stored photo is loaded.
                binding.newRoomImage.setPadding(0, 0, 0, 0)
                binding.newRoomImage.setImageURI(it)
                // Only a non-null URI reaches the view model, so a cancelled crop leaves the image
                // and the view model untouched.
                newRoomViewModel.getImageBase64(requireContext(), it)
            }
        }


    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil
            .inflate(inflater, R.layout.fragment_new_room, container, false)


        // roomId and libraryId come from the navigation arguments and are read inside the factory,
        // which the provider only calls when no view model already exists for this fragment.
        val args: NewRoomFragmentArgs by navArgs()

        setHasOptionsMenu(true)

        val application = LibraryDatabase.getInstance(requireContext())
        val libraryDatabaseDao = application.libraryDatabaseDao
        val application1 = UserDatabase.getInstance(requireContext())
        val userDatabaseDao = application1.userDatabaseDao
        val application2 = RoomsDatabase.getInstance(requireContext())
        val roomDatabaseDao = application2.roomDatabaseDao
        val application3 = BookDatabase.getInstance(requireContext())
        val bookDatabaseDao = application3.bookDatabaseDao

        val newRoomViewModelFactory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <U : ViewModel> create(modelClass: Class<U>): U {
                val roomId = args.roomId
                val libraryId = args.libraryId
                return NewRoomViewModel(
                    roomId,
                    libraryId,
                    roomDatabaseDao,
                    userDatabaseDao,
                    bookDatabaseDao,
                    libraryDatabaseDao
                ) as U
            }
        }

        // Bind our NewRoomViewModel
        // Provide a link to the ViewModel
        newRoomViewModel = ViewModelProvider(this, newRoomViewModelFactory).get(NewRoomViewModel::class.java)
        // Allow Binding to other components to easily access the ViewModel
        binding.newRoomViewModel = newRoomViewModel
        // Tell the binding to be able to observe LiveData
        binding.lifecycleOwner = viewLifecycleOwner
        // Set the background
        binding.toolbar.setBackgroundResource(R.drawable.fondo_textura)

        // Set Listeners
        // Go and get the Library we belong and their users to print on the Toolbar
        newRoomViewModel.library.observe(viewLifecycleOwner, Observer { library ->
            newRoomViewModel.getUserAndLibraryData()
        })
        // Set Exit
        binding.toolbar.setNavigationOnClickListener {
            exitRoomCreation()
        }

        // Check if there are any Book on the Library
        newRoomViewModel.books.observe(viewLifecycleOwner, Observer { book ->
            book?.let {
                newRoomViewModel.books
            }
        })


        newRoomViewModel.roomDB.observe(viewLifecycleOwner, Observer { room ->
            room?.let {
                // The database entity is mapped to the domain model, and that model drives the
                // roomToEdit observer below.
                newRoomViewModel.roomToEdit.value = it.asDomainModel()
                newRoomViewModel.roomToEdit.notifyObserver()
            }
        })

        // Once we get our room, attach it to the xml view
        newRoomViewModel.roomToEdit.observe(viewLifecycleOwner, Observer { room ->
            if (room?.id != null) {

                try {
                    // The photo is stored as Base64. A null or malformed photo throws here and is
                    // only logged.
                    val bytes = Base64.decode(room.photo, Base64.DEFAULT)
                    binding.newRoomImage.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.size))
                    binding.newRoomImage.setPadding(0, 0, 0, 0)
                } catch (e: Exception) {
                    Log.d(TAG, "onCreateView: ${e.message}")
                }

                // Each emission draws the bookshelves anew.
                binding.roomMap.removeAllViews()
                room.bookshelves?.forEach {
                    createBookshelfViews(it)
                }

            }
        })


        newRoomViewModel.titleToolbar.observe(viewLifecycleOwner, Observer { title ->
            binding.toolbar.title = title
        })

        newRoomViewModel.onCameraClicked.observe(viewLifecycleOwner, Observer { event ->
            event.getContentIfNotHandled()?.let {
                enableCamera()
            }
        })

        newRoomViewModel.onSaveButtonClicked.observe(viewLifecycleOwner, Observer { event ->
            event.getContentIfNotHandled()?.let {
                // Saving is disabled before validation; onSaveAndExit either keeps it disabled
                // while the request runs or enables it again if the name is empty.
                newRoomViewModel.onEventDisableSaving()
                onSaveAndExit()
            }
        })

        // ROOM
        newRoomViewModel.onResultSaveRoomFromNetwork.observe(viewLifecycleOwner, Observer { event ->
            event.getContentIfNotHandled()?.let {
                // Saving is enabled again for every result code, so the user can retry after a
                // failure.
                newRoomViewModel.onEventEnableSaving()
                when(it){
                    // For example, 204 shows the success snackbar and pops back to the previous
                    // screen, 500 shows the server error snackbar, and any other code, such as
                    // 400, opens the save error dialog.
                    200, 204 -> {
                        binding.root.snackBar(getString(R.string.room_saved_correct))
                        onFinishedNewRoom()
                    }
                    500 ->  binding.root.snackBar(getString(R.string.server_error))
                    else -> alertDialogWindow(EVENT_SAVE, getString(R.string.nl_btn_save), getString(R.string.dialog_error_saving))
                }
            }
        })

        // BOOKSHELF
        newRoomViewModel.onResultNewBookshelfPositionFromNetwork.observe(viewLifecycleOwner, Observer { event ->
            event.getContentIfNotHandled()?.let {
                when(it){
                    // A failed position update is only reported; the shelf view stays where it was
                    // dropped.
                    200, 204 ->  binding.root.snackBar(getString(R.string.new_bookshelf_position_saved))
                    500 ->  binding.root.snackBar(getString(R.string.server_error))
                    else -> binding.root.snackBar(getString(R.string.error_try_later))
                }
            }
        })


        return binding.root
    }

    private fun onSaveAndExit() {
        // Add validation to the RoomName
        if (!binding.editTextRoomName.text.toString().emptyField()){
            // Disable Saving
            newRoomViewModel.onEventDisableSaving()
            // Send the request
            newRoomViewModel.onSaveRoomFromNetwork(binding.editTextRoomName.text?.toString()!!, binding.editTextRoomDescription.text)
        }else{
            // No request is sent, so saving is allowed again
            newRoomViewModel.onEventEnableSaving()
            alertDialogWindow(EVENT_SAVE, getString(R.string.nl_btn_save), getString(R.string.dialog_validation_room_name))
        }
    }

    // EXIT

    private fun exitRoomCreation() = alertDialogWindow(EVENT_EXIT, getString(R.string.dialog_window_exit_title), getString(R.string.dialog_window_exit_msg), true)

    private fun onFinishedNewRoom() {
        // Popping the back stack returns to the screen that opened this one; it is used after a
        // successful save and by the Exit button.
        NavHostFragment.findNavController(this).popBackStack()
    }

    // MENU

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            R.id.toolbarCancel -> exitRoomCreation()
            // The save item goes through the view model event, so the onSaveButtonClicked observer
            // handles toolbar saves and button saves the same way.
            R.id.toolbarSave -> newRoomViewModel.onEventSaveButtonClicked()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun enableCamera() {
        if (isPermissionGranted())
            // This intent is not what gets launched, because the crop contract ignores its input
            // and builds its own intent.
            startForResult.launch(Intent(MediaStore.ACTION_IMAGE_CAPTURE))
        else
            alertDialogWindow(EVENT_CAMERA, getString(R.string.camara_alert_dialog_title), getString(R.string.camara_alert_dialog_msg), true)
    }


    @SuppressLint("RestrictedApi")
    fun alertDialogWindow(event: Int, title: String, msg: String, cancelButton: Boolean = false) {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(title)
        builder.setMessage(msg)
        builder.setPositiveButton(
            getString(R.string.btn_dialog_accept)
        ) { di, i ->
            when (event) {
                // The Accept button asks for the camera permission, and the result is handled by
                // the cameraPermission callback.
                EVENT_CAMERA -> {
                    // Ask for CAMERA permission
                    cameraPermission.launch(android.Manifest.permission.CAMERA)
                }
                // Accepting the exit dialog saves first; the screen closes only once the result
                // observer receives 200 or 204.
                EVENT_EXIT -> {
                    // Save the Room before leaving
                    onSaveAndExit()
                }
            }
        }
        // EVENT_SAVE has no branch in the positive handler, so on a save dialog Accept only closes
        // the dialog.
        if (event == EVENT_EXIT) builder.setNeutralButton(getString(R.string.alert_dialog_btn_exit)) { di, i -> onFinishedNewRoom() }
        if (cancelButton) {
            builder.setNegativeButton(getString(R.string.dialog_window_cancel)) { di, i -> di.dismiss() }
        }
        val newFragment = builder.show()
        // The message TextView exists only after show() has built the dialog, so it is centred
        // here rather than on the builder.
        newFragment.findViewById<TextView>(android.R.id.message)!!.gravity = Gravity.CENTER
    }

    // CAMERA PERMISSION

    private fun isPermissionGranted(): Boolean {
        // The result is checked on every camera request, so a permission revoked in settings is
        // noticed on the next attempt.
        return (PermissionChecker.checkSelfPermission(
            requireContext(),
            android.Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED)
    }

    fun openSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            // The package scheme makes the settings screen open on this app's own details page,
            // where the user can grant the camera permission.
            data = Uri.parse("package:" + requireActivity().packageName)
        }
        startActivity(intent)
    }

    // PRIVATE FUN

    @SuppressLint("ClickableViewAccessibility")
    private fun createBookshelfViews(bookshelf: Bookshelf) {

        // The view is inflated without a parent and attached with addView, so the room map's
        // layout parameters apply to it.
        val view = layoutInflater.inflate(R.layout.bookshelf_view, null, false)
        view.findViewById<TextView>(R.id.booksfelfTextID).text = bookshelf.name
        binding.roomMap.addView(view)

        if (bookshelf.x != null && bookshelf.y != null) {
            // Coordinates below 1 are scaled by 1000 before placing the view
            view.x = (if(bookshelf.x!! < 1) bookshelf.x!! * 1000 else bookshelf.x!!).toFloat()
            view.y = if(bookshelf.y!! < 1) (bookshelf.y!! * 1000).toFloat() else bookshelf.y!!.toFloat()
        }

        // These values are kept per shelf view by the touch listener's closure. ACTION_DOWN sets
        // them before MOVE or UP read them, since notNull throws if one is read unset.
        var dX by Delegates.notNull<Float>()
        var dY by Delegates.notNull<Float>()
        var isClick by Delegates.notNull<Boolean>()

        // Drag the bookshelf around the room map; a tap without movement opens its detail
        view.setOnTouchListener { view, motionEvent ->

            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    isClick = true
                    // The offset keeps the grab point under the finger. With view.x = 100 and rawX
                    // = 150, dX is -50, and a move to rawX = 200 puts the view at 150.
                    dX = view.x - motionEvent.rawX
                    dY = view.y - motionEvent.rawY
                }

                MotionEvent.ACTION_MOVE -> {

                    // Any move turns the gesture into a drag, so lifting the finger saves the
                    // position instead of opening the shelf.
                    isClick = false
                    // Disable scroll View for a better experience
                    binding.scroll.setScrollingEnabled(false)

                    // A zero-duration animation moves the view to the new point at once on each
                    // move event.
                    view.animate()
                        .x(motionEvent.rawX + dX)
                        .y(motionEvent.rawY + dY)
                        .setDuration(0)
                        .start()
                }

                MotionEvent.ACTION_UP -> {

                    if (isClick) {
                        // Send the ID to open the BookshelfDetailFragment in order to see the Bookshelf information
                        val action = NewRoomFragmentDirections.actionNewRoomFragmentToBookshelfDetailFragment(
                            bookshelf.id!!,
                            // Send the Room and the Library information too
                            libraryId = newRoomViewModel.library.value!!.id!!,
                            roomId = newRoomViewModel.roomDB.value!!.id!!
                        )
                        NavHostFragment.findNavController(this).navigate(action)

                    } else {
                        // The dropped position is written back as view pixels, so from now on it
                        // is used without scaling, and the view model sends it to the network.
                        bookshelf.x = view.x.toDouble()
                        bookshelf.y = view.y.toDouble()

                        newRoomViewModel.onUpdateBookshelfPositionFromNetwork(bookshelf)
                        // Enable scroll View again
                        binding.scroll.setScrollingEnabled(true)
                    }

                }

                else -> {
                    Log.d(TAG, "onMove: Else")
                }
            }
            // Returning true consumes every event, so the view keeps receiving the move and up
            // events of the gesture it started.
            true
        }



    }
}
