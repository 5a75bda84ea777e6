/*
 * Room database holding room_table, shared across the process: getInstance builds it once under a
 * lock, and later calls reuse the stored instance.
 */
package es.selsaren.q.applibros.database.room

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [RoomDatabaseItem::class], version = 1, exportSchema = false)
abstract class RoomsDatabase : RoomDatabase() {

    abstract val roomDatabaseDao: RoomDatabaseDao

    companion object{
        @Volatile
        private var INSTANCE: RoomsDatabase?= null

        fun getInstance(context: Context) : RoomsDatabase{
            synchronized(this){
                var instance = INSTANCE

                if (instance == null){
                    // Queries may run on the main thread, and a schema version change drops and
                    // recreates the tables instead of migrating them.
                    instance = Room.databaseBuilder(
                            context.applicationContext,
                            RoomsDatabase::class.java,
                            "room_table"
                            ).allowMainThreadQueries().fallbackToDestructiveMigration().build()
                    INSTANCE = instance
                }
                return instance
            }
        }
    }
}
