package es.selsaren.q.applibros.screens

interface DialogTimeForResultCallback {
    /**
     * Follows the same code convention as DialogForResultCallback.
     */
    fun onResultSuccess(code:Int,days:Int, bookId:Int) // código, frecuencia en días y id del libro
}
