/*
 * Shows a friend's books in one RecyclerView that can switch between three adapters and two layout
 * managers, with a search box, a row of category filter chips, a city popup and sort icons in a
 * bottom bar. Nearly all state lives in the activity-scoped FriendDetailViewModel: the fragment
 * forwards user input to it and observes its LiveData to update the views. Every booksToShow list
 * is pushed into all three adapters, so whichever one is attached is current. Swiping a row offers
 * a loan request, which opens TimeLoanDialog; the dialog answers through onResultSuccess, which
 * then asks the ViewModel to send the request with the chosen days. The city popup is built on
 * demand and dismissed before a new one is shown and when the view is destroyed.
 */
package es.selsaren.q.applibros.screens.frienddetail

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.PopupWindow
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import es.selsaren.q.applibros.R
import es.selsaren.q.applibros.adapters.AlertFilterAdapter
import es.selsaren.q.applibros.adapters.FilterIconLetterAdapter
import es.selsaren.q.applibros.adapters.FilterListener
import es.selsaren.q.applibros.adapters.FriendBooksGridRecyclerAdapter
import es.selsaren.q.applibros.adapters.FriendBooksRecyclerAdapter
import es.selsaren.q.applibros.adapters.FriendBooksSmallRecyclerAdapter
import es.selsaren.q.applibros.adapters.MyButton
import es.selsaren.q.applibros.adapters.RecyclerFriendBooksListener
import es.selsaren.q.applibros.adapters.RecyclerviewCallbacks
import es.selsaren.q.applibros.adapters.SwipeButtonClickListener
import es.selsaren.q.applibros.adapters.SwipeHelper
import es.selsaren.q.applibros.databinding.FragmentFriendBookListBinding
import es.selsaren.q.applibros.models.FilterItem
import es.selsaren.q.applibros.models.FriendBook
import es.selsaren.q.applibros.models.asBookModel
import es.selsaren.q.applibros.screens.DialogTimeForResultCallback
import es.selsaren.q.applibros.screens.TimeLoanDialog
import es.selsaren.q.applibros.utils.LetterImageGenerator
import es.selsaren.q.applibros.utils.hideKeyboard
import es.selsaren.q.applibros.utils.navigateSafe

class FriendBookListFragment : Fragment(), DialogTimeForResultCallback {
    //DialogTimeForResultCallback fragment returns 2- The time in days for borrow.
    // Return the code (CODE_LOAN_TIME) when answering to the dialog
    private lateinit var binding : FragmentFriendBookListBinding

    /**
     * Obtained from the activity's ViewModelProvider, so it is shared with other fragments of the
     * same activity that ask for FriendDetailViewModel, and it outlives this fragment's view. It
     * is set in onCreateView before any observer or adapter callback can use it.
     */
    internal lateinit var friendDetailViewModel: FriendDetailViewModel
    /**
     * This vertical linear manager is used by both list adapters (adapter and smallAdapter), while
     * gridManager lays out gridAdapter in three columns. Both are recreated on every onCreateView.
     */
    lateinit var manager: LinearLayoutManager
    lateinit var gridManager: GridLayoutManager

    /**
     * The city popup that is currently open, or null when there is none. dismissPopup sets it back
     * to null, so a closed window is never reused.
     */
    private var filterPopup: PopupWindow? = null
    /**
     * Position last chosen in the city popup. It is kept across popups so each new
     * AlertFilterAdapter can mark that row, and it stays -1 until the user picks one.
     */
    private var selectedItem: Int = -1



    /**
     * Adapter for the category filter chips. A click passes the filter to onFilterClicked and then
     * calls onFinishFilterClick, in that order.
     */
    private val adapterFilters : FilterIconLetterAdapter by lazy {
        FilterIconLetterAdapter(FilterListener { filter ->
            friendDetailViewModel.onFilterClicked(filter)
            friendDetailViewModel.onFinishFilterClick()
        }
        )
    }

