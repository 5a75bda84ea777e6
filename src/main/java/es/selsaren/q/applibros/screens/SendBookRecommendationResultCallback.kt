/*
 * Returns the message text the user typed for a recommendation.
 */
package es.selsaren.q.applibros.screens

interface SendBookRecommendationResultCallback {
    fun onResultSend(msg : String)
}
