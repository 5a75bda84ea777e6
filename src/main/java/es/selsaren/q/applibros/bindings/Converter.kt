/*
 * Two-way data binding converters for text fields that edit numbers, lists, years and language
 * codes. The InverseMethod annotations link each formatting method to the parser that turns the
 * edited text back into the model value.
 */
package es.selsaren.q.applibros.bindings

import androidx.databinding.InverseMethod

import es.selsaren.q.applibros.utils.languages
import es.selsaren.q.applibros.utils.languages639_2

import java.sql.Date
import java.util.Calendar
import java.util.Locale

import kotlin.jvm.JvmStatic

object Converter {
    /**
     * [InverseMethod] fot textviews that needs to convert a value to string
     */
    @InverseMethod("stringToInt")
    @JvmStatic fun intToString(value: Int): String {
        return value.toString()
    }

    @JvmStatic fun stringToInt(value: String): Int {
        // Text that is empty or not an integer becomes 0, so "12a" gives 0.
        return value.toIntOrNull() ?: 0
    }

    @InverseMethod("stringToArray")
    @JvmStatic fun arrayToString(value: List<String>?): String {
        return value?.let {
            // List.toString gives "[a, b]", and cutting off the brackets leaves "a, b", which
            // stringToArray can split back into the same list.
            if(it.isNotEmpty()) it.toString().substring(1, it.toString().length-1)
            else ""
        } ?: ""
    }

    @JvmStatic fun stringToArray(value: String?): List<String> {
        val list = mutableListOf<String>()
        value?.let {
            // The text is split on commas and each item trimmed, so "a, b" gives ["a", "b"].
            // Empty text gives an empty list.
            if(it.isNotEmpty()) list.addAll(it.split(",").map { item -> item.trim() })
        }
        return list
    }

    @InverseMethod("stringToDateFormatString")
    @JvmStatic fun dateFormatStringToString(value: String?): String {
        return value?.let {
            // Keeps only the first four characters, the year, so "2019-05-03" gives "2019".
            if(it.isNotEmpty()) it.substring(0,4)
            else ""
        } ?: ""
    }

    @JvmStatic fun stringToDateFormatString(value: String?): String {
        val date = value?.let {
            // This return leaves the whole function, not only the let block, so empty text gives
            // "".
            if(it.isEmpty()) return ""
            val cal = Calendar.getInstance()
            val year = it.toInt()
            // Calendar months start at zero, so 1 is February and "2019" gives "2019-02-01".
            cal.set(year,1 ,1)
            Date(cal.timeInMillis).toString()
        }
        return date ?: ""
    }

    @InverseMethod("language639ToLanguageString")
    @JvmStatic fun languageStringToLanguage639(value: String): String? {
        return if(value.isNotEmpty()) {
            // Finds the language code whose name equals the text, or null when no entry matches.
            languages.filterValues { language ->
                language == value
            }.keys.firstOrNull()
        } else ""
    }

    @JvmStatic fun language639ToLanguageString(_value: String?): String? {
        _value?.let { value ->
            var language639: String? = value
            // Codes longer than two characters go through languages639_2 and are uppercased before
            // the name is looked up, and an unknown code gives null.
            if(value.length > 2) {
                language639 = languages639_2[value]?.uppercase(Locale.getDefault())
            }
            return language639?.let { languages[it] }
        }
        return ""
    }

    @JvmStatic fun floatToInt(value: Float): Int {
        // Drops the fractional part, so 3.7 becomes 3.
        return value.toInt()
    }

    @InverseMethod("floatToInt")
    @JvmStatic fun intToFloat(value: Int): Float {
        return value.toFloat()
    }
}
