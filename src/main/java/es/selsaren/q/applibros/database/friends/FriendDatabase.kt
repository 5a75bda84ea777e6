/*
 * Provides one shared Room database for the friend table, built on the first getInstance call and
 * reused after that. Callers reach every friend read and write through friendDatabaseDao.
 */
package es.selsaren.q.applibros.database.friends

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [FriendDatabaseItem::class], version = 1, exportSchema = false)
abstract class FriendDatabase : RoomDatabase() {

    abstract val friendDatabaseDao: FriendDatabaseDao

    companion object {

        @Volatile
        private var INSTANCE: FriendDatabase? = null

        fun getInstance(context: Context): FriendDatabase {
            // The check and the build both run under the companion's lock, so concurrent callers
            // cannot each build a database.
            synchronized(this) {
                var instance = INSTANCE
                if (instance == null) {
                    // applicationContext keeps the singleton from holding an Activity. If the
                    // version changes without a migration, the table is dropped and recreated, and
                    // stored friends are lost.
                    instance = Room.databaseBuilder(context.applicationContext,
                                                    FriendDatabase::class.java,
                                                    "friend_table")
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
