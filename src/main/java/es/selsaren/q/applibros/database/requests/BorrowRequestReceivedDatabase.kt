/*
 * Opens a separate Room database file for received borrow requests, so this table and the
 * outgoing-request table never share a file or a transaction. One instance is cached in the
 * companion and exposes the received-request DAO.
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
    entities = [BookReqReceivedDatabaseItem::class],
    version = 1,
    exportSchema = false
)
abstract class BorrowRequestReceivedDatabase: RoomDatabase(){

    abstract val borrowRequestDatabaseDao: BorrowRequestRecDatabaseDao

    companion object{
        @Volatile
        private var INSTANCE: BorrowRequestReceivedDatabase? = null

        /**
         * Locking on the companion and the volatile field make sure that only one database
         * instance is built across threads.
         */
        fun getInstance(context: Context): BorrowRequestReceivedDatabase{
            synchronized(this){
                var instance = INSTANCE
                if(instance == null){
                    // The file name differs from the entity's table name, and only the table name
                    // appears in queries. A version bump without a migration wipes stored rows.
                    instance = Room.databaseBuilder(
                        context.applicationContext,
                        BorrowRequestReceivedDatabase::class.java,
                        "received_request_table").allowMainThreadQueries()
                        .fallbackToDestructiveMigration()
                        .build()

                    // Caches the instance so that later calls skip building the database again.
                    INSTANCE = instance

                }

                return instance
            }
        }


    }

}
