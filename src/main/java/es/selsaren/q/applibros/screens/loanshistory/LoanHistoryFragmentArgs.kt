/*
 * Carries the required Int argument Id between a Bundle and the loan history screen.
 */
package es.selsaren.q.applibros.screens.loanshistory

import android.os.Bundle
import androidx.navigation.NavArgs

data class LoanHistoryFragmentArgs(
    val Id: Int
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("Id", this.Id)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoanHistoryFragmentArgs {
            bundle.classLoader = LoanHistoryFragmentArgs::class.java.classLoader
            val id : Int
            // A missing key throws instead of defaulting, since no default value exists; toBundle
            // writes under the same "Id" key.
            if (bundle.containsKey("Id")) {
                id = bundle.getInt("Id")
            } else {
                throw IllegalArgumentException("Required argument \"Id\" is missing and does not have an android:defaultValue")
            }

            return LoanHistoryFragmentArgs(id)
        }
    }
}
