/*
 * Shows one book passed in through the navigation arguments and lets the user act on it. It builds
 * a BookDetailViewModel from the DAOs of six database singletons and binds it to the layout. It
 * sets the visibility and status toggle groups from the book. If the user owns the book, it shows
 * the options menu and makes rating and toggle changes go to the view model; otherwise it shows
 * the loan button. Taps and server results arrive as Event LiveData, and results become snackbars
 * or navigation. Recommending runs from the friend list dialog, filling selectedFriend, to
 * SendRecommendationDialog and back through onResultSend; lending runs through TimeLoanDialog and
 * back through onResultSuccess.
 */
package es.selsaren.q.applibros.screens.bookdetail

import android.animation.LayoutTransition
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.ArraySet
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RatingBar
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs

import com.google.android.material.appbar.MaterialToolbar

import es.selsaren.q.applibros.MainActivity
import es.selsaren.q.applibros.R
import es.selsaren.q.applibros.adapters.ALItemsInterface
import es.selsaren.q.applibros.adapters.ALItemsValuesAdapter
import es.selsaren.q.applibros.database.books.BookDatabase
import es.selsaren.q.applibros.database.bookshelf.BookshelfDatabase
import es.selsaren.q.applibros.database.friends.FriendDatabase
import es.selsaren.q.applibros.database.friends.FriendDatabaseItem
import es.selsaren.q.applibros.database.friends.FriendToRecommend
import es.selsaren.q.applibros.database.friends.asRecommendModel
import es.selsaren.q.applibros.database.library.LibraryDatabase
import es.selsaren.q.applibros.database.requests.BorrowRequestDatabase
import es.selsaren.q.applibros.database.room.RoomsDatabase
import es.selsaren.q.applibros.databinding.FragmentBookDetailBinding
import es.selsaren.q.applibros.models.Book
import es.selsaren.q.applibros.models.Notification
import es.selsaren.q.applibros.screens.DialogTimeForResultCallback
import es.selsaren.q.applibros.screens.SendBookRecommendationResultCallback
import es.selsaren.q.applibros.screens.SendRecommendationDialog
import es.selsaren.q.applibros.screens.TimeLoanDialog
import es.selsaren.q.applibros.utils.Event
import es.selsaren.q.applibros.utils.STATUS_READ
import es.selsaren.q.applibros.utils.STATUS_READING
import es.selsaren.q.applibros.utils.STATUS_TO_READ
import es.selsaren.q.applibros.utils.STATUS_WANT_TO
import es.selsaren.q.applibros.utils.VISIBILITY_FRIENDS
import es.selsaren.q.applibros.utils.VISIBILITY_PRIVATE
import es.selsaren.q.applibros.utils.VISIBILITY_PUBLIC
import es.selsaren.q.applibros.utils.snackBar

/**
 * Dialogs created with this fragment as their callback report back through the two callback
 * interfaces, so those results land in onResultSend and onResultSuccess below.
 */
