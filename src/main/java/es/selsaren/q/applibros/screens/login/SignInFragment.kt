/*
 * Runs the email-and-password registration screen, hiding the action bar while it is resumed.
 * onCreateView builds a LoginViewModel from the user DAO, the shared authentication and
 * user-database state LiveData singletons and a Google sign-in client, then binds it to the
 * layout. The view model's events feed the fragment: form values go through local validation
 * before registration is requested, server error codes become snackbars, and the terms event opens
 * a browser. An AUTHENTICATED state asks the view model to store the user locally. The resulting
 * SAVED database state pops this screen off the back stack.
 */
package es.selsaren.q.applibros.screens.login

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import es.selsaren.q.applibros.R
import es.selsaren.q.applibros.database.user.UserDatabase
import es.selsaren.q.applibros.database.user.UserDatabaseState
import es.selsaren.q.applibros.database.user.UserDatabaseStateLiveData
import es.selsaren.q.applibros.databinding.FragmentSignInBinding
import es.selsaren.q.applibros.utils.emptyField
import es.selsaren.q.applibros.utils.hideKeyboard
import es.selsaren.q.applibros.utils.snackBar
import es.selsaren.q.applibros.utils.validateEmail
import es.selsaren.q.applibros.utils.validateRepeatPassword

/**
 * A simple [Fragment] subclass.
 */
class SignInFragment : Fragment() {

    companion object {
        /**
         * Log tag used by the branches that only record authentication and database states.
         */
        private const val TAG = "SignInFragment"
    }

    /**
     * Assigned at the start of onCreateView; any access before that throws.
     */
    private lateinit var binding: FragmentSignInBinding
    /**
     * Set in onCreateView before any observer is attached, because every observer callback calls
     * into it.
     */
    private lateinit var viewModel: LoginViewModel

    /**
     * Requires the host to be an AppCompatActivity with a non-null support action bar; otherwise
     * the cast or the !! throws.
     */
    override fun onResume() {
        super.onResume()
        (activity as AppCompatActivity).supportActionBar!!.hide()
    }

    /**
     * Undoes the hiding done in onResume so that other screens get the action bar back.
     */
    override fun onStop() {
        super.onStop()
        (activity as AppCompatActivity).supportActionBar!!.show()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sign_in, container, false)
        // Recuperamos el mail escrito para registrar con el mismo email
        val args: SignInFragmentArgs by navArgs()
        // Requests an ID token for the configured server client id plus the account email; the
        // client is handed to the view model.
        val gso =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken(
                getString(
                    R.string.server_client_id
                )
            ).requestEmail().build()
        val googleSignInClient = GoogleSignIn.getClient(requireContext(), gso)

        // Recuperamos una referencia al DAO
        val dataSource = UserDatabase.getInstance(requireContext()).userDatabaseDao
        // Recuperamos nuestro AuthenticationStateLiveData
        val authenticationStateLiveData = AuthenticationStateLiveData.getInstance(requireContext())
        // Recuperamos nuestro UserDatabaseStateLiveData
        val userDatabaseStateLiveData = UserDatabaseStateLiveData.getInstance(requireContext())

