package es.selsaren.q.applibros

import es.selsaren.q.applibros.utils.Prefs

/**
 * The app's preferences as a function, for the callers that import it by that name (the getter of
 * prefs cannot be imported from Kotlin).
 */
fun getPrefs(): Prefs = prefs
