/*
 * Carries the friend detail screen's navigation arguments into and out of a Bundle under the keys
 * "firendId" and "friendName". The id is optional and defaults to -1. The name is required and
 * must not be null.
 */
package es.selsaren.q.applibros.screens.frienddetail

import android.os.Bundle

import androidx.navigation.NavArgs

data class FriendDetailFragmentArgs(
  val firendId: Int = -1,
  val friendName: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("firendId", this.firendId)
    result.putString("friendName", this.friendName)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FriendDetailFragmentArgs {
      bundle.classLoader = FriendDetailFragmentArgs::class.java.classLoader
      val __firendId : Int
      if (bundle.containsKey("firendId")) {
        __firendId = bundle.getInt("firendId")
      } else {
        // For example, a Bundle holding only friendName yields firendId -1, which
        // FriendDetailFragment treats as invalid and leaves the screen.
        __firendId = -1
      }
      val __friendName : String?
      if (bundle.containsKey("friendName")) {
        __friendName = bundle.getString("friendName")
        // A present key holding null is rejected in the same way as a missing key.
        if (__friendName == null) {
          throw IllegalArgumentException("Argument \"friendName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"friendName\" is missing and does not have an android:defaultValue")
      }
      return FriendDetailFragmentArgs(__firendId, __friendName)
    }
  }
}
