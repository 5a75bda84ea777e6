/*
 * Builds the new-book view model from navigation arguments, six data-access objects and the
 * Application. The arguments are read inside create, so the lazy holder parses the fragment's
 * Bundle only when the provider first asks for a model.
 */
package es.selsaren.q.applibros.screens.addbook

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

import kotlin.reflect.KProperty

internal class NewBookViewModelFactory (
    private val args: NavArgsLazy<NewBookFragmentArgs>,
    private val argsMetadata: KProperty<*>,
    private val userDatabase: UserDatabaseDao,
    private val categoryDatabase: CategoryDatabaseDao,
    private val libraryDatabase: LibraryDatabaseDao,
    private val roomDatabase: RoomDatabaseDao,
    private val bookshelfDatabase: BookshelfDatabaseDao,
    private val bookDataSource: BookDatabaseDao,
    private val application: Application ) : ViewModelProvider.Factory
{
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        // Each Long id is narrowed with toInt, which keeps -1 as -1 but keeps only the low 32 bits
        // of larger values, so 4294967297 becomes 1.
        val libraryId = args.value.libraryId.toInt()
        val bookId = args.value.bookId.toInt()
        val roomId = args.value.roomId.toInt()
        val bookshelfId = args.value.bookshelfId.toInt()

        // The cast to T is unchecked, so a NewBookViewModel comes back whatever modelClass was
        // requested.
        return NewBookViewModel(
            libraryId,
            bookId,
            roomId,
            bookshelfId,
            userDatabase,
            categoryDatabase,
            libraryDatabase,
            roomDatabase,
            bookshelfDatabase,
            bookDataSource,
            application
            ) as T
    }
}
