package es.selsaren.q.applibros.adapters

import es.selsaren.q.applibros.models.Book

/**
 * Wraps a lambda so the grid book cell's binding can call onClick(book).
 */
class GridRecyclerBookListener(val clickListener: (book: Book) -> Unit) {
    fun onClick(book: Book) = clickListener(book)
}
