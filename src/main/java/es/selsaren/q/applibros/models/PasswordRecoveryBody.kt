/*
 * Parcelable body carrying email, password, repassword and code as non-null strings.
 */
package es.selsaren.q.applibros.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PasswordRecoveryBody(
        val email: String,
        val password: String,
        val repassword: String,
        val code: String
) : Parcelable
