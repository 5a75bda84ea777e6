/*
 * Carries a sign-in screen's single nullable email argument and converts it to and from a Bundle
 * under the key "email".
 */
package es.selsaren.q.applibros.screens.login

import android.os.Bundle
import androidx.navigation.NavArgs

data class SignInFragmentArgs(
    val email: String?
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("email", this.email)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SignInFragmentArgs {
            bundle.classLoader = SignInFragmentArgs::class.java.classLoader
            // The key must be present, but its value may be null: a bundle mapping "email" to null
            // gives email null, while a bundle without the key throws.
            val email : String? = if (bundle.containsKey("email")) {
                bundle.getString("email")
            } else {
                throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
            }
            return SignInFragmentArgs(email)
        }
    }
}
