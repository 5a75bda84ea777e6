package es.selsaren.q.applibros.screens.myloans

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import es.selsaren.q.applibros.R
import es.selsaren.q.applibros.adapters.BookBorrowsRecyclerAdapter
import es.selsaren.q.applibros.adapters.BookRequestSendRecyclerAdapter
import es.selsaren.q.applibros.database.library.LibraryDatabase
import es.selsaren.q.applibros.database.library.asDomainModel
import es.selsaren.q.applibros.databinding.FragmentMyLoansBinding
import es.selsaren.q.applibros.models.BookBorrowed
import es.selsaren.q.applibros.models.BookRequests
import es.selsaren.q.applibros.models.Library
import es.selsaren.q.applibros.screens.DialogTimeForResultCallback
import es.selsaren.q.applibros.screens.ReceivedBooksResultCallback
import es.selsaren.q.applibros.utils.Event
import es.selsaren.q.applibros.utils.hideKeyboard
import es.selsaren.q.applibros.utils.snackBar
import java.util.Locale

/**
 * Written for the first build (the file was missing): the loans screen. Four lists (borrowed to me,
 * lent by me, requests I sent, requests to me), one shown at a time by the filters. The actions
 * come from the swipe helpers, which read the public members below; the dialogs they open answer
 * through the two callbacks.
 */
class MyLoansFragment : Fragment(), DialogTimeForResultCallback, ReceivedBooksResultCallback {

    lateinit var binding: FragmentMyLoansBinding
    lateinit var myLoansViewModel: MyLoansViewModel

    lateinit var adapterInternal: BookBorrowsRecyclerAdapter
    lateinit var adapterExternal: BookBorrowsRecyclerAdapter
    lateinit var reqSendAdapter: BookRequestSendRecyclerAdapter
    lateinit var reqReceivedAdapter: BookRequestSendRecyclerAdapter

    /**
     * Libraries offered by the received-book dialog; filled from the local database.
     */
    var librariesToShow: List<Library> = emptyList()

    companion object {
        // Codes the time dialogs echo back: TimeLoanDialog from the internal swipe (0) and
        // TimeLoanDialogFromOwner from the external swipe (1 offer, 2 answer to a request).
        const val CODE_REQUEST_EXTENSION = 0
        const val CODE_OFFER_EXTENSION = 1
        const val CODE_RESPONSE_EXTENSION = 2
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_loans, container, false)

        val dataSourceLibraries = LibraryDatabase.getInstance(requireContext()).libraryDatabaseDao
        myLoansViewModel = ViewModelProvider(this, MyLoansViewModelFactory(dataSourceLibraries))
            .get(MyLoansViewModel::class.java)
        binding.myLoansViewModel = myLoansViewModel
        binding.lifecycleOwner = viewLifecycleOwner

        adapterInternal = InternalBorrowsAdapterFactory()
        adapterExternal = ExternalBorrowsAdapterFactory()
        reqSendAdapter = SentRequestsAdapterFactory()
        reqReceivedAdapter = ReceivedRequestsAdapterFactory()
        binding.internalRecycler.adapter = adapterInternal
        binding.externalRecycler.adapter = adapterExternal
        binding.requestSendRecycler.adapter = reqSendAdapter
        binding.requestReceivedRecycler.adapter = reqReceivedAdapter

        // The helpers attach themselves to their lists.
        MyLoansInternalSwipe(this, requireContext(), binding.internalRecycler, 250)
        ExternalSwipe(this, requireContext(), binding.externalRecycler, 250)
        MyLoansRequestSendSwipe(this, requireContext(), binding.requestSendRecycler, 250)
        MyLoansRequestReceivedSwipe(this, requireContext(), binding.requestReceivedRecycler, 250)

        myLoansViewModel.allLibraries.observe(viewLifecycleOwner, Observer {
            librariesToShow = it.asDomainModel()
        })

        // The lists already fetched (when the view is recreated) are shown at once; later fetches
        // announce themselves once all four lists are set.
        showLists()
        myLoansViewModel.onFinishFetchingDataFromNetwork.observe(viewLifecycleOwner, Observer {
            it.getContentIfNotHandled()?.let {
                showLists()
            }
        })

        myLoansViewModel.onActiveFilter.observe(viewLifecycleOwner, Observer {
            it.getContentIfNotHandled()?.let {
                checkActiveFilter(it)
            }
        })

        myLoansViewModel.onFabSearchButtonClicked.observe(viewLifecycleOwner, Observer {
            it.getContentIfNotHandled()?.let {
                findNavController().navigate(MyLoansFragmentDirections.actionMyLoansFragmentToSearchFragment())
            }
        })

