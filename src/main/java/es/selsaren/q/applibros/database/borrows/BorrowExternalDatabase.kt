/*
 * Holds one process-wide Room database for external borrow rows. getInstance builds it under a
 * lock, so concurrent first calls share one instance, and it uses the application context so no
 * Activity is retained.
 */
package es.selsaren.q.applibros.database.borrows

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

@Database(entities = [BookBorrowedExtDatabaseItem::class], version=6,
    exportSchema=false)
@TypeConverters(BookConverter::class)
abstract class BorrowExternalDatabase: RoomDatabase() {

    abstract val borrowDatabaseDao: BorrowExtDatabaseDao

    companion object {
        @Volatile
        private var INSTANCE: BorrowExternalDatabase? = null

        fun getInstance(context: Context): BorrowExternalDatabase {
            synchronized(this) {
                var instance = INSTANCE

                if (instance == null) {
                    instance = Room.databaseBuilder(
                        context.applicationContext,
                        BorrowExternalDatabase::class.java,
                        "borrow_external_table"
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
