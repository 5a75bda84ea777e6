/*
 * Carries an optional Book between a Bundle and a typed argument object. toBundle stores it under
 * the key "book", and fromBundle reads that same key back, so both sides must keep the key in
 * step.
 */
package es.selsaren.q.applibros.screens.bookdetail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import es.selsaren.q.applibros.models.Book
import java.io.Serializable

data class BookDetailFragmentArgs(
    val book: Book? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is on the Book class, not the value, so a null book is still stored under
        // "book". If Book is neither Parcelable nor Serializable, nothing is written.
        if (Parcelable::class.java.isAssignableFrom(Book::class.java)) {
            result.putParcelable("book", this.book as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Book::class.java)) {
            result.putSerializable("book", this.book as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BookDetailFragmentArgs {
            // Set before reading so the stored Book can be resolved with this class's loader.
            bundle.classLoader = BookDetailFragmentArgs::class.java.classLoader
            val __book : Book?
            if (bundle.containsKey("book")) {
                if (Parcelable::class.java.isAssignableFrom(Book::class.java) ||
                    Serializable::class.java.isAssignableFrom(Book::class.java)) {
                    __book = bundle.get("book") as Book?
                } else {
                    throw UnsupportedOperationException(Book::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key yields null, matching the constructor default.
                __book = null
            }
            return BookDetailFragmentArgs(__book)
        }
    }
}
