/*
 * Builds the navigation actions that leave the library screen. Each private data class pairs a
 * fixed action id from R with a Bundle of its arguments. The companion's factory functions are the
 * only way to create these classes, and they return them as NavDirections. The Bundle keys must
 * match the argument names the destination reads. Two actions carry four Long ids that default to
 * -1, and one carries an optional Book.
 */
package es.selsaren.q.applibros.screens.mybooks

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import es.selsaren.q.applibros.R
import es.selsaren.q.applibros.models.Book
import java.io.Serializable

/**
 * With a private constructor the class is never instantiated; callers use only its companion
 * functions.
 */
class MyBooksFragmentDirections private constructor() {
    /**
     * Every id defaults to -1L, so actionLibraryFragmentToNewBookFragment(libraryId = 5) yields
     * libraryId 5 with bookId, roomId and bookshelfId all -1.
     */
    private data class ActionLibraryFragmentToNewBookFragment(
        val libraryId: Long = -1L,
        val bookId: Long = -1L,
        val roomId: Long = -1L,
        val bookshelfId: Long = -1L
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_libraryFragment_to_newBookFragment

        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putLong("libraryId", this.libraryId)
                result.putLong("bookId", this.bookId)
                result.putLong("roomId", this.roomId)
                result.putLong("bookshelfId", this.bookshelfId)
                return result
            }
    }

    private data class ActionLibraryFragmentToBookDetailFragment(val book: Book? = null) :
        NavDirections {
        override fun getActionId(): Int = R.id.action_libraryFragment_to_bookDetailFragment

        override fun getArguments(): Bundle {
                val result = Bundle()
                // How the book is stored is chosen at runtime from Book's class, trying Parcelable
                // before Serializable. If Book is neither, no "book" entry is written and the
                // bundle stays empty.
                if (Parcelable::class.java.isAssignableFrom(Book::class.java)) {
                    result.putParcelable("book", this.book as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Book::class.java)) {
                    result.putSerializable("book", this.book as Serializable?)
                }
                return result
            }
    }

    /**
     * Same four ids, keys and defaults as the new-book action; only the action id differs.
     */
    private data class ActionLibraryFragmentToNewMultipleBookFragment(
        val libraryId: Long = -1L,
        val bookId: Long = -1L,
        val roomId: Long = -1L,
        val bookshelfId: Long = -1L
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_libraryFragment_to_newMultipleBookFragment

        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putLong("libraryId", this.libraryId)
                result.putLong("bookId", this.bookId)
                result.putLong("roomId", this.roomId)
                result.putLong("bookshelfId", this.bookshelfId)
                return result
            }
    }

    companion object {
        fun actionLibraryFragmentToNewBookFragment(
            libraryId: Long = -1L,
            bookId: Long = -1L,
            roomId: Long = -1L,
            bookshelfId: Long = -1L
        ): NavDirections =
            ActionLibraryFragmentToNewBookFragment(libraryId, bookId, roomId, bookshelfId)

        fun actionLibraryFragmentToBookDetailFragment(book: Book? = null): NavDirections =
            ActionLibraryFragmentToBookDetailFragment(book)

        fun actionLibraryFragmentToNewMultipleBookFragment(
            libraryId: Long = -1L,
            bookId: Long = -1L,
            roomId: Long = -1L,
            bookshelfId: Long = -1L
        ): NavDirections =
            ActionLibraryFragmentToNewMultipleBookFragment(libraryId, bookId, roomId, bookshelfId)
    }
}
