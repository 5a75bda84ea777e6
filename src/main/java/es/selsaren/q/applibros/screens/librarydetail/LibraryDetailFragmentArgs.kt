/*
 * Carries the one required libraryId argument into and out of a Bundle. toBundle writes it under
 * the key "libraryId", and fromBundle reads it back.
 */
package es.selsaren.q.applibros.screens.librarydetail

import android.os.Bundle
import androidx.navigation.NavArgs

data class LibraryDetailFragmentArgs(
    val libraryId: Int
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("libraryId", this.libraryId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LibraryDetailFragmentArgs {
            bundle.classLoader = LibraryDetailFragmentArgs::class.java.classLoader
            val __libraryId : Int
            // Bundle.getInt returns 0 for a missing key, so the key is checked first. A missing
            // key then throws instead of silently giving library 0.
            if (bundle.containsKey("libraryId")) {
                __libraryId = bundle.getInt("libraryId")
            } else {
                throw IllegalArgumentException("Required argument \"libraryId\" is missing and does not have an android:defaultValue")
            }
            return LibraryDetailFragmentArgs(__libraryId)
        }
    }
}