    /**
     * Lazily initialized [FriendBooksRecyclerAdapter]: a val delegate, where the lambda passed to
     * by can access the [adapter] property to share the ClickListener.
     * when lambda + onBookClicked() are called, we navigate to the book detail fragment.
     */
    internal val adapter: FriendBooksRecyclerAdapter by lazy {
        FriendBooksRecyclerAdapter(RecyclerFriendBooksListener { friendBook ->
            navigateTo(FriendDetailFragmentDirections.actionFriendDetailFragmentToBookDetailFragment(friendBook.asBookModel()))
        },
        )
    }

    /**
     * All three book adapters share the same click behaviour: the tapped FriendBook is converted
     * with asBookModel and passed to the book detail destination. Each adapter is created on first
     * use.
     */
    private val smallAdapter : FriendBooksSmallRecyclerAdapter by lazy {
        FriendBooksSmallRecyclerAdapter(RecyclerFriendBooksListener { friendBook ->
            navigateTo(FriendDetailFragmentDirections.actionFriendDetailFragmentToBookDetailFragment(friendBook.asBookModel()))
        },
        )
    }
    private val gridAdapter : FriendBooksGridRecyclerAdapter by lazy {
        FriendBooksGridRecyclerAdapter(RecyclerFriendBooksListener { friendBook ->
            navigateTo(FriendDetailFragmentDirections.actionFriendDetailFragmentToBookDetailFragment(friendBook.asBookModel()))
        },
        )
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // attachToParent is false because the fragment returns binding.root and the framework adds
        // it to the container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_friend_book_list,
            container,
            false
        )
        friendDetailViewModel =
            ViewModelProvider(requireActivity()).get(FriendDetailViewModel::class.java)
        binding.friendDetailViewModel = friendDetailViewModel

        manager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        gridManager = GridLayoutManager(requireContext(), 3, GridLayoutManager.VERTICAL, false)
        // The big linear list is the initial view; the linearLayoutBig item in the bottom bar
        // restores this same manager and adapter pairing.
        binding.booksFriendRecycler.layoutManager = manager
        binding.booksFriendRecycler.adapter = adapter

        /**CREATE SWIPE LIST*/
        object : SwipeHelper(requireContext(), binding.booksFriendRecycler,300) {
            /**
             * Supplies the swipe buttons for a row: each row gets one loan-request button labelled
             * ask_for_loan, drawn in the primary colour.
             */
            override fun instantiateMyButton(
                viewHolder: RecyclerView.ViewHolder,
                buffer: MutableList<MyButton>
            ) {
                buffer.add(
                    MyButton(requireContext(),
                    requireContext().getString(R.string.ask_for_loan),
                    40,0, requireContext().getColor(R.color.primaryColor),
                    SwipeButtonClickListener { i: Int ->
                        adapter.notifyItemChanged(i)
                        // The button's index i is looked up directly in booksToShow, so the row
                        // position and the list position must match. The !! throws if booksToShow
                        // has no value yet. The notifyItemChanged call above redraws the swiped
                        // row.
                        val value = friendDetailViewModel.booksToShow.value!!
                       // A book that was already requested only gets a toast. Otherwise it is
                       // marked with onAddRequestedBook(i) and the days dialog opens; the network
                       // request itself is sent later, from onResultSuccess.
                       if (value[i].alreadyRequested){
                           Toast.makeText(requireContext(), getString(R.string.ask_for_loan_already_done),Toast.LENGTH_SHORT).show()
                       }
                        else{
                           friendDetailViewModel.onAddRequestedBook(i)
                           TimeLoanDialog(
                               this@FriendBookListFragment,CODE_LOAN_TIME, getString(R.string.dialog_time_borrow_title)
                           ).show(parentFragmentManager, "Time Request")
                       }

                    }))
            }
        }

        // Category filters are added only after categoriesReady becomes true, and
        // onChangeBooks(false) is called right after them.
        friendDetailViewModel.categoriesReady.observe(viewLifecycleOwner) { itReady ->
            if (itReady) {
                friendDetailViewModel.addCategoryFilters()
                friendDetailViewModel.onChangeBooks(false)
            }
        }
        friendDetailViewModel.books.observe(viewLifecycleOwner) {
        }
        // Each new list goes to all three adapters, the list scrolls back to the top, and the
        // loading indicator is hidden. The indicator therefore stays visible until the first list
        // arrives.
        friendDetailViewModel.booksToShow.observe(viewLifecycleOwner) { it ->
            submitListToAdapters(it)
            manager.scrollToPosition(0)
            binding.loading.visibility = View.GONE
        }

