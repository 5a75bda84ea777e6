/*
 * Holds the state of the loans screen: four lists of borrows and requests, a loading status, and
 * one event stream for the result of each swipe action, plus the filter and search-button events
 * raised by the UI. Construction starts the scope and a first network load. The load and every
 * action run in coroutines launched on the delegated scope. Package-level functions in the same
 * package write results back through the internal mutable fields. Each action builds its Retrofit
 * call with the stored token and hands it to a matching handler, and onCleared cancels the scope
 * through cancelScope.
 */
package es.selsaren.q.applibros.screens.myloans

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import es.selsaren.q.applibros.bindings.LoadingStatus
import es.selsaren.q.applibros.database.library.LibraryDatabaseDao
import es.selsaren.q.applibros.database.library.LibraryDatabaseItem
import es.selsaren.q.applibros.models.BookBorrowed
import es.selsaren.q.applibros.models.BookRequests
import es.selsaren.q.applibros.models.MoveBookBody
import es.selsaren.q.applibros.network.BorrowsApi
import es.selsaren.q.applibros.prefs
import es.selsaren.q.applibros.utils.Event
import es.selsaren.q.applibros.utils.Scope
import kotlinx.coroutines.launch

/**
 * The DAO is only used here to expose the library list; borrows and requests come from BorrowsApi.
 */
