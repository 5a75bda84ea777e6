/*
 * Small helpers shared by the screens: snackbars, hiding the soft keyboard, LiveData list updates,
 * form checks, guarded navigation, URL bitmaps and the version name. Where a plain function and an
 * extension would compile to the same static JVM signature, @JvmName keeps them apart; both
 * addNewItem versions also clash after erasure.
 */
package es.selsaren.q.applibros.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Patterns
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import com.google.android.material.snackbar.Snackbar
import java.net.URL

val currentDay: Int
    get() = getCurrentDay()

fun getLanguages(): Map<String, String> = languages

fun View.snackBar(msg: String, duration: Int = Snackbar.LENGTH_LONG) {
    Snackbar.make(this, msg, duration).show()
}

fun snackBar(view: View, msg: String) = view.snackBar(msg)

fun Fragment.hideKeyboard() {
    // Without a view there is no window token, so before onCreateView or after onDestroyView it
    // returns quietly.
    val view = view ?: return
    val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

@JvmName("hideKeyboardOf")
fun hideKeyboard(fragment: Fragment) = fragment.hideKeyboard()

fun <T> MutableLiveData<T>.notifyObserver() {
    // Setting the held value again makes LiveData dispatch it anew after the object was changed in
    // place; like any setValue it must run on the main thread.
    this.value = this.value
}

@JvmName("addNewItemToList")
fun <T> MutableLiveData<List<T>>.addNewItem(item: T) {
    this.value = (this.value ?: listOf()) + item
}

fun <T> MutableLiveData<MutableList<T>>.addNewItem(item: T) {
    val list = this.value ?: mutableListOf()
    list.add(item)
    this.value = list
}

/**
 * The index must lie in 0..size, otherwise add throws; when the value is null, only 0 is valid.
 */
fun <T> MutableLiveData<MutableList<T>>.addNewItemAt(index: Int, item: T) {
    val list = this.value ?: mutableListOf()
    list.add(index, item)
    this.value = list
}

fun emptyField(text: String): Boolean = text.isBlank()

@JvmName("emptyFieldOf")
fun String.emptyField(): Boolean = emptyField(this)

fun validateEmail(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()

@JvmName("validateEmailOf")
fun String.validateEmail(): Boolean = validateEmail(this)

fun validateRepeatPassword(password: String, repeatPassword: String): Boolean = password == repeatPassword

/**
 * Navigates only when the current destination holds the action, so a second tap during the
 * transition does nothing instead of throwing.
 */
fun NavController.navigateSafe(actionId: Int, args: Bundle? = null) {
    if (currentDestination?.getAction(actionId) != null) navigate(actionId, args)
}

/**
 * Any exception while opening or reading gives null, as does data that BitmapFactory cannot
 * decode.
 */
fun URL.toBitmap(): Bitmap? = try {
    openStream().use { BitmapFactory.decodeStream(it) }
} catch (e: Exception) {
    null
}

fun Context.getAppVersion(): String = packageManager.getPackageInfo(packageName, 0).versionName ?: ""
