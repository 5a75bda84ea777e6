/*
 * Carries the three required ints for the bookshelf detail destination through a navigation
 * Bundle. `toBundle` writes them under fixed string keys, and `fromBundle` reads them back under
 * the same keys. `fromBundle` refuses a bundle that lacks any of the keys, so the two must stay in
 * step.
 */
package es.selsaren.q.applibros.screens.bookshelfdetail

import android.os.Bundle
import androidx.navigation.NavArgs

data class BookshelfDetailFragmentArgs(
    val bookshelfId: Int,
    val roomId: Int,
    val libraryId: Int
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("bookshelfId", this.bookshelfId)
        result.putInt("roomId", this.roomId)
        result.putInt("libraryId", this.libraryId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BookshelfDetailFragmentArgs {
            // The class loader is set on the bundle before reading, so anything it has to unparcel
            // resolves against this app's classes.
            bundle.classLoader = BookshelfDetailFragmentArgs::class.java.classLoader
            val __bookshelfId : Int
            // `containsKey` is checked first because `getInt` returns 0 for an absent key, which
            // could not be told apart from a real id of 0.
            if (bundle.containsKey("bookshelfId")) {
                __bookshelfId = bundle.getInt("bookshelfId")
            } else {
                throw IllegalArgumentException("Required argument \"bookshelfId\" is missing and does not have an android:defaultValue")
            }
            val __roomId : Int
            if (bundle.containsKey("roomId")) {
                __roomId = bundle.getInt("roomId")
            } else {
                throw IllegalArgumentException("Required argument \"roomId\" is missing and does not have an android:defaultValue")
            }
            val __libraryId : Int
            if (bundle.containsKey("libraryId")) {
                __libraryId = bundle.getInt("libraryId")
            } else {
                throw IllegalArgumentException("Required argument \"libraryId\" is missing and does not have an android:defaultValue")
            }
            return BookshelfDetailFragmentArgs(__bookshelfId, __roomId, __libraryId)
        }
    }
}
