package es.selsaren.q.applibros.utils

/**
 * A value sent once through LiveData: the first reader takes it, later readers (after a rotation)
 * get null, while peekContent reads it without taking it.
 */
open class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }

    fun peekContent(): T = content
}
