/*
 * Names the preference keys that Prefs reads and writes.
 */
package es.selsaren.q.applibros.utils

object SharedPreferencesKeys {
    const val TOKEN = "token"
    const val REFRESH_TOKEN = "refresh_token"
    const val LAST_DAY = "last_day"
}
