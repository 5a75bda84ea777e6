/*
 * Builds the navigation action from the friend detail screen to book detail, carrying an optional
 * Book under the key "book". The private constructor means the action is created only through the
 * companion factory.
 */
package es.selsaren.q.applibros.screens.frienddetail

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import es.selsaren.q.applibros.R
import es.selsaren.q.applibros.models.Book

import java.io.Serializable

class FriendDetailFragmentDirections private constructor() {
  private data class ActionFriendDetailFragmentToBookDetailFragment(
    val book: Book? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_friendDetailFragment_to_bookDetailFragment

    @Suppress("UNCHECKED_CAST")
    override fun getArguments(): Bundle {
      val result = Bundle()
      // The storage method is chosen by checking Book's class at runtime. If Book is neither
      // Parcelable nor Serializable, the Bundle comes back empty and no book is passed.
      if (Parcelable::class.java.isAssignableFrom(Book::class.java)) {
        result.putParcelable("book", this.book as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Book::class.java)) {
        result.putSerializable("book", this.book as Serializable?)
      }
      return result
    }
  }

  companion object {
    /**
     * With the default null, the "book" key is still written, but it holds null.
     */
    fun actionFriendDetailFragmentToBookDetailFragment(book: Book? = null): NavDirections =
        ActionFriendDetailFragmentToBookDetailFragment(book)
  }
}
