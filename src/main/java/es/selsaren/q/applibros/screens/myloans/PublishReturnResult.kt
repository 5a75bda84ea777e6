/*
 * Publishes a return-request response's HTTP status code, wrapped in an Event, to its result
 * holder.
 */
package es.selsaren.q.applibros.screens.myloans

import es.selsaren.q.applibros.utils.Event
import retrofit2.Response

internal fun MyLoansViewModel.publishReturnResult(result: Response<*>) {
    _onResultSwipeRequestReturnClicked.value = Event(result.code())
}
