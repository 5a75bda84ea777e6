/*
 * Builds navigation requests that leave the login screen. Each companion factory wraps an optional
 * email in a private NavDirections; its action id selects the destination, and its arguments
 * bundle carries the email under the "email" key, so the target screen reads it as its email
 * argument.
 */
package es.selsaren.q.applibros.screens.login

import android.os.Bundle

import androidx.navigation.NavDirections

import es.selsaren.q.applibros.R

class LoginFragmentDirections private constructor() {
  companion object {
    fun actionLoginFragmentToSignInFragment(email: String?): NavDirections =
        ActionLoginFragmentToSignInFragment(email)

    fun actionLoginFragmentToRecoveryPasswordRequestFragment(email: String?): NavDirections =
        ActionLoginFragmentToRecoveryPasswordRequestFragment(email)
  }

  private data class ActionLoginFragmentToSignInFragment(
    val email: String?
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_loginFragment_to_signInFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // A null email is still written under the key, as null, rather than left out.
      result.putString("email", this.email)
      return result
    }
  }

  private data class ActionLoginFragmentToRecoveryPasswordRequestFragment(
    val email: String?
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_loginFragment_to_recoveryPasswordRequestFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("email", this.email)
      return result
    }
  }
}
