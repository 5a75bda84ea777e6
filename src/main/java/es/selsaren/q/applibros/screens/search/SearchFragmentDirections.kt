/*
 * Builds the navigation action from the search screen to the book detail screen, carrying an
 * optional Book. Instances come only from the companion factory, and getArguments packs the book
 * into a Bundle under the key "book".
 */
package es.selsaren.q.applibros.screens.search

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import es.selsaren.q.applibros.R
import es.selsaren.q.applibros.models.Book

import java.io.Serializable

class SearchFragmentDirections private constructor() {
  private data class ActionSearchFragmentToBookDetailFragment(
    val book: Book? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_searchFragment_to_bookDetailFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // Picks Parcelable or Serializable by checking Book's class at runtime. If Book implements
      // neither, the Bundle is returned empty. A null book is stored as null under "book".
      if (Parcelable::class.java.isAssignableFrom(Book::class.java)) {
        result.putParcelable("book", this.book as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Book::class.java)) {
        result.putSerializable("book", this.book as Serializable?)
      }
      return result
    }
  }

  companion object {
    fun actionSearchFragmentToBookDetailFragment(book: Book? = null): NavDirections =
        ActionSearchFragmentToBookDetailFragment(book)
  }
}
