/*
 * Holds four navigation ids, libraryId, bookId, roomId and bookshelfId, and converts them to and
 * from a Bundle. Each id is stored under a key that matches its property name. Each id defaults to
 * -1L, both in the constructor and when fromBundle finds its key missing, so a value passed
 * through toBundle and then fromBundle comes back equal.
 */
package es.selsaren.q.applibros.screens.addmultiple

import android.os.Bundle

import androidx.navigation.NavArgs

data class NewMultipleBookFragmentArgs(
    val libraryId: Long = -1L,
    val bookId: Long = -1L,
    val roomId: Long = -1L,
    val bookshelfId: Long = -1L
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("libraryId", this.libraryId)
        result.putLong("bookId", this.bookId)
        result.putLong("roomId", this.roomId)
        result.putLong("bookshelfId", this.bookshelfId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NewMultipleBookFragmentArgs {
            // Setting the class loader before reading lets the bundle unparcel its contents with
            // this class's loader.
            bundle.classLoader = NewMultipleBookFragmentArgs::class.java.classLoader
            val __libraryId : Long
            // containsKey is checked first so that an absent key gives -1L rather than getLong's
            // own default of 0L; each of the four ids follows this same pattern.
            if (bundle.containsKey("libraryId")) {
                __libraryId = bundle.getLong("libraryId")
            } else {
                __libraryId = -1L
            }
            val __bookId : Long
            if (bundle.containsKey("bookId")) {
                __bookId = bundle.getLong("bookId")
            } else {
                __bookId = -1L
            }
            val __roomId : Long
            if (bundle.containsKey("roomId")) {
                __roomId = bundle.getLong("roomId")
            } else {
                __roomId = -1L
            }
            val __bookshelfId : Long
            if (bundle.containsKey("bookshelfId")) {
                __bookshelfId = bundle.getLong("bookshelfId")
            } else {
                __bookshelfId = -1L
            }
            return NewMultipleBookFragmentArgs(__libraryId, __bookId, __roomId,
                    __bookshelfId)
        }
    }
}
