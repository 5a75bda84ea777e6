/*
 * Shows the user's books in one RecyclerView that can switch among three adapters (large list,
 * small list, three-column grid), with a horizontal strip of category filters, a title search
 * field, title/author sort buttons and an expandable add-book button. A MyBooksViewModel is built
 * from the book, category and library DAOs. Its LiveData drives the screen: each non-null book
 * load shows all libraries, booksToShow feeds every adapter and the toolbar count, and filter or
 * status changes make the view model refilter. Toolbar menu items for each library are added on
 * the fly and call showLibrary with the library id. Navigation and sort events act only when
 * getContentIfNotHandled returns content.
 */
package es.selsaren.q.applibros.screens.mybooks

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.MaterialToolbar

import es.selsaren.q.applibros.R
import es.selsaren.q.applibros.adapters.BookRecyclerAdapter
import es.selsaren.q.applibros.adapters.BookRecyclerAdapterGrid
import es.selsaren.q.applibros.adapters.BookRecyclerAdapterSmall
import es.selsaren.q.applibros.adapters.FilterIconLetterAdapter
import es.selsaren.q.applibros.adapters.FilterListener
import es.selsaren.q.applibros.adapters.GridRecyclerBookListener
import es.selsaren.q.applibros.adapters.RecyclerBookListener
import es.selsaren.q.applibros.adapters.SmallRecyclerBookListener
import es.selsaren.q.applibros.database.books.BookDatabase
import es.selsaren.q.applibros.database.categories.CategoryDatabase
import es.selsaren.q.applibros.database.library.LibraryDatabase
import es.selsaren.q.applibros.databinding.FragmentMyBooksBinding
import es.selsaren.q.applibros.models.Book
import es.selsaren.q.applibros.utils.LetterImageGenerator
import es.selsaren.q.applibros.utils.hideKeyboard
import es.selsaren.q.applibros.utils.navigateSafe

class MyBooksFragment : Fragment() {

    companion object {
        private const val TAG = "LibraryFragment"
        /**
         * Passed to showLibrary in place of a library id, both on each book load and from the
         * show-all menu item, while per-library menu items pass their own library id.
         */
        const val SHOW_ALL_LIBRARIES = 0
    }

