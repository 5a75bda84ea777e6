/*
 * Copies the bodies of four Retrofit responses into the screen's lists, then signals that fetching
 * finished and ends the loading state.
 */
package es.selsaren.q.applibros.screens.myloans

import es.selsaren.q.applibros.bindings.LoadingStatus
import es.selsaren.q.applibros.models.BookBorrowed
import es.selsaren.q.applibros.models.BookRequests
import es.selsaren.q.applibros.utils.Event
import retrofit2.Response

internal fun MyLoansViewModel.applyNetworkBorrows(
    resultExternal: Response<List<BookBorrowed>>,
    resultInternal: Response<List<BookBorrowed>>,
    resultSend: Response<List<BookRequests>>,
    resultReceived: Response<List<BookRequests>>
) {
    // body() is null for an unsuccessful response, so a failed call sets its list to null while
    // the other lists still update.
    _borrowsExternal.value = resultExternal.body()
    _borrowsInternal.value = resultInternal.body()
    _requestSend.value = resultSend.body()
    _requestReceived.value = resultReceived.body()

    _onFinishFetchingDataFromNetwork.value = Event(true)
    _loading.value = LoadingStatus.DONE
}
