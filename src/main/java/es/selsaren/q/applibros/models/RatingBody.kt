/*
 * Parcelable body that wraps one integer rating, with no range enforced here.
 */
package es.selsaren.q.applibros.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RatingBody(
        val rating: Int
) : Parcelable
