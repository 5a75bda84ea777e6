/*
 * Builds the navigation action from the recovery-request screen to the reset-password screen,
 * carrying the email as a bundle argument.
 */
package es.selsaren.q.applibros.screens.login

import android.os.Bundle
import androidx.navigation.NavDirections
import es.selsaren.q.applibros.R

class RecoveryPasswordRequestFragmentDirections private constructor() {
  private data class ActionRecoveryPasswordRequestFragmentToResetPasswordFragment(
      public val email: String
  ) : NavDirections {
    public override fun getActionId(): Int =
        R.id.action_recoveryPasswordRequestFragment_to_resetPasswordFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        // Uses the same "email" key that ResetPasswordFragmentArgs.fromBundle reads on the target
        // screen.
        result.putString("email", this.email)
        return result
    }
  }

  companion object {
    public fun actionRecoveryPasswordRequestFragmentToResetPasswordFragment(email: String):
        NavDirections = ActionRecoveryPasswordRequestFragmentToResetPasswordFragment(email)
  }
}
