/*
 * Opens the Room database that holds outgoing borrow requests and hands out one shared instance.
 * Callers get the DAO through borrowRequestDatabaseDao after getInstance. Book and User columns
 * are stored through BookConverter.
 */
package es.selsaren.q.applibros.database.requests

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import es.selsaren.q.applibros.database.borrows.BookConverter

@TypeConverters(BookConverter::class)
@Database(
    entities = [BookRequestsDatabaseItem::class],
    version = 1,
    exportSchema = false
)
abstract class BorrowRequestDatabase: RoomDatabase(){

    abstract val borrowRequestDatabaseDao: BorrowRequestDatabaseDao

    companion object{

        @Volatile
        private var INSTANCE: BorrowRequestDatabase? = null

        /**
         * A volatile field plus a lock on the companion means that concurrent first calls build
         * only one instance. Later calls return the cached one.
         */
        fun getInstance(context: Context): BorrowRequestDatabase{
            synchronized(this){
                var instance = INSTANCE
                if(instance == null){
                    // Main-thread queries are allowed, so the DAO's non-suspend methods can run on
                    // the UI thread. A schema version change with no migration drops and recreates
                    // the table, losing the stored requests.
                    instance = Room.databaseBuilder(
                        context.applicationContext,
                        BorrowRequestDatabase::class.java,
                        "borrow_request_table").allowMainThreadQueries()
                        .fallbackToDestructiveMigration()
                        .build()

                    INSTANCE = instance

                }

                return instance
            }
        }


    }

}
