package es.selsaren.q.applibros.screens.mylibraries

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import es.selsaren.q.applibros.R
import es.selsaren.q.applibros.adapters.LibraryRecyclerAdapter
import es.selsaren.q.applibros.adapters.RecyclerLibraryListener
import es.selsaren.q.applibros.database.library.LibraryDatabase
import es.selsaren.q.applibros.databinding.FragmentMyLibrariesBinding

class MyLibrariesFragment : Fragment() {
    companion object {
        /**
         * The item id of the menu entry added in onPrepareOptionsMenu, which looks it up to avoid
         * adding it twice.
         */
        const val NEW_LIBRARY_ID = 1001
    }

    /**
     * Both are set in onCreateView, and reading either one before that throws.
     */
    private lateinit var binding: FragmentMyLibrariesBinding
    private lateinit var myLibrariesViewModel: MyLibrariesViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_my_libraries,
            container,
            false
        )
        // Without this, onPrepareOptionsMenu is never called for this fragment and the entry never
        // appears.
        setHasOptionsMenu(true)

        // The context is needed to get a reference to the database
        val context = requireContext()

        val dataSource = LibraryDatabase.getInstance(context).libraryDatabaseDao

        // Factory that builds the viewModel with the library data source
        val viewModelFactory = object : ViewModelProvider.Factory {
            // A factory is needed because the ViewModel takes a DAO in its constructor. The cast
            // is unchecked because this factory returns MyLibrariesViewModel whatever class is
            // requested.
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return MyLibrariesViewModel(dataSource) as T
            }
        }

        // Scoped to this fragment, the same instance survives configuration changes, so the
        // factory runs only on first creation.
        myLibrariesViewModel =
            ViewModelProvider(this, viewModelFactory).get(MyLibrariesViewModel::class.java)

        // Bind Fragment to viewModel through layout data binding
        binding.myLibrariesViewModel = myLibrariesViewModel

        // Important so binding can observe LiveData updates
        binding.setLifecycleOwner(viewLifecycleOwner)

        // Create the adapter by passing in the listener.
        val adapter = LibraryRecyclerAdapter(RecyclerLibraryListener { libraryItem ->
            // Navigate upon click
            this.navigateTo(
                MyLibrariesFragmentDirections.actionMyLibraryFragmentToLibraryDetailFragment(
                    libraryItem.id!!
                )
            )
        })

        // The RecyclerView is part of the associated layout, so it is referenced through the binding variable.
        binding.myLibrariesRecycler.adapter = adapter

        // Add an Observer on the state variable for libraries data, bound to the view lifecycle owner
        myLibrariesViewModel.librariesFromDatabase.observe(
            viewLifecycleOwner,
            Observer {
                // A null list is ignored, and the adapter keeps showing the previous one.
                it?.let {
                    adapter.submitList(it)
                    adapter.notifyDataSetChanged()
                }
            })

        /**
         * Start navigation to the new library screen when the FAB click event arrives
         */
        myLibrariesViewModel.eventFabClick.observe(viewLifecycleOwner,
            Observer { eventFabClick ->
                eventFabClick.getContentIfNotHandled()?.let {
                    // This is the same destination as the menu entry, with libraryID left at its
                    // default of -1.
                    this.navigateTo(MyLibrariesFragmentDirections.actionMyLibraryFragmentToNewLibraryFragment())
                }
            }
        )


        // return the fragment View/binding root
        return binding.root
    }

    /**
     * Adds an options menu entry that navigates to the new library screen, as the FAB click does.
     * */
    override fun onPrepareOptionsMenu(menu: Menu) {
        // findItem returns the menu item with the given identifier (Nullable)
        if (menu.findItem(NEW_LIBRARY_ID) == null) {
            // The entry goes in group 0 with order 1. Because onPrepareOptionsMenu runs each time
            // the menu is shown, the null check above prevents duplicates.
            menu.add(0,
                NEW_LIBRARY_ID,
                1,
                this.requireActivity().getString(R.string.title_new_library_fragment))
                .setOnMenuItemClickListener {
                    navigateTo(MyLibrariesFragmentDirections.actionMyLibraryFragmentToNewLibraryFragment())
                    // Returning true marks the click as consumed.
                    true
                }
        }
        super.onPrepareOptionsMenu(menu)
    }

    private fun navigateTo(action: NavDirections) {
        // This throws if the fragment is not hosted inside a NavHostFragment.
        NavHostFragment.findNavController(this).navigate(action)
    }
}
