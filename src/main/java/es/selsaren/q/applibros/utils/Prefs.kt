/*
 * Wraps a private SharedPreferences file that holds a token, a refresh token and a last-day
 * number. Each property reads and writes its own key from SharedPreferencesKeys.
 */
package es.selsaren.q.applibros.utils

import android.content.Context
import android.content.SharedPreferences
import es.selsaren.q.applibros.utils.SharedPreferencesKeys.LAST_DAY
import es.selsaren.q.applibros.utils.SharedPreferencesKeys.REFRESH_TOKEN
import es.selsaren.q.applibros.utils.SharedPreferencesKeys.TOKEN

class Prefs(private val context: Context) {

    companion object {
        private const val PRFERENCES = "preferences"
    }

    private val preferences: SharedPreferences = context.getSharedPreferences(PRFERENCES, Context.MODE_PRIVATE)

    /**
     * A missing token reads as an empty string, and a missing lastDay reads as -1. Writes use
     * apply(), which updates memory at once and saves to disk in the background.
     */
    var token: String?
        get() = preferences.getString(TOKEN, "")
        set(value) = preferences.edit().putString(TOKEN, value).apply()

    var refreshToken: String?
        get() = preferences.getString(REFRESH_TOKEN, "")
        set(value) = preferences.edit().putString(REFRESH_TOKEN, value).apply()

    var lastDay: Int
        get() = preferences.getInt(LAST_DAY, -1)
        set(value) = preferences.edit().putInt(LAST_DAY, value).apply()

}
