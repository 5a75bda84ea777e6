/*
 * A singleton that can be passed wherever a function producing a BookRequestSendRecyclerAdapter is
 * expected.
 */
package es.selsaren.q.applibros.screens.myloans

import es.selsaren.q.applibros.adapters.BookRequestSendRecyclerAdapter
import es.selsaren.q.applibros.adapters.RecyclerBookRequestListener

internal object ReceivedRequestsAdapterFactory : () -> BookRequestSendRecyclerAdapter {

    /**
     * Each call builds a fresh adapter whose listener is given an empty lambda.
     */
    override fun invoke(): BookRequestSendRecyclerAdapter =
        BookRequestSendRecyclerAdapter(RecyclerBookRequestListener {})

}
