/*
 * Shows three lists on one screen: confirmed friends, requests the user has sent, and requests
 * received from others. Each list is fed by its own database DAO through a MyFriendsViewModel,
 * built by an inline factory, and only one list is visible at a time, chosen by the filter event
 * that checkActiveFilter applies. Swipe buttons on each row open a confirmation dialog, and on
 * acceptance the dialog passes an EVENT_* code and the row's index in the view model's full list
 * to onSwipeActionToFriend. A search field narrows all three adapters at once, and a switch
 * decides whether the sent list shows every request or only those with status 1. Network result
 * codes from the view model surface as snackbars, and the floating button event navigates to the
 * request screen.
 */
package es.selsaren.q.applibros.screens.myfriends

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import es.selsaren.q.applibros.R
import es.selsaren.q.applibros.adapters.FriendRecyclerAdapter
import es.selsaren.q.applibros.adapters.FriendRequestRecyclerAdapter
import es.selsaren.q.applibros.adapters.MyButton
import es.selsaren.q.applibros.adapters.RecyclerFriendListener
import es.selsaren.q.applibros.adapters.RecyclerFriendRequestListener
import es.selsaren.q.applibros.adapters.SwipeButtonClickListener
import es.selsaren.q.applibros.adapters.SwipeHelper
import es.selsaren.q.applibros.database.friends.FriendDatabase
import es.selsaren.q.applibros.database.friends.FriendDatabaseItem
import es.selsaren.q.applibros.database.friendsrequests.FriendRequestDatabase
import es.selsaren.q.applibros.database.friendsrequests.toDomainModel
import es.selsaren.q.applibros.database.requesttoothers.RequestToOthersDatabase
import es.selsaren.q.applibros.database.requesttoothers.toDomainModel
import es.selsaren.q.applibros.databinding.FragmentMyFriendsBinding
import es.selsaren.q.applibros.utils.hideKeyboard
import es.selsaren.q.applibros.utils.snackBar
import java.util.Locale

/**
 * The view model and the binding are created in onCreateView, and every listener and observer set
 * up there reads them later.
 */
class MyFriendsFragment : Fragment() {

    /**
     * Set in onCreateView, which the fragment lifecycle runs before onResume, so onResume can use
     * it without a check.
     */
    private lateinit var myFriendsViewModel: MyFriendsViewModel
    private lateinit var binding: FragmentMyFriendsBinding

