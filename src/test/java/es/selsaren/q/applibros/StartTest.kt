/*
 * Checks that a fresh start with no session lands on the login form, showing the email and
 * password labels.
 */
package es.selsaren.q.applibros

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun newUserIsSentFromHomeToTheLoginForm() {
        val app = AppDriver().start()
        app.waitFor("the login form") { app.root.findViewById<android.view.View>(R.id.btnLogin)?.isShown == true }
        assertTrue(app.sees(app.string(R.string.email)))
        assertTrue(app.sees(app.string(R.string.password)))
    }
}
