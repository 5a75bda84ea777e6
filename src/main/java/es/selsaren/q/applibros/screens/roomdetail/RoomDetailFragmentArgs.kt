/*
 * Holds a library id and a room id as navigation arguments, stored in a Bundle under the keys
 * libraryId and roomId; reading throws if either key is missing.
 */
package es.selsaren.q.applibros.screens.roomdetail

import android.os.Bundle
import androidx.navigation.NavArgs

data class RoomDetailFragmentArgs(
  val libraryId: Long,
  val roomId: Long
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("libraryId", this.libraryId)
    result.putLong("roomId", this.roomId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RoomDetailFragmentArgs {
      // Sets the class loader the bundle uses when unparcelling its contents.
      bundle.classLoader = RoomDetailFragmentArgs::class.java.classLoader
      val __libraryId : Long
      // containsKey is checked because getLong returns 0 for an absent key, hiding the absence.
      if (bundle.containsKey("libraryId")) {
        __libraryId = bundle.getLong("libraryId")
      } else {
        throw IllegalArgumentException("Required argument \"libraryId\" is missing and does not have an android:defaultValue")
      }
      val __roomId : Long
      if (bundle.containsKey("roomId")) {
        __roomId = bundle.getLong("roomId")
      } else {
        throw IllegalArgumentException("Required argument \"roomId\" is missing and does not have an android:defaultValue")
      }
      return RoomDetailFragmentArgs(__libraryId, __roomId)
    }
  }
}
