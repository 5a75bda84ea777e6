package es.selsaren.q.applibros.network

import android.content.Context
import android.util.Log
import com.google.firebase.messaging.FirebaseMessaging
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import es.selsaren.q.applibros.database.apiheaders.ApiHeadersDatabase
import es.selsaren.q.applibros.database.apiheaders.ApiHeadersDatabaseDao
import es.selsaren.q.applibros.database.apiheaders.ApiHeadersDatabaseItem
import es.selsaren.q.applibros.utils.createJwtToken
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

const val API_200 = 200 // Operación Exitosa
const val API_204 = 204 // Datos no encontrados
const val API_400 = 400 // Petición incorrecta
const val API_401 = 401 // Unauthorized
const val API_403 = 403 // Permiso denegado
const val API_404 = 404
const val API_409 = 409 // El recurso al que se intenta acceder está ocupado/bloqueado
const val API_500 = 500 // Error interno del Servidor
const val API_501 = 501

const val TAGApiHeaders = "ApiHeaders"

// The system property "applibros.baseUrl" points runs and tests at another backend.
private val BASE_URL = System.getProperty("applibros.baseUrl") ?: "https://books-backend.example/"

private val moshi = Moshi.Builder()
    .add(KotlinJsonAdapterFactory())
    .build()

lateinit var jwtToken: String

lateinit var deviceId: String

lateinit var database: ApiHeadersDatabaseDao

/**
 * Asynchronous: deviceId is set only when the FCM task later succeeds, and a failure leaves it as
 * it was.
 */
fun checkFirebaseToken(context: Context) {
    Log.d(TAGApiHeaders, "checkFirebaseToken: ")
    FirebaseMessaging.getInstance().token
        .addOnCompleteListener { task ->

            Log.d(TAGApiHeaders, "checkFirebaseToken: onCompleteListener")

            if (!task.isSuccessful) {

                Log.w(TAGApiHeaders, "Fetching FCM registration token failed", task.exception)
                return@addOnCompleteListener
            }

            deviceId = task.result.toString()


            database = ApiHeadersDatabase.getInstance(context).apiHeadersDatabaseDao

            // On a first start the token can come before checkApiHeaders has stored the first row;
            // deviceId then stays in memory only, and a later start asks for the token again.
            val firstHeaders = database.getHeaders() ?: return@addOnCompleteListener
            Log.d(TAGApiHeaders, "checkFirebaseToken: onCompleteListener ${deviceId}")

            firstHeaders.deviceId = deviceId
            GlobalScope.launch {
                database.updateApiHeaders(firstHeaders)
            }

            Log.d(TAGApiHeaders, "checkFirebaseToken: onCompleteListener $firstHeaders")

        }.addOnFailureListener(CheckFirebaseTokenFailureLogger)
}

fun checkApiHeaders(context: Context) {
    //Variable de la base de datos local
    database = ApiHeadersDatabase.getInstance(context).apiHeadersDatabaseDao
    val queryResult = database.getAllHeaders()

    // No stored row yet, so create a token and insert the first row.
    if (queryResult.isEmpty()) {
        jwtToken = createJwtToken()
        if (!::deviceId.isInitialized) deviceId = ""

        //Corrutina que obtiene el token de Firebase y guarda las cabeceras
        GlobalScope.launch {
            checkFirebaseToken(context)

            // The token request above returns before its listener runs, so deviceId may still be
            // unset; empty avoids an UninitializedPropertyAccessException and is stored as is.
            if (!::deviceId.isInitialized) deviceId = ""

            val headers : ApiHeadersDatabaseItem = ApiHeadersDatabaseItem(
                jwtToken = jwtToken,
                deviceId = deviceId
            )
            database.insertHeaders(headers)
        }
    } else {
        // queryResult is not empty, so a row is stored.
        val headers = database.getHeaders()!!

        if (!::deviceId.isInitialized) deviceId = ""

        // A deviceId held in memory wins; otherwise the stored one is reused, or a new FCM token
        // is requested when none is stored.
        if(deviceId.isEmpty()) {
            if (headers.deviceId.isEmpty()) {
                checkFirebaseToken(context)
            } else {
                deviceId = headers.deviceId
            }
        }else {
            headers.deviceId = deviceId
        }

        // Comprueba si ha caducado el jwt
        val currentDate = Calendar.getInstance()
        val dateFormat = SimpleDateFormat("yyyy-MM-dd")
        val date = dateFormat.format(currentDate.time)

        val headersModDate = headers.jwtModificationDate.toString()

        // This string comparison orders dates correctly only when jwtModificationDate uses the
        // same zero-padded yyyy-MM-dd form.
        if (date > headersModDate) {
            jwtToken = createJwtToken()

            GlobalScope.launch {
                headers.jwtToken = jwtToken
                database.updateApiHeaders(headers)
            }
        } else{
            // Still valid today, so the stored token is reused.
            jwtToken = headers.jwtToken
        }
    }
}

/**
 * Runs on every request; checkApiHeaders must have set jwtToken and deviceId first, or reading
 * them throws.
 */
val okHttpClient = OkHttpClient.Builder().addInterceptor { chain ->


    val newRequest = chain.request().newBuilder()
    newRequest.header("DeviceID", deviceId)
    newRequest.header("Application", jwtToken)
    Log.d(TAGApiHeaders, "deviceId: $deviceId")
    chain.proceed(newRequest.build())

}.build()

//Objeto Retrofit con el convertidor y la base de la URL
internal val retrofit = Retrofit.Builder()
    .addConverterFactory(MoshiConverterFactory.create(moshi))
    .addCallAdapterFactory(CoroutineCallAdapterFactory())
    .client(okHttpClient)
    .baseUrl(BASE_URL)
    .build()
