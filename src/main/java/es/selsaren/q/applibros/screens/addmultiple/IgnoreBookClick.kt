/*
 * Accepts a book and does nothing with it; BookAdapterFactory passes it as a no-op callback.
 */
package es.selsaren.q.applibros.screens.addmultiple

import es.selsaren.q.applibros.models.Book

object IgnoreBookClick : (Book) -> Unit {
    override fun invoke(book: Book) {
        // Intentionally empty
    }
}
