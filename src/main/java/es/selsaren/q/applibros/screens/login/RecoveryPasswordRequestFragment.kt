/*
 * Lets the user ask for a password-recovery code by email. The fragment builds its
 * RecoveryPasswordViewModel from the email in its navigation arguments and binds it to the layout.
 * It then reacts to events unwrapped with getContentIfNotHandled. A request event is checked here
 * and passed back to recoveryPasswordStart. An error event becomes a snackbar chosen by status
 * code. A success event navigates to the reset-password screen with the email.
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
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs

import es.selsaren.q.applibros.R
import es.selsaren.q.applibros.databinding.FragmentRecoveryPasswordRequestBinding
import es.selsaren.q.applibros.utils.emptyField
import es.selsaren.q.applibros.utils.hideKeyboard
import es.selsaren.q.applibros.utils.snackBar
import es.selsaren.q.applibros.utils.validateEmail

class RecoveryPasswordRequestFragment : Fragment() {
	private lateinit var binding: FragmentRecoveryPasswordRequestBinding
	private lateinit var viewModel: RecoveryPasswordViewModel
	private val args by navArgs<RecoveryPasswordRequestFragmentArgs>()

	/**
	 * Hides the action bar while this screen is in front; onStop shows it again, so the two calls
	 * stay paired.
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
	): View {
		binding = DataBindingUtil.inflate(
		  inflater,
		  R.layout.fragment_recovery_password_request,
		  container,
		  false
		)

		// The factory is needed because the view model takes the navigation email in its
		// constructor; the provider reuses an existing instance for this fragment, so the factory
		// runs only when none exists.
		viewModel =
			ViewModelProvider(this, object: ViewModelProvider.Factory {
				@Suppress("UNCHECKED_CAST")
				override fun <T: ViewModel> create(modelClass: Class<T>): T =
					RecoveryPasswordViewModel(
					  args.email
					) as T
			})[RecoveryPasswordViewModel::class.java]

		binding.viewModel = viewModel
		binding.lifecycleOwner = viewLifecycleOwner

		binding.emailEditText.setText(args.email)

		viewModel.eventEmailValidationOnRequestCode.observe(
		  viewLifecycleOwner,
		  Observer {
			  it.getContentIfNotHandled()?.let { requestCode ->
				  hideKeyboard(this)
				  onEmailValidation(requestCode)
			  }
		  }
		)

		viewModel.eventErrorEmailValidation.observe(
		  viewLifecycleOwner,
		  Observer {
			  it.getContentIfNotHandled()?.let { code ->
				  when (code) {
				      // Status 400 and any code not listed share the generic try-later message;
				      // 404 reports an unregistered email and 500 a server error.
				      400 -> snackBar(
				        binding.root,
				        getString(R.string.error_try_later)
				      )

				      404 -> snackBar(
				        binding.root,
				        getString(R.string.error_email_not_registered)
				      )

				      500 -> snackBar(
				        binding.root,
				        getString(R.string.server_error)
				      )

				      else -> snackBar(
				        binding.root,
				        getString(R.string.error_try_later)
				      )
				  }
			  }
		  }
		)

		viewModel.eventEmailValidationSuccessful.observe(
		  viewLifecycleOwner,
		  Observer {
			  it.getContentIfNotHandled()?.let { email ->
				  goToResetPassword(email)
			  }
		  }
		)

		binding.transparentToolbar.setNavigationOnClickListener { onBackClicked() }
		observeLoadingState()
		return binding.root
	}

	/**
	 * Only a non-empty, well-formed email starts the request; otherwise the user sees a validation
	 * snackbar and nothing is sent.
	 */
	private fun onEmailValidation(aEmail: String) {
		if (!emptyField(aEmail) && validateEmail(aEmail))
			viewModel.recoveryPasswordStart(aEmail)
		else
			snackBar(
			  binding.root,
			  getString(R.string.validate_email)
			)
	}

	private fun goToResetPassword(aEmail: String) {
		NavHostFragment.findNavController(this).navigate(
		  RecoveryPasswordRequestFragmentDirections.actionRecoveryPasswordRequestFragmentToResetPasswordFragment(
			  aEmail
		  )
		)
	}

	private fun onBackClicked() {
		NavHostFragment.findNavController(this).popBackStack()
	}

	/**
	 * WAITING_RESPONSE disables the views and every other state enables them again, so they stay
	 * off only while a response is pending.
	 */
	private fun observeLoadingState() {
		viewModel.userAuthentication.observe(
		  viewLifecycleOwner,
		  Observer { authenticationState ->
			  if (authenticationState == AuthenticationState.WAITING_RESPONSE)
				  viewModel.disableViews()
			  else
				  viewModel.enableViews()
		  }
		)
	}
}
