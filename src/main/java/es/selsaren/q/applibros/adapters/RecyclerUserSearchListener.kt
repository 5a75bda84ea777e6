package es.selsaren.q.applibros.adapters

import es.selsaren.q.applibros.models.User

/**
 * Wraps a lambda so the searched user row's binding can call onClick(user).
 */
class RecyclerUserSearchListener(val clickListener: (user: User) -> Unit) {
    fun onClick(user: User) = clickListener(user)
}
