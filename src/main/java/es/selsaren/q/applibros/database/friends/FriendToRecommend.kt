/*
 * A friend view with a mutable check flag that starts false and takes part in equality.
 * completeName prints nulls as "null".
 */
package es.selsaren.q.applibros.database.friends

data class FriendToRecommend (
        val id: Int?,
        var name: String?,
        var surname: String?,
        var photo: String?,
        var check: Boolean = false
){
        val completeName: String
                get() {
                return "$name $surname"

        }
}