        // sorted holds the label of the active sort. The bottom bar icons are redrawn so that the
        // icon matching this label turns orange.
        friendDetailViewModel.sorted.observe(viewLifecycleOwner) { sorted ->
            inflateSortedButtons(sorted)
        }

        binding.filterFriendBookRecylcer.adapter = adapterFilters
        // A null filter list is ignored, and any other list redraws every chip.
        friendDetailViewModel.filters.observe(viewLifecycleOwner) {
            it?.let {
                adapterFilters.submitList(it)
                adapterFilters.notifyDataSetChanged()
            }
        }
        // A negative value from onFilterClicked forces the chip row to redraw all of its items.
        friendDetailViewModel.onFilterClicked.observe(viewLifecycleOwner) {
            if (it < 0) {
                adapterFilters.notifyDataSetChanged()
            }
        }
        // Any change to the active filter set re-runs the city, search and category filters.
        friendDetailViewModel.activeFilters.observe(viewLifecycleOwner) {
            friendDetailViewModel.applyCityFilter()
        }

        // Filtered results go only to the big-list adapter, and an empty result is skipped, so the
        // previous rows stay on screen when nothing matches.
        friendDetailViewModel.booksFiltered.observe(viewLifecycleOwner) {
            if (it.isNotEmpty()) {
                adapter.submitList(it)
                adapter.notifyDataSetChanged()
            }
        }
        // When a location pick is requested, the flag is reset first, any open popup is dismissed,
        // and only then is a new popup built and shown.
        friendDetailViewModel.onLocationSelect.observe(viewLifecycleOwner) {
            if (it) {
                friendDetailViewModel.onFinishLocation()
                dismissPopup()
                filterPopup = showAlertFilter()
                filterPopup?.let {
                    it.isOutsideTouchable = true
                    it.isFocusable = true
                    it.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
                    // Measuring with UNSPECIFIED gives the content its natural size, so the popup
                    // can be aligned to the right edge. For example, a 1080 px parent and a 400 px
                    // popup give x = 680, and a 168 px toolbar gives y = 252 (1.5 toolbar
                    // heights).
                    it.contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
                    // Requires the parent fragment to have a view and the activity to have a
                    // toolbar; the !! operators throw otherwise.
                    val x = parentFragment?.view?.width!! - it.contentView.measuredWidth
                    val y = requireActivity().findViewById<MaterialToolbar>(R.id.toolbar)!!.height
                    it.showAtLocation(
                        parentFragment?.view,
                        Gravity.NO_GRAVITY,
                        x,
                        (y * 1.5).toInt()
                    )
                }
            }
        }
        // A change of city re-runs the same filtering that a change to activeFilters triggers.
        friendDetailViewModel.city.observe(viewLifecycleOwner) {
            friendDetailViewModel.applyCityFilter()
        }

