/*
 * Builds the navigation requests that leave the libraries list, each a NavDirections whose Bundle
 * carries one id under a fixed key. The new-library request defaults its Long id to -1, and
 * MyLibrariesFragment relies on that when it opens the screen with no argument. The detail request
 * requires an Int id.
 */
package es.selsaren.q.applibros.screens.mylibraries

import android.os.Bundle
import androidx.navigation.NavDirections
import es.selsaren.q.applibros.R

@Suppress("ClassName")
class MyLibrariesFragmentDirections private constructor() {
    private data class ActionMyLibraryFragmentToNewLibraryFragment(
        val libraryID: Long = -1L
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_myLibraryFragment_to_newLibraryFragment
        override fun getArguments(): Bundle {
                val result = Bundle()
                // The id is stored as a Long, while the detail action below stores an Int under a
                // key with different casing. Each destination must read its value with the
                // matching type and name.
                result.putLong("libraryID", this.libraryID)
                return result
            }

    }

    private data class ActionMyLibraryFragmentToLibraryDetailFragment(val libraryId: Int) :
        NavDirections {
        override fun getActionId(): Int = R.id.action_myLibraryFragment_to_libraryDetailFragment
        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putInt("libraryId", this.libraryId)
                return result
            }

    }

    companion object {
        fun actionMyLibraryFragmentToNewLibraryFragment(libraryID: Long = -1L): NavDirections =
            ActionMyLibraryFragmentToNewLibraryFragment(libraryID)

        fun actionMyLibraryFragmentToLibraryDetailFragment(libraryId: Int): NavDirections =
            ActionMyLibraryFragmentToLibraryDetailFragment(libraryId)
    }
}
