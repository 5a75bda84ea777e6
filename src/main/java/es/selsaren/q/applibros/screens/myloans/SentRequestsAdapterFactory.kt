/*
 * A singleton function object that builds a new request adapter on each call.
 */
package es.selsaren.q.applibros.screens.myloans

import es.selsaren.q.applibros.adapters.BookRequestSendRecyclerAdapter
import es.selsaren.q.applibros.adapters.RecyclerBookRequestListener

internal object SentRequestsAdapterFactory : () -> BookRequestSendRecyclerAdapter {

    /**
     * The listener receives an empty lambda, so it runs no code of its own.
     */
    override fun invoke(): BookRequestSendRecyclerAdapter =
        BookRequestSendRecyclerAdapter(RecyclerBookRequestListener {  })

}
