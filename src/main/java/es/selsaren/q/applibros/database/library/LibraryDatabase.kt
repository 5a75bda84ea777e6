package es.selsaren.q.applibros.database.library

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

// Base de datos de Room para la entidad LibraryDatabaseItem

@Database(entities = [LibraryDatabaseItem::class], version = 2, exportSchema = false)
abstract class LibraryDatabase : RoomDatabase() {

    // Obtenemos el Dao para acceder a los métodos de la base de datos
    abstract val libraryDatabaseDao: LibraryDatabaseDao

    // Companion Object para acceder a la base de datos de manera segura
    companion object {

        // Uso de @Volatile para evitar problemas de concurrencia
        @Volatile
        private var INSTANCE: LibraryDatabase? = null

        // Método para obtener la instancia de la base de datos de manera segura
        fun getInstance(context: Context): LibraryDatabase {
            // The whole check runs under the companion object's lock, so concurrent first calls
            // cannot create two databases.
            synchronized(this) {
                // Si la variable INSTANCE es nula, se crea la base de datos
                var instance = INSTANCE
                // Only the first call builds the database. The application context stops the
                // singleton from keeping an Activity alive. Any version change erases the stored
                // libraries.
                if (instance == null) {
                    // Creamos la base de datos con Room a partir de context.applicationContext
                    instance = Room.databaseBuilder(
                        context.applicationContext,
                        LibraryDatabase::class.java,
                        "library_table"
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