        // Every edit calls searchBookTitle, not only the search action, so results follow each
        // keystroke.
        binding.searchFriendBookEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable) {
                friendDetailViewModel.searchBookTitle(editable)
            }
        })
        // Because && binds tighter than ||, the condition reads as Search, or Done, or an Enter
        // key-down, and any of these only hides the keyboard. The listener returns true for every
        // action, so the editor event is always marked as handled.
        binding.searchFriendBookEditText.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                || actionId == EditorInfo.IME_ACTION_DONE
                || event?.action == KeyEvent.ACTION_DOWN
                && event.keyCode == KeyEvent.KEYCODE_ENTER
            ) {
                hideKeyboard()
            }
            true
        }

        // When the borrow event fires, a toast confirms that the request was sent and
        // onFinishEventBorrow is then called to consume the event.
        friendDetailViewModel.eventBorrowBook.observe(viewLifecycleOwner) {
            if (it == true) {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.ask_for_loan_send),
                    Toast.LENGTH_SHORT
                ).show()
                friendDetailViewModel.onFinishEventBorrow()
            }
        }

        // Draws the sort icons once, with none highlighted, before any sorted value arrives.
        inflateBottomBar()
        return binding.root
    }

    /**
     * The popup is shown anchored on the parent fragment's view, so it is dismissed before this
     * view goes away.
     */
    override fun onDestroyView() {
        dismissPopup()
        super.onDestroyView()
    }


    /**
     * Builds the city popup without showing it. Its rows come from getFilterItems, and the row at
     * selectedItem is marked as chosen.
     */
    private fun showAlertFilter(): PopupWindow {
        val inflater = requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)
                as LayoutInflater
        val popupLayout = inflater.inflate(R.layout.popup_window_location_filter, null)
        val recyclerView = popupLayout.findViewById<RecyclerView>(R.id.recyclerView)!!
        recyclerView.addItemDecoration(
            DividerItemDecoration(
                recyclerView.context,
                DividerItemDecoration.VERTICAL
            )
        )
        val alertFilterAdapter = AlertFilterAdapter(requireContext())
        alertFilterAdapter.addAlertFilter(getFilterItems())
        recyclerView.adapter = alertFilterAdapter
        alertFilterAdapter.selectedItem(selectedItem)
        // Choosing a row stores its position and sends its name to onCitySelected. It tints the
        // location icon grey for the show-all entry and primary colour for any other entry, then
        // closes the popup.
        alertFilterAdapter.setOnClick(object : RecyclerviewCallbacks<FilterItem> {
            override fun onItemClick(view: View, position: Int, item: FilterItem) {
                selectedItem = position
                friendDetailViewModel.onCitySelected(item.name)
                if (item.name == getString(R.string.toolbar_menu_show_all_locations)) {
                    binding.filterByLocation.setColorFilter(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.grey
                        ), PorterDuff.Mode.MULTIPLY
                    )
                } else {
                    binding.filterByLocation.setColorFilter(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.primaryColor
                        ), PorterDuff.Mode.MULTIPLY
                    )
                }
                dismissPopup()
            }
        })
        // The popup uses WRAP_CONTENT on both axes; the caller measures the content itself to
        // position it.
        return PopupWindow(popupLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun dismissPopup() {
        filterPopup?.let {
            if (it.isShowing) {
                it.dismiss()
            }
            filterPopup = null
        }
    }

    /**
     * Starts the list with the show-all entry, then adds one entry per distinct city among the
     * books; books with no location or no city share a single no-city entry. Duplicates are
     * skipped using FilterItem's equals. For example, cities [Madrid, null, Madrid] give [show
     * all, Madrid, no city]. With no books loaded, only show-all is returned.
     */
    private fun getFilterItems(): List<FilterItem> {
        val filterItems: MutableList<FilterItem> = mutableListOf()
        filterItems.add(FilterItem(getString(R.string.toolbar_menu_show_all_locations)))
        friendDetailViewModel.books.value?.map { book ->
            val filterItemToAdd = book.location?.city?.let {
                FilterItem(
                    book.location.city.toString()
                )
            } ?: FilterItem(
                getString(R.string.toolbar_menu_show_no_city)
            )
            if (!filterItems.contains(filterItemToAdd)) {
                filterItems.add(filterItemToAdd)
            }
        }
        return filterItems
    }

    /**
     * Gives every list to all three adapters, so switching layouts in the bottom bar shows current
     * data without submitting it again.
     */
    private fun submitListToAdapters(it: List<FriendBook>) {
        adapter.submitList(it)
        adapter.notifyDataSetChanged()
        smallAdapter.submitList(it)
        smallAdapter.notifyDataSetChanged()
        gridAdapter.submitList(it)
        gridAdapter.notifyDataSetChanged()
    }

    /**
     * Each of the three icons is a 100-size letter image of its own label. The icon whose label
     * equals sortedBy is drawn orange, and the others use the primary colour.
     */
    private fun inflateSortedButtons(sortedBy: String = "") {
        binding.bottomBarTitle.setImageDrawable(
            (LetterImageGenerator.letterImage(requireContext(), 100, 1,
                getString(R.string.filter_by_title), if (sortedBy == getString(R.string.filter_by_title)) requireContext().getColor(R.color.orangeLightColor)
                else requireContext().getColor(R.color.primaryColor))))
        binding.bottomBarAuthor.setImageDrawable(
           (LetterImageGenerator.letterImage(requireContext(), 100, 1,
                      getString(R.string.filter_by_author), if (sortedBy == getString(R.string.filter_by_author)) requireContext().getColor(R.color.orangeLightColor)
                else requireContext().getColor(R.color.primaryColor))))
        binding.bottomBarCity.setImageDrawable(
            (LetterImageGenerator.letterImage(requireContext(), 100, 1,
                getString(R.string.filter_by_city), if (sortedBy == getString(R.string.filter_by_city)) requireContext().getColor(R.color.orangeLightColor)
                else requireContext().getColor(R.color.primaryColor))))
    }


    /**
     * Sets up the layout switcher. The clicked item turns primary colour and the other two turn
     * grey, and each item pairs a manager with an adapter: gridLayout uses the three-column
     * gridManager with gridAdapter, linearLayout uses manager with smallAdapter, and
     * linearLayoutBig uses manager with adapter. Returning true marks a known item as handled, and
     * any other item returns false.
     */
    private fun inflateBottomBar() {


        // One time call to inflate the buttons
        inflateSortedButtons()

        binding.bottomBar.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.gridLayout -> {
                    menuItem.icon?.setTint(requireContext().getColor(R.color.primaryColor))
                    val iconLinear = binding.bottomBar.menu.findItem(R.id.linearLayout)
                    iconLinear.icon?.setTint(requireContext().getColor(R.color.grey))
                    val icon = binding.bottomBar.menu.findItem(R.id.linearLayoutBig)
                    icon.icon?.setTint(requireContext().getColor(R.color.grey))
                    binding.booksFriendRecycler.layoutManager = gridManager
                    //set adapter
                    binding.booksFriendRecycler.adapter = gridAdapter
                    true
                }
                R.id.linearLayout -> {
                    menuItem.icon?.setTint(requireContext().getColor(R.color.primaryColor))
                    val iconMap = binding.bottomBar.menu.findItem(R.id.gridLayout)
                    iconMap.icon?.setTint(requireContext().getColor(R.color.grey))
                    val icon = binding.bottomBar.menu.findItem(R.id.linearLayoutBig)
                    icon.icon?.setTint(requireContext().getColor(R.color.grey))
                    binding.booksFriendRecycler.layoutManager = manager
                    //set adapter
                    binding.booksFriendRecycler.adapter = smallAdapter
                    true
                }
                R.id.linearLayoutBig -> {
                    menuItem.icon?.setTint(requireContext().getColor(R.color.primaryColor))
                    val iconMap = binding.bottomBar.menu.findItem(R.id.gridLayout)
                    iconMap.icon?.setTint(requireContext().getColor(R.color.grey))
                    val icon = binding.bottomBar.menu.findItem(R.id.linearLayout)
                    icon.icon?.setTint(requireContext().getColor(R.color.grey))
                    binding.booksFriendRecycler.layoutManager = manager
                    //set adapter
                    binding.booksFriendRecycler.adapter = adapter
                    true
                }
                else -> false
            }
        }
    }

    /**
     * Navigates through navigateSafe, using the action's id and arguments rather than passing the
     * NavDirections object itself.
     */
    internal fun navigateTo(action: NavDirections) {
        NavHostFragment.findNavController(this).navigateSafe(action.actionId, action.arguments)
    }

    companion object {
        /**
         * Request code handed to TimeLoanDialog and matched again in onResultSuccess.
         */
        private const val CODE_LOAN_TIME = 0 // First askBorrow dialog: times of borrow
        private const val TAG = "FriendBookListFragment"
    }

    /**
     * onResultSuccess(): called by DialogTimeForResultCallback [TimeLoanDialog]
     * @param code, int from the caller to identify the behaviour when result
     * @param days, int for the time to borrow in days
     * @param book, int to identify the book in the list
     */

    override fun onResultSuccess(code: Int, days: Int, book: Int) {

        // Only CODE_LOAN_TIME is handled, by passing the chosen days to askBorrowFromNetwork; any
        // other code is ignored.
        when (code) {
            CODE_LOAN_TIME -> {
                friendDetailViewModel.askBorrowFromNetwork(days)
            }
        }
    }
}