    private lateinit var binding: FragmentMyBooksBinding
    private lateinit var myBooksViewModel: MyBooksViewModel
    /**
     * Kept as a field so the bottom bar can swap the same instance back in; both list adapters
     * share it.
     */
    lateinit var manager: LinearLayoutManager
    lateinit var gridManager: GridLayoutManager
    /**
     * Base text for the toolbar title; the toolbarUpdate observer appends the count, so a title of
     * "All" with 12 books shows "All [12]". Reset by show-all and overwritten by a library menu
     * click.
     */
    private lateinit var title: String

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Databind to connect the layout to the view model
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_my_books, container, false
        )

        //add the new id menu items
        title = getString(R.string.toolbar_menu_show_all_libraries)
        // Without this the options-menu callbacks below are never called, so no library items
        // would be added.
        setHasOptionsMenu(true)

        // Collect database from requiring context.
        val bookDataSource = BookDatabase.getInstance(requireContext()).bookDatabaseDao
        val categoryDataSource = CategoryDatabase.getInstance(requireContext()).categoryDatabaseDao
        val libraryDataSource = LibraryDatabase.getInstance(requireContext()).libraryDatabaseDao

        // Create a viewModelFactory
        val viewModelFactory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The cast is unchecked: whatever class is requested, this factory returns a
                // MyBooksViewModel. ViewModelProvider keeps the instance on the fragment and only
                // calls the factory when none exists yet.
                return MyBooksViewModel(bookDataSource, categoryDataSource, libraryDataSource) as T
            }
        }

        // Create an instance of MyBooksViewModel
        myBooksViewModel =
            ViewModelProvider(this, viewModelFactory).get(MyBooksViewModel::class.java)
        binding.mybooksViewModel = myBooksViewModel
        // Lets LiveData bound in the layout refresh, and stop with the view rather than the
        // fragment.
        binding.lifecycleOwner = viewLifecycleOwner
        // Keeps categoriesFromDatabase active while the view lives, and builds the category
        // filters again when the categories arrive after the books.
        myBooksViewModel.categoriesFromDatabase.observe(
            viewLifecycleOwner,
            Observer { myBooksViewModel.addCategoryFilters() }
        )


        //create a layoutmanager for the adapter en connect it. Same 4 grid view.
        manager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        // Grid of 3 columns, used only when the grid item of the bottom bar is chosen.
        gridManager = GridLayoutManager(
            requireContext(),
            3,
            GridLayoutManager.VERTICAL,
            false
        )
        binding.libraryRecycler.layoutManager = manager
        // First access creates the lazy large-list adapter; this is the layout shown when the view
        // opens.
        binding.libraryRecycler.adapter = adapterBooks

        // Observe the booksFromDatabase and add the categories to the filter.
        // If it is not null, show 0 (SHOW_ALL_LIBRARIES) which is the library from the start.
        myBooksViewModel.booksFromDatabase.observe(
            viewLifecycleOwner,
            Observer {
                // Also called from the categories observer, because either list may arrive first
                // and the filters need both.
                myBooksViewModel.addCategoryFilters()
                if (it != null) {
                    title = getString(R.string.toolbar_menu_show_all_libraries)
                    // Runs on every non-null emission, so any change to the books table sends the
                    // view back to all libraries and resets the title, even if a single library
                    // was being shown.
                    myBooksViewModel.showLibrary(SHOW_ALL_LIBRARIES)
                }
            }
        )

        // Observe the real library, when clicking via menu. Connect it with the adapter to show it.
        myBooksViewModel.booksToShow.observe(
            viewLifecycleOwner,
            Observer {
                submitListToAdapters(it)
                // Back to the first item whenever the shown list changes. This acts on whichever
                // layout manager the recycler currently uses.
                binding.libraryRecycler.layoutManager?.scrollToPosition(0)
                // The size of the shown list becomes the count that the toolbarUpdate observer
                // appends to the title.
                myBooksViewModel.onUpdateToolbar(it.size)
            }
        )

        // Show the count of books in the toolbar title
        myBooksViewModel.toolbarUpdate.observe(
            viewLifecycleOwner,
            Observer {
                it.getContentIfNotHandled()?.let { count ->
                    val newTitle = "$title [$count]"
                    // The toolbar belongs to the activity; if it is not found, the title is left
                    // unchanged.
                    activity?.findViewById<MaterialToolbar>(R.id.toolbar)
                        ?.setTitle(newTitle)
                }
            }
        )

        // Connect adapter to the filters, to change color when clicked in an item
        val filterIconAdapterLetter = FilterIconLetterAdapter(
            FilterListener { filter ->
                myBooksViewModel.onFilterClicked(filter)

                // To refresh activeFilters when clicked
                myBooksViewModel.onFinishFilterClick()
            }
        )
        // Separate manager from the book list, scrolling the filter chips sideways.
        val layoutManager =
            LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false)
        binding.filterRecylcer.layoutManager = layoutManager
        binding.filterRecylcer.adapter = filterIconAdapterLetter

        // Observe the filters. When there are filters, submit to the recyclerview. And when clicked in one, refresh.
        myBooksViewModel.filters.observe(
            viewLifecycleOwner,
            Observer {
                if (it != null) {
                    filterIconAdapterLetter.submitList(it)
                    // The full redraw after submitList repaints every chip, including one whose
                    // selected colour changed while the list stayed the same.
                    filterIconAdapterLetter.notifyDataSetChanged()
                }
            }
        )
        // Here it is observed, so it when the menu is clicked it refresh de filters.
        myBooksViewModel.onFilterClicked.observe(
            viewLifecycleOwner,
            Observer {
                if (it != null) {
                    // Only repaints; the filter list itself is not resubmitted here.
                    filterIconAdapterLetter.notifyDataSetChanged()
                }
            }
        )

        //apply filters when active filter are clicked or finish status clicked.
        myBooksViewModel.activeFilters.observe(
            viewLifecycleOwner,
            Observer {
                // Runs on each change and also once when observation starts and the current value
                // is delivered.
                myBooksViewModel.applyFilters()
            }
        )
        myBooksViewModel.activeStatus.observe(
            viewLifecycleOwner,
            Observer {
                myBooksViewModel.applyStatusFilter()
            }
        )

        // Send user to AddNewBookFragment when clicked the add button in the menu
        myBooksViewModel.onFabButtonAddNewBookClicked.observe(viewLifecycleOwner,
            Observer {
                // The button toggles on every emission, whether or not it was handled, while
                // navigation runs only when getContentIfNotHandled returns content.
                binding.fab.isExpanded = !binding.fab.isExpanded

                it.getContentIfNotHandled()?.let {
                    goToAddNewBook()
                }
            }
        )
        myBooksViewModel.onFabButtonAddMultipleNewBookClicked.observe(viewLifecycleOwner,
            Observer {
                // Same toggle-then-navigate pattern as the single-book action, leading to the
                // multiple-book screen.
                binding.fab.isExpanded = !binding.fab.isExpanded
                it.getContentIfNotHandled()?.let {
                    goToAddNewMultipleBook()
                }
            }
        )

        // Show the menu button with his options
        myBooksViewModel.onFabClicked.observe(
            viewLifecycleOwner,
            Observer {
                // Only opens or closes the button menu; no navigation.
                binding.fab.isExpanded = !binding.fab.isExpanded
            }
        )

        // Change the color button sort and order
        myBooksViewModel.onTitleClicked.observe(
            viewLifecycleOwner,
            Observer {
                it.getContentIfNotHandled()?.let {
                    myBooksViewModel.sortByTitle()
                    // Sorting and the button colours are updated together so the highlighted
                    // button matches the active sort.
                    changeSortButtonsColor(true)
                }
            })
        myBooksViewModel.onAuthorClicked.observe(
            viewLifecycleOwner,
            Observer {
                it.getContentIfNotHandled()?.let {
                    myBooksViewModel.sortByAuthor()
                    changeSortButtonsColor(false)
                }
            }
        )


        // Search books by title as the text changes.
        binding.searchEditText.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun afterTextChanged(p0: Editable?) {
                    // Searches on every change, so each keystroke or deletion triggers a new title
                    // search.
                    myBooksViewModel.searchBookTitle(p0!!)
                }
            }
        )
        binding.searchEditText.setOnEditorActionListener { _, actionId, event ->
            when {
                // The when result is discarded: the keyboard hides only for search, done or an
                // Enter key-down, yet the listener returns true for every action, so every editor
                // action is consumed.
                actionId == EditorInfo.IME_ACTION_SEARCH ||
                        actionId == EditorInfo.IME_ACTION_DONE ||
                        event != null && event.action == KeyEvent.ACTION_DOWN &&
                        event.keyCode == KeyEvent.KEYCODE_ENTER -> {
                    hideKeyboard()
                }
                else -> false
            }
            true
        }

        //+++++++++++++++++++++++//
        //++ BOTTOM BAR MENU ++//
        //+++++++++++++++++++++++//
        inflateBottomBar()

        return binding.root
    }

    /**
     * All three adapters get the same list, so switching layout in the bottom bar shows the
     * current books without resubmitting. Calling this also creates the lazy small and grid
     * adapters.
     */
    private fun submitListToAdapters(it: List<Book>?) {
        adapterBooks.submitList(it)
        adapterBooks.notifyDataSetChanged()

        smallAdapterBook.submitList(it)
        smallAdapterBook.notifyDataSetChanged()

        gridAdapterBook.submitList(it)
        gridAdapterBook.notifyDataSetChanged()
    }

    // Inflate the menu
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.toolbar_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    // Make the showAllLibraries clickable
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.showAllLibraries -> {
                title = getString(R.string.toolbar_menu_show_all_libraries)
                // Goes through booksToShow, whose observer updates the adapters and the count in
                // the title.
                myBooksViewModel.showLibrary(SHOW_ALL_LIBRARIES)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    // Call the librariesFromDatabase so when changing the library-list the menu option refresh.
    // Observers to the libraries and adds the name and ID to the MenuItem
    override fun onPrepareOptionsMenu(menu: Menu) {
        // This callback can run many times; removing earlier observers first stops each call from
        // stacking another one on the same menu.
        myBooksViewModel.librariesFromDatabase.removeObservers(viewLifecycleOwner)
        myBooksViewModel.librariesFromDatabase.observe(
            viewLifecycleOwner,
            Observer { libraryList ->
                libraryList.map {
                    // An id already in the menu is skipped, so a library with id 5 is added once
                    // however often the list is emitted; the id doubles as the menu item id, with
                    // order 2.
                    if (menu.findItem(it.id!!) == null) {
                        menu.add(
                            Menu.NONE, it.id!!, 2, it.name
                        ).apply {
                            // Handling the click on the item itself returns true, so
                            // onOptionsItemSelected is not reached for library items.
                            setOnMenuItemClickListener { menuItem ->
                                this@MyBooksFragment.title = menuItem.title.toString()
                                myBooksViewModel.showLibrary(menuItem.itemId)
                                true
                            }
                        }
                    }
                }
            }
        )
        super.onPrepareOptionsMenu(menu)
    }

    // _________________________________________________
    // Navigate to other fragments Destination_ (Safe)
    // _________________________________________________
    // To Add new Book
    private fun goToAddNewBook() {
        val action = MyBooksFragmentDirections
            .actionLibraryFragmentToNewBookFragment()
        // Only the action id is passed, so this destination gets no arguments from here.
        NavHostFragment.findNavController(this).navigateSafe(action.actionId)
    }

    private fun goToAddNewMultipleBook() {
        val action = MyBooksFragmentDirections
            .actionLibraryFragmentToNewMultipleBookFragment()
        NavHostFragment.findNavController(this).navigateSafe(action.actionId)
    }

    override fun onDestroyView() {
        // The adapters are fragment fields and outlive the view; detaching the current one lets
        // the old RecyclerView be released when the view is destroyed.
        binding.libraryRecycler.adapter = null
        super.onDestroyView()
    }

    // Listener of the adapter in the BottomBarSort
    private val adapterBooks by lazy {
        BookRecyclerAdapter(
            RecyclerBookListener { bookClicked ->
                val action =
                    MyBooksFragmentDirections.actionLibraryFragmentToBookDetailFragment(bookClicked)
                NavHostFragment.findNavController(this).navigate(action)
            }
        )
    }

    private val smallAdapterBook by lazy {
        BookRecyclerAdapterSmall(
            SmallRecyclerBookListener { bookClicked ->
                val action =
                    MyBooksFragmentDirections.actionLibraryFragmentToBookDetailFragment(bookClicked)
                NavHostFragment.findNavController(this).navigate(action)
            }
        )
    }

    private val gridAdapterBook by lazy {
        BookRecyclerAdapterGrid(
            GridRecyclerBookListener { bookClicked ->
                val action =
                    MyBooksFragmentDirections.actionLibraryFragmentToBookDetailFragment(bookClicked)
                NavHostFragment.findNavController(this).navigate(action)
            }
        )
    }

    // Change the color depending if the bottom menu item is selected.
    private fun changeSortButtonsColor(isTitle: Boolean) {
        // The active sort button uses the primary colour and the other uses the light orange one,
        // so exactly one looks selected.
        binding.bottomBarTitle.setImageDrawable(
            LetterImageGenerator.letterImage(
                requireContext(), 100, 1, getString(R.string.filter_by_title),
                if (isTitle) requireContext().getColor(R.color.primaryColor)
                else requireContext().getColor(R.color.orangeLightColor)
            )
        )
        binding.bottomBarAuthor.setImageDrawable(
            LetterImageGenerator.letterImage(
                requireContext(), 100, 1, getString(R.string.filter_by_author),
                if (isTitle) requireContext().getColor(R.color.orangeLightColor)
                else requireContext().getColor(R.color.primaryColor)
            )
        )
    }

    /**
     * Initial colours come from the view model's sort state, and the double-bang calls require
     * sortedTitle and sortedAuthor to hold values when the view is created.
     */
    private fun inflateBottomBar() {
        // Bottom bar menu: Sort by title - author.
        binding.bottomBarTitle.setImageDrawable(
            LetterImageGenerator.letterImage(
                requireContext(), 100, 1, getString(R.string.filter_by_title),
                if (myBooksViewModel.sortedTitle.value!!) requireContext().getColor(R.color.primaryColor)
                else requireContext().getColor(R.color.orangeLightColor)
            )
        )
        // Bottom bar menu: Sort by author.
        binding.bottomBarAuthor.setImageDrawable(
            LetterImageGenerator.letterImage(
                requireContext(), 100, 1, getString(R.string.filter_by_author),
                if (myBooksViewModel.sortedAuthor.value!!) requireContext().getColor(R.color.primaryColor)
                else requireContext().getColor(R.color.orangeLightColor)
            )
        )
        // Each layout item tints itself with the primary colour and the other two brown, then
        // swaps manager and adapter; unknown items return false so they are not treated as
        // handled.
        binding.bottomBar.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.linearLayoutBig -> {
                    menuItem.icon?.setTint(requireContext().getColor(R.color.primaryColor))
                    binding.bottomBar.menu.findItem(R.id.gridLayout).icon?.setTint(
                        requireContext().getColor(R.color.primaryBrown)
                    )
                    binding.bottomBar.menu.findItem(R.id.linearLayout).icon?.setTint(
                        requireContext().getColor(R.color.primaryBrown)
                    )
                    // Large and small lists share the linear manager, so switching between them
                    // keeps the same manager instance.
                    binding.libraryRecycler.layoutManager = manager
                    binding.libraryRecycler.adapter = adapterBooks
                    true
                }
                R.id.linearLayout -> {
                    menuItem.icon?.setTint(requireContext().getColor(R.color.primaryColor))
                    binding.bottomBar.menu.findItem(R.id.gridLayout).icon?.setTint(
                        requireContext().getColor(R.color.primaryBrown)
                    )
                    binding.bottomBar.menu.findItem(R.id.linearLayoutBig).icon?.setTint(
                        requireContext().getColor(R.color.primaryBrown)
                    )
                    binding.libraryRecycler.layoutManager = manager
                    binding.libraryRecycler.adapter = smallAdapterBook
                    true
                }
                R.id.gridLayout -> {
                    menuItem.icon?.setTint(requireContext().getColor(R.color.primaryColor))
                    binding.bottomBar.menu.findItem(R.id.linearLayout).icon?.setTint(
                        requireContext().getColor(R.color.primaryBrown)
                    )
                    binding.bottomBar.menu.findItem(R.id.linearLayoutBig).icon?.setTint(
                        requireContext().getColor(R.color.primaryBrown)
                    )
                    // Switching to the grid needs the three-column manager; the grid adapter
                    // already holds the current list from submitListToAdapters.
                    binding.libraryRecycler.layoutManager = gridManager
                    binding.libraryRecycler.adapter = gridAdapterBook
                    true
                }
                else -> false
            }
        }
    }
}
