package es.selsaren.q.applibros.screens.account

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.PermissionChecker
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.canhub.cropper.CropImage
import es.selsaren.q.applibros.R
import es.selsaren.q.applibros.database.user.UserDatabase
import es.selsaren.q.applibros.databinding.FragmentMyProfileBinding
import es.selsaren.q.applibros.utils.snackBar

class MyProfileFragment : Fragment() {

    companion object {
        private const val TAG: String = "MyProfileFragment"
    }

    private lateinit var binding: FragmentMyProfileBinding
    private lateinit var viewModel: MyProfileViewModel

    // Camera contract used for the result
    private val cropActivityResultContract = object : ActivityResultContract<Any, Uri?>() {
        override fun createIntent(context: Context, input: Any?): Intent {
            // The launcher's input is ignored here, so every launch opens the CanHub crop activity
            // no matter which Intent is passed to launch().
            return CropImage.activity().getIntent(requireContext())
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
            // A missing result or uri yields null, and the result callback then leaves the current
            // image as it is.
            return CropImage.getActivityResult(intent)?.uri
        }
    }

    // Camera access permission launcher
    private val cameraPermission: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                // If the permission is granted we enable/allow the use of the camera
                enableCamera()
            } else {
                // After a denial this is true while the system will still show its dialog, and
                // false once the user has chosen not to be asked again.
                if (shouldShowRequestPermissionRationale(android.Manifest.permission.CAMERA)) {
                    binding.root.snackBar(getString(R.string.reask_permission_to_use_camera))
                } else {
                    // If the user checks "Never Ask Again" or user denies permission twice...
                    // it redirects to settings
                    openSettings()
                }
            }
        }

    // Launcher used to validate the camera use and display the image
    private val startForResult: ActivityResultLauncher<Any> =
        registerForActivityResult(cropActivityResultContract) { returnedUri ->
            if (returnedUri != null) {
                // If the image exists we display it
                binding.imageTaken.setImageURI(returnedUri)
                // The cropped image replaces the stored profile image on screen.
                binding.imageTaken.isVisible = true
                binding.imageProfile.isGone = true
                viewModel.getImageBase64(requireContext(), returnedUri)
            }
        }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding =
            DataBindingUtil.inflate(
                inflater, R.layout.fragment_my_profile, container, false
            )

        val database = UserDatabase.getInstance(requireContext()).userDatabaseDao
        // Throws IllegalArgumentException if the fragment is not attached to an activity.
        val application = requireNotNull(this.activity).application
        val viewModelFactory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return MyProfileViewModel(database, application) as T
            }
        }

        // The ViewModel is scoped to this fragment, so the factory only runs when no instance
        // exists yet, and it survives configuration changes.
        viewModel = ViewModelProvider(
            this, viewModelFactory
        ).get(MyProfileViewModel::class.java)
        binding.viewModel = viewModel

        // Needed so LiveData used in the layout expressions updates the bound views.
        binding.lifecycleOwner = viewLifecycleOwner

        viewModel.liveUser.observe(
            viewLifecycleOwner,
            Observer {
                binding.user = it
            }
        )

        // Switches the button to save mode and shows the image edit button
        viewModel.eventEdit.observe(viewLifecycleOwner, Observer {
            it.getContentIfNotHandled()?.let {
                binding.btnEdit.text = getString(R.string.btn_save)
                // The image edit button is only visible while the profile is in edit mode.
                binding.editImg.isVisible = true
            }
        })

        // Opens the camera or asks for the permission to use it
        viewModel.eventCamera.observe(viewLifecycleOwner, Observer {
            it.getContentIfNotHandled()?.let {
                enableCamera()
            }
        })

        viewModel.eventSave.observe(viewLifecycleOwner, Observer {
            it.getContentIfNotHandled()?.let {
                // Save changes
                binding.btnEdit.text = getString(R.string.btn_edit)
                binding.editImg.isGone = true
                // The name fields are read at save time, so edits made in the fields are what get
                // sent.
                viewModel.startSavingToNetwork(
                    binding.nameEditText.text.toString(),
                    binding.lastNameEditText.text.toString()
                )
            }
        })

        viewModel.eventSaveSuccessful.observe(viewLifecycleOwner, Observer {
            it.getContentIfNotHandled()?.let {
                binding.root.snackBar(getString(R.string.changes_saved))
            }
        })

        viewModel.eventSaveError.observe(viewLifecycleOwner, Observer {
            it.getContentIfNotHandled()?.let {
                binding.root.snackBar(getString(R.string.error_try_later))
                // A failed save shows the error and leaves this screen.
                goBack()
            }
        })

        return binding.root
    }

    private fun goBack() {
        findNavController().popBackStack()
    }

    private fun enableCamera(){
        // Starts launcher
        if (isPermissionGranted(android.Manifest.permission.CAMERA)) {
            // Camera permission is checked first; without it the explanatory dialog runs and only
            // its positive button asks for the permission.
            startForResult.launch(Intent(MediaStore.ACTION_IMAGE_CAPTURE))
        } else {
            // This purpose alert dialog components is to make things easier for user by informing him/her the reason of camera usage
            alertDialogWindow(
                requireContext(),
                getString(R.string.camara_alert_dialog_title),
                getString(R.string.camara_alert_dialog_msg)
            )
        }
    }

    // Creates a dialog window to allow the use of the camera
    fun alertDialogWindow(context: Context, title: String, msg: String) {

        // Initiate the alert dialog to build on it
        val builder = AlertDialog.Builder(context)

        // set title and message
        builder.setTitle(title)
        builder.setMessage(msg)

        // Sets the positive button with its text and listener
        builder.setPositiveButton(getString(R.string.dialog_window_continue),
            DialogInterface.OnClickListener { dialog, which ->
                // Launch camera permission request
                cameraPermission.launch(android.Manifest.permission.CAMERA)
            })

        // Sets the negative button with its text and its own listener
        builder.setNegativeButton(getString(R.string.dialog_window_cancel),
            DialogInterface.OnClickListener { dialog, which ->
                // Camera is not gonna be used, therefore we destroy the dialog
                dialog.dismiss()
            })

        // builds the dialog box
        val alertDialog: AlertDialog = builder.show()

        // Change the message text to 'center' and get the TextView object of this alert dialog
        val messageTextView = alertDialog.findViewById<View>(android.R.id.message) as TextView
        // The message view only exists after show(), so this lookup must stay after it; the cast
        // throws if the view is missing.
        messageTextView.gravity = Gravity.CENTER
    }

    /**
     * To know if the user has already confirmed or not (first time) and allows him to use it
     */
    private fun isPermissionGranted(permission: String): Boolean {
        return PermissionChecker.checkSelfPermission(requireContext(), permission) ==
                PermissionChecker.PERMISSION_GRANTED
    }

    // Redirects to the settings if the user check "Never ask again" and camera is needed
    private fun openSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        // The "package:" scheme makes the settings page open on this app's own details, where the
        // camera permission can be granted.
        intent.data = Uri.parse("package:" + requireActivity().packageName)
        startActivity(intent)
    }
}
