/*
 * Builds navigation actions out of the new-book screen; the private constructor leaves the
 * companion factories as the only entry point. Each action pairs a fixed action id with a Bundle
 * of its arguments.
 */
package es.selsaren.q.applibros.screens.addbook

import android.os.Bundle

import androidx.navigation.NavDirections

import es.selsaren.q.applibros.R

class NewBookFragmentDirections private constructor() {
    /**
     * Writes its id under the key libraryID, with a capital D, which the receiving destination
     * must read under that exact name.
     */
    private data class ActionNewBookFragmentToNewLibraryFragment(val libraryID: Long = -1) :
        NavDirections {
        override fun getActionId(): Int = R.id.action_newBookFragment_to_newLibraryFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putLong("libraryID", this.libraryID)
            return result
        }
    }

    /**
     * libraryId has no default and is stored as an Int, while roomId is a Long defaulting to -1.
     */
    private data class ActionNewBookFragmentToNewRoomFragment(
        val libraryId: Int,
        val roomId: Long = -1
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_newBookFragment_to_newRoomFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putInt("libraryId", this.libraryId)
            result.putLong("roomId", this.roomId)
            return result
        }
    }

    companion object {
        fun actionNewBookFragmentToNewLibraryFragment(libraryID: Long = -1):
                NavDirections = ActionNewBookFragmentToNewLibraryFragment(libraryID)

        fun actionNewBookFragmentToNewRoomFragment(libraryId: Int, roomId: Long = -1): NavDirections =
            ActionNewBookFragmentToNewRoomFragment(libraryId, roomId)
    }
}
