/*
 * Lazy top-level prefs; a first read before MyApplication.onCreate throws NullPointerException.
 */
@file:JvmName("MyApplicationKt")

package es.selsaren.q.applibros

import es.selsaren.q.applibros.utils.Prefs

val prefs: Prefs by lazy{
    MyApplication.prefs!!
}
