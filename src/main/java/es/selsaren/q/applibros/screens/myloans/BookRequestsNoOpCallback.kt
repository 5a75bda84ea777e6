/*
 * A callback for book requests that takes any request and ignores it.
 */
package es.selsaren.q.applibros.screens.myloans

import es.selsaren.q.applibros.models.BookRequests

object BookRequestsNoOpCallback : (BookRequests) -> Unit {
    override fun invoke(request: BookRequests) {
        // No hace nada
    }
}
