/*
 * Wraps a list of Library objects under the single property libraries.
 */
package es.selsaren.q.applibros.models

data class NetworkLibraryContainer(val libraries: List<Library>)
