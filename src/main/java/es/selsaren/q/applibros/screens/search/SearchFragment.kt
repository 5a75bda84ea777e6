/*
 * Lets the user search books by title and author, shows the results in a swipeable list, and
 * starts loan requests for the chosen books. onCreateView wires the layout to a SearchViewModel
 * built from the borrow-request and internal borrow DAOs, then attaches the search inputs, the
 * list adapter and the LiveData observers. Every search trigger funnels into searchBooks, which
 * either queries the network at once or first asks for confirmation. A swipe button asks for a
 * loan, opens TimeLoanDialog, and the chosen days come back through onResultSuccess before the
 * view model sends the request.
 */
package es.selsaren.q.applibros.screens.search

import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import es.selsaren.q.applibros.R
import es.selsaren.q.applibros.adapters.MyButton
import es.selsaren.q.applibros.adapters.RecyclerSearchListener
import es.selsaren.q.applibros.adapters.SearchRecyclerAdapter
import es.selsaren.q.applibros.adapters.SwipeButtonClickListener
import es.selsaren.q.applibros.adapters.SwipeHelper
import es.selsaren.q.applibros.database.borrows.BorrowInternalDatabase
import es.selsaren.q.applibros.database.requests.BorrowRequestDatabase
import es.selsaren.q.applibros.databinding.FragmentSearchBinding
import es.selsaren.q.applibros.models.asBookModel
import es.selsaren.q.applibros.screens.DialogTimeForResultCallback
import es.selsaren.q.applibros.screens.TimeLoanDialog
import es.selsaren.q.applibros.utils.hideKeyboard
import es.selsaren.q.applibros.utils.snackBar

/**
 * Implements DialogTimeForResultCallback so that TimeLoanDialog can hand the chosen loan length
 * back to this fragment.
 */
class SearchFragment : Fragment(), DialogTimeForResultCallback {

    companion object {
        /**
         * Request code passed to TimeLoanDialog; onResultSuccess acts only on results that carry
         * this value.
         */
        private const val CODE_LOAN_TIME = 0
    }

