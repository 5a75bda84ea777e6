/*
 * Tests Google and Facebook sign-in and the terms link on the registration form. Each sign-in test
 * first answers the SDK's activity with a cancel and checks that the login form stays usable. It
 * then builds the success result that activity would return, feeds it back through receiveResult
 * and expects the app to reach home. Account ids are built from nanoTime, so each run's account is
 * new and goes down the registration path.
 */
package es.selsaren.q.applibros

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.FacebookActivity
import com.facebook.FacebookSdk
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import com.google.android.gms.common.api.Status
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Base64

/**
 * Google and Facebook sign-in (J2, J3) and the terms link (J5). Their sign-in activities cannot reach
 * their servers here, so the test answers the activity each SDK starts with the result it would give.
 */
@RunWith(RobolectricTestRunner::class)
class SocialLoginJobsTest {

    private val app = AppDriver()

    private fun openLogin() {
        app.start()
        app.waitFor("the login form") { app.shown(R.id.btnLogin) }
        // The FCM token is supplied before any button is tapped.
        app.giveFcmToken()
    }

    /** Taps a sign-in button and returns the intent of the activity the SDK started for a result. */
    private fun signInWith(button: Int, activity: Class<*>): Intent {
        app.tap(button)
        // Null here means the tap started no activity for a result, so the failure lists what the
        // screen shows.
        val started = shadowOf(app.activity).nextStartedActivityForResult
            ?: throw AssertionError("no sign-in activity started; screen shows: ${app.texts()}")
        // Only the started activity's class is checked, so the result is sent to the activity the
        // tapped button was meant to start.
        assertEquals(activity.name, started.intent.component?.className)
        return started.intent
    }

    private fun answer(request: Intent, code: Int, data: Intent?) {
        shadowOf(app.activity).receiveResult(request, code, data)
        // Settles so the app finishes handling the result before the next check.
        app.settle()
    }

    /** An ID token as Google issues it (a JWT); the backend stand-in reads its claims unverified. */
    private fun googleIdToken(sub: String): String {
        // JWT segments are base64url without padding.
        fun part(json: String) = Base64.getUrlEncoder().withoutPadding().encodeToString(json.toByteArray())
        // The header and claims are real JSON. The third segment is a fixed string, not a
        // signature over the first two.
        return part("""{"alg":"RS256","typ":"JWT"}""") + "." +
            part("""{"sub":"$sub","email":"$sub@gmail.example","given_name":"Gina","family_name":"Gomez"}""") + ".c2ln"
    }

    private fun staysOnLogin() {
        // The login button must be shown and enabled again, and the home tile must be absent.
        app.waitFor("the login form, usable") { app.shown(R.id.btnLogin) && app.view<android.view.View>(R.id.btnLogin).isEnabled }
        assertTrue(app.shown(R.id.btnSigninGoogle) && !app.shown(R.id.homeToBooks))
    }

    @Test
    fun googleSignInOfAnUnknownAccountRegistersAndOpensHome_cancelledStaysOnLogin() {
        openLogin()
        answer(signInWith(R.id.btnSigninGoogle, SignInHubActivity::class.java), Activity.RESULT_CANCELED, null)
        staysOnLogin()

        val sub = "g${System.nanoTime()}"
        // The account's id, token, email and server auth code all come from the same fresh sub
        // value.
        val account = GoogleSignInAccount.zaa(sub, googleIdToken(sub), "$sub@gmail.example", "Gina Gomez",
            "Gina", "Gomez", null, Long.MAX_VALUE / 2000, sub, emptySet())
        // These extra keys are the ones the Google SDK reads its sign-in result from.
        answer(signInWith(R.id.btnSigninGoogle, SignInHubActivity::class.java), Activity.RESULT_OK,
            Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS))
        app.waitFor("home") { app.shown(R.id.homeToBooks) }
    }

    @Test
    fun facebookLoginOfAnUnknownAccountRegistersAndOpensHome_cancelledStaysOnLogin() {
        openLogin()
        answer(signInWith(R.id.btnSigninFacebook, FacebookActivity::class.java), Activity.RESULT_CANCELED, null)
        staysOnLogin()

        // FacebookActivity's answer: the login request it was given, completed with an access token.
        val started = signInWith(R.id.btnSigninFacebook, FacebookActivity::class.java)
        // The login request FacebookActivity was started with travels in a bundle under this key,
        // and it is reused for the answer.
        val request = started.getBundleExtra("com.facebook.LoginFragment:Request")!!.getParcelable<Parcelable>("request")!!
        // The token carries a fresh user id, so the account is new to the backend.
        val token = AccessToken("fb-token", FacebookSdk.getApplicationId(), "fb${System.nanoTime()}",
            listOf("public_profile", "email"), emptyList(), emptyList(), AccessTokenSource.FACEBOOK_APPLICATION_WEB,
            null, null, null)
        // The result factory is not public, so it is looked up by name and called reflectively
        // with the request's own class. The null receiver means it is a static method.
        val result = Class.forName("com.facebook.login.LoginClient\$Result")
            .getDeclaredMethod("createTokenResult", request.javaClass, AccessToken::class.java)
            .apply { isAccessible = true }.invoke(null, request, token) as Parcelable
        // The result goes back in a bundle under the key the SDK reads it from.
        answer(started, Activity.RESULT_OK,
            Intent().putExtras(Bundle().apply { putParcelable("com.facebook.LoginFragment:Result", result) }))
        app.waitFor("home") { app.shown(R.id.homeToBooks) }
    }

    @Test
    fun termsLinkOnTheRegistrationFormOpensItsPage() {
        openLogin()
        app.tap(R.id.register)
        app.waitFor("the registration form") { app.shown(R.id.repeatPassEditText) }
        // On the registration form this view opens the terms page, not a login screen.
        app.tap(R.id.textHasAccount)
        val opened = shadowOf(app.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened?.action)
        // The started intent must be a plain ACTION_VIEW of the terms URL string.
        assertEquals(app.string(R.string.url_terms_and_conditions), opened?.dataString)
    }
}
