/*
 * Defines the Room database for the bookshelf table and hands out one shared instance of it;
 * callers reach the stored rows through the DAO property.
 */
package es.selsaren.q.applibros.database.bookshelf

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

/**
 * Room database holding the stored bookshelves, created once and shared as a singleton
 */
@Database(entities = [BookshelfDatabaseItem::class], version = 1, exportSchema = false)
abstract class BookshelfDatabase: RoomDatabase() {

    abstract val bookshelfDatabaseDao: BookshelfDatabaseDao


    companion object {
        @Volatile
        private var INSTANCE: BookshelfDatabase? = null

        fun getInstance(context: Context): BookshelfDatabase {
            // Locking on the companion object keeps two threads from each building a database
            // while INSTANCE is still null.
            synchronized(this) {
                var instance = INSTANCE

                if (instance == null) {
                    // The application context keeps the database from holding an activity; queries
                    // may run on the main thread, and a schema version change drops and recreates
                    // the tables instead of migrating them.
                    instance = Room.databaseBuilder(context.applicationContext,
                            BookshelfDatabase::class.java,
                            "bookshelf_table")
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
