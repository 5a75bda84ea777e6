/*
 * Lets a dialog hand back its request code and the typed text.
 */
package es.selsaren.q.applibros.screens

interface DialogForResultCallback {
    /**
     * AddBookshelfDialog calls this only for non-empty input.
     */
    fun onResultSuccess(code:Int,item:String)
}