        // Every swipe action reports its HTTP code the same way.
        listOf<LiveData<Event<Int>>>(
            myLoansViewModel.onResultSwipeFinishedBookClicked,
            myLoansViewModel.onResultSwipeRequestExtensionClicked,
            myLoansViewModel.onResultSwipeReturnDeliverBookClicked,
            myLoansViewModel.onResultSwipeBookReturnClicked,
            myLoansViewModel.onResultSwipeRequestReturnClicked,
            myLoansViewModel.onResultSwipeOfferExtensionClicked,
            myLoansViewModel.onResultSwipeAcceptOfferExtensionClicked,
            myLoansViewModel.onResultSwipeRejectOfferExtensionClicked,
            myLoansViewModel.onResultSwipeCancelRequestClicked,
            myLoansViewModel.onResultSwipeRequestBookReceivedClicked,
            myLoansViewModel.onResultSwipeDeliverRequestClicked,
            myLoansViewModel.onResultSwipeCancelDeliverRequestClicked,
            myLoansViewModel.onResultSwipeAcceptRequestClicked,
            myLoansViewModel.onResultSwipeRejectRequestClicked
        ).forEach { result ->
            result.observe(viewLifecycleOwner, Observer {
                it.getContentIfNotHandled()?.let { code ->
                    showResult(code)
                }
            })
        }

        // The search narrows the four lists by book title, on every edit.
        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                showLists()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.searchEditText.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE ||
                actionId == EditorInfo.IME_ACTION_SEARCH ||
                event?.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER
            ) {
                hideKeyboard()
            }
            true
        }

        return binding.root
    }

    /**
     * Submits the ViewModel's four lists, sorted by status and narrowed by the search text. A list
     * not fetched yet (or whose fetch failed) is submitted as null, which empties it.
     */
    private fun showLists() {
        val search = binding.searchEditText.text.toString().uppercase(Locale.getDefault())
        val matches = { title: String? -> search.isEmpty() || (title ?: "").uppercase(Locale.getDefault()).contains(search) }

        adapterInternal.submitList(myLoansViewModel.borrowsInternal.value
            ?.filter { matches(it.book.title) }?.sortedWith(BorrowedStatusComparator<BookBorrowed>()))
        adapterExternal.submitList(myLoansViewModel.borrowsExternal.value
            ?.filter { matches(it.book.title) }?.sortedWith(BorrowedStatusComparator2<BookBorrowed>()))
        reqSendAdapter.submitList(myLoansViewModel.requestSend.value
            ?.filter { matches(it.book.title) }?.sortedWith(RequestStatusComparator<BookRequests>()))
        reqReceivedAdapter.submitList(myLoansViewModel.requestReceived.value
            ?.filter { matches(it.book.title) }?.sortedWith(RequestStatusComparator2<BookRequests>()))
    }

    /**
     * 2xx means done (the lists are reloaded by the ViewModel); 500 is a server error; any other
     * code asks to try later.
     */
    private fun showResult(code: Int) {
        when (code) {
            in 200..299 -> binding.root.snackBar(getString(R.string.changes_saved))
            500 -> binding.root.snackBar(getString(R.string.server_error))
            else -> binding.root.snackBar(getString(R.string.error_try_later))
        }
    }

    /**
     * The filter value is the label of the tapped filter (see FragmentMyLoansBindingImpl), so it
     * is matched against the same strings. The chosen filter's icon is highlighted and only its
     * list is shown.
     */
    private fun checkActiveFilter(activeFilterOn: String) {
        val filters = listOf(
            Triple(getString(R.string.filter_borrowed_to_me), binding.filterBooksBorrowedImgBkg, binding.internalRecycler),
            Triple(getString(R.string.filter_given_from_me), binding.filterBooksGivenImgBkg, binding.externalRecycler),
            Triple(getString(R.string.filter_borrowed_req), binding.filterBooksBorrowedReqImgBkg, binding.requestSendRecycler),
            Triple(getString(R.string.filter_given_req), binding.filterBooksGivenReqImgBkg, binding.requestReceivedRecycler)
        )
        if (filters.none { it.first == activeFilterOn }) return
        filters.forEach { (label, background, recycler) ->
            val active = label == activeFilterOn
            background.setCardBackgroundColor(requireContext().getColor(if (active) R.color.primaryColor else R.color.lightGrey))
            recycler.visibility = if (active) View.VISIBLE else View.GONE
        }
    }

    /**
     * Answer of the time dialogs. bookId is the borrow id, except for an answer to an extension
     * request, where it is the extension id; days -1 there means the request was rejected.
     */
    override fun onResultSuccess(code: Int, days: Int, bookId: Int) {
        when (code) {
            CODE_REQUEST_EXTENSION -> myLoansViewModel.onRequestExtensionFromNetwork(bookId, days)
            CODE_OFFER_EXTENSION -> myLoansViewModel.onOfferExtensionFromOwnerFromNetwork(bookId, days)
            CODE_RESPONSE_EXTENSION -> {
                if (days == -1) myLoansViewModel.onRejectExtensionFromOwnerFromNetwork(bookId)
                else myLoansViewModel.onAcceptExtensionFromOwnerFromNetwork(bookId, days)
            }
        }
    }

    /**
     * Answer of ReceivedBooksDialog: where the received book is stored (-1 = not chosen).
     */
    override fun onResultMove(bookshelfID: Int, roomID: Int, borrowId: Int) {
        myLoansViewModel.onBorrowBookReceivedFromNetwork(borrowId, bookshelfID, roomID)
    }
}
