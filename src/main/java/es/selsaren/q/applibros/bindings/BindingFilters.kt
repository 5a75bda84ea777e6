/*
 * Data binding adapters that draw a Filter item: its first character as text, a drawable found by
 * name, a card tint chosen by checked state and id, and a suggestion list for an autocomplete
 * field. Data binding calls each adapter when its bound value changes, and most of them do nothing
 * when the value is null.
 */
package es.selsaren.q.applibros.bindings

import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter

import es.selsaren.q.applibros.R
import es.selsaren.q.applibros.models.Filter
import es.selsaren.q.applibros.utils.firstCharacter

@BindingAdapter("addFilterLetter")
fun TextView.setAddFilterLetter(item: Filter?) {
    item?.let {
        text = firstCharacter(it.name)
    }
}

@BindingAdapter("addFilterIcon")
fun bindFilterIcon(imgView: ImageView, item: Filter?) {
    item?.let { filter ->
        filter.img?.let {
            val resources = imgView.context.resources
            // The img value is a drawable resource name, looked up at runtime in this app's
            // package rather than through a compiled R id.
            val resourceId = resources.getIdentifier(it, "drawable", imgView.context.packageName)
            imgView.setImageDrawable(ContextCompat.getDrawable(imgView.context,resourceId))
        }
    }
}

@BindingAdapter("checkedFilter")
fun bindFilterCheckedColor(cardView: CardView, item: Filter?) {
    item?.checked!!.let {
        // A checked filter is always tinted with the primary color; otherwise ids 0 to 3 each get
        // their own color and any other id gets light grey.
        if(it){
            cardView.background.setTint(cardView.context.getColor(R.color.primaryColor))
        } else {
            when(item!!.id.toInt()) {
                0 -> cardView.background.setTint(cardView.context.getColor(R.color.readingIcon))
                1 -> cardView.background.setTint(cardView.context.getColor(R.color.readIcon))
                2 -> cardView.background.setTint(cardView.context.getColor(R.color.wantIcon))
                3 -> cardView.background.setTint(cardView.context.getColor(R.color.toReadIcon))
                else -> cardView.background.setTint(cardView.context.getColor(R.color.lightGrey))
            }
        }
    }
}

@BindingAdapter("bindAutocomplete")
fun bindAutocomplete(textView: AutoCompleteTextView, list: List<String>?){
    // A null list leaves any adapter already set on the field in place.
    list?.let {
        textView.setAdapter(ArrayAdapter(
            textView.context,
            R.layout.list_popup_window_item,
            it
        ))
    }
}
