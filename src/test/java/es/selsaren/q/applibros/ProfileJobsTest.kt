/*
 * Drives one user through the profile screen. After sign-up it opens the profile from the
 * activity's menu and checks the header and the name fields. It then switches to edit mode, types
 * a new name and surname, and goes through the photo dialog, the camera permission and a content
 * picker. It saves with the same button that started editing. Last, it reads the account back over
 * the API from a second Device logged in with the same email, and compares the stored photo with
 * the Base64 of the exact PNG bytes the picker served.
 */
package es.selsaren.q.applibros

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** My profile: view it (J8) and edit name, surname and photo (J9). */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {

    private val app = AppDriver()
    /**
     * The nanoTime suffix makes each run's email new, so sign-up never meets an address the
     * backend already holds, which it refuses with 409.
     */
    private val email = "reader${System.nanoTime()}@example.com"

    private fun text(id: Int) = app.view<TextView>(id).text.toString()

    /** What the profile shows: header name and email, then the name and surname fields. */
    private fun profile() = listOf(text(R.id.profileHeaderName), text(R.id.profileHeaderEmail),
        text(R.id.nameEditText), text(R.id.lastNameEditText))

    @Test
    fun viewMyProfileThenEditNameSurnameAndPhoto() {
        app.signUp(email)
        shadowOf(app.activity).clickMenuItem(R.id.profileFragment)
        // The header is expected to join name and surname with one space and show the email, while
        // each edit field holds one part alone.
        app.waitFor("my profile") { app.shown(R.id.btnEdit) && profile() == listOf("Ana Lopez", email, "Ana", "Lopez") }

        app.tap(R.id.btnEdit)
        // Edit mode is recognised by the button's label turning into the save string, and the
        // fields are typed only after that.
        app.waitFor("the Save button") { app.view<TextView>(R.id.btnEdit).text == app.string(R.string.btn_save) }
        app.type(R.id.nameEditText, "Berta")
        app.type(R.id.lastNameEditText, "Ruiz")

        // The photo: the camera's purpose, the system's permission request, then the picker.
        app.tap(R.id.editImg)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Gives the dialog's click time to reach the permission request before the shadow is read
        // for it.
        app.settle(200)
        val asked = shadowOf(app.activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), asked.requestedPermissions.toList())
        shadowOf(app.activity.application).grantPermissions(Manifest.permission.CAMERA)
        // Granting in the shadow application does not call the activity back, so the result is
        // delivered by hand with the same request code and permission array it asked with.
        app.activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        app.settle(200)
        // Once granted, the activity is expected to start a content picker for a result, and its
        // intent is kept so the answer can be matched to that request.
        val picker = shadowOf(app.activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, picker.action)
        // The picker hands a content Uri of a small PNG (ImageView decodes a file Uri through a native decoder absent here).
        val png = File(app.activity.cacheDir, "photo.png")
        // A 4 x 4 ARGB bitmap written as PNG; the quality argument has no effect for PNG.
        png.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val picked = Uri.parse("content://media.test/images/photo.png")
        // The content resolver then serves this Uri from the file, with a fresh stream for each
        // open.
        shadowOf(app.activity.contentResolver).registerInputStreamSupplier(picked) { png.inputStream() }
        shadowOf(app.activity).receiveResult(picker, Activity.RESULT_OK, Intent().setData(picked))
        app.waitFor("the picked photo") { app.shown(R.id.imageTaken) }

        // The same button now saves, since its label changed to the save string.
        app.tap(R.id.btnEdit)
        app.waitFor("the saved profile") {
            app.sees(app.string(R.string.changes_saved)) && profile() == listOf("Berta Ruiz", email, "Berta", "Ruiz")
        }
        val me = Device().logIn(email).call("GET", "api/me").second as Map<*, *>
        // Whitespace is stripped from the stored photo before comparing, so line breaks in the
        // app's Base64 encoding do not fail a match of the same bytes.
        assertEquals(listOf("Berta", "Ruiz", java.util.Base64.getEncoder().encodeToString(png.readBytes())),
            listOf(me["name"], me["surname"], (me["photo"] as String).filterNot { it.isWhitespace() }))
    }
}
