/*
 * Data class holding one string field, q.
 */
package es.selsaren.q.applibros.models

data class LoginBeginResult(val q: String)
