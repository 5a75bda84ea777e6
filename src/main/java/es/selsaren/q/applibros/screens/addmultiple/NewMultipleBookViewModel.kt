package es.selsaren.q.applibros.screens.addmultiple

// Vibration patterns
private val SCAN_BUZZ_PATTERN = longArrayOf(0, 200)
/**
 * A single zero-length step, so nothing vibrates.
 */
private val NO_BUZZ_PATTERN = longArrayOf(0)
