/*
 * Pushes every new book list, null included, into the book adapter, then forces a full redraw of
 * all its rows.
 */
package es.selsaren.q.applibros.screens.roomdetail

import androidx.lifecycle.Observer

import es.selsaren.q.applibros.adapters.BookRecyclerAdapter
import es.selsaren.q.applibros.models.Book

class BookListObserver(private val adapterBooks: BookRecyclerAdapter) :
    Observer<List<Book>> {
    override fun onChanged(list: List<Book>?) {
        adapterBooks.submitList(list)
        adapterBooks.notifyDataSetChanged()
    }
}
