/*
 * Singleton observer for bookshelf item lists whose onChanged ignores every delivered list, null
 * included.
 */
package es.selsaren.q.applibros.screens.addbook

import androidx.lifecycle.Observer

import es.selsaren.q.applibros.database.bookshelf.BookshelfDatabaseItem

internal object BookshelfListObserver : Observer<List<BookshelfDatabaseItem>> {
    override fun onChanged(data: List<BookshelfDatabaseItem>?) {
    }
}
