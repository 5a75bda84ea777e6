/*
 * Creates or edits a library: the screen edits the library held in NewLibraryViewModel, collects
 * its location on a Google Map and its picture through a crop flow, and saves it over the network.
 * The view model is built with the libraryID navigation argument, and its library LiveData feeds
 * libraryToEdit, which this screen then mutates in place. Map input from a long press or an
 * address search is geocoded, shown as a single cyan marker and written back into libraryToEdit.
 * Camera and location access go through permission launchers that fall back to a snackbar or the
 * app settings screen. The map field exists only after onMapReady, so the code that touches it
 * checks for it or runs from that callback.
 */
package es.selsaren.q.applibros.screens.addlibrary

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.PermissionChecker
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.canhub.cropper.CropImage
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import es.selsaren.q.applibros.R
import es.selsaren.q.applibros.database.library.LibraryDatabase
import es.selsaren.q.applibros.database.library.asDomainModel
import es.selsaren.q.applibros.database.user.UserDatabase
import es.selsaren.q.applibros.databinding.FragmentNewLibraryBinding
import es.selsaren.q.applibros.utils.notifyObserver
import es.selsaren.q.applibros.utils.snackBar
import java.io.IOException
import java.util.ArrayList
import java.util.Locale

class NewLibraryFragment : Fragment(), OnMapReadyCallback {

    private lateinit var binding: FragmentNewLibraryBinding
    private lateinit var newLibraryViewModel: NewLibraryViewModel
    /**
     * Assigned only in onMapReady; addLibraryMarker, addMarker and enableMyLocation assume it is
     * already set.
     */
    private lateinit var map: GoogleMap

    companion object {
        private const val TAG = "NewLibraryFragment"
        /**
         * Event codes for alertDialogWindow: they choose what its Continue button does and whether
         * it gets the extra exit button.
         */
        private const val CAMERA = 0
        private const val EXIT = 1
    }

    /**
     * The launch input is ignored; the intent always comes from the cropper library, and the
     * result is the cropped image URI, or null when there is no result.
     */
    private val cropActivityResultContract = object : ActivityResultContract<Any, Uri?>() {
        override fun createIntent(context: Context, input: Any): Intent {
            return CropImage.activity().getIntent(requireContext())
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
            return CropImage.getActivityResult(intent)?.uri
        }
    }

