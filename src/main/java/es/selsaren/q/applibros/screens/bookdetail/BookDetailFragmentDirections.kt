/*
 * Builds navigation actions leading away from the book detail screen. Each companion factory wraps
 * its arguments in a private NavDirections, whose getActionId names the action and whose
 * getArguments packs the values into a Bundle under fixed keys.
 */
package es.selsaren.q.applibros.screens.bookdetail

import android.os.Bundle
import androidx.navigation.NavDirections
import es.selsaren.q.applibros.R

class BookDetailFragmentDirections private constructor() {
  public companion object {
    /**
     * Every id defaults to -1L, so callers pass only the ids they have, and the target screen
     * receives -1 for the rest.
     */
    public fun actionBookDetailFragmentToNewBookFragment(
      libraryId: Long = -1L,
      bookId: Long = -1L,
      roomId: Long = -1L,
      bookshelfId: Long = -1L,
    ): NavDirections = ActionBookDetailFragmentToNewBookFragment(libraryId, bookId, roomId,
        bookshelfId)

    public fun actionBookDetailFragmentToLoanHistoryFragment(id: Int): NavDirections =
        ActionBookDetailFragmentToLoanHistoryFragment(id)
  }

  private data class ActionBookDetailFragmentToNewBookFragment(
    public val libraryId: Long = -1L,
    public val bookId: Long = -1L,
    public val roomId: Long = -1L,
    public val bookshelfId: Long = -1L,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_bookDetailFragment_to_newBookFragment

    public override fun getArguments(): Bundle {
      val result = Bundle()
      // Each key must match an argument name that the new-book destination reads.
      result.putLong("libraryId", this.libraryId)
      result.putLong("bookId", this.bookId)
      result.putLong("roomId", this.roomId)
      result.putLong("bookshelfId", this.bookshelfId)
      return result
    }
  }

  private data class ActionBookDetailFragmentToLoanHistoryFragment(
    public val Id: Int,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_bookDetailFragment_to_loanHistoryFragment

    public override fun getArguments(): Bundle {
      val result = Bundle()
      // The key is spelled "Id" with a capital I, as the property is, and the loan history screen
      // must read that exact spelling.
      result.putInt("Id", this.Id)
      return result
    }
  }
}
