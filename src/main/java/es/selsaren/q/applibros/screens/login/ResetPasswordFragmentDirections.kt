/*
 * Provides the argument-free navigation action from the reset-password screen to the login screen.
 */
package es.selsaren.q.applibros.screens.login

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import es.selsaren.q.applibros.R

class ResetPasswordFragmentDirections private constructor() {
  companion object {
    public fun actionResetPasswordFragmentToLoginFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_resetPasswordFragment_to_loginFragment)
  }
}
