/*
 * Builds NavDirections objects that pair a navigation action id with the argument Bundle that
 * action expects. Actions without arguments are wrapped in ActionOnlyNavDirections, while the
 * new-book, multiple-book and detail actions use private data classes whose getArguments writes
 * their fields under fixed keys. Callers reach all of them only through the companion factory
 * functions, because both the class constructor and the data classes are private.
 */
package es.selsaren.q.applibros.screens.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import es.selsaren.q.applibros.R
import es.selsaren.q.applibros.models.Book
import java.io.Serializable

class HomeFragmentDirections private constructor() {
    private data class ActionHomeFragmentToNewBookFragment(
        val libraryId: Long = -1L,
        val bookId: Long = -1L,
        val roomId: Long = -1L,
        val bookshelfId: Long = -1L
    ) : NavDirections {
        override fun getActionId(): Int {
            return R.id.action_homeFragment_to_newBookFragment
        }

        /**
         * All four keys are written even when a field keeps its -1 default, so the receiving side
         * finds every key present.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putLong("libraryId", this.libraryId)
            result.putLong("bookId", this.bookId)
            result.putLong("roomId", this.roomId)
            result.putLong("bookshelfId", this.bookshelfId)
            return result
        }
    }

    private data class ActionHomeFragmentToBookDetailFragment(
        val book: Book? = null
    ) : NavDirections {
        override fun getActionId(): Int {
            return R.id.action_homeFragment_to_bookDetailFragment
        }

        override fun getArguments(): Bundle {
            val result = Bundle()
            // The Book type is checked at run time. If it implements Parcelable, the book is
            // stored as a parcelable; otherwise, if it implements Serializable, it is stored as a
            // serializable. If it is neither, the Bundle is returned with no book key. A null book
            // is stored as a null value under the key.
            if (Parcelable::class.java.isAssignableFrom(Book::class.java)) {
                result.putParcelable("book", this.book as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Book::class.java)) {
                result.putSerializable("book", this.book as Serializable?)
            }

            return result
        }
    }

    private data class ActionHomeFragmentToNewMultipleBookFragment(
        val libraryId: Long = -1L,
        val bookId: Long = -1L,
        val roomId: Long = -1L,
        val bookshelfId: Long = -1L
    ) : NavDirections {
        override fun getActionId(): Int {
            return R.id.action_homeFragment_to_newMultipleBookFragment
        }

        /**
         * Writes the same four keys as the new-book action; only the action id differs.
         */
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
        /**
         * Each no-argument action is wrapped in ActionOnlyNavDirections, whose argument Bundle is
         * empty.
         */
        fun actionHomeFragmentToMyLibraryFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_homeFragment_to_myLibraryFragment)
        }

        fun actionHomeFragmentToLibraryFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_homeFragment_to_libraryFragment)
        }

        fun actionHomeFragmentToSearchFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_homeFragment_to_searchFragment)
        }

        fun actionHomeFragmentToMyLoansFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_homeFragment_to_myLoansFragment)
        }

        fun actionHomeFragmentToMyFirendsFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_homeFragment_to_myFirendsFragment)
        }

        fun actionHomeFragmentToLoginFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_homeFragment_to_loginFragment)
        }

        fun actionHomeFragmentToProfileFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_homeFragment_to_profileFragment)
        }

        /**
         * Any id not passed stays -1. For example, actionHomeFragmentToNewBookFragment(libraryId =
         * 3) yields a Bundle with libraryId 3, and bookId, roomId and bookshelfId all -1.
         */
        fun actionHomeFragmentToNewBookFragment(
            libraryId: Long = -1L,
            bookId: Long = -1L,
            roomId: Long = -1L,
            bookshelfId: Long = -1L
        ): NavDirections {
            return HomeFragmentDirections.ActionHomeFragmentToNewBookFragment(
                libraryId,
                bookId,
                roomId,
                bookshelfId
            )
        }

        /**
         * Omitting book passes null, which getArguments still writes under the book key when Book
         * is Parcelable or Serializable.
         */
        fun actionHomeFragmentToBookDetailFragment(book: Book? = null): NavDirections {
            return HomeFragmentDirections.ActionHomeFragmentToBookDetailFragment(book)
        }

        fun actionHomeFragmentToNewMultipleBookFragment(
            libraryId: Long = -1L,
            bookId: Long = -1L,
            roomId: Long = -1L,
            bookshelfId: Long = -1L
        ): NavDirections {
            return HomeFragmentDirections.ActionHomeFragmentToNewMultipleBookFragment(
                libraryId,
                bookId,
                roomId,
                bookshelfId
            )
        }
    }
}
