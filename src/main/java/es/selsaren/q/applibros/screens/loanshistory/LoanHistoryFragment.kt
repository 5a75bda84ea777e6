/*
 * Shows a loan's history in a filterable list. onCreateView inflates the data-bound layout and
 * builds a LoanHistoryViewModel for the navigation argument Id. It observes the full history,
 * network error codes and the filtered list, and each of these feeds one shared adapter and
 * toggles the empty-state view. Clearing the field, the end icon and the keyboard's search, done
 * or Enter action all pass the field's text to onFilterHistory.
 */
package es.selsaren.q.applibros.screens.loanshistory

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
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import es.selsaren.q.applibros.R
import es.selsaren.q.applibros.adapters.BookHistoryRecyclerAdapter
import es.selsaren.q.applibros.adapters.RecyclerBookHistoryListener
import es.selsaren.q.applibros.databinding.FragmentLoanHistoryBinding
import es.selsaren.q.applibros.utils.hideKeyboard
import es.selsaren.q.applibros.utils.snackBar

class LoanHistoryFragment : Fragment() {
    /**
     * Assigned in onCreateView; reading either lateinit field before the view is created throws.
     */
    private lateinit var loanHistoryViewModel: LoanHistoryViewModel
    private lateinit var binding: FragmentLoanHistoryBinding

    companion object {
        private const val TAG = "LoanHistoryFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_loan_history,
            container,
            false
        )

        // The delegate reads the fragment's arguments lazily, so Id is only fetched when the
        // factory below first runs.
        val arguments by navArgs<LoanHistoryFragmentArgs>()

        // The view model needs the loan id from the navigation arguments
        loanHistoryViewModel = ViewModelProvider(
            this,
            object : ViewModelProvider.Factory {
                // ViewModelProvider keeps one model per fragment, so this factory runs only when
                // none exists yet; after a configuration change the kept model keeps its original
                // Id.
                @Suppress("UNCHECKED_CAST")
                override fun <U : ViewModel> create(modelClass: Class<U>): U =
                    LoanHistoryViewModel(arguments.Id) as U
            }
        ).get(LoanHistoryViewModel::class.java)

        binding.loanHistoryViewModel = loanHistoryViewModel
        // Lets layout expressions observe LiveData, tied to the view lifecycle so updates stop
        // once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        val adapter = BookHistoryRecyclerAdapter(RecyclerBookHistoryListener {

        })

        binding.loanHistoryRecycler.adapter = adapter

        loanHistoryViewModel.history.observe(viewLifecycleOwner, Observer { list ->

            if (list.isNotEmpty()) {
                binding.emptyState.visibility = View.GONE
                adapter.submitList(list)
                adapter.notifyDataSetChanged()
            } else {
                binding.root.snackBar(getString(R.string.history_book_empty))
                binding.emptyState.visibility = View.VISIBLE
            }

        })

        // Code 500 gets the server-error message; any other code, such as 404, falls back to the
        // generic try-later message.
        loanHistoryViewModel.onErrorHistoryNetwork.observe(viewLifecycleOwner, Observer {
            it.getContentIfNotHandled()?.let { code ->
                when (code) {
                    500 -> binding.root.snackBar(getString(R.string.server_error))
                    else -> binding.root.snackBar(getString(R.string.error_try_later))
                }
            }
        })

        // Unlike the full history, every filtered result is submitted, including an empty one,
        // which then reveals the empty-state view.
        loanHistoryViewModel.listFiltered.observe(viewLifecycleOwner, Observer {
            adapter.submitList(it)
            adapter.notifyDataSetChanged()


            if (it.isNotEmpty())
                binding.emptyState.visibility = View.GONE
            else binding.emptyState.visibility = View.VISIBLE

        })

        binding.loanHistoryEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Filters only when the field becomes empty, so typing alone never narrows the
                // list; non-empty text is applied through the end icon or the keyboard action.
                if (s.isNullOrEmpty()) {
                    loanHistoryViewModel.onFilterHistory(s.toString())
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        binding.loanHistoryTextInput.apply {
            setEndIconOnClickListener {
                loanHistoryViewModel.onFilterHistory(binding.loanHistoryEditText.text.toString())
                hideKeyboard()
            }
        }

        binding.loanHistoryEditText.apply {
            // Search, Done or an Enter key-down apply the filter and hide the keyboard; the
            // listener returns true for every action, so it consumes even the ones it ignores.
            setOnEditorActionListener { v, actionId, event ->
                if (
                    actionId == EditorInfo.IME_ACTION_SEARCH ||
                    actionId == EditorInfo.IME_ACTION_DONE ||
                    event != null && event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER
                ) {
                    loanHistoryViewModel.onFilterHistory(v.text.toString())
                    hideKeyboard()
                }
                true
            }
        }

        return binding.root
    }
}
