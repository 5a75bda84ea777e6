/*
 * Creates the room detail view model from the navigation args and five data-access objects. args
 * stays lazy until create, so the arguments are read only when ViewModelProvider actually needs a
 * new model. The room and library ids are converted with toInt before the constructor gets them,
 * while the DAOs pass through unchanged.
 */
package es.selsaren.q.applibros.screens.roomdetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import es.selsaren.q.applibros.database.books.BookDatabaseDao
import es.selsaren.q.applibros.database.borrows.BorrowExtDatabaseDao
import es.selsaren.q.applibros.database.categories.CategoryDatabaseDao
import es.selsaren.q.applibros.database.library.LibraryDatabaseDao
import es.selsaren.q.applibros.database.room.RoomDatabaseDao

class RoomDetailViewModelFactory(
    private val args: Lazy<RoomDetailFragmentArgs>,
    private val bookDataSource: BookDatabaseDao,
    private val librarieDataSource: LibraryDatabaseDao,
    private val roomDataSource: RoomDatabaseDao,
    private val categoryDatabase: CategoryDatabaseDao,
    private val borrowDatabaseDao: BorrowExtDatabaseDao
) : ViewModelProvider.Factory {
    /**
     * create ignores modelClass and always builds a RoomDetailViewModel; the unchecked cast only
     * satisfies the generic return type.
     */
    @Suppress("unchecked_cast")
    override fun <U : ViewModel> create(modelClass: Class<U>): U {
        return RoomDetailViewModel(
            args.value.roomId.toInt(),
            args.value.libraryId.toInt(),
            bookDataSource,
            librarieDataSource,
            roomDataSource,
            categoryDatabase,
            borrowDatabaseDao
        ) as U
    }
}
