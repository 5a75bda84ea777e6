/*
 * Room database for user_table, shared across the process: getInstance builds it under a lock on
 * the companion and caches it in INSTANCE.
 */
package es.selsaren.q.applibros.database.user

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import es.selsaren.q.applibros.utils.Converters
import es.selsaren.q.applibros.BuildConfig

/**
 * The schema version comes from BuildConfig.USER_VERSION_DATABASE; with
 * fallbackToDestructiveMigration, changing it wipes stored users on the next open.
 */
@Database(entities = [UserDatabaseItem::class], version = BuildConfig.USER_VERSION_DATABASE, exportSchema = false)
@TypeConverters(Converters::class)
abstract class UserDatabase: RoomDatabase() {

    abstract val userDatabaseDao: UserDatabaseDao

    companion object{

        @Volatile
        private var INSTANCE: UserDatabase?= null

        fun getInstance(context: Context) : UserDatabase {
            synchronized(this){
                var instance = INSTANCE
                if (instance == null){
                    instance = Room.databaseBuilder(
                        context.applicationContext,
                        UserDatabase::class.java,
                        "user_table"
                    ).allowMainThreadQueries().fallbackToDestructiveMigration().build()
                    INSTANCE = instance
                }
                return instance
            }
        }
    }
}
