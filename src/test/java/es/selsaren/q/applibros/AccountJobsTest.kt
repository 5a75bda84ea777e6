/*
 * End-to-end checks of the email account flows under Robolectric. Each test drives the real
 * screens through AppDriver against the replacement backend, types into the forms, taps and waits
 * until a screen or message appears. Login and registration need giveFcmToken after every arrival
 * on those screens, since the token is set on the ViewModel of the screen shown then.
 */
package es.selsaren.q.applibros

import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The email account jobs, through the app's screens against the replacement backend. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {

    private val app = AppDriver()
    /**
     * A fresh address per test instance, so registrations never collide on the backend the tests
     * share.
     */
    private val email = "reader${System.nanoTime()}@example.com"

    private fun openLogin() {
        app.start()
        app.waitFor("the login form") { app.shown(R.id.btnLogin) }
        // This must follow the wait, because giveFcmToken looks for a resumed login or sign-in
        // screen.
        app.giveFcmToken()
    }

    /**
     * repeat defaults to pass, so only the mismatch case gives it; the button is tapped after all
     * five fields are set.
     */
    private fun fillRegistration(mail: String, pass: String, repeat: String = pass) {
        app.type(R.id.emailEditText, mail)
        app.type(R.id.nameEditText, "Ana")
        app.type(R.id.lastNameEditText, "Lopez")
        app.type(R.id.passEditText, pass)
        app.type(R.id.repeatPassEditText, repeat)
        app.tap(R.id.btnSignin)
    }

    private fun register(pass: String = "secret1") {
        app.tap(R.id.register)
        app.waitFor("the registration form") { app.shown(R.id.repeatPassEditText) }
        app.giveFcmToken()
        fillRegistration(email, pass)
        app.waitFor("home") { app.shown(R.id.homeToBooks) }
    }

    private fun logIn(mail: String, pass: String) {
        app.type(R.id.userEditText, mail)
        app.type(R.id.passEditText, pass)
        app.tap(R.id.btnLogin)
    }

    private fun logOut() {
        // Fires the options menu item directly through Robolectric, without opening the menu.
        org.robolectric.Shadows.shadowOf(app.activity).clickMenuItem(R.id.signout)
        app.waitFor("the login form") { app.shown(R.id.btnLogin) }
    }

    /**
     * The string is formatted with the args, then matched case-insensitively against every visible
     * text.
     */
    private fun seesMessage(id: Int, vararg args: Any) =
        app.waitFor("the message '${app.string(id, *args)}'") { app.sees(app.string(id, *args)) }

    @Test
    fun registerWithEmailShowsTheEmptyDashboard() {
        openLogin()
        register()
        // The dashboard's counts (books; libraries, rooms, cities; friends, requests; loans) are all 0.
        // Other tests' public books share this backend: the count is the one it gives this user.
        val available = (Device().logIn(email).call("GET", "api/books/search/countavailable").second as Number).toInt()
        app.waitFor("the available books") { app.sees(app.string(R.string.quantity_available_books, available)) }
        val counts = listOf(R.id.linearLayout15, R.id.linearLayout13, R.id.linearLayout11, R.id.linearLayout7)
            .flatMap { app.view<ViewGroup>(it).children.map { count -> (count as TextView).text.toString() } }
        // The four layouts hold ten count texts in all, each expected to read the formatted count
        // of 0; a child that is not a TextView fails the cast.
        assertEquals(List(10) { app.string(R.string.count, 0) }, counts)
    }

    @Test
    fun logOutFromHomeThenLogInAgain() {
        openLogin()
        register()
        logOut()
        app.giveFcmToken()
        logIn(email, "secret1")
        app.waitFor("home") { app.shown(R.id.homeToBooks) }
    }

    @Test
    fun aUserWhoLoggedInBeforeOpensStraightOnHome() {
        openLogin()
        register()
        app.restart()
        // No wait here: restart has already settled, and the stored login data must lead straight
        // to home.
        assertTrue(app.shown(R.id.homeToBooks))
        assertTrue(!app.shown(R.id.btnLogin))
    }

    @Test
    fun recoverThePasswordWithTheMailedCodeThenLogInWithTheNewOne() {
        openLogin()
        register("secret1")
        logOut()
        app.type(R.id.userEditText, email)
        app.tap(R.id.recoverPassword)
        app.waitFor("the recovery form") { app.shown(R.id.btnSignin) }
        app.tap(R.id.btnSignin)
        app.waitFor("the reset form") { app.shown(R.id.btnResetPass) }
        // The latest backend log line for this email carries the code after its last ': '.
        val code = AppDriver.backend.log.last { it.startsWith("recovery code for $email") }.substringAfterLast(": ")
        // On the reset form, the view with this id takes the code.
        app.type(R.id.emailEditText, code)
        app.type(R.id.passEditText, "secret2")
        app.type(R.id.repeatPassEditText, "secret2")
        app.tap(R.id.btnResetPass)
        app.waitFor("the login form") { app.shown(R.id.btnLogin) }
        app.giveFcmToken()
        logIn(email, "secret2")
        app.waitFor("home") { app.shown(R.id.homeToBooks) }
    }

    @Test
    fun registrationRefusesBadFieldsAndATakenEmail() {
        openLogin()
        app.tap(R.id.register)
        app.waitFor("the registration form") { app.shown(R.id.repeatPassEditText) }
        app.giveFcmToken()
        // Each bad entry is tried on the same form before the valid one, which must reach home.
        fillRegistration("", "secret1")
        seesMessage(R.string.validate_empty_email)
        fillRegistration("not-an-email", "secret1")
        seesMessage(R.string.validate_email)
        fillRegistration(email, "secret1", "secret9")
        seesMessage(R.string.validate_repeat_pass_matches)
        fillRegistration(email, "secret1")
        app.waitFor("home") { app.shown(R.id.homeToBooks) }
        logOut()
        app.tap(R.id.register)
        app.waitFor("the registration form") { app.shown(R.id.repeatPassEditText) }
        app.giveFcmToken()
        // A second registration with the same address, after logging out, must be refused.
        fillRegistration(email, "secret1")
        seesMessage(R.string.error_registration_user_exists)
    }

    @Test
    fun loginRefusesEmptyFieldsABadEmailAnUnknownEmailAndAWrongPassword() {
        openLogin()
        logIn("", "")
        seesMessage(R.string.validate_empty_email_and_pass)
        logIn("not-an-email", "secret1")
        seesMessage(R.string.validate_email)
        // An address never registered, made unique the same way.
        logIn("nobody${System.nanoTime()}@example.com", "secret1")
        seesMessage(R.string.email_not_found_server)
        register()
        logOut()
        app.giveFcmToken()
        logIn(email, "wrong-password")
        seesMessage(R.string.login_error_wrong_pass)
    }

    @Test
    fun recoveryRefusesAnUnknownEmailAndAWrongCode() {
        openLogin()
        app.type(R.id.userEditText, "nobody${System.nanoTime()}@example.com")
        app.tap(R.id.recoverPassword)
        app.waitFor("the recovery form") { app.shown(R.id.btnSignin) }
        app.tap(R.id.btnSignin)
        seesMessage(R.string.error_email_not_registered)
        // Going back from the recovery form returns to login, whose new screen needs the token
        // again.
        app.activity.onBackPressed()
        app.waitFor("the login form") { app.shown(R.id.btnLogin) }
        app.giveFcmToken()
        register()
        logOut()
        app.type(R.id.userEditText, email)
        app.tap(R.id.recoverPassword)
        app.waitFor("the recovery form") { app.shown(R.id.btnSignin) }
        app.tap(R.id.btnSignin)
        app.waitFor("the reset form") { app.shown(R.id.btnResetPass) }
        // A code not taken from the backend log; the reset is refused with the generic message,
        // and the app still ends on the login form.
        app.type(R.id.emailEditText, "000000")
        app.type(R.id.passEditText, "secret2")
        app.type(R.id.repeatPassEditText, "secret2")
        app.tap(R.id.btnResetPass)
        seesMessage(R.string.error_try_later)
        app.waitFor("the login form") { app.shown(R.id.btnLogin) }
    }
}
