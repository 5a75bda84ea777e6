package es.selsaren.q.applibros.utils

/**
 * The value, or the given default when it is null (e.g. `item.name.isNull("Biografía")`).
 */
fun String?.isNull(value: String = ""): String = this ?: value
