/*
 * Lets the user search other users, send them friendship requests and invite phone contacts by
 * e-mail. Each edit of the search field starts a network search in FriendshipRequestViewModel; its
 * usersSearched list feeds the recycler and toggles the empty-state view. Tapping a result opens a
 * confirm dialog whose accept button asks the view model to send the request, and the status code
 * comes back through onResultRequest. Inviting chains a view-model event, the READ_CONTACTS
 * permission request, the contact picker, an e-mail lookup and sendMail. binding and
 * friendshipRequestViewModel are set in onCreateView, and every callback here relies on that.
 */
package es.selsaren.q.applibros.screens.friendshiprequest

import android.Manifest
import android.annotation.SuppressLint
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.launch
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import es.selsaren.q.applibros.R
import es.selsaren.q.applibros.adapters.RecyclerUserSearchListener
import es.selsaren.q.applibros.adapters.UserSearchRecyclerAdapter
import es.selsaren.q.applibros.database.user.UserDatabase
import es.selsaren.q.applibros.databinding.FragmentFriendshipRequestBinding
import es.selsaren.q.applibros.models.User
import es.selsaren.q.applibros.utils.Event
import es.selsaren.q.applibros.utils.hideKeyboard
import es.selsaren.q.applibros.utils.sendMail
import es.selsaren.q.applibros.utils.snackBar

class FriendshipRequestFragment : Fragment() {

    companion object {

        /**
         * The tag is 23 characters long, the limit older Android versions accept for log tags.
         */
        private const val TAG = "FriendshipRequestFragme"

        /**
         * These codes choose what the accept button does in alertDialogWindow.
         */
        private const val EVENT_REQUEST_FRIENDSHIP = 0
        private const val EVENT_INFO = 1
    }

    /**
     * Assigned in onCreateView; touching it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentFriendshipRequestBinding

    private lateinit var friendshipRequestViewModel: FriendshipRequestViewModel

    /**
     * Launchers are registered as field initializers because registerForActivityResult must run
     * before the fragment is started. The lambda refers to startForResult, declared below, but
     * only runs after both fields exist.
     */
    private val contactPermission =
        registerForActivityResult(
            ActivityResultContracts
                .RequestPermission()
        ) { isGranted: Boolean ->
            binding.root
            // A refusal only logs; the user gets no message.
            if (isGranted) {
                // launch() with no argument works because the picker's input type is Void.
                startForResult
                    .launch()
            } else {
                Log.d(TAG, "Not Permitted")
            }
        }

