/*
 * Publishes an extension response's HTTP status code, wrapped in an Event, to its result holder.
 */
package es.selsaren.q.applibros.screens.myloans

import es.selsaren.q.applibros.utils.Event
import retrofit2.Response

internal fun MyLoansViewModel.publishExtensionResult(result: Response<*>) {
    _onResultSwipeRequestExtensionClicked.value = Event(result.code())
}
