/*
 * Exercises the friends screens against a live backend. Each test signs up a fresh user through
 * `AppDriver` and logs the same account in on a `Device`. It then creates other accounts and sets
 * up friendships, requests, books and loans through API calls before opening Friends. Every check
 * pairs the rows a RecyclerView shows with what a later GET returns, so each screen action is
 * confirmed on the server. The shared helpers cover the common paths: `openFriends` refreshes Home
 * first, `swipeAction` swipes, taps and answers the dialog, and `days` fills the loan-days dialog.
 */
package es.selsaren.q.applibros

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The friends jobs: lists and requests, finding users, inviting, a friend's books and loan history. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class FriendJobsTest {

    private val app = AppDriver()
    /**
     * One suffix is shared by the main email and every `person` email. All accounts of a test
     * therefore share it, and accounts of different tests differ.
     */
    private val n = System.nanoTime()
    private val email = "me$n@example.com"

    private fun openFriends() {
        // Home's refresh brings what the others did since I logged in.
        shadowOf(app.activity).clickMenuItem(R.id.refreshCounts)
        app.settle()
        // The tile's first child is tapped, not the tile itself.
        app.view<ViewGroup>(R.id.homeToFriends).getChildAt(0).performClick()
        app.waitFor("my friends") { app.shown(R.id.filterConfirmedFriends) }
        app.watchMessages()
    }

    /**
     * The email's local part is the lowercased first name plus `n`; for example, Fede with n = 42
     * gives fede42. `name` and `surname` become the row text shown, such as "Fede Friend".
     */
    private fun person(name: String, surname: String) = Device().register("${name.lowercase()}$n@example.com", name, surname)

    /**
     * Reads only the rows currently attached as children, in screen order. Any child without a
     * `nameFriend` view is dropped by `mapNotNull`.
     */
    private fun rows(list: RecyclerView) = (0 until list.childCount).mapNotNull {
        list.getChildAt(it).findViewById<TextView>(R.id.nameFriend)?.text?.toString()
    }

    /**
     * Waits until the latest dialog is showing, so a call made right after a tap does not get an
     * older dialog that was already dismissed.
     */
    private fun dialog(): android.app.Dialog {
        app.waitFor("a dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        return ShadowDialog.getLatestDialog()
    }

    /**
     * Works only with `AlertDialog` buttons. The `settle` call lets the answer's work run before
     * the caller checks anything.
     */
    private fun answer(positive: Boolean) {
        (dialog() as AlertDialog).getButton(if (positive) DialogInterface.BUTTON_POSITIVE else DialogInterface.BUTTON_NEGATIVE).performClick()
        app.settle()
    }

    /** Swipes the row with the name and taps its index-th icon button from the right, then answers the dialog. */
    private fun swipeAction(list: RecyclerView, name: String, index: Int, positive: Boolean = true) {
        app.swipe(list, row(list, name))
        app.tapSwipeButton(list, row(list, name), index = index)
        answer(positive)
    }

    /**
     * Extension on `Device`: GETs a list of objects and keeps each object's name field.
     */
    private fun Device.names(path: String) = (ok("GET", path) as List<*>).map { (it as Map<*, *>)["name"] }

    @Test
    fun friendsAndRequests() {
        app.signUp(email)
        // The app and this `Device` are the same account, so API calls as `me` can be compared
        // with what the screens show.
        val me = Device().logIn(email)
        val fede = person("Fede", "Friend")
        fede.befriend(me)
        // Vera declined my request: hidden while the switch is off, and kept when Sara's is withdrawn.
        val vera = person("Vera", "Declined")
        me.ok("PUT", "api/me/friends/requests", mapOf("userID" to vera.userId()))
        // `single` fails unless Vera has exactly this one received request. Its `requestID`
        // becomes part of the DELETE path.
        val veraRequest = ((vera.ok("GET", "api/me/friends/requests") as List<*>).single() as Map<*, *>)["requestID"].num()
        vera.ok("DELETE", "api/me/friends/requests/$veraRequest")
        val sara = person("Sara", "Sent")
        me.ok("PUT", "api/me/friends/requests", mapOf("userID" to sara.userId()))
        val rita = person("Rita", "Received")
        val rosa = person("Rosa", "Received")
        // Two incoming requests give the received list one row to accept and one to decline.
        rita.ok("PUT", "api/me/friends/requests", mapOf("userID" to me.userId()))
        rosa.ok("PUT", "api/me/friends/requests", mapOf("userID" to me.userId()))
        openFriends()

        // J62: friends, sent and received requests, and the search.
        val friends = app.view<RecyclerView>(R.id.friendsRecycler)
        app.waitFor("my friend") { rows(friends) == listOf("Fede Friend") }
        app.tap(R.id.filterFirendReqOut)
        val sent = app.view<RecyclerView>(R.id.friendsRequestOutRecycler)
        app.waitFor("my sent request") { rows(sent) == listOf("Sara Sent") }
        // Request rows carry today's date in dd/MM/yyyy, formatted into the request strings for
        // comparison.
        val today = java.time.LocalDate.now().format(java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy"))
        assertTrue(app.sees(app.string(R.string.friend_request_out, today)))
        // On the sent tab, the received-request text must not be visible anywhere.
        assertFalse(app.sees(app.string(R.string.friend_request_in, today)))
        app.tap(R.id.filterFriendReqIn)
        val received = app.view<RecyclerView>(R.id.friendsRequestInRecycler)
        app.waitFor("the requests to me") { rows(received).toSet() == setOf("Rita Received", "Rosa Received") }
        assertTrue(app.sees(app.string(R.string.friend_request_in, today)))
        // The search matches part of the name regardless of case: "rit" finds "Rita Received".
        app.type(R.id.searchEditText, "rit")
        app.waitFor("the search result") { rows(received) == listOf("Rita Received") }
        // Clearing the search brings back the whole list.
        app.type(R.id.searchEditText, "")
        app.waitFor("both requests") { rows(received).size == 2 }

        // J65: accept Rita (the second button); J66: decline Rosa (the first). No error follows a success.
        swipeAction(received, "Rita Received", 1)
        // Both sides are checked: the server's friend list gains Rita, and her row leaves the
        // received list.
        app.waitFor("Rita a friend") { me.names("api/me/friends").contains("Rita") && !rows(received).contains("Rita Received") }
        swipeAction(received, "Rosa Received", 0)
        app.waitFor("Rosa declined") { rows(received).isEmpty() }
        // Compared with 3.0 because the parsed JSON number is a Double. `single` also requires
        // Rosa to have exactly one sent request.
        assertEquals(3.0, (rosa.ok("GET", "api/me/friends/requests/toothers") as List<*>).map { (it as Map<*, *>)["status"] }.single())

        // J64: withdraw the request to Sara.
        app.tap(R.id.filterFirendReqOut)
        swipeAction(sent, "Sara Sent", 0)
        app.waitFor("the withdrawn request gone") { rows(sent).isEmpty() }
        assertEquals(listOf("Vera"), me.names("api/me/friends/requests/toothers"))

        // J63: removing Fede, cancelled, keeps him; removing Rita, confirmed, removes her.
        app.tap(R.id.filterConfirmedFriends)
        app.waitFor("my friends") { rows(friends).toSet() == setOf("Fede Friend", "Rita Received") }
        // A negative answer must leave both the row and the server-side friendship in place. The
        // extra `settle` lets any late work finish before the check.
        swipeAction(friends, "Fede Friend", 0, positive = false)
        app.settle()
        assertTrue(rows(friends).contains("Fede Friend"))
        assertTrue(me.names("api/me/friends").contains("Fede"))
        // With a search showing Rita alone, Rita is the one removed.
        app.type(R.id.searchEditText, "rit")
        app.waitFor("the search result") { rows(friends) == listOf("Rita Received") }
        swipeAction(friends, "Rita Received", 0)
        // `waitFor` polls the server and the list together until both show the removal, with Fede
        // still present.
        app.waitFor("Rita removed") { !me.names("api/me/friends").contains("Rita") && rows(friends) == listOf("Fede Friend") }
        assertTrue(me.names("api/me/friends").contains("Fede"))
        app.settle()
        // Read after a final `settle`, so an error message raised late by any earlier action is
        // still caught.
        assertFalse(app.messagesShown().contains(app.string(R.string.error_try_later)))
    }

    @Test
    fun findUsersAskFriendshipAndInviteContacts() {
        app.signUp(email)
        val me = Device().logIn(email)
        val zoe = person("Zoe", "Zeta")
        val yago = person("Yago", "Ya")
        yago.ok("PUT", "api/me/friends/requests", mapOf("userID" to me.userId()))
        openFriends()
        // On Friends, the FAB opens the user search.
        app.tap(R.id.fab)
        app.waitFor("the user search") { app.shown(R.id.searchUserEditText) }
        app.watchMessages()
        val users = app.view<RecyclerView>(R.id.searchFriendshipRecycler)

        // J67: no match shows the empty state; a user found gets a request; an existing one: its dialog.
        app.type(R.id.searchUserEditText, "nobody$n")
        app.waitFor("the empty state") { app.shown(R.id.emptyState) }
        app.type(R.id.searchUserEditText, "Zoe Zeta")
        app.waitFor("Zoe found") { rows(users) == listOf("Zoe Zeta") }
        // Tapping a found user brings up a confirmation; `answer(true)` sends the request.
        users.getChildAt(0).findViewById<View>(R.id.friendCardView).performClick()
        answer(true)
        app.message(app.string(R.string.friendship_request_sent))
        // Zoe must see exactly one received request, and its sender's name must be Ana.
        assertEquals(listOf("Ana"), zoe.names("api/me/friends/requests"))
        // Yago has already sent a request to this user, so asking him again must bring up the
        // already-existed dialog.
        app.type(R.id.searchUserEditText, "Yago Ya")
        app.waitFor("Yago found") { rows(users) == listOf("Yago Ya") }
        users.getChildAt(0).findViewById<View>(R.id.friendCardView).performClick()
        answer(true)
        // Checks the message text of the newest dialog, not merely that one is showing. The
        // following `answer(true)` closes it.
        app.waitFor("the existing request's dialog") {
            (ShadowDialog.getLatestDialog() as? AlertDialog)?.findViewById<TextView>(android.R.id.message)?.text ==
                app.string(R.string.friendship_request_already_existed)
        }
        answer(true)

        // J68: invite a contact by email; a contact without email: its message.
        Robolectric.setupContentProvider(Contacts::class.java, "com.android.contacts")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)
        // Taps invite, checks that a pick intent was started for a result, and returns a contact
        // Uri ending in the given id, as if the user had chosen that contact.
        fun pick(contact: Int) {
            app.tap(R.id.btnInviteContacts)
            val picker = shadowOf(app.activity).nextStartedActivityForResult
            assertEquals(Intent.ACTION_PICK, picker.intent.action)
            shadowOf(app.activity).receiveResult(picker.intent, Activity.RESULT_OK,
                Intent().setData(Uri.parse("content://com.android.contacts/contacts/$contact")))
            app.settle()
        }
        pick(1)
        // The email intent arrives wrapped, so it is read from `EXTRA_INTENT`, the extra in which
        // a chooser carries its target.
        val mail = shadowOf(app.activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(listOf("lola@example.com"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        // Contact 2 has no email row, so the screen shows the invalid-email message instead of
        // starting an invite.
        pick(2)
        app.message(app.string(R.string.friend_email_not_valid))
    }

    @Test
    fun friendBooksAskToBorrowAndLoanHistory() {
        app.signUp(email)
        val me = Device().logIn(email)
        val fede = person("Fede", "Friend")
        fede.befriend(me)
        // Each id is taken from its POST answer. The room is created inside the Bilbao library.
        val library = fede.ok("POST", "api/libraries", mapOf("name" to "Casa", "city" to "Bilbao")).id()
        val room = fede.ok("POST", "api/libraries/$library/rooms", mapOf("name" to "Salon")).id()
        // Dune and Ulises sit in that room, so they carry the city. Emma has no room and so no
        // city.
        val dune = fede.book("Dune", mapOf("categories" to listOf("Ciencia"), "roomID" to room))
        fede.book("Emma", mapOf("categories" to listOf("Novela")))
        // Ulises goes through `borrow` from Fede to the user, so it appears in the loan history.
        // It also carries both categories.
        me.borrow(fede, fede.book("Ulises", mapOf("categories" to listOf("Novela", "Ciencia"), "roomID" to room)))
        openFriends()
        val friends = app.view<RecyclerView>(R.id.friendsRecycler)
        app.waitFor("my friend") { rows(friends) == listOf("Fede Friend") }
        friends.getChildAt(0).findViewById<View>(R.id.friendCardView).performClick()
        // Waits for all three rows to show before any titles are read.
        app.waitFor("Fede's books") { app.shown(R.id.booksFriendRecycler) && rowTitles(app.view(R.id.booksFriendRecycler)).size == 3 }
        val books = app.view<RecyclerView>(R.id.booksFriendRecycler)
        // By city first (Bilbao, then none), then title.
        assertEquals(listOf("Dune", "Ulises", "Emma"), rowTitles(books))

        // J70: ask to borrow Dune; empty days send nothing.
        val ask = app.string(R.string.ask_for_loan)
        // `swipe` returns the labels of the buttons it reveals; only the ask button may be among
        // them.
        assertEquals(listOf(ask), app.swipe(books, row(books, "Dune")))
        app.tapSwipeButton(books, row(books, "Dune"), ask)
        // An empty days value is submitted. The friend's received list staying empty shows that
        // nothing reached the server.
        days("")
        assertEquals(emptyList<Any>(), fede.titles("api/borrows/requests/received"))
        app.swipe(books, row(books, "Dune"))
        app.tapSwipeButton(books, row(books, "Dune"), ask)
        days("15")
        app.waitFor("the loan request") { fede.titles("api/borrows/requests/received") == listOf("Dune") }
        assertEquals(app.string(R.string.ask_for_loan_send), ShadowToast.getTextOfLatestToast())
        // The request's book id must equal Dune's. The JSON number is a Double, so it is converted
        // with `toInt` before comparing.
        assertEquals(dune, ((fede.loan("api/borrows/requests/received", "Dune")["book"] as Map<*, *>)["id"] as Double).toInt())

        // J69: category on and off, search and cleared, city, sort, layouts.
        fun chip(name: String) = app.view<RecyclerView>(R.id.filterFriendBookRecylcer).let { strip ->
            (0 until strip.childCount).map { strip.getChildAt(it) }
                .first { it.findViewById<TextView>(R.id.recyclerItemLetterText)?.text == name }.findViewById<View>(R.id.recyclerItemLetterLayout)
        }
        // There are two chips, one for each category the friend's books use.
        app.waitFor("the category filters") { app.view<RecyclerView>(R.id.filterFriendBookRecylcer).childCount == 2 }
        // With only Novela on, Dune, which is Ciencia only, is hidden.
        chip("Novela").performClick(); app.settle()
        assertEquals(listOf("Ulises", "Emma"), rowTitles(books))
        // Ulises matches both categories and shows once.
        chip("Ciencia").performClick(); app.settle()
        assertEquals(listOf("Dune", "Ulises", "Emma"), rowTitles(books))
        chip("Ciencia").performClick(); app.settle()
        // With both chips off again, all three books show in the original order.
        chip("Novela").performClick(); app.settle()
        assertEquals(listOf("Dune", "Ulises", "Emma"), rowTitles(books))
        // The title search ignores case: "dun" finds Dune.
        app.type(R.id.searchFriendBookEditText, "dun")
        assertEquals(listOf("Dune"), rowTitles(books))
        app.type(R.id.searchFriendBookEditText, "")
        assertEquals(listOf("Dune", "Ulises", "Emma"), rowTitles(books))
        app.tap(R.id.filterByLocation)
        // Popup order is: show all, then each city, then no city.
        val cities = cityPopup()
        assertEquals(listOf(app.string(R.string.toolbar_menu_show_all_locations), "Bilbao", app.string(R.string.toolbar_menu_show_no_city)),
            (0 until cities.childCount).map { (cities.getChildAt(it) as TextView).text.toString() })
        // Index 2 is the no-city entry, which leaves only the roomless Emma.
        cities.getChildAt(2).performClick(); app.settle()
        assertEquals(listOf("Emma"), rowTitles(books))
        app.tap(R.id.filterByLocation)
        // Index 0, show all, clears the city filter.
        cityPopup().getChildAt(0).performClick()
        app.settle()
        assertEquals(listOf("Dune", "Ulises", "Emma"), rowTitles(books))
        // Tapping the bottom bar's title switches to plain title order, so Ulises moves after
        // Emma.
        app.tap(R.id.bottomBarTitle)
        assertEquals(listOf("Dune", "Emma", "Ulises"), rowTitles(books))
        val bar = app.view<BottomAppBar>(R.id.bottomBar)
        // `performIdentifierAction` runs the menu item as if it were chosen. The type of layout
        // manager then tells which layout is active.
        bar.menu.performIdentifierAction(R.id.gridLayout, 0); app.settle()
        assertTrue(books.layoutManager is GridLayoutManager)
        bar.menu.performIdentifierAction(R.id.linearLayoutBig, 0); app.settle()
        assertFalse(books.layoutManager is GridLayoutManager)

        // J69: a book's detail and Back; J71: the loan history, a book's detail and Back.
        books.getChildAt(row(books, "Dune")).findViewById<View>(R.id.bookCardView).performClick()
        app.waitFor("Dune's detail") { app.shown(R.id.authorsBook) }
        back()
        // Tab 1 is the loan history, which lists only Ulises, the book that went through `borrow`.
        app.view<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        app.waitFor("the loan history") { app.shown(R.id.loanFriendHistoryRecycler) && rowTitles(app.view(R.id.loanFriendHistoryRecycler)) == listOf("Ulises") }
        app.view<RecyclerView>(R.id.loanFriendHistoryRecycler).getChildAt(0).findViewById<View>(R.id.bookCardView).performClick()
        app.waitFor("Ulises' detail") { app.shown(R.id.authorsBook) }
        back()

        // Back to My friends and Fede's page again: the books show, and Dune was asked for already.
        app.activity.onBackPressedDispatcher.onBackPressed(); app.settle()
        // Checked through the earlier `friends` reference, so the friends screen must show that
        // same RecyclerView again.
        app.waitFor("my friends again") { app.shown(R.id.friendsRecycler) && rows(friends) == listOf("Fede Friend") }
        friends.getChildAt(0).findViewById<View>(R.id.friendCardView).performClick()
        app.waitFor("Fede's books again") { app.shown(R.id.booksFriendRecycler) && rowTitles(app.view(R.id.booksFriendRecycler)).size == 3 }
        val again = app.view<RecyclerView>(R.id.booksFriendRecycler)
        app.swipe(again, row(again, "Dune"))
        app.tapSwipeButton(again, row(again, "Dune"), ask)
        // The earlier request for Dune is remembered, so the ask button only shows a toast saying
        // it was already done.
        assertEquals(app.string(R.string.ask_for_loan_already_done), ShadowToast.getTextOfLatestToast())

        // My request of Dune withdrawn on the server: the sync after asking for Emma drops it, so
        // after a restart Dune can be asked for again.
        me.ok("DELETE", "api/borrows/requests/${fede.loan("api/borrows/requests/received", "Dune").id()}/remove")
        app.swipe(again, row(again, "Emma"))
        app.tapSwipeButton(again, row(again, "Emma"), ask)
        days("15")
        app.waitFor("Emma asked for") { fede.titles("api/borrows/requests/received") == listOf("Emma") }
        app.settle()
        // `restart` recreates the app, so the final check depends on what the sync stored, not on
        // the screen's memory.
        app.restart()
        openFriends()
        app.waitFor("my friend") { rows(app.view(R.id.friendsRecycler)) == listOf("Fede Friend") }
        app.view<RecyclerView>(R.id.friendsRecycler).getChildAt(0).findViewById<View>(R.id.friendCardView).performClick()
        app.waitFor("Fede's books") { app.shown(R.id.booksFriendRecycler) && rowTitles(app.view(R.id.booksFriendRecycler)).size == 3 }
        val last = app.view<RecyclerView>(R.id.booksFriendRecycler)
        app.swipe(last, row(last, "Dune"))
        app.tapSwipeButton(last, row(last, "Dune"), ask)
        // The days dialog opens again, proving Dune can be asked for once more.
        assertTrue(dialog().findViewById<View>(R.id.editTextDialog) != null)
    }

    /** The city list of the popup the location icon opened, laid out as shown. */
    private fun cityPopup(): RecyclerView {
        val content = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!.contentView
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        content.layout(0, 0, content.measuredWidth, content.measuredHeight)
        return content.findViewById(R.id.recyclerView)
    }

    /**
     * Waits for the tab layout, so the next step runs on the friend's page.
     */
    private fun back() {
        app.activity.onBackPressedDispatcher.onBackPressed()
        app.settle()
        app.waitFor("Fede's page") { app.shown(R.id.tabLayout) }
    }

    /** Types the days in the time dialog and presses OK. */
    private fun days(value: String) {
        // Used for both empty and numeric values. The `settle` after OK lets any resulting request
        // go out before the test checks the server.
        val d = dialog()
        d.findViewById<android.widget.EditText>(R.id.editTextDialog).setText(value)
        d.findViewById<View>(R.id.btnDialogOk).performClick()
        app.settle()
    }

    /** The phone's contacts, as the contact picker's answer is read: 1 has an email, 2 has none. */
    class Contacts : ContentProvider() {
        override fun onCreate() = true
        /**
         * Queries whose path starts with `contacts` get one `_id` row holding the Uri's last
         * segment. Any other query gets an email row only when its first argument is "1", so
         * contact 2 yields an empty cursor.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            if (uri.pathSegments.first() == "contacts") MatrixCursor(arrayOf("_id")).apply { addRow(arrayOf(uri.lastPathSegment)) }
            else MatrixCursor(arrayOf("contact_id", "data1")).apply { if (args?.firstOrNull() == "1") addRow(arrayOf("1", "lola@example.com")) }
        /**
         * Type, insert, delete and update do nothing and return null or 0.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }
}

