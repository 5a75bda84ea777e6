package es.selsaren.q.applibros.adapters

/**
 * Tap on a MyButton drawn under a swiped row; pos is that row's adapter position.
 */
fun interface SwipeButtonClickListener {
    fun onClick(pos: Int)
}
