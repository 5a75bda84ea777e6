/*
 * Holds one process-wide Room database for internal borrow rows. getInstance builds it under a
 * lock, so concurrent first calls share one instance, and it uses the application context so no
 * Activity is retained.
 */
package es.selsaren.q.applibros.database.borrows

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

@Database(entities = [BookBorrowedIntDatabaseItem::class], version=6,
    exportSchema=false)
@TypeConverters(BookConverter::class)
abstract class BorrowInternalDatabase: RoomDatabase() {

    abstract val borrowDatabaseDao: BorrowIntDatabaseDao

    companion object {
        @Volatile
        private var INSTANCE: BorrowInternalDatabase? = null

        fun getInstance(context: Context): BorrowInternalDatabase {
            synchronized(this) {
                var instance = INSTANCE

                if (instance == null) {
                    instance = Room.databaseBuilder(
                        context.applicationContext,
                        BorrowInternalDatabase::class.java,
                        "borrow_internal_table"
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
