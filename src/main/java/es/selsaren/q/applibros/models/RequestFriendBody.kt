/*
 * Parcelable body that carries one integer userID.
 */
package es.selsaren.q.applibros.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RequestFriendBody(
        val userID: Int
) : Parcelable
