/*
 * Builds the navigation requests that leave the friends list. One carries no arguments and leads
 * to the friendship request screen; the other packs a friend's id and name into a Bundle for the
 * friend detail screen. Callers can use only the companion factories, because the outer
 * constructor and the argument-carrying class are private.
 */
package es.selsaren.q.applibros.screens.myfriends

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import es.selsaren.q.applibros.R

@Suppress("ClassName")
class MyFriendsFragmentDirections private constructor() {
    private data class ActionMyFirendsFragmentToFriendDetailFragment(
        val firendId: Int = -1,
        val friendName: String
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_myFirendsFragment_to_friendDetailFragment
        override fun getArguments(): Bundle {
                val result = Bundle()
                // The Bundle keys must match the argument names the destination reads, spelling
                // included; if a caller omits the id, -1 is sent.
                result.putInt("firendId", this.firendId)
                result.putString("friendName", this.friendName)
                return result
            }

    }

    companion object {
        fun actionMyFirendsFragmentToFriendshipRequestFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_myFirendsFragment_to_friendshipRequestFragment)

        fun actionMyFirendsFragmentToFriendDetailFragment(
            firendId: Int = -1,
            friendName: String
        ): NavDirections =
            ActionMyFirendsFragmentToFriendDetailFragment(firendId, friendName)
    }
}
