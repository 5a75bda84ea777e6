package es.selsaren.q.applibros.bindings

/**
 * Status enum class created to set individual status of state of a view.
 *
 * This information goes parallel with a property of each view called `isEnable` and return a
 * `boolean` value accordingly.
 */
enum class ViewState {
    /**
     * Marks a view as available to user interactions.
     */
    ENABLE,
    /**
     * Marks a view as non-available to user interactions.
     */
    DISABLE
}
