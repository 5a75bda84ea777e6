/*
 * Carries four Long ids through a Bundle and rebuilds them, using -1 for any id not supplied.
 * toBundle writes each field under its property name and fromBundle reads the same keys back, so
 * both must keep identical key strings.
 */
package es.selsaren.q.applibros.screens.addbook

import android.os.Bundle

import androidx.navigation.NavArgs

data class NewBookFragmentArgs(
    val libraryId: Long = -1,
    val bookId: Long = -1,
    val roomId: Long = -1,
    val bookshelfId: Long = -1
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
        /**
         * JvmStatic lets Java callers call fromBundle on the class itself, without going through
         * the companion instance.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): NewBookFragmentArgs {
            bundle.setClassLoader(NewBookFragmentArgs::class.java.getClassLoader())
            val __libraryId: Long
            // Bundle.getLong alone would give 0 for a missing key, so containsKey keeps the -1
            // default; a stored -1 reads back as -1.
            if (bundle.containsKey("libraryId")) {
                __libraryId = bundle.getLong("libraryId")
            } else {
                __libraryId = -1
            }

            val __bookId: Long
            if (bundle.containsKey("bookId")) {
                __bookId = bundle.getLong("bookId")
            } else {
                __bookId = -1
            }

            val __roomId: Long
            if (bundle.containsKey("roomId")) {
                __roomId = bundle.getLong("roomId")
            } else {
                __roomId = -1
            }

            val __bookshelfId: Long
            if (bundle.containsKey("bookshelfId")) {
                __bookshelfId = bundle.getLong("bookshelfId")
            } else {
                __bookshelfId = -1
            }

            return NewBookFragmentArgs(__libraryId, __bookId, __roomId, __bookshelfId)
        }
    }
}