    /**
     * Assigned in onCreateView, so any member that reads it before the view is created throws.
     */
    private lateinit var searchViewModel: SearchViewModel
    private lateinit var binding: FragmentSearchBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search, container, false)
        setHasOptionsMenu(true)

        val requestDatabaseDao = BorrowRequestDatabase.getInstance(requireContext()).borrowRequestDatabaseDao
        val borrowDatabaseDao = BorrowInternalDatabase.getInstance(requireContext()).borrowDatabaseDao
        // The factory closes over both DAOs, since SearchViewModel has no no-argument constructor;
        // the unchecked cast holds because it is only asked for SearchViewModel.
        val viewModelFactory = object : ViewModelProvider.Factory {
            override fun <U : ViewModel> create(modelClass: Class<U>): U {
                return SearchViewModel(requestDatabaseDao, borrowDatabaseDao) as U
            }
        }
        // Scoping the provider to the fragment keeps the same view model, and its current results,
        // across recreations of the view.
        searchViewModel = ViewModelProvider(this, viewModelFactory).get(SearchViewModel::class.java)
        binding.searchViewModel = searchViewModel
        // Lets LiveData bound in the layout refresh with the view's lifecycle instead of the
        // fragment's.
        binding.lifecycleOwner = viewLifecycleOwner

        val mLayoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        val adapter = SearchRecyclerAdapter(
                RecyclerSearchListener {
                    // Tapping a row converts the search item to a book model and passes it as the
                    // argument to the detail screen.
                    val action = SearchFragmentDirections.actionSearchFragmentToBookDetailFragment(it.asBookModel())
                    findNavController().navigate(action)
                }
        )
        object : SwipeHelper(requireContext(), binding.searchBookRecycler, 300) {
            override fun instantiateMyButton(
                    viewHolder: RecyclerView.ViewHolder,
                    buffer: MutableList<MyButton>
            ) {
                buffer.add(
                        MyButton(requireContext(),
                                getString(R.string.ask_for_loan),
                                40,
                                0,
                                requireContext().getColor(R.color.primaryColor),
                                object : SwipeButtonClickListener {
                                    override fun onClick(position: Int) {
                                        // Asks the adapter to rebind the swiped row before the
                                        // request logic runs.
                                        adapter.notifyItemChanged(position)
                                        // Reads the book at the same index from the view model's
                                        // current list, so this list and the adapter's must stay
                                        // in the same order; a null list would throw here.
                                        val book = searchViewModel.booksSearched.value!![position]
                                        // A book already marked as requested only gets a toast,
                                        // which keeps duplicate requests from being sent.
                                        if (book.alreadyRequested) {
                                            Toast.makeText(
                                                    requireContext(),
                                                    getString(R.string.ask_for_loan_already_done),
                                                    Toast.LENGTH_SHORT
                                            ).show()
                                        } else {
                                            // The view model is updated before the dialog opens;
                                            // the network request waits until the dialog reports a
                                            // number of days through onResultSuccess.
                                            searchViewModel.onAddRequestedBook(position)
                                            TimeLoanDialog(
                                                    this@SearchFragment,
                                                    CODE_LOAN_TIME,
                                                    getString(R.string.dialog_time_borrow_title),
                                                    book.id!!
                                            ).show(parentFragmentManager, "Time Request")
                                        }
                                    }
                                })
                )
            }
        }


        binding.searchBookRecycler.layoutManager = mLayoutManager
        binding.searchBookRecycler.adapter = adapter

        //search bar
        binding.searchTitleTextInput.setEndIconOnClickListener {
            val title = binding.searchTitleEditText.text.toString()
            val author = binding.searchAuthorEditText.text.toString()
            searchBooks(title, author)
            hideKeyboard(this)
        }

        // Done, Search or an Enter key-down all start a search; because both branches return true,
        // every editor action counts as consumed.
        binding.searchTitleEditText.setOnEditorActionListener { v, actionId, event ->
            if ((actionId == EditorInfo.IME_ACTION_DONE)
                    || (actionId == EditorInfo.IME_ACTION_SEARCH)
                    || (event != null && event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER)
            ) {
                val title = v.text.toString()
                val author = binding.searchAuthorEditText.text.toString()
                searchBooks(title, author)
                hideKeyboard(this)
                true
            } else {
                true
            }
        }
        binding.searchAuthorTextInput.setEndIconOnClickListener {
            val title = binding.searchTitleEditText.text.toString()
            val author = binding.searchAuthorEditText.text.toString()
            searchBooks(title, author)
            hideKeyboard(this)
        }
        binding.searchAuthorEditText.setOnEditorActionListener { v, actionId, event ->
            if ((actionId == EditorInfo.IME_ACTION_DONE)
                    || (actionId == EditorInfo.IME_ACTION_SEARCH)
                    || (event != null && event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER)
            ) {
                val title = binding.searchTitleEditText.text.toString()
                val author = v.text.toString()
                searchBooks(title, author)
                hideKeyboard(this)
                true
            } else {
                true
            }
        }

        binding.btnSignin.setOnClickListener {
            val title = binding.searchTitleEditText.text.toString()
            val author = binding.searchAuthorEditText.text.toString()
            searchBooks(title, author)
            hideKeyboard(this)
        }

        // An empty list shows the empty-state view and hides it otherwise; the adapter receives
        // the new list and is then told that all of its data changed.
        searchViewModel.booksSearched.observe(viewLifecycleOwner, {
            binding.emptyState.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
            adapter.submitList(it)
            adapter.notifyDataSetChanged()
        })

        searchViewModel.eventBorrowBook.observe(viewLifecycleOwner, {
            // getContentIfNotHandled makes each borrow event show its snackbar only once, even
            // when the observer is attached again.
            it.getContentIfNotHandled()?.let {
                snackBar(binding.root, getString(R.string.ask_for_loan_send))
            }
        })

        searchViewModel.eventError.observe(viewLifecycleOwner, {
            // Errors from the view model are shown as one generic retry message, once per event.
            it.getContentIfNotHandled()?.let {
                snackBar(binding.root, getString(R.string.error_try_later))
            }
        })

        return binding.root
    }

    /**
     * Searches at once only when neither field has a length from 1 to 3, so each one is empty or
     * at least 4 characters. For example, title "ab" with an empty author opens the dialog, while
     * an empty title with author "Cervantes" searches directly.
     */
    private fun searchBooks(title: String, author: String) {
        if (title.length !in 1..3 && author.length !in 1..3) {
            searchViewModel.searchFromNetwork(title, author)
        } else {
            confirmationToSearchDialog(title, author)
        }
    }

    /**
     * Runs the same network search as the direct path, but only after the user confirms the
     * warning about a delayed result.
     */
    private fun confirmationToSearchDialog(title: String, author: String) {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(getString(R.string.dialog_search_title))
        builder.setMessage(getString(R.string.dialog_search_warning_delay_msg))
        builder.setPositiveButton(getString(R.string.dialog_window_continue)) { _, _ ->
            searchViewModel.searchFromNetwork(title, author)
        }
        builder.setNegativeButton(getString(R.string.dialog_window_cancel)) { dialog, _ ->
            dialog.dismiss()
        }
        val alert = builder.show()
        // The message view only exists after show(), so centring its text has to follow that call.
        val messageText = alert.findViewById<TextView>(android.R.id.message)!!
        messageText.gravity = Gravity.CENTER
    }

    /**
     * Called by TimeLoanDialog with the chosen number of days and the book id it was given, which
     * lets the view model send the borrow request.
     */
    override fun onResultSuccess(code: Int, days: Int, bookId: Int) {
        if (code == CODE_LOAN_TIME) {
            searchViewModel.askBorrowFromNetwork(days, bookId)
        }
    }
}
