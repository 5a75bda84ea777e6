package es.selsaren.q.applibros.screens.addmultiple

import androidx.lifecycle.Observer

import es.selsaren.q.applibros.database.bookshelf.BookshelfDatabaseItem

/**
 * Keeps the bookshelf list observed; the received values are not used.
 */
internal object BookshelfListObserver : Observer<List<BookshelfDatabaseItem>> {
    /**
     * Observing keeps the source active, and each emitted list is discarded here.
     */
    override fun onChanged(bookshelfList: List<BookshelfDatabaseItem>) {
        // Intentionally empty
    }
}
