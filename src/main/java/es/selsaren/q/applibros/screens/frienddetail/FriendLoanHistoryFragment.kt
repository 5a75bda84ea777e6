/*
 * Shows a friend's loan history as a list in the second page of the friend detail pager. It takes
 * the activity-scoped FriendDetailViewModel, the instance the parent fragment asked to load data,
 * and binds it to the layout. It observes the view model's history and hands each new list to the
 * recycler adapter. Tapping an entry navigates to book detail with that entry's book.
 */
package es.selsaren.q.applibros.screens.frienddetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment

import es.selsaren.q.applibros.R
import es.selsaren.q.applibros.adapters.FriendHistoryRecyclerAdapter
import es.selsaren.q.applibros.adapters.RecyclerFriendHistoryListener
import es.selsaren.q.applibros.databinding.FragmentFriendLoanHistoryBinding
import es.selsaren.q.applibros.utils.navigateSafe

class FriendLoanHistoryFragment : Fragment() {
    private lateinit var binding: FragmentFriendLoanHistoryBinding
    private lateinit var friendDetailViewModel: FriendDetailViewModel
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_friend_loan_history,
            container,
            false
        )
        // Scoping to the activity shares the parent's view model. Scoping to this fragment would
        // give a fresh instance that never loaded data.
        friendDetailViewModel = ViewModelProvider(requireActivity()).get(
            FriendDetailViewModel::class.java
        )
        binding.friendDetailViewModel = friendDetailViewModel
        val adapter = FriendHistoryRecyclerAdapter(RecyclerFriendHistoryListener {book_history->
                val action = FriendDetailFragmentDirections.actionFriendDetailFragmentToBookDetailFragment(book_history.book)
                // The action id and Bundle come from FriendDetailFragmentDirections, so the book
                // travels under the "book" key.
                NavHostFragment.findNavController(this).navigateSafe(action.actionId,action.arguments)
        })
        binding.loanFriendHistoryRecycler.adapter = adapter
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so
        // updates never reach a stale binding.
        friendDetailViewModel.history.observe(viewLifecycleOwner, {
            adapter.submitList(it)
            adapter.notifyDataSetChanged()
            // The loading indicator is hidden on the first emission, even when the list is empty.
            binding.loading.visibility = View.GONE
        })
        return binding.root
    }
}
