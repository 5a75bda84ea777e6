/*
 * Shows the reset-password screen for the email passed in through navigation arguments, and builds
 * a RecoveryPasswordViewModel with that email through an inline factory. The fragment reacts to
 * one-shot events from the view model. A validation event carries the code and both passwords,
 * which must match before the server call is made. A success or error event shows a snackbar and
 * then navigates to login. A separate observer disables the views while a response is awaited, and
 * the action bar stays hidden from onResume until onStop.
 */
package es.selsaren.q.applibros.screens.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import es.selsaren.q.applibros.R
import es.selsaren.q.applibros.databinding.FragmentResetPasswordBinding
import es.selsaren.q.applibros.utils.snackBar
import es.selsaren.q.applibros.utils.validateRepeatPassword

/**
* A simple [Fragment] subclass.
*/
class ResetPasswordFragment : Fragment() {
    private lateinit var binding: FragmentResetPasswordBinding
    private lateinit var viewModel: RecoveryPasswordViewModel
    /**
     * navArgs() reads ResetPasswordFragmentArgs lazily from the fragment arguments, so they are
     * first parsed when the factory calls create.
     */
    private val args: ResetPasswordFragmentArgs by navArgs()

    companion object {
        private const val TAG = "ResetPasswordFragment"
    }

    /**
     * Hides the action bar on every resume, and onStop shows it again. Both casts with !! assume
     * the host is an AppCompatActivity that has an action bar.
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
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<FragmentResetPasswordBinding>(
            inflater, R.layout.fragment_reset_password,
            container, false
        )
        // ViewModelProvider calls create only when this fragment has no stored instance yet, so a
        // recreated view reuses the existing view model with its original email.
        val factory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return RecoveryPasswordViewModel(
                    args.email
                ) as T
            }
        }

        viewModel = ViewModelProvider(this, factory).get(RecoveryPasswordViewModel::class.java)
        binding.viewModel = viewModel
        // Specify the fragment as the lifecycle owner.
        binding.lifecycleOwner = viewLifecycleOwner

        // contentIfNotHandled hands the payload out once, so a re-attached observer does not run
        // validation again. The map must contain the keys code, pass and repeatPass, or the !!
        // throws.
        viewModel.eventValidateNewPassword.observe(
            viewLifecycleOwner,
            Observer { event ->
                event.contentIfNotHandled?.let {
                    newPasswordValidation(
                        it["code"]!!,
                        it["pass"]!!,
                        it["repeatPass"]!!
                    )
                }
            })
        viewModel.eventPasswordResetSuccessful.observe(
            viewLifecycleOwner,
            Observer { event ->
                event.contentIfNotHandled?.let {
                    binding.root.snackBar(
                        getString(
                            R.string.reset_pass_correct
                        )
                    )
                    onFinishedResetPasswordGoToLogin()
                }
            })
        // Status 400 and any unlisted code show the same try-later message, and only 500 shows the
        // server error. For example, 404 falls to else. Every error, like success, ends with
        // navigation to login.
        viewModel.eventErrorOnResetPassword.observe(
            viewLifecycleOwner,
            Observer { event ->
                event.contentIfNotHandled?.let {
                    when (it) {
                        400 ->
                            binding.root.snackBar(
                                getString(
                                    R.string.error_try_later
                                )
                            )
                        500 ->
                            binding.root.snackBar(
                                getString(
                                    R.string.server_error
                                )
                            )
                        else ->
                            binding.root.snackBar(
                                getString(
                                    R.string.error_try_later
                                )
                            )
                    }
                    onFinishedResetPasswordGoToLogin()
                }
            })


        observeLoadingState()

        // Cuando presiona el botón para ir para atras
        binding.transparentToolbar.setNavigationOnClickListener { onBack() }

        return binding.root
    }

    private fun newPasswordValidation(
        code: String,
        pass: String,
        passRepeat: String
    ) {
        // Las contraseñas coinciden
        if (validateRepeatPassword(pass, passRepeat)) {
            // The server call runs only when validateRepeatPassword accepts the pair. Otherwise
            // the user stays on this screen and sees the mismatch snackbar.
            viewModel.onResetPasswordServer(code, pass, passRepeat)
        }
        // Las contraseñas no coinciden
        else {
            binding.root.snackBar(getString(R.string.error_passwords_doesnt_match))
        }
    }

    /**
     * Navigate to Login screen
     */
    private fun onFinishedResetPasswordGoToLogin() {
        // Called after both success and error, so the reset screen is left in either case.
        val action =
            ResetPasswordFragmentDirections.actionResetPasswordFragmentToLoginFragment()
        findNavController().navigate(action)
    }

    private fun onBack() {
        // The toolbar back arrow removes this destination from the back stack instead of
        // navigating to login.
        findNavController().popBackStack()
    }

    private fun observeLoadingState() {
        // Every state other than WAITING_RESPONSE re-enables the views, so they stay disabled only
        // while the state is WAITING_RESPONSE.
        viewModel.authenticationState.observe(viewLifecycleOwner, Observer { state ->
            when (state) {
                AuthenticationState.WAITING_RESPONSE -> {
                    viewModel.disableViews()
                }
                else -> {
                    viewModel.enableViews()
                }
            }
        })
    }
}
