/*
 * Builds a new BookBorrowsRecyclerAdapter on each invoke, with a RecyclerBookBorrowListener around
 * InternalBorrowClickHandler, so all these adapters share that one handler.
 */
package es.selsaren.q.applibros.screens.myloans

import es.selsaren.q.applibros.adapters.BookBorrowsRecyclerAdapter
import es.selsaren.q.applibros.adapters.RecyclerBookBorrowListener

object InternalBorrowsAdapterFactory : () -> BookBorrowsRecyclerAdapter {
    override fun invoke(): BookBorrowsRecyclerAdapter {
        return BookBorrowsRecyclerAdapter(RecyclerBookBorrowListener(InternalBorrowClickHandler))
    }
}
