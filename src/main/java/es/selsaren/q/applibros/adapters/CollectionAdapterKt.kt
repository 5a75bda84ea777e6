@file:JvmName("CollectionAdapterKt")

package es.selsaren.q.applibros.adapters

/**
 * Private top-level constants, visible only inside this file.
 */
private const val ARG_OBJECT = "object"

private const val MIN_ALPHA = 0.5f
private const val MIN_SCALE = 0.85f
