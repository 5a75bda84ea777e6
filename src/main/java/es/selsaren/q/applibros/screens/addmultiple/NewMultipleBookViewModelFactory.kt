/*
 * Builds a NewMultipleBookViewModel from navigation arguments and database access objects. The
 * create method reads libraryId, bookId, roomId and bookshelfId from the NewBookFragmentArgs held
 * by args. It narrows each id from Long to Int, then passes the ids to the view model's
 * constructor together with the six DAOs and the Application.
 */
package es.selsaren.q.applibros.screens.addmultiple

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavArgsLazy

import es.selsaren.q.applibros.database.books.BookDatabaseDao
import es.selsaren.q.applibros.database.bookshelf.BookshelfDatabaseDao
import es.selsaren.q.applibros.database.categories.CategoryDatabaseDao
import es.selsaren.q.applibros.database.library.LibraryDatabaseDao
import es.selsaren.q.applibros.database.room.RoomDatabaseDao
import es.selsaren.q.applibros.database.user.UserDatabaseDao
import es.selsaren.q.applibros.screens.addbook.NewBookFragmentArgs

import kotlin.reflect.KProperty

class NewMultipleBookViewModelFactory(
    private val args: NavArgsLazy<NewBookFragmentArgs>,
    private val argsMetadata: KProperty<*>,
    private val userDatabase: UserDatabaseDao,
    private val categoryDatabase: CategoryDatabaseDao,
    private val libraryDatabase: LibraryDatabaseDao,
    private val roomDatabase: RoomDatabaseDao,
    private val bookshelfDatabase: BookshelfDatabaseDao,
    private val bookDataSource: BookDatabaseDao,
    private val application: Application
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // toInt keeps only the low 32 bits, so the -1L default becomes -1, and an id above
        // Int.MAX_VALUE wraps to a different number.
        val libraryID = args.value.libraryId.toInt()
        val bookID = args.value.bookId.toInt()
        val roomID = args.value.roomId.toInt()
        val bookshelfID = args.value.bookshelfId.toInt()

        // A NewMultipleBookViewModel is built whatever modelClass asks for, and the unchecked cast
        // returns it as T.
        return NewMultipleBookViewModel(
            libraryID, bookID, roomID, bookshelfID,
            userDatabase, categoryDatabase, libraryDatabase, roomDatabase,
            bookshelfDatabase, bookDataSource, application
        ) as T
    }
}
