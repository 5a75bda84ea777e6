/*
 * Book handler for the external loans listener; invoking it does nothing.
 */
package es.selsaren.q.applibros.screens.myloans

import es.selsaren.q.applibros.models.BookBorrowed

object ExternalBorrowClickHandler : (BookBorrowed) -> Unit {
    override fun invoke(book: BookBorrowed) {
    }
}
