package es.selsaren.q.applibros.screens.addbook

/**
 * Modela un patrón de vibración para cuando se escanea un código de libro.
 */
internal val SCAN_BUZZ_PATTERN = longArrayOf(0L, 200L)
/**
 * Modela un patrón de vibración para indicar que no vibre.
 */
internal val NO_BUZZ_PATTERN = longArrayOf(0L)
