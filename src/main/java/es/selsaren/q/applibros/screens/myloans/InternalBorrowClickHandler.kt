/*
 * Book handler for the internal loans listener; invoking it does nothing.
 */
package es.selsaren.q.applibros.screens.myloans

import es.selsaren.q.applibros.models.BookBorrowed

object InternalBorrowClickHandler : (BookBorrowed) -> Unit {
    override fun invoke(book: BookBorrowed) {
    }
}
