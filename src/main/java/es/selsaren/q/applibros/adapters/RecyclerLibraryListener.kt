package es.selsaren.q.applibros.adapters

import es.selsaren.q.applibros.database.library.LibraryDatabaseItem

/**
 * Wraps a lambda so the library row's binding can call onClick(library).
 */
class RecyclerLibraryListener(val clickListener: (library: LibraryDatabaseItem) -> Unit) {
    fun onClick(library: LibraryDatabaseItem) = clickListener(library)
}
