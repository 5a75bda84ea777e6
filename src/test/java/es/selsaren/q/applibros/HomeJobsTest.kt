/*
 * Checks Home's dashboard through the screens: refreshed counts, each tile and FAB entry, opening
 * a book from notification extras, stored tokens and notification channels. Each test signs up or
 * starts on its own activity, with an email made unique by `nanoTime`. A second `Device` makes
 * changes through the API, acting as the same user or as another user. This gives Home's refresh,
 * or the notification intent, something to show.
 */
package es.selsaren.q.applibros

import android.app.NotificationManager
import android.content.DialogInterface
import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import es.selsaren.q.applibros.utils.currentDay
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The Home dashboard's jobs: refresh (J12/N4), its tiles and FAB (J13), a recommended book (J14), channels (N6). */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {

    private val app = AppDriver()
    private val email = "reader${System.nanoTime()}@example.com"

    /**
     * Reads the support action bar's title, which is how the tests tell which screen is open.
     */
    private fun title() = app.activity.supportActionBar?.title?.toString()

    /**
     * Every child of the counts layout is cast to `TextView`, and their texts are returned in
     * order.
     */
    private fun counts(id: Int) = app.view<ViewGroup>(id).children.map { (it as TextView).text.toString() }.toList()

    /** Back; the new-book screens first ask whether to save, and their "Exit" leaves without saving. */
    private fun backToHome(asks: Boolean = false) {
        app.activity.onBackPressed()
        // Waits 300 ms so that a save dialog, when one is asked for, is showing before its Exit
        // button is tapped.
        app.settle(300)
        if (asks) (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        app.waitFor("home") { app.shown(R.id.homeToBooks) }
    }

    @Test
    fun refreshBringsInWhatAnotherDeviceOfTheUserAdded() {
        app.signUp(email)
        // A new account starts with a single count of 0 in `linearLayout15`.
        app.waitFor("the empty counts") { counts(R.id.linearLayout15) == listOf("0") }
        val other = Device().logIn(email)
        assertEquals(200, other.call("POST", "api/books", mapOf("title" to "Fortunata y Jacinta")).first)
        assertEquals(200, other.call("POST", "api/libraries", mapOf("name" to "Casa", "city" to "Madrid")).first)

        shadowOf(app.activity).clickMenuItem(R.id.refreshCounts)
        app.waitFor("one book, one library in one city") {
            // `linearLayout13` holds three counts. After one library in Madrid, they must read 1,
            // 0 and 1.
            counts(R.id.linearLayout15) == listOf("1") && counts(R.id.linearLayout13) == listOf("1", "0", "1")
        }
    }

    @Test
    fun theFirstStartOfADayRefreshesTheStoredTokens() {
        app.signUp(email)
        // Keeps the old refresh token. Setting `lastDay` to -1 makes the next start differ from
        // `currentDay`.
        val refresh = prefs.refreshToken
        prefs.lastDay = -1
        app.restart()
        // Both must change: `lastDay` becomes `currentDay`, and a new refresh token is stored.
        app.waitFor("today's tokens") { prefs.lastDay == currentDay && prefs.refreshToken != refresh }
    }

    @Test
    fun eachTileAndBothFabEntriesOpenTheirScreens() {
        app.signUp(email)
        val tiles = mapOf(R.id.homeToBooks to R.string.label_my_books, R.id.homeToLibraries to R.string.label_my_libraries,
            R.id.homeToFriends to R.string.label_my_friends, R.id.homeToLoans to R.string.label_my_loans,
            R.id.homeToSearch to R.string.label_search)
        // Each tile must open a screen titled with its label, and Back returns Home before the
        // next tile is tried.
        for ((tile, label) in tiles) {
            // A finger lands on the card's inner layout, which holds the click listener.
            app.view<ViewGroup>(tile).getChildAt(0).performClick()
            app.waitFor(app.string(label)) { title() == app.string(label) }
            backToHome()
        }
        for ((entry, label) in mapOf(R.id.extendedFabBook to R.string.label_new_book,
                R.id.extendedFabMultipleBook to R.string.label_new_multiple_book)) {
            // The FAB's entries show only after the FAB is tapped, so each loop opens it again.
            app.tap(R.id.fab)
            app.waitFor("the FAB's entries") { app.shown(entry) }
            app.tap(entry)
            app.waitFor(app.string(label)) { title() == app.string(label) }
            backToHome(asks = true)
        }
    }

    @Test
    fun aRecommendedBookOpensFromItsNotification() {
        val other = Device().register("friend${System.nanoTime()}@example.com")
        val (code, book) = other.call("POST", "api/books", mapOf("title" to "La Regenta", "visibility" to 1))
        assertEquals(200, code)
        // The id is read from the POST answer and passed on below as a String extra.
        val bookId = ((book as Map<*, *>)["id"] as Number).toInt()
        app.signUp(email)

        // A notification's tap starts MainActivity with the push message's data as extras.
        app.activity.finish()
        app.settle(200)
        app.activity = Robolectric.buildActivity(MainActivity::class.java,
            Intent(app.activity, MainActivity::class.java).putExtra("bookID", "$bookId")).setup().get()
        app.waitFor("the book's detail") { title() == app.string(R.string.label_book_detail) && app.sees("La Regenta") }
    }

    @Test
    fun homeCreatesBothNotificationChannels() {
        app.start()
        // Starting the app is enough; the channel ids must be exactly these two.
        val channels = app.activity.getSystemService(NotificationManager::class.java).notificationChannels.map { it.id }
        assertEquals(setOf(app.string(R.string.channel_id_recommend), app.string(R.string.channel_id_borrows)), channels.toSet())
    }
}
