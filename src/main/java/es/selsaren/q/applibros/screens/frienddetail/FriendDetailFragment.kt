/*
 * Shows a friend's detail screen as two swipeable tabs: the friend's books and the friend's loan
 * history. onCreateView reads the navigation arguments and pops the back stack at once when the id
 * is negative. Otherwise it sets the activity toolbar title to the friend name and asks the
 * activity-scoped FriendDetailViewModel to load data for that id before building the pager.
 * Because the view model is scoped to the activity, the tab fragments get this same instance and
 * read what it loaded.
 */
package es.selsaren.q.applibros.screens.frienddetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs

import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.tabs.TabLayoutMediator

import es.selsaren.q.applibros.R
import es.selsaren.q.applibros.adapters.CollectionAdapter
import es.selsaren.q.applibros.adapters.ZoomOutPageTransformer
import es.selsaren.q.applibros.databinding.FragmentFriendDetailBinding

class FriendDetailFragment : Fragment() {
    private lateinit var binding: FragmentFriendDetailBinding
    private lateinit var friendDetailViewModel: FriendDetailViewModel
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_friend_detail,
            container,
            false
        )
        val args: FriendDetailFragmentArgs by navArgs()
        // An id of -1 is what FriendDetailFragmentArgs gives when firendId is absent. Returning
        // here skips the view model setup, so the field stays uninitialized, which is why
        // onDestroy checks isInitialized.
        if(args.firendId<0) {
            NavHostFragment.findNavController(this).popBackStack()
            return binding.root
        }

        val toolbar = requireActivity().findViewById<MaterialToolbar>(R.id.toolbar)
        // The !! throws if the host activity's layout has no MaterialToolbar with R.id.toolbar.
        toolbar!!.title = args.friendName

        friendDetailViewModel = ViewModelProvider(requireActivity()).get(
            FriendDetailViewModel::class.java
        )
        friendDetailViewModel.getDataFromNetwork(args.firendId)

        // Using childFragmentManager and the view lifecycle ties the page fragments to this
        // fragment's view rather than to the activity.
        val adapter = CollectionAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)

        // Adding order sets page positions: books is page 0 and history is page 1, matching the
        // tab labels assigned in the mediator below.
        adapter.addFragment(FriendBookListFragment())
        adapter.addFragment(FriendLoanHistoryFragment())

        binding.pager.adapter = adapter
        binding.pager.setPageTransformer(ZoomOutPageTransformer())
        // Positions other than 0 and 1 get no text or icon, so a third added page would show a
        // blank tab.
        TabLayoutMediator(binding.tabLayout, binding.pager) { tab, pos ->
            when (pos) {
                0 -> {
                    tab.text = getString(R.string.tablayout_title_friend_books)
                    tab.icon =
                        ContextCompat.getDrawable(requireContext(), R.drawable.ico_bookshelf)

                }
                1 -> {
                    tab.text = getString(R.string.tablayout_title_friend_history)
                    tab.icon =
                        ContextCompat.getDrawable(requireContext(), R.drawable.ic_loan_history)
                }
            }
        }.attach()

        return binding.root
    }

    override fun onDestroy() {
        if (::friendDetailViewModel.isInitialized)
            // The view model is released in onDestroy, not when the view goes away, so it still
            // holds its data across view re-creation.
            friendDetailViewModel.onDestroyView()
        super.onDestroy()
    }
}
