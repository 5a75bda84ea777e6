/*
 * Parcelable owner record whose four fields may all be null; completeName joins name and surname
 * with one space, so a null part shows as the text null.
 */
package es.selsaren.q.applibros.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Owner(
    val name: String?,
    val surname: String?,
    val email: String?,
    val photo: String?
) : Parcelable {

    val completeName: String
        get() = "$name $surname"
}