class MyLoansViewModel(private val libraryDataSource: LibraryDatabaseDao
): ViewModel(), Scope by Scope.ImplementJob() {

    /**
     * Read once when the ViewModel is built, so a token saved later is not picked up by this
     * instance. A null token becomes an empty string, and every request below sends this value.
     */
    val tokenApi = prefs.token ?: ""

    /**
     * Taken from the DAO once at construction. The ViewModel never writes it, so its updates come
     * only from what the DAO's LiveData emits.
     */
    val allLibraries: LiveData<List<LibraryDatabaseItem>> = libraryDataSource.getLibraries()

    /**
     * Internal rather than private so the package-level functions of this screen can set it, and
     * the same holds for the other internal backing fields below. It is set to LOADING in init and
     * to DONE when a load finishes or throws.
     */
    internal val _loading = MutableLiveData<LoadingStatus>()
    val loading: LiveData<LoadingStatus>
        get() = _loading

    /**
     * Raised with true only after all four lists have been written by applyNetworkBorrows.
     */
    internal val _onFinishFetchingDataFromNetwork = MutableLiveData<Event<Boolean>>()
    val onFinishFetchingDataFromNetwork: LiveData<Event<Boolean>>
        get() = _onFinishFetchingDataFromNetwork

    /**
     * The four lists are replaced one after another on each load, so an observer of one of them
     * may be updated before the others.
     */
    internal val _borrowsInternal = MutableLiveData<List<BookBorrowed>>()
    val borrowsInternal: LiveData<List<BookBorrowed>>
        get() = _borrowsInternal

    internal val _borrowsExternal = MutableLiveData<List<BookBorrowed>>()
    val borrowsExternal: LiveData<List<BookBorrowed>>
        get() = _borrowsExternal

    internal val _requestSend = MutableLiveData<List<BookRequests>>()
    val requestSend: LiveData<List<BookRequests>>
        get() = _requestSend

    internal val _requestReceived = MutableLiveData<List<BookRequests>>()
    val requestReceived: LiveData<List<BookRequests>>
        get() = _requestReceived

    /**
     * Private, so only onFilterClicked changes it; the string is passed through as given.
     */
    private val _onActiveFilter = MutableLiveData<Event<String>>()
    val onActiveFilter: LiveData<Event<String>>
        get() = _onActiveFilter

    /**
     * Each of the following Int events is set by the package-level handler of one action and
     * observed by the screen. This class never writes them itself.
     */
    internal val _onResultSwipeFinishedBookClicked = MutableLiveData<Event<Int>>()
    val onResultSwipeFinishedBookClicked: LiveData<Event<Int>>
        get() = _onResultSwipeFinishedBookClicked

    internal val _onResultSwipeRequestExtensionClicked = MutableLiveData<Event<Int>>()
    val onResultSwipeRequestExtensionClicked: LiveData<Event<Int>>
        get() = _onResultSwipeRequestExtensionClicked

    internal val _onResultSwipeReturnDeliverBookClicked = MutableLiveData<Event<Int>>()
    val onResultSwipeReturnDeliverBookClicked: LiveData<Event<Int>>
        get() = _onResultSwipeReturnDeliverBookClicked

    internal val _onResultSwipeBookReturnClicked = MutableLiveData<Event<Int>>()
    val onResultSwipeBookReturnClicked: LiveData<Event<Int>>
        get() = _onResultSwipeBookReturnClicked

    internal val _onResultSwipeRequestReturnClicked = MutableLiveData<Event<Int>>()
    val onResultSwipeRequestReturnClicked: LiveData<Event<Int>>
        get() = _onResultSwipeRequestReturnClicked

    internal val _onResultSwipeOfferExtensionClicked = MutableLiveData<Event<Int>>()
    val onResultSwipeOfferExtensionClicked: LiveData<Event<Int>>
        get() = _onResultSwipeOfferExtensionClicked

    internal val _onResultSwipeAcceptOfferExtensionClicked = MutableLiveData<Event<Int>>()
    val onResultSwipeAcceptOfferExtensionClicked: LiveData<Event<Int>>
        get() = _onResultSwipeAcceptOfferExtensionClicked

    internal val _onResultSwipeRejectOfferExtensionClicked = MutableLiveData<Event<Int>>()
    val onResultSwipeRejectOfferExtensionClicked: LiveData<Event<Int>>
        get() = _onResultSwipeRejectOfferExtensionClicked

    internal val _onResultSwipeCancelRequestClicked = MutableLiveData<Event<Int>>()
    val onResultSwipeCancelRequestClicked: LiveData<Event<Int>>
        get() = _onResultSwipeCancelRequestClicked

    internal val _onResultSwipeRequestBookReceivedClicked = MutableLiveData<Event<Int>>()
    val onResultSwipeRequestBookReceivedClicked: LiveData<Event<Int>>
        get() = _onResultSwipeRequestBookReceivedClicked

    internal val _onResultSwipeDeliverRequestClicked = MutableLiveData<Event<Int>>()
    val onResultSwipeDeliverRequestClicked: LiveData<Event<Int>>
        get() = _onResultSwipeDeliverRequestClicked

    internal val _onResultSwipeCancelDeliverRequestClicked = MutableLiveData<Event<Int>>()
    val onResultSwipeCancelDeliverRequestClicked: LiveData<Event<Int>>
        get() = _onResultSwipeCancelDeliverRequestClicked

    internal val _onResultSwipeAcceptRequestClicked = MutableLiveData<Event<Int>>()
    val onResultSwipeAcceptRequestClicked: LiveData<Event<Int>>
        get() = _onResultSwipeAcceptRequestClicked

    internal val _onResultSwipeRejectRequestClicked = MutableLiveData<Event<Int>>()
    val onResultSwipeRejectRequestClicked: LiveData<Event<Int>>
        get() = _onResultSwipeRejectRequestClicked

    /**
     * Private and written only by onFabSearchButtonClicked.
     */
    private val _onFabSearchButtonClicked = MutableLiveData<Event<Boolean>>()
    val onFabSearchButtonClicked: LiveData<Event<Boolean>>
        get() = _onFabSearchButtonClicked



    /**
     * Order matters here: initScope must run before getNetworkBorrows calls launch, and LOADING is
     * set first so observers see it until the load sets DONE.
     */
    init {
        initScope()
        _loading.value = LoadingStatus.LOADING
        getNetworkBorrows()
    }

    /**
     * Cancels the scope before the ViewModel's own cleanup, so coroutines started by
     * getNetworkBorrows or by an action stop together with the screen.
     */
    override fun onCleared() {
        cancelScope()
        super.onCleared()
    }

    fun onFilterClicked(value: String) {
        _onActiveFilter.value = Event(value)
    }

    fun onFabSearchButtonClicked() {
        _onFabSearchButtonClicked.value = Event(true)
    }

    /**
     * Internal so the package-level result handlers can reload the lists after a successful action.
     */
    internal fun getNetworkBorrows() {
        launch {
            // Offline or a timeout only ends the loading state, and the lists keep what they show.
            try {
                // The fetch runs inside the coroutine, so anything it throws lands in the catch
                // below instead of escaping the scope.
                fetchNetworkBorrows(this@MyLoansViewModel)
            } catch (e: Exception) {
                _loading.value = LoadingStatus.DONE
            }
        }
    }

    fun onFinishedBorrowBookFromNetwork(borrowId: Int) {
        // The request is created here, outside the coroutine, and handed to the matching
        // package-level handler inside launch. Every action below follows the same pattern.
        val promise = BorrowsApi.retrofitService.putFinishedBorrowBook(tokenApi, borrowId)
        launch { onFinishedBorrowBookFromNetwork(promise) }
    }

    fun onRequestExtensionFromNetwork(borrowId: Int, days: Int) {
        // The day count is passed into the request unchanged, with no range check at this point.
        val promise = BorrowsApi.retrofitService.putRequestExtensionBorrowBook(tokenApi, borrowId, days)
        launch { requestExtensionFromNetwork(promise) }
    }

    fun onReturnDeliverBookFromNetwork(borrowId: Int) {
        val promise = BorrowsApi.retrofitService.putReturnDeliverBorrowBook(tokenApi, borrowId)
        launch { onReturnDeliverBookFromNetwork(promise) }
    }

    fun onReturnBookFromNetwork(borrowId: Int) {
        val promise = BorrowsApi.retrofitService.deleteOnBookReturned(tokenApi, borrowId)

        launch { onReturnBookFromNetwork(promise) }
    }

    fun onRequestReturnFromNetwork(borrowId: Int) {
        val promise = BorrowsApi.retrofitService.putRequestReturnBorrowBook(tokenApi, borrowId)

        launch { requestReturnFromNetwork(promise) }
    }

    fun onOfferExtensionFromOwnerFromNetwork(bookId: Int, days: Int) {
        val promise = BorrowsApi.retrofitService.putOfferExtensionBorrowBook(tokenApi, bookId, days)

        launch { onOfferExtensionFromOwnerFromNetwork(promise) }
    }

    fun onAcceptExtensionFromOwnerFromNetwork(bookId: Int, days: Int) {
        val promise = BorrowsApi.retrofitService.putAcceptExtensionBorrowBook(tokenApi, bookId, days)

        // Unlike most actions here, this handler takes the ViewModel as an explicit first
        // argument, like fetchNetworkBorrows does. handleAcceptBorrowRequest below is called the
        // same way.
        launch { handleAcceptExtension(this@MyLoansViewModel, promise) }
    }

    fun onRejectExtensionFromOwnerFromNetwork(borrowId: Int) {
        val promise = BorrowsApi.retrofitService.putRejectExtensionBorrowBook(tokenApi, borrowId)

        launch { onRejectExtensionFromOwnerFromNetwork(promise) }
    }

    fun onRequestCancelFromNetwork(borrowId: Int) {
        val promise = BorrowsApi.retrofitService.deleteRequestSented(tokenApi, borrowId)

        launch { requestCancelFromNetwork(promise) }
    }

    fun onBorrowBookReceivedFromNetwork(borrowId: Int, bookshelfId: Int, roomId: Int) {

        // A value of -1 is sent as null. For example, bookshelfId -1 with roomId 3 gives
        // MoveBookBody(null, 3), and 5 with -1 gives MoveBookBody(5, null).
        val promise = BorrowsApi.retrofitService.postBookRequestedReceived(
            token = tokenApi,
            requestID = borrowId,
            requestBody = MoveBookBody(if (bookshelfId==-1) null else bookshelfId, if (roomId==-1) null else roomId)
        )

        launch { onBorrowBookReceivedFromNetwork(promise) }
    }

    fun onDeliverBookRequestedFromNetwork(borrowId: Int) {
        val promise = BorrowsApi.retrofitService.postBorrowBookDelivered(
            token = tokenApi,
            requestID = borrowId
        )

        launch { onDeliverBookRequestedFromNetwork(promise) }
    }

    fun onCancelDeliverBookRequestedFromNetwork(borrowId: Int) {
        val promise = BorrowsApi.retrofitService.postBorrowBookDeliveredCancel(
            token = tokenApi,
            requestID = borrowId
        )

        launch { onCancelDeliverBookRequestedFromNetwork(promise) }
    }

    fun onAcceptBorrowRequestReceivedFromNetwork(borrowId: Int) {
        val promise = BorrowsApi.retrofitService.acceptRequestReceived(
            token = tokenApi,
            requestID = borrowId
        )

        launch { handleAcceptBorrowRequest(this@MyLoansViewModel, promise) }
    }

    fun onRejectBorrowRequestReceivedFromNetwork(borrowId: Int) {
        val promise = BorrowsApi.retrofitService.deleteRequestReceived(
            token = tokenApi,
            requestID = borrowId
        )

        launch { onRejectBorrowRequestReceivedFromNetwork(promise) }
    }

}
