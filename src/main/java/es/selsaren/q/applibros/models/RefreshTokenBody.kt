/*
 * Parcelable body with one non-null string that Moshi reads and writes under the JSON key
 * refreshToken.
 */
package es.selsaren.q.applibros.models

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RefreshTokenBody(
    @Json(name = "refreshToken")
    val refreshToken: String
) : Parcelable
