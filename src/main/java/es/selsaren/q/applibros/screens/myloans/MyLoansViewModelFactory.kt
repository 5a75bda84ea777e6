/*
 * Gives ViewModelProvider a MyLoansViewModel built over the LibraryDatabaseDao passed in.
 */
package es.selsaren.q.applibros.screens.myloans

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import es.selsaren.q.applibros.database.library.LibraryDatabaseDao

class MyLoansViewModelFactory(private val libraryDataSource: LibraryDatabaseDao) :
    ViewModelProvider.Factory {
    /**
     * modelClass is ignored and a MyLoansViewModel is always built; the cast to T is unchecked
     * because of erasure, hence the suppression.
     */
    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return MyLoansViewModel(libraryDataSource) as T
    }
}
