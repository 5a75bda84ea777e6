/*
 * Feeds ViewPager2 from a list of fragments that callers fill through addFragment before the pager
 * asks for pages.
 */
package es.selsaren.q.applibros.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class CollectionAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    private val arrayList: ArrayList<Fragment> = ArrayList()

    override fun getItemCount(): Int {
        return arrayList.size
    }

    /**
     * Returns the stored instance as it is; position must be below the number of fragments added.
     */
    override fun createFragment(position: Int): Fragment {
        return arrayList[position]
    }

    fun addFragment(fragment: Fragment) {
        arrayList.add(fragment)
    }
}
