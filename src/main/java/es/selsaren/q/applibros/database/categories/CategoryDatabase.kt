/*
 * Provides one shared Room database for the category table, built on the first getInstance call
 * and reused after that. Callers reach every category read and write through categoryDatabaseDao.
 */
package es.selsaren.q.applibros.database.categories

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [CategoryDatabaseItem::class], version = 1, exportSchema = false)
abstract class CategoryDatabase : RoomDatabase() {

    abstract val categoryDatabaseDao: CategoryDatabaseDao

    companion object {

        @Volatile
        private var INSTANCE: CategoryDatabase? = null

        fun getInstance(context: Context): CategoryDatabase {
            // The check and the build both run under the companion's lock, so two threads that
            // call at the same moment cannot each build a database.
            synchronized(this) {
                var instance = INSTANCE
                if (instance == null) {
                    // applicationContext keeps the singleton from holding an Activity. If the
                    // version changes without a migration, the table is dropped and recreated, and
                    // stored categories are lost.
                    instance = Room.databaseBuilder(context.applicationContext,
                                                    CategoryDatabase::class.java,
                                                    "category_table")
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
