/*
 * Parcelable body carrying a Google token and device ID; mobileOS defaults to 2.
 */
package es.selsaren.q.applibros.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class GoogleLoginBody(
    val token: String,
    val mobileID: String,
    val mobileOS: Int = 2
) : Parcelable