        // Creamos el ViewModel
        viewModel =
            ViewModelProvider(this, object : ViewModelProvider.Factory {
                // The provider calls this factory only when no LoginViewModel exists yet for this
                // fragment. After recreation it returns the stored instance, so dependencies built
                // in later calls go unused.
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    @Suppress("UNCHECKED_CAST")
                    return LoginViewModel(
                        dataSource,
                        authenticationStateLiveData,
                        userDatabaseStateLiveData,
                        googleSignInClient
                    ) as T
                }
            }).get(LoginViewModel::class.java)

        // Asignamos el ViewModel al binding del layout
        binding.loginViewModel = viewModel

        // Asignamos el lifeCycleOwner para la vida de Live Data
        binding.lifecycleOwner = viewLifecycleOwner

        // Asignamos el email recuperado de los argumentos a la vista
        binding.emailEditText.setText(args.email)

        // Asignamos el listener de la toolbar para cancelar el registro
        binding.transparentToolbar.setNavigationOnClickListener {
            finishedSignIn()
        }

        // Observamos el evento para validar email y contraseña
        viewModel.eventOnValidateRegistration.observe(viewLifecycleOwner, Observer { event ->
            event.getContentIfNotHandled()?.let { map ->
                hideKeyboard(this)
                // The event map must carry all five keys; a missing key throws
                // NullPointerException here.
                val email = map["email"]!!
                val name = map["name"]!!
                val lastName = map["lastName"]!!
                val pass = map["pass"]!!
                val repeatPass = map["repeatPass"]!!
                validateEmailAndPassRegister(email, name, lastName, pass, repeatPass)
            }
        })

        // Observamos el evento que nos informa de un error en el registro
        viewModel.eventErrorRegistrationEmailIntoServer.observe(
            viewLifecycleOwner,
            Observer { event ->
                event.getContentIfNotHandled()?.let { code ->
                    when (code) {
                        // Codes follow HTTP status meanings. 400 shows the API error text, 409
                        // (conflict) shows that the user already exists, and 500 shows the server
                        // error text. Any other code falls to the generic registration error.
                        400 -> {
                            binding.root.snackBar(getString(R.string.login_error_api))
                        }

                        409 -> {
                            binding.root.snackBar(
                                getString(R.string.error_registration_user_exists)
                            )
                        }

                        500 -> {
                            binding.root.snackBar(
                                getString(R.string.server_error)
                            )
                        }

                        else -> {
                            binding.root.snackBar(
                                getString(R.string.error_registration)
                            )
                        }
                    }
                }
            })

        // Observamos el evento de los Términos y condiciones
        viewModel.eventTermsAndConditions.observe(viewLifecycleOwner, Observer { event ->
            event.getContentIfNotHandled()?.let {
                // The terms URL comes from a string resource and is opened by whichever app
                // handles ACTION_VIEW.
                val browserIntent =
                    Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.url_terms_and_conditions)))
                requireActivity().startActivity(browserIntent)
            }
        })

        // Attached after viewModel is assigned because both callbacks call into it.
        observeAuthenticationState()
        observeDatabaseUser()
        return binding.root
    }


    /**
     * Este método pueba que los campos de email no estén vacios o que el email sea un email válido.
     * @param email
     * @param pass
     */
    private fun validateEmailAndPassRegister(
        email: String,
        name: String,
        lastName: String,
        pass: String,
        repeatPass: String
    ) {
        // The checks run in order and stop at the first failure, showing exactly one snackbar. For
        // example, a valid email with an empty name stops at the name check, so the password
        // checks are never reached and no registration is requested.
        var correctScreen = false
        if (emptyField(email)) {
            // Si el campo email está vacío
            binding.root.snackBar(getString(R.string.validate_empty_email))
        } else if (!validateEmail(email)) {
            binding.root.snackBar(getString(R.string.validate_email))
        } else if (emptyField(name)) {
            // Si el campo nombre está vacío
            binding.root.snackBar(getString(R.string.validate_empty_pass))
        } else if (emptyField(lastName)) {
            binding.root.snackBar(getString(R.string.validate_empty_email))
        } else if (emptyField(pass)) {
            binding.root.snackBar(getString(R.string.validate_empty_pass))
        } else if (emptyField(repeatPass)) {
            binding.root.snackBar(getString(R.string.validate_empty_pass))
        } else if (!validateRepeatPassword(pass, repeatPass)) {
            binding.root.snackBar(getString(R.string.validate_repeat_pass_matches))
        } else {
            correctScreen = true
        }
        // Only the all-pass path reaches the view model. repeatPass is not forwarded, since it
        // serves only the match check.
        if (correctScreen) viewModel.onRegistrationWithEmailAndPass(
            email,
            name,
            lastName,
            pass
        )
    }

    /**
     * El método observa el AuthenticationStateLiveData. El estado que se observa, provoca una
     * acción o otra.
     */
    private fun observeAuthenticationState() {
        // enableViews runs on every emission before branching, so WAITING_RESPONSE is the only
        // state that leaves the views disabled. A null state throws through the !!.
        AuthenticationStateLiveData.getInstance(requireContext())
            .observe(viewLifecycleOwner) { authenticationState ->

                viewModel.enableViews()
                when (authenticationState!!) {

                    // Storing the user leads to a SAVED database state, which observeDatabaseUser
                    // turns into leaving the screen.
                    AuthenticationState.AUTHENTICATED -> {
                        // Si se autentica correctamente se registra o actualiza en la base de datos local
                        viewModel.addUserToDatabase()
                    }

                    AuthenticationState.UNAUTHENTICATED -> {
                        Log.d(TAG, "observeAuthenticationState: AuthenticationState.UNAUTHENTICATED")
                    }

                    AuthenticationState.INVALID_AUTHENTICATION -> {
                        Log.d(
                            TAG,
                            "observeAuthenticationState: AuthenticationState.INVALID_AUTHENTICATION"
                        )
                    }

                    AuthenticationState.WAITING_RESPONSE -> {
                        viewModel.disableViews()
                    }


                    else -> Unit

                }
            }
    }

    /**
     * Observa el estado de la Base de datos.
     */
    private fun observeDatabaseUser() {
        UserDatabaseStateLiveData.getInstance(
            requireContext()
        ).observe(viewLifecycleOwner) { databaseState ->

            when (databaseState!!) {
                // SAVED is the only database state that closes the screen; the others just log.
                UserDatabaseState.SAVED -> {
                    finishedSignIn()
                }

                UserDatabaseState.DELETED -> {
                    Log.d(TAG, "observeDatabaseUser: DELETED")
                }

                UserDatabaseState.FAIL -> {
                    Log.d(TAG, "observeDatabaseUser: FAIL")
                }

                UserDatabaseState.WAITING_RESPONSE -> {
                    Log.d(TAG, "observeDatabaseUser: Waiting")
                }

                else -> Unit
            }

        }
    }

    /*
    * Este método provoca la acción de salir de la pantalla de [SignInFragment].
    * */
    private fun finishedSignIn() {
        // Returns to the previous destination. It serves both the toolbar cancel and the exit
        // after a successful save.
        findNavController().popBackStack()
    }

}
