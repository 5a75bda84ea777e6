/*
 * Converts the nullable email argument between a navigation Bundle and a typed value. toBundle
 * writes it under the "email" key, and fromBundle reads it back from that key.
 */
package es.selsaren.q.applibros.screens.login

import android.os.Bundle
import androidx.navigation.NavArgs

data class RecoveryPasswordRequestFragmentArgs(
    val email: String?
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("email", this.email)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RecoveryPasswordRequestFragmentArgs {
            bundle.classLoader = RecoveryPasswordRequestFragmentArgs::class.java.classLoader
            val __email : String?
            if (bundle.containsKey("email")) {
                __email = bundle.getString("email")
            } else {
                throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
            }
            return RecoveryPasswordRequestFragmentArgs(__email)
        }
    }
}
