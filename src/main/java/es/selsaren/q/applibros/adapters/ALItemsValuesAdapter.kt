/*
 * Shows a list of FriendToRecommend in rows of the recommend_list layout, each with the name, a
 * photo loaded by Glide over https and a checkbox that mirrors the item's check flag. The adapter
 * keeps the caller's own list, so checkAllItems changes the caller's items. Clicks only report the
 * row position to the ALItemsInterface, and writing the check flag is left to that listener.
 */
package es.selsaren.q.applibros.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.core.net.toUri
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import es.selsaren.q.applibros.R
import es.selsaren.q.applibros.database.friends.FriendToRecommend
import java.util.Objects

class ALItemsValuesAdapter(allData: ArrayList<FriendToRecommend>, context: Context, mInterface: ALItemsInterface):BaseAdapter() {

    /**
     * This is the same list object that was passed in, so the caller's later edits show up after
     * notifyDataSetChanged.
     */
    private var mData: ArrayList<FriendToRecommend> = allData
    private val mContext: Context = context
    private val minterface: ALItemsInterface = mInterface

    fun checkAllItems() {
        // map is used only for its side effect of setting check on every item, and its result is
        // discarded.
        mData.map {
            it.check= true
        }
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return mData.size
    }

    override fun getItem(position: Int): Any? {
        return null
    }

    override fun getItemId(position: Int): Long {
        return 0
    }


@SuppressLint("ViewHolder")
override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {

    // A recycled convertView is reused; otherwise a new row is inflated without a parent.
    val view: View = convertView?: run {
        val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        Objects.requireNonNull(inflater).inflate(R.layout.recommend_list, null)
    }

            view.findViewById<TextView>(R.id.recommendItemName)!!.text = mData[position].completeName
            val img: ImageView = view.findViewById(R.id.recommendItemImage)!!

            // Only the scheme is replaced, so an http photo keeps its host and path under https. A
            // null photo leaves url null, and Glide then shows the error drawable.
            val url = mData[position].photo?.toUri()?.buildUpon()
                ?.scheme("https")?.build()

            Glide.with(mContext)
                .load(url)
                    .apply(
                        RequestOptions()
                                .placeholder(R.drawable.loading_animation)
                                .error(R.drawable.ic_baseline_person_24))
                    .into(img)

           val chkbox:CheckBox = view.findViewById(R.id.chkbox)!!
            // Every bind sets this from the data, so a recycled row never keeps the previous
            // item's state.
            chkbox.isChecked = mData[position].check

            // to refer the view
            view.setOnClickListener {
                // toggle changes only the widget, not the item's check flag.
                chkbox.toggle()
                minterface.onItemChecked(position)
            }
            // to refer the checkbox alone
            chkbox.setOnClickListener {
                // Here the checkbox has already toggled itself, so only the callback is needed.
                minterface.onItemChecked(position)
            }
    return view
    }
}
