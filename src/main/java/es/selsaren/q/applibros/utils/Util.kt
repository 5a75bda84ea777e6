/*
 * Top-level helpers that turn app data into strings, such as a signed token, initials, JSON,
 * hashes and Base64 image text, and that trigger a few Android side effects like logging and
 * opening an email chooser. The functions share no state and need no call order. Those that use
 * Android services take a Context or Activity from the caller.
 */
package es.selsaren.q.applibros.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.util.Base64
import android.util.Base64OutputStream
import android.util.Log
import android.widget.Toast

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import es.selsaren.q.applibros.R

import io.jsonwebtoken.Jwts
import io.jsonwebtoken.SignatureAlgorithm

import java.io.ByteArrayOutputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Calendar
import java.util.Date

fun getSomeString(context: Context, id: Int): String {
    return context.resources.getString(id)
}


fun createJwtToken(): String {

    val token = Jwts.builder()
    val KEY = "YOUR_JWT_SIGNING_KEY"
    // jjwt reads a String key passed to signWith as Base64, so encoding the raw bytes here makes
    // the HMAC key exactly these bytes.
    val secretKeyBytes = KEY.toByteArray()
    val encodedKey =
        Base64.encodeToString(secretKeyBytes, Base64.DEFAULT)

    val c: Calendar = Calendar.getInstance()
    c.time = Date()

    val cExpiration: Calendar = Calendar.getInstance()
    cExpiration.time = Date()
    // Añadir una hora
    cExpiration.add(Calendar.HOUR_OF_DAY, 1)

    // The token is issued now and expires one hour later. It carries fixed issuer, audience, key
    // and version claims and is signed with HMAC-SHA512.
    token.setIssuer("AppLibros")
        .setAudience("AppLibrosClients")
        .setIssuedAt(c.time)
        .setExpiration(cExpiration.time)
        .claim("key", "droid-app")
        .claim("version", "1.0")
        .signWith(SignatureAlgorithm.HS512, encodedKey)

    // compact() yields the usual three dot-separated Base64URL parts: header, payload and
    // signature.
    val body = token.compact()
    return body

}

fun firstCharacter(name: String): String {
    val nametrick = name.trim().split(" ")
    // For "ana maria" the split gives two words, so the result is "AM". For "pepe" the result is
    // "P". An empty name makes first() throw.
    if (nametrick.size > 1)
        return (nametrick.first().first().toString() + nametrick[1].first()).uppercase()
    return (name.first()).toString().uppercase()
}

fun printHash(context: Context) {
    try {
        val info = context.packageManager.getPackageInfo(
            context.applicationContext.packageName,
            PackageManager.GET_SIGNATURES
        )
        for (signature in info.signatures) {
            // "SHA" selects SHA-1. Each signing certificate's digest is logged as Base64, and
            // DEFAULT adds a trailing newline.
            val md = MessageDigest.getInstance("SHA")
            md.update(signature.toByteArray())
            Log.v("MY KEY HASH:", Base64.encodeToString(md.digest(), Base64.DEFAULT))
        }
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
    } catch (e: NoSuchAlgorithmException) {
        e.printStackTrace()
    }
}

fun validateObjectToJson(model: Any): String {
    // Any serialization failure yields an empty string instead of an exception.
    return try {
        val gson = Gson()
        val gsonPretty: GsonBuilder = GsonBuilder().setPrettyPrinting()
        val gsonObject: Gson = gsonPretty.create()
        gsonObject.toJson(model)
    } catch (e: Exception) {
        ""
    }
}

fun encodeImageToBase64(bitmap: Bitmap): String {
    val baos = ByteArrayOutputStream()
    // The image is encoded as JPEG at maximum quality. DEFAULT Base64 inserts line breaks every 76
    // characters.
    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
    val b: ByteArray = baos.toByteArray()
    return Base64.encodeToString(b, Base64.DEFAULT)
}

// Convierte una imagen Uri de tipo content:// en un texto Base64
fun imageUriToBase64(context: Context, uri: Uri): String? {
    context.contentResolver.openInputStream(uri)?.use { inputStream ->
        ByteArrayOutputStream().use { byteOutputStream ->
            Base64OutputStream(byteOutputStream, Base64.DEFAULT).use { base64Output ->
                inputStream.copyTo(base64Output)
                // Closing the encoder first writes its final padding. Without this, the returned
                // text would lack its last characters.
                base64Output.close()
                return byteOutputStream.toString()
            }
        }
    }
    // This is reached only when the resolver returns no stream for the Uri.
    return null
}
fun sendMail(activity: Activity, emailIds: Array<String>, subject: String, textMessage: String) {
    val intent = Intent(Intent.ACTION_SENDTO) // it's not ACTION_SEND
    // The mailto: data limits matching activities to email clients.
    intent.data = Uri.parse("mailto:")
    intent.putExtra(Intent.EXTRA_EMAIL, emailIds)
    intent.putExtra(Intent.EXTRA_SUBJECT, subject)
    intent.putExtra(Intent.EXTRA_TEXT, textMessage)
    try {
        activity.startActivity(
            Intent.createChooser(
                intent,
                activity.getString(R.string.email_chooser_msg)
            )
        )
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(
            activity,
            "No se encuentra una cuenta de mail para enviar invitación",
            Toast.LENGTH_SHORT
        )
            .show()
    }
}

fun getCurrentDay():Int{
    // This returns the day of the month, 1 to 31, in the device's default time zone.
    return Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
}
