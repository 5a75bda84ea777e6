/*
 * Builds the NavDirections for the two actions leaving newMultipleBookFragment, each pairing an
 * R.id action with a Bundle of its arguments, reachable only through the companion factories.
 */
package es.selsaren.q.applibros.screens.addmultiple

import android.os.Bundle
import androidx.navigation.NavDirections
import es.selsaren.q.applibros.R

class NewMultipleBookFragmentDirections private constructor() {
  private data class ActionNewMultipleBookFragmentToNewRoomFragment(
    public val libraryId: Int,
    public val roomId: Long = -1L
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_newMultipleBookFragment_to_newRoomFragment

    /**
     * Each call builds a fresh Bundle, and roomId is always written, so -1L is sent when the
     * caller omits it.
     */
    public override fun getArguments(): Bundle {
      val result = Bundle()
      result.putInt("libraryId", this.libraryId)
      result.putLong("roomId", this.roomId)
      return result
    }
  }

  private data class ActionNewMultipleBookFragmentToNewLibraryFragment(
    public val libraryID: Long = -1L
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_newMultipleBookFragment_to_newLibraryFragment

    public override fun getArguments(): Bundle {
      val result = Bundle()
      // Keys are case-sensitive, so libraryID here differs from the Int libraryId key of the room
      // action.
      result.putLong("libraryID", this.libraryID)
      return result
    }
  }

  public companion object {
    /**
     * Returns the NavDirections interface, so the private data class stays hidden.
     */
    public fun actionNewMultipleBookFragmentToNewRoomFragment(libraryId: Int, roomId: Long = -1L):
        NavDirections = ActionNewMultipleBookFragmentToNewRoomFragment(libraryId, roomId)

    public fun actionNewMultipleBookFragmentToNewLibraryFragment(libraryID: Long = -1L):
        NavDirections = ActionNewMultipleBookFragmentToNewLibraryFragment(libraryID)
  }
}
