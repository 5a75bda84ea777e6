package es.selsaren.q.applibros.adapters

import es.selsaren.q.applibros.models.BookBorrowed

/**
 * Wraps a lambda so the borrowed book row's binding can call onClick(book).
 */
class RecyclerBookBorrowListener(val clickListener: (book: BookBorrowed) -> Unit) {
    fun onClick(book: BookBorrowed) = clickListener(book)
}
