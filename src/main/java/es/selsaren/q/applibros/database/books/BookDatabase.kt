/*
 * Provides one shared Room database for BookDatabaseItem rows, reached through bookDatabaseDao.
 * getInstance builds it lazily on the first call and reuses it afterwards.
 */
package es.selsaren.q.applibros.database.books

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import es.selsaren.q.applibros.utils.Converters

@Database(entities = [BookDatabaseItem::class], version = 3, exportSchema = false)
@TypeConverters(Converters::class)
abstract class BookDatabase : RoomDatabase() {

    abstract val bookDatabaseDao: BookDatabaseDao

    companion object {
        @Volatile
        private var INSTANCE: BookDatabase? = null

        fun getInstance(context: Context): BookDatabase {
            // Reading and assigning INSTANCE inside one lock keeps concurrent first calls from
            // creating separate databases.
            synchronized(this) {
                var instance = INSTANCE

                if (instance == null) {
                    // At version 3 with no migrations given, an older file on disk is wiped and
                    // rebuilt, discarding saved books. Queries are also allowed on the main
                    // thread.
                    instance = Room.databaseBuilder(
                        context.applicationContext,
                        BookDatabase::class.java,
                        "book_table"
                    )
                        .allowMainThreadQueries()
                        .fallbackToDestructiveMigration()
                        .build()
                    INSTANCE = instance
                }
                return instance
            }
        }
    }
}
