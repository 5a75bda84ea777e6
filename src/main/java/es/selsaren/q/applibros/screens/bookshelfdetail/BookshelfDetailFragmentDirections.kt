/*
 * Builds the navigation action from bookshelf detail to book detail, carrying an optional Book.
 * The private constructor leaves the companion factory as the only entry point. `getArguments`
 * stores the book as a Parcelable or a Serializable, depending on which one Book implements, under
 * the key "book". If Book implements neither, the bundle stays empty.
 */
package es.selsaren.q.applibros.screens.bookshelfdetail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import es.selsaren.q.applibros.R
import es.selsaren.q.applibros.models.Book
import java.io.Serializable

class BookshelfDetailFragmentDirections private constructor() {
    private data class ActionBookshelfDetailFragmentToBookDetailFragment(val book: Book? = null) :
            NavDirections {
        override fun getActionId(): Int =
                R.id.action_bookshelfDetailFragment_to_bookDetailFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            // Parcelable is checked before Serializable, so a Book implementing both is parcelled.
            // A null book is still stored under the key as null.
            if (Parcelable::class.java.isAssignableFrom(Book::class.java)) {
                result.putParcelable("book", this.book as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Book::class.java)) {
                result.putSerializable("book", this.book as Serializable?)
            }
            return result
        }
    }

    companion object {
        fun actionBookshelfDetailFragmentToBookDetailFragment(book: Book? = null):
                NavDirections = ActionBookshelfDetailFragmentToBookDetailFragment(book)
    }
}
