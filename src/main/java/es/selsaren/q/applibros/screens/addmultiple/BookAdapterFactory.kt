/*
 * Builds a BookRecyclerAdapter whose RecyclerBookListener wraps IgnoreBookClick, which does
 * nothing with the given book.
 */
package es.selsaren.q.applibros.screens.addmultiple

import es.selsaren.q.applibros.adapters.BookRecyclerAdapter
import es.selsaren.q.applibros.adapters.RecyclerBookListener

object BookAdapterFactory : () -> BookRecyclerAdapter {
    override fun invoke(): BookRecyclerAdapter = BookRecyclerAdapter(RecyclerBookListener(IgnoreBookClick))

}