    // Controla el resultado de la petición del permiso de localización
    private val locationPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                enableMyLocation()
            } else {
                // A rationale is still allowed after a plain denial, so the user is asked again
                // through a snackbar; otherwise the only route left is the app settings screen.
                if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    snackBar(binding.root, getString(R.string.reask_permission_to_use_location))
                } else {
                    openSettings()
                }
            }
        }

    // Controla el estado de los permisos para la cámara
    private val cameraPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                enableCamera()
            } else {
                // Same fallback as for location: a snackbar while a rationale is allowed,
                // otherwise the settings screen.
                if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                    snackBar(binding.root, getString(R.string.reask_permission_to_use_camera))
                } else {
                    openSettings()
                }
            }
        }

    // Recibe la imagen recortada, la pasa a base64 y la muestra
    private val startForResult =
        registerForActivityResult(cropActivityResultContract) { result: Uri? ->
            result?.let { uri ->
                newLibraryViewModel.getImageBase64(requireContext(), uri)
                // A null URI, for example from a cancelled crop, skips both the base64 conversion
                // and the preview.
                binding.libraryImg.setImageURI(uri)
            }
        }

    /**
     * The action bar is hidden while this screen is resumed, because the layout supplies its own
     * transparent toolbar, and it is shown again in onStop.
     */
    override fun onResume() {
        super.onResume()
        (activity as AppCompatActivity?)!!.supportActionBar!!.hide()
    }

    override fun onStop() {
        super.onStop()
        (activity as AppCompatActivity?)!!.supportActionBar!!.show()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_new_library, container, false)

        // Get Safe Argument
        val args: NewLibraryFragmentArgs by navArgs()

        // Get the user or library Local DataSource
        val dataSourceUser = UserDatabase.getInstance(requireContext()).userDatabaseDao
        val dataSourceLibrary = LibraryDatabase.getInstance(requireContext()).libraryDatabaseDao

        // Create a new NewLibraryViewModel with a library ID when loads.
        newLibraryViewModel =
            ViewModelProvider(
                this, object : ViewModelProvider.Factory {
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : ViewModel> create(modelClass: Class<T>): T {
                        // The factory only runs when no NewLibraryViewModel exists yet for this
                        // fragment, so after a configuration change the existing instance, with
                        // its edits, is reused.
                        return NewLibraryViewModel(
                            args.libraryID.toInt(),
                            dataSourceUser,
                            dataSourceLibrary
                        ) as T
                    }
                }
            ).get(NewLibraryViewModel::class.java)

        // Set the Class variables to the viewModelNewLibrary
        binding.newLibraryViewModel = newLibraryViewModel
        // Without a lifecycle owner the LiveData expressions in the layout would not update.
        binding.lifecycleOwner = viewLifecycleOwner

        // El botón retroceder de la barra muestra el diálogo de salida
        binding.transparentToolbar.setNavigationOnClickListener {
            alertDialogWindow(
                requireContext(),
                EXIT,
                getString(R.string.dialog_window_exit_title),
                getString(R.string.dialog_window_exit_msg)
            )
        }

        newLibraryViewModel.library.observe(viewLifecycleOwner, { info ->
            info?.let {
                // A null library is ignored, so libraryToEdit keeps its current value.
                newLibraryViewModel.libraryToEdit.value = info.asDomainModel()
            }
        })

        newLibraryViewModel.libraryToEdit.observe(viewLifecycleOwner, {
            // The library can load before or after the map is ready, so a marker is drawn from
            // here and also from onMapReady; the check stops this path from touching map before it
            // is assigned.
            if (::map.isInitialized) {
                addLibraryMarker()
            }
        })

        // Initializes the Map
        val supportMapFragment =
            childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        supportMapFragment.getMapAsync(this)

        // Geolocates the typed address on the keyboard search or done action
        binding.addressEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                geoLocate()
            }
            // Returning false leaves the action unconsumed, so the keyboard still performs its
            // default handling.
            false
        }

        // Geolocates the typed address from the end icon
        binding.addressTextInput.setEndIconOnClickListener {
            geoLocate()
        }

        newLibraryViewModel.onCameraClicked.observe(viewLifecycleOwner) {
            // The action runs only when getContentIfNotHandled yields a value, so an event already
            // consumed is not acted on again.
            it.getContentIfNotHandled()?.let {
                enableCamera()
            }
        }

        newLibraryViewModel.onSaveButtonClicked.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let {
                // The button is disabled to prevent a second submission while a request is in
                // flight; it is re-enabled when validation fails or when the network result
                // arrives.
                binding.btnSaveLibrary.isEnabled = false
                // A null or empty name, for example "", stops the save here and shows the
                // validation snackbar.
                if (newLibraryViewModel.libraryToEdit.value?.name.isNullOrEmpty()) {
                    binding.btnSaveLibrary.isEnabled = true
                    snackBar(binding.root, getString(R.string.input_new_library_name_validation))
                } else {
                    newLibraryViewModel.onLibrarySaveFromNetwork()
                }
            }
        }

        newLibraryViewModel.onResultSaveLibraryFromNetwork.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { response ->
                binding.btnSaveLibrary.isEnabled = true
                // Only 200 and 204 count as success and close the screen; any other code, such as
                // 500, keeps the user here with a generic error.
                if (response == 200 || response == 204) {
                    snackBar(binding.root, getString(R.string.library_save_correct))
                    finishedNewLibrary()
                } else {
                    snackBar(binding.root, getString(R.string.error_try_later))
                }
            }
        }

        return binding.root
    }

    private fun saveAndExit() {
        // The fragment only pops itself after a successful result reaches the
        // onResultSaveLibraryFromNetwork observer.
        newLibraryViewModel.onEventSave()
    }

    private fun finishedNewLibrary() {
        findNavController().popBackStack()
    }

    private fun enableCamera() {
        if (isPermissionGranted(Manifest.permission.CAMERA)) {
            // The Intent argument is discarded by cropActivityResultContract, which builds its own
            // crop intent; without permission, a CAMERA dialog is shown instead, and its Continue
            // button requests the permission.
            startForResult.launch(Intent(MediaStore.ACTION_IMAGE_CAPTURE))
        } else {
            alertDialogWindow(
                requireContext(), CAMERA,
                getString(R.string.camara_alert_dialog_title),
                getString(R.string.camara_alert_dialog_msg)
            )
        }
    }


    override fun onMapReady(googleMap: GoogleMap) {
        // Must be assigned first, because every helper called below reads this field.
        map = googleMap

        // Zoom in the Google Map
        val location = LatLng(
            39.5201395441596,
            -3.3123215747346584
        )
        // Starts with a wide view at zoom 6; a saved library with coordinates moves the camera to
        // zoom 15 right after.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 6.0f))

        // Cuando la cámara del mapa empieza a moverse, la vista padre deja de interceptar los toques.
        map.setOnCameraMoveStartedListener {
            // Without this, a scrolling parent would take vertical drags and the map could not be
            // panned.
            binding.map.parent.requestDisallowInterceptTouchEvent(true)
        }
        // Cuando el mapa se detiene permitimos que la vista padre lea los desplazamientos de scroll
        map.setOnCameraIdleListener {
            binding.map.parent.requestDisallowInterceptTouchEvent(false)
        }

        setMapLongClick(map)
        addLibraryMarker()
        // Runs last because it may launch the permission request, whose grant callback reads map
        // again.
        enableMyLocation()
    }

    private fun addLibraryMarker() {
        val latitude = newLibraryViewModel.libraryToEdit.value?.latitude
        val longitude = newLibraryViewModel.libraryToEdit.value?.longitude
        // A library with no coordinates, for example a new one, gets no marker, and the camera
        // stays on the initial wide view.
        if (latitude != null && longitude != null) {
            val name = newLibraryViewModel.libraryToEdit.value?.name
            val address = newLibraryViewModel.libraryToEdit.value?.address
            val location = LatLng(latitude, longitude)
            map.addMarker(
                MarkerOptions()
                    .position(location)
                    .title(name)
                    .snippet(address)
                    .icon(
                        BitmapDescriptorFactory.defaultMarker(
                            BitmapDescriptorFactory.HUE_CYAN
                        )
                    )
            )
            map.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    location, 15.0f
                )
            )
        }
    }

    // Comprobamos si tenemos el permiso de localización. Si no, lo solicitamos
    private fun enableMyLocation() {
        if (isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            // Enabling the my-location layer needs the fine location permission, which is why it
            // is checked first.
            map.isMyLocationEnabled = true
        } else {
            locationPermission.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        }
    }

    // Coloca un marcador en el sitio pulsado y guarda su dirección y coordenadas
    private fun setMapLongClick(map: GoogleMap) {
        map.setOnMapLongClickListener { latLng ->
            try {
                val geocoder = Geocoder(requireContext(), Locale.getDefault())
                // Asks for one reverse-geocoded result; an empty list makes the [0] access throw,
                // and the catch below just logs it, so nothing changes.
                val addressLongListener: List<Address> =
                    geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1)

                addMarker(addressLongListener[0])

                // The address line comes from the geocoder, but the coordinates stored below are
                // the exact pressed point, not the geocoded address position used by addMarker.
                newLibraryViewModel.libraryToEdit.value?.address =
                    addressLongListener[0].getAddressLine(0)
                        .toString()

                newLibraryViewModel.libraryToEdit.value?.latitude = latLng.latitude
                newLibraryViewModel.libraryToEdit.value?.longitude = latLng.longitude
                // LiveData does not see changes made to fields of the object it holds, which is
                // why notifyObserver follows the three assignments.
                newLibraryViewModel.libraryToEdit.notifyObserver()
            } catch (e: Exception) {
                Log.d(TAG, "setMapLongClick: ${e.message}")
            }
        }
    }

    private fun geoLocate() {
        val addressString: String = newLibraryViewModel.libraryToEdit.value?.address.toString()
        val geocoder = Geocoder(requireContext())
        var list: List<Address> = ArrayList()
        try {
            // A null result is treated as an empty list; only IOException is caught, and in that
            // case the list stays empty and no marker is placed.
            list = geocoder.getFromLocationName(addressString, 1) ?: ArrayList()
        } catch (e: IOException) {
            Log.d(TAG, "geoLocate: IOException ${e.message}")
        }
        if (list.isNotEmpty()) {
            addMarker(list[0])
        }
    }

    // Función que recibe una dirección de una lista y coloca un marcador
    private fun addMarker(address: Address) {
        // The view model gets the address before the map is redrawn.
        newLibraryViewModel.onAddAddress(
            address
        )
        // Clearing first leaves exactly one marker on the map, replacing any pin placed earlier.
        map.clear()
        val defaultTitle = getString(R.string.dropped_pin)
        val title = newLibraryViewModel.libraryToEdit.value?.name
        val snippet = address.getAddressLine(0).toString()

        val markerOptions = MarkerOptions()
            .position(LatLng(address.latitude, address.longitude))
            .title(
                if (title.isNullOrEmpty()) {
                    // The title falls back to the dropped-pin text when the library name is null
                    // or empty.
                    defaultTitle
                } else {
                    title
                }
            )
            .snippet(snippet)
            .icon(
                BitmapDescriptorFactory.defaultMarker(
                    BitmapDescriptorFactory.HUE_CYAN
                )
            )

        map.addMarker(markerOptions)
        map.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                LatLng(address.latitude, address.longitude),
                15.0f
            )
        )
    }

    // Comprueba si los permisos están habilitados o no
    private fun isPermissionGranted(permission: String): Boolean {
        return PermissionChecker.checkSelfPermission(
            requireContext(),
            permission
        ) == PackageManager.PERMISSION_GRANTED
    }

    // Utilizada en este fragmento para notificar al usuario(según el parámetro event)
    // Si desea salir o Acceder a la cámara
    fun alertDialogWindow(context: Context, event: Int, title: String, msg: String) {
        // Continue runs the event action (CAMERA requests the permission, EXIT saves), only EXIT
        // adds an exit button that leaves without saving, and Cancel just dismisses; any other
        // event value leaves Continue doing nothing.
        val builder = AlertDialog.Builder(context)
        builder.setTitle(title)
        builder.setMessage(msg)
        builder.setPositiveButton(getString(R.string.dialog_window_continue)) { _, _ ->
            when (event) {
                CAMERA -> {
                    cameraPermission.launch(Manifest.permission.CAMERA)
                }
                EXIT -> {
                    saveAndExit()
                }
            }
        }
        when (event) {
            EXIT -> {
                builder.setNeutralButton(getString(R.string.alert_dialog_btn_exit)) { _, _ ->
                    findNavController().popBackStack()
                }
            }
        }
        builder.setNegativeButton(getString(R.string.dialog_window_cancel)) { dialog, _ ->
            dialog.dismiss()
        }
        // The message view is looked up only after show(), because before that the dialog views
        // are not created.
        val alertDialog: AlertDialog = builder.show()
        val messageTextView = alertDialog.findViewById<View>(android.R.id.message) as TextView?
        messageTextView!!.gravity = Gravity.CENTER
    }

    // En caso de no tener el permiso, abre los ajustes de la aplicación
    // para que el usuario lo habilite manualmente
    private fun openSettings() {
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).also { intent ->
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            // A package URI targets this app's own details screen, where the user can grant the
            // permission manually.
            intent.data = Uri.parse("package:${requireActivity().packageName}")
            startActivity(intent)
        }
    }
}
