/*
 * Builds the navigation actions that lead out of the room detail screen. Each companion factory
 * wraps its arguments in a private data class that implements NavDirections. When navigation runs,
 * that class reports a fixed action id and packs its fields into a Bundle under keys named after
 * them. Callers only ever hold the NavDirections interface. Id parameters that are left out are
 * sent as -1.
 */
package es.selsaren.q.applibros.screens.roomdetail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import es.selsaren.q.applibros.R
import es.selsaren.q.applibros.models.Book
import java.io.Serializable

/**
 * The private constructor and private nested classes leave the companion factories as the only way
 * to get these directions.
 */
class RoomDetailFragmentDirections private constructor() {
  /**
   * libraryId is an Int but roomId is a Long, stored with putInt and putLong, so the receiving
   * side must read each key with the matching type.
   */
  private data class ActionRoomDetailFragmentToNewRoomFragment(
    public val libraryId: Int,
    public val roomId: Long = -1L
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_roomDetailFragment_to_newRoomFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("libraryId", this.libraryId)
        result.putLong("roomId", this.roomId)
        return result
      }
  }

  /**
   * Its fields, defaults and Bundle layout match the multiple-book action exactly. Only the action
   * id differs.
   */
  private data class ActionRoomDetailFragmentToNewBookFragment(
    public val libraryId: Long = -1L,
    public val bookId: Long = -1L,
    public val roomId: Long = -1L,
    public val bookshelfId: Long = -1L
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_roomDetailFragment_to_newBookFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putLong("libraryId", this.libraryId)
        result.putLong("bookId", this.bookId)
        result.putLong("roomId", this.roomId)
        result.putLong("bookshelfId", this.bookshelfId)
        return result
      }
  }

  private data class ActionRoomDetailFragmentToBookDetailFragment(
    public val book: Book? = null
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_roomDetailFragment_to_bookDetailFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        // The check runs at run time on Book's class. Parcelable wins over Serializable if Book is
        // both. If Book is neither, the Bundle comes back without a "book" key. A null book is
        // still stored under the key in either branch.
        if (Parcelable::class.java.isAssignableFrom(Book::class.java)) {
          result.putParcelable("book", this.book as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Book::class.java)) {
          result.putSerializable("book", this.book as Serializable?)
        }
        return result
      }
  }

  /**
   * All three ids are Int with no defaults, unlike the Long ids elsewhere, so every call must
   * supply them.
   */
  private data class ActionRoomDetailFragmentToBookshelfDetailFragment(
    public val bookshelfId: Int,
    public val roomId: Int,
    public val libraryId: Int
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_roomDetailFragment_to_bookshelfDetailFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("bookshelfId", this.bookshelfId)
        result.putInt("roomId", this.roomId)
        result.putInt("libraryId", this.libraryId)
        return result
      }
  }

  /**
   * For example, the factory called with only roomId = 5 yields libraryId -1, bookId -1, roomId 5
   * and bookshelfId -1 in the Bundle.
   */
  private data class ActionRoomDetailFragmentToNewMultipleBookFragment(
    public val libraryId: Long = -1L,
    public val bookId: Long = -1L,
    public val roomId: Long = -1L,
    public val bookshelfId: Long = -1L
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_roomDetailFragment_to_newMultipleBookFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putLong("libraryId", this.libraryId)
        result.putLong("bookId", this.bookId)
        result.putLong("roomId", this.roomId)
        result.putLong("bookshelfId", this.bookshelfId)
        return result
      }
  }

  public companion object {
    public fun actionRoomDetailFragmentToNewRoomFragment(libraryId: Int, roomId: Long = -1L):
        NavDirections = ActionRoomDetailFragmentToNewRoomFragment(libraryId, roomId)

    public fun actionRoomDetailFragmentToNewBookFragment(
      libraryId: Long = -1L,
      bookId: Long = -1L,
      roomId: Long = -1L,
      bookshelfId: Long = -1L
    ): NavDirections = ActionRoomDetailFragmentToNewBookFragment(libraryId, bookId, roomId,
        bookshelfId)

    /**
     * With no argument, book is null. It still goes into the Bundle through whichever branch
     * Book's type selects.
     */
    public fun actionRoomDetailFragmentToBookDetailFragment(book: Book? = null): NavDirections =
        ActionRoomDetailFragmentToBookDetailFragment(book)

    public fun actionRoomDetailFragmentToBookshelfDetailFragment(
      bookshelfId: Int,
      roomId: Int,
      libraryId: Int
    ): NavDirections = ActionRoomDetailFragmentToBookshelfDetailFragment(bookshelfId, roomId,
        libraryId)

    public fun actionRoomDetailFragmentToNewMultipleBookFragment(
      libraryId: Long = -1L,
      bookId: Long = -1L,
      roomId: Long = -1L,
      bookshelfId: Long = -1L
    ): NavDirections = ActionRoomDetailFragmentToNewMultipleBookFragment(libraryId, bookId, roomId,
        bookshelfId)
  }
}