    // Sends an invitation mail to every e-mail address of the picked contact
    @SuppressLint("Range")
    private val startForResult =
        registerForActivityResult(
            ActivityResultContracts
                .PickContact()
        ) { result: Uri? ->
            result?.let {
                // result is null when the user leaves the picker without choosing, so nothing is
                // queried. The cursor is null when the fragment has no context.
                val cursor: Cursor? =
                    context?.contentResolver
                        ?.query(result, null, null, null, null)
                if (cursor != null) {
                    if (cursor.count > 0) {
                        while (cursor.moveToNext()) {
                            // The picked contact's _ID is the key for the e-mail query below.
                            // @SuppressLint("Range") silences lint about getColumnIndex possibly
                            // returning -1.
                            val id: String =
                                cursor
                                    .getString(cursor
                                        .getColumnIndex(
                                            ContactsContract
                                                .Contacts._ID
                                        ))
                            // Selects every e-mail row of this contact, passing the id as a bound
                            // argument rather than concatenating it.
                            val cur1: Cursor? =
                                context?.contentResolver
                                    ?.query(
                                        ContactsContract
                                            .CommonDataKinds
                                            .Email.CONTENT_URI,
                                        null,
                                        ContactsContract
                                            .CommonDataKinds
                                            .Email.CONTACT_ID +
                                                " = ?",
                                        arrayOf(id), null
                                    )
                            cur1?.let {
                                // Holds the last address read. It stays empty only when the
                                // contact has no e-mail rows. Example: a contact with two
                                // addresses causes two sendEmailTo calls and no snackbar.
                                var email: String = ""
                                while (cur1.moveToNext()) {
                                    email = cur1.getString(
                                        cur1.getColumnIndex(
                                            ContactsContract
                                                .CommonDataKinds
                                                .Email.DATA
                                        )
                                    )
                                    // Each address starts its own sendMail call.
                                    sendEmailTo(email)
                                }
                                // The e-mail cursor is closed inside the outer loop. The contact
                                // cursor is closed after the loop.
                                cur1.close()
                                if (email.isEmpty()) {
                                    binding.root.snackBar(getString(R.string.friend_email_not_valid))
                                }
                            }
                        }
                    }
                    cursor.close()
                }
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment returns the root and the framework attaches
        // it.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_friendship_request,
            container, false
        )
        // The factory builds the view model with no arguments. Scoping it to this fragment keeps
        // it across configuration changes.
        friendshipRequestViewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return FriendshipRequestViewModel() as T
            }
        }).get(FriendshipRequestViewModel::class.java)
        binding.friendshipRequestViewModel = friendshipRequestViewModel
        // Needed so LiveData in the layout's binding expressions updates with the view's
        // lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        val manager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        // A tap opens the confirm dialog with a cancel button and passes the tapped user, which
        // the accept action requires.
        val adapter = UserSearchRecyclerAdapter(RecyclerUserSearchListener { userSearch ->
            alertDialogWindow(
                EVENT_REQUEST_FRIENDSHIP,
                getString(R.string.confirm_send_friendship_request),
                cancelButton = true,
                userSearch
            )
        })
        binding.searchFriendshipRecycler.layoutManager = manager
        binding.searchFriendshipRecycler.adapter = adapter
        friendshipRequestViewModel.usersSearched
            .observe(viewLifecycleOwner, Observer { changeUserList ->
                binding.emptyState.visibility =
                    if (changeUserList.isEmpty()) View.VISIBLE else View.GONE
                adapter.submitList(changeUserList)
                adapter.notifyDataSetChanged()
            })
        friendshipRequestViewModel.onErrorSearch.observe(viewLifecycleOwner,
            Observer { event ->
                event.getContentIfNotHandled()?.let {
                    // Code 500 shows the server-error text; every other code shows the generic
                    // try-later text.
                    when (it) {
                        500 -> {
                            binding.root.snackBar(getString(R.string.server_error))
                        }
                        else -> {
                            binding.root.snackBar(getString(R.string.error_try_later))
                        }
                    }
                }
            })
        binding.searchUserEditText.addTextChangedListener(object
            : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence, start: Int,
                before: Int, count: Int
            ) {
            }

            // Every edit searches with the full current text, so clearing the field also sends a
            // search with an empty string.
            override fun afterTextChanged(s: Editable?) {
                friendshipRequestViewModel
                    .getUsersSearchFromNetwork(s.toString())
            }
        })
        // The end icon only hides the keyboard; the search already follows typing.
        binding.searchUserTextInput.setEndIconOnClickListener { hideKeyboard() }
        // && binds tighter than ||, so the Enter check needs both ACTION_DOWN and KEYCODE_ENTER.
        // Returning true consumes every editor action, even those that don't hide the keyboard.
        binding.searchUserEditText.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                actionId == EditorInfo.IME_ACTION_DONE ||
                event?.action == KeyEvent.ACTION_DOWN &&
                event.keyCode == KeyEvent.KEYCODE_ENTER) {
                hideKeyboard()
            }
            true
        }

        friendshipRequestViewModel.onResultRequest.observe(viewLifecycleOwner,
            Observer { event ->
                event.getContentIfNotHandled()?.let {
                    when (it) {
                        // 204 means the request was sent. 400 opens an info dialog with no cancel
                        // button and no user. Anything else shows the generic error.
                        204 -> {
                            binding.root.snackBar(getString(R.string.friendship_request_sent))
                        }
                        400 -> {
                            alertDialogWindow(
                                EVENT_INFO,
                                getString(R.string.friendship_request_already_existed), false, null)
                        }
                        else -> {
                            binding.root.snackBar(getString(R.string.error_try_later))
                        }
                    }
                }
            })
        friendshipRequestViewModel.onSendInviteMailClicked.observe(viewLifecycleOwner,
            Observer { event -> event.getContentIfNotHandled()?.let {
                // Asking for the permission starts the invite chain handled by the two launchers
                // above.
                contactPermission.launch(Manifest.permission.READ_CONTACTS)
            } })
        return binding.root
    }

    /**
     * event picks the accept action. user must be non-null for EVENT_REQUEST_FRIENDSHIP because of
     * the !! below; EVENT_INFO ignores it.
     */
    fun alertDialogWindow(
        event: Int,
        msg: String,
        cancelButton: Boolean = false,
        user: User?
    ) {
        val dialogWindow = AlertDialog.Builder(requireContext())
        dialogWindow.apply {
            setMessage(msg)
            // AlertDialog closes itself after a button click, so the request branch needs no
            // dismiss.
            setPositiveButton(getString(R.string.btn_dialog_accept)) { dialog, _ ->
                when (event) {
                    EVENT_REQUEST_FRIENDSHIP -> {
                        friendshipRequestViewModel
                            .onRequestFriendshipFromNetwork(user!!)
                    }
                    EVENT_INFO -> {
                        dialog.dismiss()
                    }
                }
            }
            // The negative button is added only when cancelButton is true; otherwise the dialog
            // has just the accept button.
            if (cancelButton) setNegativeButton(getString(R.string.dialog_window_cancel))
            { dialog, _ -> dialog.dismiss() }
        }
        // The message view exists only once the dialog is shown, so it is looked up after show()
        // and centred. The !! throws if the view is missing.
        val dialog = dialogWindow.show()
        val textView = dialog.findViewById<View>(android.R.id.message) as TextView?
        textView!!.gravity = Gravity.CENTER
    }

    /**
     * The subject is the stored user's completeName, a space and the subject string, e.g. "Ana
     * Ruiz " plus that text. It reads from UserDatabase on each call.
     */
    private fun sendEmailTo(email: String) {
        sendMail(
            requireActivity(),
            arrayOf(email),
            UserDatabase.getInstance(requireContext())
                .userDatabaseDao.getUser().completeName +
                    ' ' + getString(R.string.email_subject),
            getString(R.string.email_msg)
        )
    }

}
