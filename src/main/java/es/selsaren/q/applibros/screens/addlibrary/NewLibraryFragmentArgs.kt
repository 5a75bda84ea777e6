/*
 * Converts the library ID argument for the new-library screen to and from a Bundle under the
 * "libraryID" key, with -1 meaning no value.
 */
package es.selsaren.q.applibros.screens.addlibrary

import android.os.Bundle
import androidx.navigation.NavArgs

data class NewLibraryFragmentArgs(
    val libraryID: Long = -1L
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("libraryID", this.libraryID)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NewLibraryFragmentArgs {
            bundle.classLoader = NewLibraryFragmentArgs::class.java.classLoader
            val libraryID : Long
            // A missing key gives -1, the same as the constructor default, so
            // fromBundle(NewLibraryFragmentArgs().toBundle()) yields an equal object.
            if (bundle.containsKey("libraryID")) {
                libraryID = bundle.getLong("libraryID")
            } else {
                libraryID = -1L
            }
            return NewLibraryFragmentArgs(libraryID)
        }
    }
}
