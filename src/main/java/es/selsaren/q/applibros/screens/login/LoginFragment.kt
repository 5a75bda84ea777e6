package es.selsaren.q.applibros.screens.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import es.selsaren.q.applibros.R
import es.selsaren.q.applibros.database.user.UserDatabase
import es.selsaren.q.applibros.database.user.UserDatabaseState
import es.selsaren.q.applibros.database.user.UserDatabaseStateLiveData
import es.selsaren.q.applibros.databinding.FragmentLoginBinding
import es.selsaren.q.applibros.utils.emptyField
import es.selsaren.q.applibros.utils.getAppVersion
import es.selsaren.q.applibros.utils.hideKeyboard
import es.selsaren.q.applibros.utils.snackBar
import es.selsaren.q.applibros.utils.validateEmail

/**
 * Fragment controller login of user into application.
 *
 */
class LoginFragment : Fragment() {
    companion object {
        private const val TAG = "LoginFragment"
        private const val GOOGLE_SIGN_IN = 1001
        private const val FACEBOOK_SIGN_IN = 1002
    }
    /**
     * Registered as a field initializer because launchers must be registered before the fragment
     * is created. Every result is tagged GOOGLE_SIGN_IN, so only the Google branch of the private
     * onActivityResult is ever reached from here.
     */
    var resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) { result ->
        onActivityResult(GOOGLE_SIGN_IN, result)
    }
    private lateinit var binding: FragmentLoginBinding
    private lateinit var viewModel: LoginViewModel
    private lateinit var mGoogleSignInClient: GoogleSignInClient

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tied to this fragment's lifecycle, so back presses are swallowed only while it is at
        // least started and are restored once it leaves.
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            object : OnBackPressedCallback(true){
                override fun handleOnBackPressed() {
                    // back presses are consumed and ignored on this screen
                }
            }
        )
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login, container, false)

        // FACEBOOK SDK initialization
        FacebookSdk.sdkInitialize(requireActivity().application)
        AppEventsLogger.activateApp(requireActivity().application)
        // Configure Google Sign In with ID token request
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.server_client_id))
            .requestEmail()
            .build()
        mGoogleSignInClient = GoogleSignIn.getClient(requireContext(), gso)

        val dataSource = UserDatabase.getInstance(requireContext()).userDatabaseDao
        val databaseStateLiveData = AuthenticationStateLiveData.getInstance(requireContext())
        val databaseUserState = UserDatabaseStateLiveData.getInstance(requireContext())
        // The factory only ever builds LoginViewModel, so the cast holds for the single class
        // requested below.
        @Suppress("UNCHECKED_CAST")
        val viewModelFactory = object : ViewModelProvider.Factory{
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                LoginViewModel(dataSource, databaseStateLiveData, databaseUserState, mGoogleSignInClient) as T
        }
        // Scoped to this fragment, so the factory runs only on first creation. After a
        // configuration change the kept view model still holds the first Google client, not the
        // one built above.
        viewModel = ViewModelProvider(this, viewModelFactory).get(LoginViewModel::class.java)
        binding.loginViewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        binding.textViewVersion.text = requireContext().getAppVersion()

        //Button User without Acount
        viewModel.eventRegistration.observe(viewLifecycleOwner,{ event ->
            event.getContentIfNotHandled()?.let {
                goToSignIn()
            }
        })
        //Button Recover Password
        viewModel.eventRecoverPassword.observe(viewLifecycleOwner,{ event ->
            event.getContentIfNotHandled()?.let {
                goToRecoverPassword()
            }
        })

        // Get value for observe to LOGIN button
        // Take the info from two EditText (Email and PassWord) and validate en Login Fragment
        viewModel.eventLoginValidation.observe(viewLifecycleOwner, {
            // The event map must contain both "email" and "pass" keys, or the non-null assertions
            // throw.
            it.getContentIfNotHandled()?.let { loginField ->
                hideKeyboard(this)
                validateEmailAndPassLogin(loginField["email"]!!, loginField["pass"]!!)
            }
        })

        // API validation on the server side for Email and PassWord
        viewModel.eventErrorOnValidateEmailIntoServer.observe(viewLifecycleOwner,{
            it.getContentIfNotHandled()?.let { errorState  ->
                when (errorState) {
                    // A 400 here means the email is unknown. The dialog offers sign-up and the
                    // agreements link.
                    400 -> { binding.root.snackBar(getString( R.string.email_not_found_server))
                            alertDialogWindow(requireContext(),  getString( R.string.user_wihout_account_welcome),  getString( R.string.user_wihout_account_msg),   true) }
                    else -> binding.root.snackBar(getString( R.string.server_error))
                }
            }
        })
        // API Login rejection on the server side for incorrect Password or email not registered
        viewModel.eventErrorLoginEmailIntoServer.observe(viewLifecycleOwner, {
            it.getContentIfNotHandled()?.let { errorCode ->
                when (errorCode) {
                    // Codes other than 400, 401, 403 and 404 fall through to the generic server
                    // error.
                    400 -> { binding.root.snackBar(getString(R.string.login_error_api)) }
                    401 -> { binding.root.snackBar(getString(R.string.login_error_wrong_pass)) }
                    403 -> { binding.root.snackBar(getString(R.string.login_error_pass)) }
                    404 -> { binding.root.snackBar(getString(R.string.login_error_not_registered)) }
                    else -> { binding.root.snackBar(getString(R.string.server_error))}
                }
            }
        })

        viewModel.eventGoogleSignin.observe(viewLifecycleOwner,{ event ->
            event.getContentIfNotHandled()?.let {
                // The result arrives through resultLauncher, not the overridden onActivityResult.
                resultLauncher.launch(mGoogleSignInClient.signInIntent)
            }
        })
        viewModel.eventFacebookSignin.observe(viewLifecycleOwner,{ event ->
            event.getContentIfNotHandled()?.let {
                // Facebook's result comes back through the overridden onActivityResult below and
                // is forwarded to the callback manager.
                LoginManager.getInstance().logInWithReadPermissions(this, listOf("public_profile", "email"))
            }
        })
        viewModel.eventGoogleError.observe(viewLifecycleOwner,{ event ->
            event.getContentIfNotHandled()?.let {
                binding.root.snackBar(getString(R.string.error_google_signin))
            }
        })

        observeAuthenticationState()
        observeDatabaseUser()
        return binding.root
    }

    /**
     * Function to submit the Email and PassWord to the server API.
     * Checks that the fields are filled and well formed before validating them on the server.
     *
     * @param email
     * @param passWord
     */
    private fun validateEmailAndPassLogin(email: String, passWord: String) {
        //first of all, check if there is some field and they are well formed
        val errorUser= when {
            // The first matching branch wins: a malformed email with an empty password reports
            // only the email error.
            email.emptyField() && passWord.emptyField() -> getString(R.string.validate_empty_email_and_pass)
            !email.validateEmail() -> getString(R.string.validate_email)
            passWord.emptyField() -> getString(R.string.validate_empty_pass)
            email.emptyField() -> getString(R.string.validate_empty_email)
            else -> ""
        }
        // An empty string is the "no error" marker, so every error message must be non-empty.
        if (errorUser.isNotEmpty()) {
            binding.root.snackBar(errorUser)
        } else {
            // validate the credentials on the server
            viewModel.onValidateEmailIntoServer(email, passWord)
        }
    }

    /**
     * Function to register a new user.
     */
    private fun goToSignIn() {
        // Carries the typed email so the next screen can prefill it; this is null when the field
        // has no text.
        val action = LoginFragmentDirections.actionLoginFragmentToSignInFragment(binding.userEditText.text?.toString())
        NavHostFragment.findNavController(this).navigate(action)
    }

    /**
     * Recover PassWord function to change the password to a new password.
     * Move to `recoveryPasswordRequestFragment`
     */
    private fun goToRecoverPassword() {
        val action = LoginFragmentDirections.actionLoginFragmentToRecoveryPasswordRequestFragment(binding.userEditText.text?.toString())
        NavHostFragment.findNavController(this).navigate(action)
    }

    /**
     * Function to show an AlertDialog window with text, title and actions to go to the SignUp page
     * to make an account request
     *
     * @param msg           MSG text.
     * @param title         Title Dialog Alert.
     * @param thirdButton   Show or hidden the third button.
     */
    fun alertDialogWindow(context: Context, title: String, msg: String, thirdButton :Boolean = false) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(title)
        builder.setMessage(msg)
        builder.setPositiveButton(getString(R.string.dialog_window_continue)) { _, _ ->
            //to clear de PassWord EditText
            viewModel.onRegistrationClicked()  // triggers navigation to the sign-in screen
            clearPassAndDismissDialog()
        }
        builder.setNegativeButton(getString(R.string.dialog_window_cancel)) { _, _ ->
            //to clear the `Email` and `PassWord` EditText
            clearEditTexts()
        }
        if (thirdButton) {
            builder.setNeutralButton(getString(R.string.dialog_window_agreements)) { _, _ ->
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(getString(R.string.url_agreements))
                requireActivity().startActivity(intent)
            }
        }
        // The dialog's views exist only after show(), so the lookup must follow it.
        val alertDialog = builder.show()
        val messageText = alertDialog.findViewById<TextView>(android.R.id.message)
        // The message view is present because setMessage was called above.
        messageText!!.gravity = Gravity.CENTER
    }

    /**
     * clear PassWord EditText after the sign in request dialog was answered
     */
    private fun clearPassAndDismissDialog() {
        binding.passEditText.text?.clear()
    }

    /**
     * clear `Email` and `PassWord` EditText and focus the EditText on `User`
     */
    private fun clearEditTexts() {
        binding.userEditText.text?.clear()
        binding.passEditText.text?.clear()
        binding.userEditText.requestFocus()
    }

    /**
     * Observer to take back the authentication response after the sign-in has finalized
     * Check if is `AUTHENTICATED` or `UNAUTHENTICATED` or `INVALID_AUTHENTICATION`
     */
    private fun observeAuthenticationState() {
        // The same singleton instance that was handed to the view model, so its updates arrive
        // here.
        AuthenticationStateLiveData.getInstance(requireContext())
            .observe(viewLifecycleOwner, { authenticationState ->
                viewModel.enableViews()
                // A null value throws here.
                when (authenticationState!!) {
                    AuthenticationState.AUTHENTICATED -> {
                        // Navigation waits until the user row is stored; see SAVED in
                        // observeDatabaseUser.
                        viewModel.addUserToDatabase()
                    }
                    AuthenticationState.UNAUTHENTICATED -> {
                        viewModel.enableViews()
                        Log.d(TAG, "AuthenticationState.UNAUTHENTICATED")
                    }
                    AuthenticationState.INVALID_AUTHENTICATION -> {
                        binding.root.snackBar("Error autenticando usuario")
                        viewModel.enableViews()
                        Log.d(TAG, "AuthenticationState.INVALID_AUTHENTICATION")
                    }
                    AuthenticationState.WAITING_RESPONSE ->{
                        Log.d(TAG, "AuthenticationState.WAITING_RESPONSE")
                        viewModel.disableViews()
                    }
                    else -> {}
                }
            })
    }

    /**
     * Observer to take back the state of the user database after the user has been stored
     */
    private fun observeDatabaseUser() {
        UserDatabaseStateLiveData.getInstance(requireContext())
            .observe(viewLifecycleOwner){ userDatabaseState ->
            when (userDatabaseState!!) {
                UserDatabaseState.FAIL -> {
                    Log.d(TAG, "observeDatabaseUser: FAIL")
                }
                UserDatabaseState.SAVED -> {
                    binding.root.snackBar(getString(R.string.login_correct))
                    // Leaves the login screen by returning to the previous destination only after
                    // the user is saved.
                    NavHostFragment.findNavController(this).popBackStack()
                    viewModel.enableViews()

                }
                UserDatabaseState.DELETED -> {
                    Log.d(TAG, "observeDatabaseUser: DELETED")
                }
                UserDatabaseState.WAITING_RESPONSE ->{
                    Log.d(TAG, "observeDatabaseUser: Waiting")
                }
            }
        }
    }

    /**
     * Function that captures the activity result soon as the Google Activity finish
     *
     * @param requestCode Integer to handle the return from GOOGLE or FACEBOOK activities
     * @param result object with the activity result
     *
     */
    private fun onActivityResult(requestCode: Int, result: ActivityResult) {
        // Any result other than RESULT_OK, including failures, is treated as a cancelled Google
        // sign-in.
        if (result.resultCode == Activity.RESULT_OK) {
            val data: Intent? = result.data
            if (requestCode == GOOGLE_SIGN_IN) {
                // Returns a Task for the account; success or failure is resolved inside the view
                // model.
                val exception = GoogleSignIn.getSignedInAccountFromIntent(data)
                viewModel.handleGoogleSignInResult(exception)
            }
        } else {
           viewModel.onCancelGoogleSignIn()
        }
    }
    /**
     * Facebook's login started from this fragment delivers its result through this legacy
     * callback.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        viewModel.callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()
        //hide the action bar while the login screen is shown
        val appCompatActivity = activity as AppCompatActivity
        appCompatActivity.supportActionBar!!.hide()
    }

    /**
     * Undoes the hide from onResume once the screen is no longer visible.
     */
    override fun onStop() {
        super.onStop()
        val appCompatActivity = activity as AppCompatActivity
        appCompatActivity.supportActionBar!!.show()
    }
}
