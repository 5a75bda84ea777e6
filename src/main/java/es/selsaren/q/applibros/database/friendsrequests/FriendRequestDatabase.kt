package es.selsaren.q.applibros.database.friendsrequests

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

// Base de datos de Room para la entidad FriendRequestDatabaseItem

@Database(entities = [FriendRequestDatabaseItem::class], version = 2, exportSchema = false)
abstract class FriendRequestDatabase : RoomDatabase() {

    // Obtenemos el Dao para acceder a los métodos de la base de datos
    abstract val friendRequestDatabaseDao: FriendRequestDatabaseDao

    // Companion Object para acceder a la base de datos de manera segura
    companion object {

        // Uso de @Volatile para evitar problemas de concurrencia
        @Volatile
        private var INSTANCE: FriendRequestDatabase? = null

        // Método para obtener la instancia de la base de datos de manera segura
        fun getInstance(context: Context): FriendRequestDatabase {
            // The whole check runs under the companion object's lock, so two threads calling at
            // once cannot each build a database; every call takes the lock, even after the
            // instance exists.
            synchronized(this) {
                // Si la variable INSTANCE es nula, se crea la base de datos
                var instance = INSTANCE
                // Only the first call builds the database, and later calls return that same
                // instance. The application context keeps the singleton from holding an Activity.
                // Any version change drops all stored requests.
                if (instance == null) {
                    // Creamos la base de datos con Room a partir de context.applicationContext
                    instance = Room.databaseBuilder(
                        context.applicationContext,
                        FriendRequestDatabase::class.java,
                        "friend_request_table"
                    )
                        // Permitir acceso a la base de datos desde el hilo principal
                        .allowMainThreadQueries()
                        // Si la versión cambia, se elimina y recrea la base de datos
                        .fallbackToDestructiveMigration()
                        .build()

                    // Guardar la instancia de la base de datos
                    INSTANCE = instance
                }
                // Devolver la instancia de la base de datos
                return instance
            }
        }
    }
}
