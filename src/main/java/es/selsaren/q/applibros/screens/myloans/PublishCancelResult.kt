/*
 * Publishes a cancel response's HTTP status code, wrapped in an Event, to its result holder.
 */
package es.selsaren.q.applibros.screens.myloans

import es.selsaren.q.applibros.utils.Event
import retrofit2.Response

internal fun MyLoansViewModel.publishCancelResult(result: Response<*>) {
    _onResultSwipeCancelRequestClicked.value = Event(result.code())
}
