/*
 * Builds the navigation action from the new-room screen to the bookshelf detail screen. The
 * factory wraps the three ids in a private NavDirections, whose getArguments puts each id under
 * its own key and whose getActionId names the action resource.
 */
package es.selsaren.q.applibros.screens.addroom

import android.os.Bundle

import androidx.navigation.NavDirections

import es.selsaren.q.applibros.R

class NewRoomFragmentDirections private constructor() {
    companion object {
        fun actionNewRoomFragmentToBookshelfDetailFragment(
            bookshelfId: Int,
            roomId: Int,
            libraryId: Int
        ): NavDirections =
            ActionNewRoomFragmentToBookshelfDetailFragment(bookshelfId, roomId, libraryId)
    }

    private data class ActionNewRoomFragmentToBookshelfDetailFragment(
        val bookshelfId: Int,
        val roomId: Int,
        val libraryId: Int
    ) : NavDirections {
        /**
         * Each call builds a new Bundle, so a caller that changes it leaves the action unchanged.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putInt("bookshelfId", this.bookshelfId)
            result.putInt("roomId", this.roomId)
            result.putInt("libraryId", this.libraryId)

            return result
        }

        override fun getActionId(): Int = R.id.action_newRoomFragment_to_bookshelfDetailFragment
    }
}
