/*
 * Builds the navigation actions that leave the library detail screen. Each action pairs a
 * navigation action id with a Bundle of its arguments. Callers use the companion factory
 * functions, which return the private data classes typed only as NavDirections. The navigation
 * controller then reads getActionId and getArguments from them. Id arguments that are left out
 * default to -1L, and the id-based actions write every key even when it keeps that default.
 */
package es.selsaren.q.applibros.screens.librarydetail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import es.selsaren.q.applibros.R
import es.selsaren.q.applibros.models.Book
import java.io.Serializable

class LibraryDetailFragmentDirections private constructor() {
  /**
   * libraryId is an Int stored with putInt here, while the other actions store Long values. The
   * new-room screen must therefore read it with getInt.
   */
  private data class ActionLibraryDetailFragmentToNewRoomFragment(
    val libraryId: Int,
    val roomId: Long = -1L
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_libraryDetailFragment_to_newRoomFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putInt("libraryId", this.libraryId)
      result.putLong("roomId", this.roomId)
      return result
    }
  }

  private data class ActionLibraryDetailFragmentToNewBookFragment(
    val libraryId: Long = -1L,
    val bookId: Long = -1L,
    val roomId: Long = -1L,
    val bookshelfId: Long = -1L
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_libraryDetailFragment_to_newBookFragment

    /**
     * All four keys are written even when they still hold -1L. The receiver finds every key
     * present and must tell an unset id by its -1 value.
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

  private data class ActionLibraryDetailFragmentToBookDetailFragment(
    val book: Book? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_libraryDetailFragment_to_bookDetailFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
      val result = Bundle()
      // Parcelable is tested before Serializable, so a Book that implements both is sent as a
      // Parcelable. If Book implements neither, the bundle is returned empty and has no "book"
      // key. A null book is stored as a null value under the key.
      if (Parcelable::class.java.isAssignableFrom(Book::class.java)) {
        result.putParcelable("book", this.book as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Book::class.java)) {
        result.putSerializable("book", this.book as Serializable?)
      }
      return result
    }
  }

  private data class ActionLibraryDetailFragmentToNewLibraryFragment(
    val libraryID: Long = -1L
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_libraryDetailFragment_to_newLibraryFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // The key here is spelled "libraryID", unlike "libraryId" in the other actions. The
      // receiving screen must read this exact spelling.
      result.putLong("libraryID", this.libraryID)
      return result
    }
  }

  /**
   * Both ids are required constructor parameters with no default, so this action always carries
   * caller-chosen values.
   */
  private data class ActionLibraryDetailFragmentToRoomDetailFragment(
    val libraryId: Long,
    val roomId: Long
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_libraryDetailFragment_to_roomDetailFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putLong("libraryId", this.libraryId)
      result.putLong("roomId", this.roomId)
      return result
    }
  }

  private data class ActionLibraryDetailFragmentToNewMultipleBookFragment(
    val libraryId: Long = -1L,
    val bookId: Long = -1L,
    val roomId: Long = -1L,
    val bookshelfId: Long = -1L
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_libraryDetailFragment_to_newMultipleBookFragment

    /**
     * Writes the same four keys as the single-book action; only the action id differs.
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

  /**
   * These factories are the only way to create the private action classes. Their default arguments
   * mirror the class defaults. For example, actionLibraryDetailFragmentToNewBookFragment(roomId =
   * 3L) gives a bundle with roomId 3 and libraryId, bookId and bookshelfId all -1.
   */
  companion object {
    fun actionLibraryDetailFragmentToNewRoomFragment(libraryId: Int, roomId: Long = -1L): NavDirections =
        ActionLibraryDetailFragmentToNewRoomFragment(libraryId, roomId)

    fun actionLibraryDetailFragmentToNewBookFragment(
      libraryId: Long = -1L,
      bookId: Long = -1L,
      roomId: Long = -1L,
      bookshelfId: Long = -1L
    ): NavDirections = ActionLibraryDetailFragmentToNewBookFragment(libraryId, bookId, roomId,
        bookshelfId)

    fun actionLibraryDetailFragmentToBookDetailFragment(book: Book? = null): NavDirections =
        ActionLibraryDetailFragmentToBookDetailFragment(book)

    fun actionLibraryDetailFragmentToNewLibraryFragment(libraryID: Long = -1L): NavDirections =
        ActionLibraryDetailFragmentToNewLibraryFragment(libraryID)

    fun actionLibraryDetailFragmentToRoomDetailFragment(libraryId: Long, roomId: Long): NavDirections
        = ActionLibraryDetailFragmentToRoomDetailFragment(libraryId, roomId)

    fun actionLibraryDetailFragmentToNewMultipleBookFragment(
      libraryId: Long = -1L,
      bookId: Long = -1L,
      roomId: Long = -1L,
      bookshelfId: Long = -1L
    ): NavDirections = ActionLibraryDetailFragmentToNewMultipleBookFragment(libraryId, bookId,
        roomId, bookshelfId)
  }
}