class BookDetailFragment :
    Fragment(),
    SendBookRecommendationResultCallback,
    DialogTimeForResultCallback {

    companion object {
        private const val TAG_TIME_DIALOG = "Time Request"
        /**
         * Request code passed to TimeLoanDialog and checked again in onResultSuccess, so only that
         * dialog's result sends a loan request.
         */
        private const val CODE_LOAN_TIME = 1
        private const val TAG_SEND_RECOMMENDATION = "Send Recommendation"
        /**
         * Event tag for alertDialogWindow; its accept button deletes the book only when the tag
         * equals this value.
         */
        private const val EVENT_DELETE = 0
        /**
         * Line count of the collapsed description; the expand observer switches between this and
         * Integer.MAX_VALUE.
         */
        const val MAX_LINES_COLLAPSED = 5
        private const val INITIAL_IS_COLLAPSED = true
        /**
         * Kept in the companion and reset in onCreateView, so it matches each new description
         * view.
         */
        var isCollapsed = INITIAL_IS_COLLAPSED
    }

    private val args by navArgs<BookDetailFragmentArgs>()
    private lateinit var binding: FragmentBookDetailBinding
    private lateinit var bookDetailViewModel: BookDetailViewModel
    private lateinit var book: Book

    /**
     * Always holds the latest friends emission; the adapter getter and the send-all button both
     * read it.
     */
    val alertDialogItemList: ArrayList<FriendDatabaseItem> = ArrayList()
    /**
     * Friends picked in the recommend dialog; being a set, adding the same friend twice keeps one
     * entry. onResultSend turns it into the recipient id list.
     */
    val selectedFriend: ArraySet<FriendDatabaseItem> = ArraySet()
    /**
     * Cache behind the adapter getter; alertDialogRecommend sets it to null so each dialog gets a
     * new adapter.
     */
    private var recommendAdapter: ALItemsValuesAdapter? = null
    val adapter: ALItemsValuesAdapter
        get() = recommendAdapter ?: run {
        // Built from the friends present when each recommend dialog is created, and
        // requireContext needs the fragment to be attached at that point.
        val friends = ArrayList(alertDialogItemList)
        // The adapter shows these rows, while the callback looks up the tapped position in the
        // friends snapshot taken just above.
        val list = alertDialogItemList.asRecommendModel() as ArrayList<FriendToRecommend>

        val alii: ALItemsInterface = object : ALItemsInterface {
            override fun onItemChecked(position: Int) {
                val item = friends[position]
                // Toggles one friend. Example: with an empty set, tapping A adds A; tapping A
                // again finds it and removes it; tapping B while A is kept adds B. An empty set
                // and a friend not yet in the set both end in an add.
                when {
                    selectedFriend.isEmpty() -> {
                        selectedFriend.add(item)
                    }
                    selectedFriend.contains(item) -> {
                        selectedFriend.remove(item)
                    }
                    else -> {
                        selectedFriend.add(item)
                    }
                }
            }
        }
        // also stores the new adapter, so later reads during the same dialog reuse it until
        // alertDialogRecommend clears it.
        ALItemsValuesAdapter(list, requireContext(), alii).also { recommendAdapter = it }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToRoot is false because the fragment returns binding.root itself and the container
        // attaches it.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_book_detail, container, false
        )
        isCollapsed = INITIAL_IS_COLLAPSED
        // With no book argument, the screen leaves and returns no view, so nothing below runs. The
        // lateinit book is assigned only here, and the factory below captures it.
        args.book?.let { book ->
            this.book = book
        } ?: run {
            NavHostFragment.findNavController(this).popBackStack()
            return null
        }

        val bookDatabase = BookDatabase.getInstance(requireContext())
        val bookDatabaseDao = bookDatabase.bookDatabaseDao

        val libraryDatabase = LibraryDatabase.getInstance(requireContext())
        val libraryDatabaseDao = libraryDatabase.libraryDatabaseDao

        val roomsDatabase = RoomsDatabase.getInstance(requireContext())
        val roomsDatabaseDao = roomsDatabase.roomDatabaseDao

        val bookshelfDatabase = BookshelfDatabase.getInstance(requireContext())
        val bookshelfDatabaseDao = bookshelfDatabase.bookshelfDatabaseDao

        val friendDatabase = FriendDatabase.getInstance(requireContext())
        val friendDatabaseDao = friendDatabase.friendDatabaseDao

        val borrowRequestDatabase = BorrowRequestDatabase.getInstance(requireContext())
        val borrowRequestDatabaseDao = borrowRequestDatabase.borrowRequestDatabaseDao

        // A factory is needed because BookDetailViewModel takes constructor arguments.
        // ViewModelProvider scoped to this fragment calls create only when no instance exists yet,
        // so a recreated view reuses the same view model.
        val viewModelFactory =
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    @Suppress("UNCHECKED_CAST")
                    return BookDetailViewModel(
                        book,
                        bookDatabaseDao,
                        libraryDatabaseDao,
                        roomsDatabaseDao,
                        bookshelfDatabaseDao,
                        friendDatabaseDao,
                        borrowRequestDatabaseDao
                    ) as T
                }
            }
        bookDetailViewModel =
            ViewModelProvider(this, viewModelFactory).get(BookDetailViewModel::class.java)
        // Bound LiveData expressions update the layout only while the view lifecycle is active.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.bookDetailViewModel = bookDetailViewModel
        binding.book = book

        // Runs before updateVisibilityAndStatus adds the checked listeners, so these programmatic
        // checks reach no listener.
        setVisibilityAndStatus(book)

        // A count above zero means the user owns the book. The owner gets the delete/edit/history
        // menu and an editable rating and cannot ask to borrow. book.id!! throws if the book has
        // no id.
        if (bookDatabaseDao.isMyBook(book.id!!) > 0) {
            setHasOptionsMenu(true)
            binding.btnAskLoan.visibility = View.GONE
            binding.ratingBarBook.isEnabled = true
        } else {
            setHasOptionsMenu(false)
            binding.btnAskLoan.visibility = View.VISIBLE
            binding.ratingBarBook.isEnabled = false
        }

        // Each emission replaces the dialog list, so a recreated view does not list friends twice.
        bookDetailViewModel.friends.observe(viewLifecycleOwner, Observer { friendList ->
            alertDialogItemList.clear()
            friendList.forEach { alertDialogItemList.add(it) }
        })

        // These three observers ignore the emitted list and only use each emission to trigger the
        // matching view model lookup.
        bookDetailViewModel.rooms.observe(viewLifecycleOwner, Observer {
            bookDetailViewModel.getRoom()
        })

        bookDetailViewModel.bookshelves.observe(viewLifecycleOwner, Observer {
            bookDetailViewModel.getBookshelf()
        })

        bookDetailViewModel.libraries.observe(viewLifecycleOwner, Observer {
            bookDetailViewModel.getLibrary()
        })

        // Safe calls make this a no-op when there is no parent fragment, view or toolbar. The back
        // arrow pops the activity's fragment back stack at once.
        parentFragment?.view?.findViewById<MaterialToolbar>(R.id.toolbar)?.setNavigationOnClickListener {
            (requireActivity() as MainActivity).supportFragmentManager.popBackStackImmediate()
        }

        // The block runs only when getContentIfNotHandled returns non-null content. Example: on
        // first tap isCollapsed is true, so maxLines becomes unlimited with an up arrow, and the
        // flag flips to false; the next tap restores 5 lines and the down arrow.
        bookDetailViewModel.onExtendDescriptionClicked.observe(viewLifecycleOwner, Observer<Event<Boolean>> { event ->
            event.getContentIfNotHandled()?.let {
                if (isCollapsed) {
                    binding.descriptionBook.maxLines = Integer.MAX_VALUE
                    binding.arrowForTV.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.ic_arrow_up
                        )
                    )
                } else {
                    binding.descriptionBook.maxLines = MAX_LINES_COLLAPSED
                    binding.arrowForTV.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.ic_arrow_down
                        )
                    )
                }
                isCollapsed = !isCollapsed
            }
        })

        bookDetailViewModel.onRecommendClicked.observe(viewLifecycleOwner, Observer<Event<Boolean>> { event ->
            event.getContentIfNotHandled()?.let {
                // alertDialogRecommend returns an already shown dialog, so getButton finds the
                // buttons. Listeners set here replace the builder's default close-on-click, which
                // keeps the dialog open after Send All.
                val alertDialog = alertDialogRecommend()

                val btnSend = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                btnSend.setOnClickListener {
                    // The recommendation dialog calls back into onResultSend with the message; the
                    // friend list dialog closes only after it is opened.
                    SendRecommendationDialog(this).show(parentFragmentManager, TAG_SEND_RECOMMENDATION)
                    alertDialog.dismiss()
                }
                val btnSendAll = alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL)
                btnSendAll.setOnClickListener {
                    // Checks every row in the adapter and adds every friend to selectedFriend, but
                    // sends nothing; the user still has to press Send.
                    adapter.checkAllItems()
                    selectedFriend.addAll(alertDialogItemList)
                }

                val listView = alertDialog.listView
                listView.divider = ColorDrawable(Color.GRAY)
                // Divider height is in pixels.
                listView.dividerHeight = 2
            }
        })

        bookDetailViewModel.onRequestBorrowClicked.observe(viewLifecycleOwner, Observer<Event<Boolean>> { event ->
            event.getContentIfNotHandled()?.let {
                val borrowRequests = bookDetailViewModel.borrows
                // A book whose id is already in borrows gets a snackbar instead of a second loan
                // dialog.
                if (!borrowRequests.contains(args.book?.id)) {
                    // The chosen number of days returns through onResultSuccess tagged with
                    // CODE_LOAN_TIME.
                    TimeLoanDialog(
                        this,
                        CODE_LOAN_TIME,
                        getString(R.string.dialog_time_borrow_title)
                    ).show(parentFragmentManager, TAG_TIME_DIALOG)
                } else {
                    binding.root.snackBar(getString(R.string.borrow_request_already_sent))
                }
            }
        })

        // Each result observer treats 200 and 204 as success; any other code, such as 500, shows
        // the generic retry snackbar.
        bookDetailViewModel.onResultNewBookStatus.observe(
            viewLifecycleOwner,
            Observer<Event<Int>> { event ->
                event.getContentIfNotHandled()?.let {
                    when (it) {
                        200, 204 -> {
                            binding.root.snackBar(getString(R.string.change_book_read_state_saved))
                        }
                        else -> {
                            binding.root.snackBar(getString(R.string.error_try_later))
                        }
                    }
                }
            }
        )

        bookDetailViewModel.onResultNewBookVisibility.observe(
            viewLifecycleOwner,
            Observer<Event<Int>> { event ->
                event.getContentIfNotHandled()?.let {
                    when (it) {
                        200, 204 -> {
                            binding.root.snackBar(getString(R.string.change_new_book_visibility_saved))
                        }
                        else -> {
                            binding.root.snackBar(getString(R.string.error_try_later))
                        }
                    }
                }
            }
        )

        bookDetailViewModel.onResultDeleteBook.observe(
            viewLifecycleOwner,
            Observer<Event<Int>> { event ->
                event.getContentIfNotHandled()?.let {
                    when (it) {
                        200, 204 -> {
                            // A successful delete leaves this screen, since the book no longer
                            // exists.
                            NavHostFragment.findNavController(this).popBackStack()
                        }
                        else -> {
                            binding.root.snackBar(getString(R.string.error_try_later))
                        }
                    }
                }
            }
        )

        bookDetailViewModel.onResultNewBookRating.observe(
            viewLifecycleOwner,
            Observer<Event<Int>> { event ->
                event.getContentIfNotHandled()?.let {
                    when (it) {
                        200, 204 -> {
                            binding.root.snackBar(getString(R.string.change_new_book_rating_saved))
                        }
                        else -> {
                            binding.root.snackBar(getString(R.string.error_try_later))
                        }
                    }
                }
            }
        )

        bookDetailViewModel.onResultBorrowRequest.observe(
            viewLifecycleOwner,
            Observer<Event<Int>> { event ->
                event.getContentIfNotHandled()?.let {
                    when (it) {
                        200, 204 -> {
                            binding.root.snackBar(getString(R.string.book_borrow_request_sent))
                        }
                        else -> {
                            binding.root.snackBar(getString(R.string.error_try_later))
                        }
                    }
                }
            }
        )

        bookDetailViewModel.onResultRecommendBook.observe(
            viewLifecycleOwner,
            Observer<Event<Int>> { event ->
                event.getContentIfNotHandled()?.let {
                    when (it) {
                        200, 204 -> {
                            binding.root.snackBar(getString(R.string.book_recomendation_sent))
                        }
                        else -> {
                            binding.root.snackBar(getString(R.string.error_try_later))
                        }
                    }
                }
            }
        )

        // Listeners that push changes to the network are added only for owned books, after the
        // initial state was set.
        if (bookDatabaseDao.isMyBook(book.id!!) > 0) {
            updateVisibilityAndStatus()
            updateRating()
        }

        // Added last, after the initial layout state is set.
        applyLayoutTransition()

        return binding.root
    }

    /**
     * Clearing the cache makes the adapter getter rebuild from the current alertDialogItemList.
     * Positive and neutral get null listeners so the observer can attach its own after show.
     * setAdapter also gets a null listener, so row taps reach the adapter only through its
     * ALItemsInterface callback.
     */
    internal fun alertDialogRecommend(): AlertDialog {
        recommendAdapter = null
        return AlertDialog.Builder(
            ContextThemeWrapper(requireContext(), R.style.AlertDialogCustom)
        )
            .setTitle(getString(R.string.recommend_to))
            .setAdapter(adapter, null)
            .setPositiveButton(getString(R.string.btn_dialog_send), null) // Needed to take control of onClickListener
            .setNeutralButton(getString(R.string.btn_dialog_send_all), null) // Needed to take control of onClickListener
            .setNegativeButton(getString(R.string.btn_dialog_cancel), null)
            .show()
    }

    /**
     * Maps the stored constants to toggle buttons; a value matching none of them leaves that group
     * unchanged.
     */
    private fun setVisibilityAndStatus(book: Book) {
        when (book.visibility) {
            VISIBILITY_PUBLIC -> {
                binding.bookToggleButtonVisibility.check(binding.bookVisibilityPublic.id)
            }
            VISIBILITY_PRIVATE -> {
                binding.bookToggleButtonVisibility.check(binding.bookVisibilityPrivate.id)
            }
            VISIBILITY_FRIENDS -> {
                binding.bookToggleButtonVisibility.check(binding.bookVisibilityFriends.id)
            }
        }

        when (book.readStatus) {
            STATUS_READING -> {
                binding.bookToggleButtonStatus.check(binding.bookStatusReading.id)
            }
            STATUS_READ -> {
                binding.bookToggleButtonStatus.check(binding.bookStatusRead.id)
            }
            STATUS_WANT_TO -> {
                binding.bookToggleButtonStatus.check(binding.bookStatusWantTo.id)
            }
            STATUS_TO_READ -> {
                binding.bookToggleButtonStatus.check(binding.bookStatusToRead.id)
            }
        }
    }

    /**
     * Called only while setHasOptionsMenu(true) is set, so only for owned books.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.toolbar_menu_book_detail, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.deleteBook -> {
                val msg = getString(R.string.dialog_delete_book_confirmation)
                // The empty title leaves only the confirmation message; accepting runs the delete.
                alertDialogWindow(EVENT_DELETE, "", msg, true)

                true
            }

            R.id.editBook -> {

                // A negative library id sends only the book id to the edit screen. Example:
                // libraryId -1 takes the first branch, and 3 takes the second with library, room
                // and bookshelf ids. Each !! throws if that LiveData has no value yet.
                val directions = if (bookDetailViewModel.libraryId.value!! < 0) {
                    BookDetailFragmentDirections.actionBookDetailFragmentToNewBookFragment(
                        bookId = book.id!!.toLong()
                    )
                } else {
                    BookDetailFragmentDirections.actionBookDetailFragmentToNewBookFragment(
                        bookDetailViewModel.libraryId.value!!.toLong(),
                        book.id!!.toLong(),
                        bookDetailViewModel.roomId.value!!.toLong(),
                        bookDetailViewModel.bookshelfId.value!!.toLong()
                    )
                }
                NavHostFragment.findNavController(this).navigate(directions)
                true
            }

            R.id.historyBook -> {
                val directions =
                    BookDetailFragmentDirections.actionBookDetailFragmentToLoanHistoryFragment(book.id!!)
                NavHostFragment.findNavController(this).navigate(directions)
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * The checked button is matched by its text against string resources, so labels and resources
     * must stay equal. The isPressed check limits updates to user touches, not programmatic check
     * calls.
     */
    private fun updateVisibilityAndStatus() {
        binding.bookToggleButtonStatus.addOnButtonCheckedListener { toggleButton, checkedId, isChecked ->
            if (toggleButton.findViewById<Button>(checkedId).isPressed) {
                when (toggleButton.findViewById<Button>(checkedId).text) {
                    getString(R.string.nb_status_read) -> {
                        bookDetailViewModel.onUpdateBookStatusFromServer(
                            STATUS_READ
                        )
                    }
                    getString(R.string.nb_status_reading) -> {
                        bookDetailViewModel.onUpdateBookStatusFromServer(
                            STATUS_READING
                        )
                    }
                    getString(R.string.nb_status_want_to) -> {
                        bookDetailViewModel.onUpdateBookStatusFromServer(
                            STATUS_WANT_TO
                        )
                    }
                    getString(R.string.nb_status_to_read) -> {
                        bookDetailViewModel.onUpdateBookStatusFromServer(
                            STATUS_TO_READ
                        )
                    }
                }
            }
        }

        binding.bookToggleButtonVisibility.addOnButtonCheckedListener { toggleButton, checkedId, isChecked ->
            if (toggleButton.findViewById<Button>(checkedId).isPressed) {
                when (toggleButton.findViewById<Button>(checkedId).text) {
                    getString(R.string.nb_visibility_public) -> {
                        bookDetailViewModel.onUpdateBookVisibilityFromNetwork(
                            VISIBILITY_PUBLIC
                        )
                    }
                    getString(R.string.nb_visibility_private) -> {
                        bookDetailViewModel.onUpdateBookVisibilityFromNetwork(
                            VISIBILITY_PRIVATE
                        )
                    }
                    getString(R.string.nb_visibility_friends) -> {
                        bookDetailViewModel.onUpdateBookVisibilityFromNetwork(
                            VISIBILITY_FRIENDS
                        )
                    }
                }
            }
        }
    }

    private fun updateRating() {
        // Only user changes reach the network. The float rating is truncated, so 3.5 stars is sent
        // as 3.
        binding.ratingBarBook.setOnRatingBarChangeListener { ratingBar, rating, fromUser ->
            if (fromUser) {
                bookDetailViewModel.onUpdateBookRatingFromNetwork(rating.toInt())
            }
        }
    }

    /**
     * CHANGING animates size changes inside the container, such as the description expanding, over
     * 300 ms.
     */
    private fun applyLayoutTransition() {
        val lt = LayoutTransition()
        lt.setDuration(300)
        lt.enableTransitionType(LayoutTransition.CHANGING)
        binding.constraintContainer.layoutTransition = lt
    }

    /**
     * One confirmation dialog for several events; only EVENT_DELETE has an action on accept. The
     * cancel button is added only when asked for.
     */
    private fun alertDialogWindow(event: Int, title: String, msg: String, cancelButton: Boolean) {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(title)
        builder.setMessage(msg)
        builder.setPositiveButton(getString(R.string.btn_dialog_accept)) { _, _ ->
            if (event == EVENT_DELETE) {
                bookDetailViewModel.onDeleteBookFromNetwork()
            }
        }
        if (cancelButton) {
            builder.setNegativeButton(getString(R.string.dialog_window_cancel)) { alertDialog, _ ->
                alertDialog.dismiss()
            }
        }
        // The message TextView exists only after show, so centering happens on the shown dialog;
        // the !! throws if the view is not found.
        builder.show().findViewById<TextView>(android.R.id.message)!!.gravity = Gravity.CENTER
    }

    override fun onResultSend(msg: String) {
        // Only the ids of the chosen friends are sent.
        val list = selectedFriend.map { it.id!! }
        // Pairs the recipient ids with the book id and the typed message. args.book?.id!! throws
        // if the argument or its id is null.
        bookDetailViewModel.onSendNotificationToRecommendBook(
            Notification(list, args.book?.id!!, msg)
        )
    }

    override fun onResultSuccess(code: Int, days: Int, book: Int) {
        // Only results tagged CODE_LOAN_TIME send a loan request, passing the chosen number of
        // days to the view model.
        if (code == CODE_LOAN_TIME) {
            bookDetailViewModel.onSendRequestToNetwork(days)
        }
    }
}
