/*
 * Keeps one Room database for the api_headers_table entity and converts its column types through
 * Converters. The DAO is reached through apiHeadersDatabaseDao. getInstance builds the database on
 * its first call and returns the same object on later calls.
 */
package es.selsaren.q.applibros.database.apiheaders

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import es.selsaren.q.applibros.utils.Converters

@Database(entities = [ApiHeadersDatabaseItem::class], version = 1, exportSchema = false)
@TypeConverters(Converters::class)
abstract class ApiHeadersDatabase : RoomDatabase() {

    abstract val apiHeadersDatabaseDao: ApiHeadersDatabaseDao

    companion object {
        @Volatile
        private var INSTANCE: ApiHeadersDatabase? = null

        fun getInstance(context: Context): ApiHeadersDatabase {
            // Checking and setting INSTANCE under one lock stops two threads on a first start from
            // building two databases.
            synchronized(this) {
                var instance = INSTANCE

                if (instance == null) {
                    // With no migrations supplied, a version change drops and recreates the
                    // tables, so stored headers are lost.
                    instance = Room.databaseBuilder(
                        context.applicationContext,
                        ApiHeadersDatabase::class.java,
                        "api_headers_table"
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