    /**
     * Observers already on onFilterClicked for this view lifecycle are removed before one is
     * added, so each resume leaves exactly one observer. Only a non-null result of
     * getContentIfNotHandled reaches checkActiveFilter.
     */
    override fun onResume() {
        super.onResume()
        myFriendsViewModel.onFilterClicked.removeObservers(viewLifecycleOwner)
        myFriendsViewModel.onFilterClicked.observe(viewLifecycleOwner, Observer {
            it.getContentIfNotHandled()?.let {
                checkActiveFilter(it)
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment returns binding.root itself at the end of
        // this method.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_friends, container, false)

        //Database connections ViewModel
        val dataSourceFriends = FriendDatabase.getInstance(requireContext()).friendDatabaseDao
        // Each database is obtained through its getInstance accessor, and only its DAO is handed
        // on to the view model.
        val dataSourceFriendsRequests =
            FriendRequestDatabase.getInstance(requireContext()).friendRequestDatabaseDao
        val dataSourceRequestToOtherPerson =
            RequestToOthersDatabase.getInstance(requireContext()).requestToOthersDatabaseDao
        // The view model takes three DAOs in its constructor, so a custom factory is needed.
        // ViewModelProvider scoped to this fragment calls create only when no instance exists yet
        // for it, so a recreated view gets the same view model.
        val viewModelFactory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return MyFriendsViewModel(
                    dataSourceFriends,
                    dataSourceFriendsRequests,
                    dataSourceRequestToOtherPerson
                ) as T
            }
        }
        myFriendsViewModel =
            ViewModelProvider(this, viewModelFactory).get(MyFriendsViewModel::class.java)
        // The layout gets the view model, and the view lifecycle owner lets LiveData-bound views
        // in the layout update only while the view exists.
        binding.setFirendsViewModel(myFriendsViewModel)
        binding.setLifecycleOwner(viewLifecycleOwner)

        // Opens the friend detail screen with the friend's id and complete name as navigation
        // arguments.
        val listenerFriend = { friend: FriendDatabaseItem ->
            // A friend without id is still opened, with -1 as id
            val id = friend.id ?: -1
            val name = friend.completeName
            NavHostFragment.findNavController(this).navigate(
                MyFriendsFragmentDirections.actionMyFirendsFragmentToFriendDetailFragment(
                    id,
                    name
                )
            )
        }
        // Tapping a friend row runs listenerFriend. The two request adapters get listeners that
        // ignore the clicked item, and the sent-requests adapter is built with sent = true.
        val adapterFriends = FriendRecyclerAdapter(RecyclerFriendListener { listenerFriend(it) })
        val adapterRequestToOthers = FriendRequestRecyclerAdapter(RecyclerFriendRequestListener {}, sent = true)
        val adapterFriendRequest = FriendRequestRecyclerAdapter(RecyclerFriendRequestListener {})

        // Each recycler keeps its adapter for the fragment's whole view, and the observers, the
        // switch and the search below only swap the lists these adapters hold.
        binding.friendsRecycler.adapter = adapterFriends
        binding.friendsRequestOutRecycler.adapter = adapterRequestToOthers
        binding.friendsRequestInRecycler.adapter = adapterFriendRequest


        //Empezar ¨por: tiene amigos(Fondo,icono y recycler) no tiene icono...
        myFriendsViewModel.onFilterClicked(getString(R.string.filter_friends_confirmed))

        //SwipeButtons
        //Friends
        val swipeHelperFriends = object : SwipeHelper(requireContext(), binding.friendsRecycler, 250) {
            // Gives each friend row one red trash button.
            override fun instantiateMyButton(
                viewHolder: RecyclerView.ViewHolder,
                buffer: MutableList<MyButton>
            ) {
                buffer.add(
                    MyButton(
                        requireContext(),
                        "",
                        30,
                        R.drawable.ico_trash,
                        requireContext().getColor(R.color.red),
                        object : SwipeButtonClickListener {
                            // Example: with search text "an" the shown list is [Ana] and the full
                            // list is [Luis, Ana], so shown position 0 becomes index 1. indexOf
                            // compares by equality, and an item missing from the full list yields
                            // -1.
                            override fun onClick(position: Int) {
                                adapterFriends.notifyItemChanged(position)
                                // The literal 0 must stay equal to EVENT_DELETE_FRIEND, since
                                // alertDialogWindow dispatches on the constant values.
                                // The row is looked up in the full list, as a search may narrow
                                // the shown one.
                                alertDialogWindow(0, getString(R.string.dialog_delete_friend),
                                    myFriendsViewModel.friendsFromDatabase.value!!.indexOf(adapterFriends.currentList[position]))
                            }
                        }
                    )
                )
            }
        }
        //FriendRequestToOthers
        val swipeHelperFriendToOthersRequest = object : SwipeHelper(requireContext(), binding.friendsRequestOutRecycler, 250) {
            override fun instantiateMyButton(
                viewHolder: RecyclerView.ViewHolder,
                buffer: MutableList<MyButton>
            ) {
                buffer.add(
                    MyButton(
                        requireContext(),
                        "",
                        30,
                        R.drawable.ico_trash,
                        requireContext().getColor(R.color.red),
                        object : SwipeButtonClickListener {
                            // The adapter holds domain models while the view model holds database
                            // items, so rows are matched by requestID rather than by equality. No
                            // match yields -1.
                            override fun onClick(position: Int) {
                                adapterRequestToOthers.notifyItemChanged(position)
                                // The literal 1 must stay equal to EVENT_DELETE_REQUEST_OUT.
                                // The switch and a search narrow the shown list, so the request is
                                // looked up in the full one.
                                alertDialogWindow(1, getString(R.string.dialog_delete_request_out),
                                    myFriendsViewModel.requestToOthersFromDatabase.value!!.indexOfFirst { it.requestID == adapterRequestToOthers.currentList[position].requestID })
                            }
                        }
                    )
                )
            }
        }
        //FriendRequestFromOthers
        val swipeHelperFriendsRequest = object : SwipeHelper(requireContext(), binding.friendsRequestInRecycler, 250) {
            // Each received request gets two buttons, decline added first and accept second. Both
            // send the request's index in the full received list, matched by requestID.
            override fun instantiateMyButton(
                viewHolder: RecyclerView.ViewHolder,
                buffer: MutableList<MyButton>
            ) {
                buffer.add(
                    MyButton(
                        requireContext(),
                        "",
                        30,
                        R.drawable.ic_decline,
                        requireContext().getColor(R.color.red),
                        object : SwipeButtonClickListener {
                            override fun onClick(position: Int) {
                                adapterFriendRequest.notifyItemChanged(position)
                                // 3 must stay equal to EVENT_DECLINE_FRIEND.
                                alertDialogWindow(
                                    3,
                                    getString(R.string.dialog_decline_request_in),
                                    myFriendsViewModel.friendsRequestFromDatabase.value!!.indexOfFirst { it.requestID == adapterFriendRequest.currentList[position].requestID }
                                )
                            }
                        }
                    )
                )
                buffer.add(
                    MyButton(
                        requireContext(),
                        "",
                        30,
                        R.drawable.ic_accept,
                        requireContext().getColor(R.color.primaryColor),
                        object : SwipeButtonClickListener {
                            override fun onClick(position: Int) {
                                adapterFriendRequest.notifyItemChanged(position)
                                // 2 must stay equal to EVENT_ACCEPT_FRIEND.
                                alertDialogWindow(
                                    2,
                                    getString(R.string.dialog_accept_friend_confirmation),
                                    myFriendsViewModel.friendsRequestFromDatabase.value!!.indexOfFirst { it.requestID == adapterFriendRequest.currentList[position].requestID }
                                )
                            }
                        }
                    )
                )
            }
        }


        // Each new friends list is submitted whole, so any search text currently typed is not
        // reapplied until the text changes again.
        myFriendsViewModel.friendsFromDatabase.observe(
            viewLifecycleOwner,
            Observer {
                adapterFriends.submitList(it)
                adapterFriends.notifyDataSetChanged()
            }
        )

        // With the switch off only status 1 requests are shown, and with it on all of them are.
        // Example: statuses [1, 2, 1] give 2 rows off and 3 rows on.
        myFriendsViewModel.requestToOthersFromDatabase.observe(
            viewLifecycleOwner,
            Observer { toOthersLit ->
                if (!binding.switchRequested.isChecked) {
                    adapterRequestToOthers.submitList(
                        toOthersLit.filter { o -> o.status == 1 }.toDomainModel()
                    )
                } else {
                    adapterRequestToOthers.submitList(toOthersLit.toDomainModel())
                }
                adapterRequestToOthers.notifyDataSetChanged()
            }
        )

        // Applies the same status rule as the observer above to the list the view model holds now.
        // If it holds none yet, null is submitted.
        binding.switchRequested.setOnCheckedChangeListener { _, b ->
            if (b) {
                adapterRequestToOthers.submitList(myFriendsViewModel.requestToOthersFromDatabase.value?.toDomainModel())
            }
            if (!b) {
                adapterRequestToOthers.submitList(myFriendsViewModel.requestToOthersFromDatabase.value?.filter { o -> o.status == 1 }?.toDomainModel())
            }
        }

        myFriendsViewModel.friendsRequestFromDatabase.observe(
            viewLifecycleOwner,
            Observer { requestList ->
                adapterFriendRequest.submitList(requestList.toDomainModel())
                adapterFriendRequest.notifyDataSetChanged()
            }
        )

        // Filtering runs after every edit. Names are matched case-insensitively by upper-casing
        // both the name and the text in the default locale and testing containment. Example: "an"
        // becomes "AN", which "ANA RUIZ" contains.
        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // A null Editable counts as empty and restores the unfiltered lists.
                val isEmpty = s?.isEmpty() ?: true
                if (!isEmpty) {
                    adapterFriends.submitList(myFriendsViewModel.friendsFromDatabase.value?.filter { it.completeName.toUpperCase(Locale.getDefault()).contains(s.toString().toUpperCase(Locale.getDefault())) })
                    adapterFriends.notifyDataSetChanged()

                    // The search over sent requests keeps every status that matches, whatever the
                    // switch shows.
                    adapterRequestToOthers.submitList(
                        myFriendsViewModel.requestToOthersFromDatabase.value?.filter {
                            it.getCompleteName().toUpperCase(Locale.getDefault())
                                .contains(s.toString().toUpperCase(Locale.getDefault()))
                        }?.toDomainModel()
                    )
                    adapterRequestToOthers.notifyDataSetChanged()

                    adapterFriendRequest.submitList(
                        myFriendsViewModel.friendsRequestFromDatabase.value?.filter {
                            it.completeName.toUpperCase(Locale.getDefault())
                                .contains(s.toString().toUpperCase(Locale.getDefault()))
                        }?.toDomainModel()
                    )
                    adapterFriendRequest.notifyDataSetChanged()

                } else {
                    // With no text, friends and received requests come back in full, while sent
                    // requests are shown again through the switch's status rule.
                    adapterFriends.submitList(myFriendsViewModel.friendsFromDatabase.value)
                    adapterFriends.notifyDataSetChanged()

                        if (!binding.switchRequested.isChecked) {
                            adapterRequestToOthers.submitList(
                                myFriendsViewModel.requestToOthersFromDatabase.value?.filter { o -> o.status == 1 }?.toDomainModel()
                            )
                        }else{
                            adapterRequestToOthers.submitList(myFriendsViewModel.requestToOthersFromDatabase.value?.toDomainModel())
                        }
                        adapterRequestToOthers.notifyDataSetChanged()

                    adapterFriendRequest.submitList(myFriendsViewModel.friendsRequestFromDatabase.value?.toDomainModel())
                    adapterFriendRequest.notifyDataSetChanged()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Done, search, or an Enter key-down hides the keyboard. Both branches return true, so
        // every editor action is reported as handled.
        binding.searchEditText.setOnEditorActionListener { _, i, event ->
            if (i == EditorInfo.IME_ACTION_DONE || i == EditorInfo.IME_ACTION_SEARCH ||
                (event?.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER)
            ) {
                hideKeyboard()
                true
            } else {
                true
            }
        }

        // Navigates to the friendship request screen once for each event whose content is not yet
        // handled.
        myFriendsViewModel.onFabClicked.observe(viewLifecycleOwner, Observer { it ->
            it.getContentIfNotHandled()?.let {
                NavHostFragment.findNavController(this).navigate(MyFriendsFragmentDirections.actionMyFirendsFragmentToFriendshipRequestFragment())
            }
        })

        // Codes 200 and 204 are dropped before the message is chosen, and a null result of
        // getContentIfNotHandled shows nothing. Example: 404 passes the filter, is not 500, and
        // shows error_try_later.
        myFriendsViewModel.onErrorResultFromNetwork.observe(viewLifecycleOwner, Observer {
            it.getContentIfNotHandled()?.takeIf { it != 200 && it != 204 }?.let {
                // A success shows nothing. A 500 code gets the server-error message; every other
                // code gets the generic retry message.
                if (it == 500) {
                    binding.root.snackBar(getString(R.string.server_error))
                } else {
                    binding.root.snackBar(getString(R.string.error_try_later))
                }
            }
        })

        return binding.root
    }

    /**
     * The view model's filter value is compared with the same string resources, so it must send
     * exactly one of these three strings. Any other value changes nothing. The chosen filter's
     * background is tinted primaryColor and the other two lightGrey. Only the chosen recycler
     * stays visible, and switchRejectedFriendships appears only for sent requests.
     */
    private fun checkActiveFilter(activeFilterOn: String) {
        if (activeFilterOn == getString(R.string.filter_friends_confirmed)) {
            binding.filterConfirmedFriendsImgBkg.background.setTint(requireContext().getColor(R.color.primaryColor))
            binding.filterFirendReqOutImgBkg.background.setTint(requireContext().getColor(R.color.lightGrey))
            binding.filterFriendReqInImgBkg.background.setTint(requireContext().getColor(R.color.lightGrey))
            binding.switchRejectedFriendships.visibility = View.GONE
            binding.friendsRecycler.visibility = View.VISIBLE
            binding.friendsRequestOutRecycler.visibility = View.GONE
            binding.friendsRequestInRecycler.visibility = View.GONE
        } else if (activeFilterOn == getString(R.string.filter_friends_req_out)) {
            binding.filterFirendReqOutImgBkg.background.setTint(requireContext().getColor(R.color.primaryColor))
            binding.filterConfirmedFriendsImgBkg.background.setTint(requireContext().getColor(R.color.lightGrey))
            binding.filterFriendReqInImgBkg.background.setTint(requireContext().getColor(R.color.lightGrey))
            binding.switchRejectedFriendships.visibility = View.VISIBLE
            binding.friendsRecycler.visibility = View.GONE
            binding.friendsRequestOutRecycler.visibility = View.VISIBLE
            binding.friendsRequestInRecycler.visibility = View.GONE

        } else if (activeFilterOn == getString(R.string.filter_friends_req_in)) {
            binding.filterFriendReqInImgBkg.background.setTint(requireContext().getColor(R.color.primaryColor))
            binding.filterConfirmedFriendsImgBkg.background.setTint(requireContext().getColor(R.color.lightGrey))
            binding.filterFirendReqOutImgBkg.background.setTint(requireContext().getColor(R.color.lightGrey))
            binding.switchRejectedFriendships.visibility = View.GONE
            binding.friendsRecycler.visibility = View.GONE
            binding.friendsRequestOutRecycler.visibility = View.GONE
            binding.friendsRequestInRecycler.visibility = View.VISIBLE
        }
    }

    /**
     * event must be one of the EVENT_* constants below. Any other value leaves the positive button
     * doing nothing but closing the dialog. position, the row's index in the view model's full
     * list, is passed on unchanged.
     */
    fun alertDialogWindow(event: Int, msg: String, position: Int) {
        // builder.show() both creates and displays the dialog and returns it. The message view is
        // only created once the dialog is shown, so it is looked up afterwards.
        val alertDialog: AlertDialog = requireContext().let {
            val builder =
                AlertDialog.Builder(it)
            builder.setMessage(msg)
            builder.apply {
                // Each branch forwards its event unchanged with the given position. The negative
                // button only dismisses the dialog.
                setPositiveButton(
                    getString(R.string.btn_dialog_accept)
                ) { _, _ ->
                    when (event) {
                        EVENT_DELETE_FRIEND -> {
                            myFriendsViewModel.onSwipeActionToFriend(EVENT_DELETE_FRIEND, position)
                        }
                        EVENT_DELETE_REQUEST_OUT -> {
                            myFriendsViewModel.onSwipeActionToFriend(EVENT_DELETE_REQUEST_OUT, position)
                        }
                        EVENT_ACCEPT_FRIEND -> {
                            myFriendsViewModel.onSwipeActionToFriend(EVENT_ACCEPT_FRIEND, position)
                        }
                        EVENT_DECLINE_FRIEND -> {
                            myFriendsViewModel.onSwipeActionToFriend(EVENT_DECLINE_FRIEND, position)
                        }
                    }
                }

                setNegativeButton(
                    getString(R.string.dialog_window_cancel)
                ) { dialog, _ -> dialog.dismiss() }
            }
            builder.show()
        }

        // Centres the dialog's message text. The lookup uses the platform's standard message id.
        val messageText = alertDialog.findViewById<TextView>(android.R.id.message)!!
        messageText.gravity = Gravity.CENTER
    }

    /**
     * The swipe listeners pass these values as plain literals 0 to 3, and alertDialogWindow
     * matches on them before forwarding them to onSwipeActionToFriend.
     */
    companion object {
        const val EVENT_DELETE_FRIEND = 0
        const val EVENT_DELETE_REQUEST_OUT = 1
        const val EVENT_ACCEPT_FRIEND = 2
        const val EVENT_DECLINE_FRIEND = 3
    }

}
