/*
 * Carries the arguments of the new-room screen through a Bundle: toBundle writes libraryId and
 * roomId under keys of the same names, and fromBundle reads them back. libraryId is required,
 * while roomId falls back to -1.
 */
package es.selsaren.q.applibros.screens.addroom

import android.os.Bundle

import androidx.navigation.NavArgs

data class NewRoomFragmentArgs(
    val libraryId: Int,
    val roomId: Long = -1L
) : NavArgs {

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {

        val result = Bundle()
        result.putInt("libraryId", this.libraryId)
        result.putLong("roomId", this.roomId)

        return result
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): NewRoomFragmentArgs {
            bundle.classLoader = NewRoomFragmentArgs::class.java.classLoader
            val __libraryId : Int
            if (bundle.containsKey("libraryId")) {
                __libraryId = bundle.getInt("libraryId")
            }
            else {
                throw IllegalArgumentException("Required argument \"libraryId\" is missing and does not have an android:defaultValue")
            }
            val __roomId : Long
            if (bundle.containsKey("roomId")) {
                __roomId = bundle.getLong("roomId")
            }
            else {
                // -1 matches the constructor default, so a missing key and an omitted parameter
                // give equal args.
                __roomId = -1L
            }
            return NewRoomFragmentArgs(__libraryId, __roomId)
        }
    }
}
