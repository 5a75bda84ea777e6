/*
 * Lets a book's owner enter a number of loan days, either to offer an extension on a borrow or to
 * answer a borrower's extension request, depending on isResponse. onCreateView inflates the
 * layout, fills the numeric field with days and picks the title; onViewCreated wires both buttons
 * to report code, days and an id through callback before dismissing; onStart sizes the window.
 */
package es.selsaren.q.applibros.screens

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.DialogFragment
import es.selsaren.q.applibros.R
import es.selsaren.q.applibros.models.BookBorrowed
import kotlinx.android.synthetic.main.custom_dialog_owner_extension_fragment.view.*

class TimeLoanDialogFromOwner(
        val callback: DialogTimeForResultCallback?,
        val code: Int,
        private val isResponse: Boolean,
        val days: Int,
        val title: String?,
        private val bookBorrowed: BookBorrowed
) : DialogFragment() {

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.custom_dialog_owner_extension_fragment, container, false)
        // dialog is non-null only while this fragment is shown as a dialog, so the window styling
        // depends on that.
        dialog!!.window?.setBackgroundDrawableResource(R.drawable.custom_dialog_background)
        view.editTextDialog.inputType = InputType.TYPE_CLASS_NUMBER
        view.editTextDialog.setText(days.toString())
        // An offer uses the caller's title and sets the cancel label; a response builds the title
        // from the borrower's complete name and keeps the layout's cancel text.
        if (!isResponse) {
            view.titleDialog.text = title
            view.btnDialogCancel.text = getString(R.string.btn_dialog_cancel)
        } else {
            view.titleDialog.text = getString(
                    R.string.loans_swipe_dialog_time_borrow_title_response_by_owner,
                    bookBorrowed.user.getCompleteName()
            )
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val buttonClear = view.findViewById<Button>(R.id.btnDialogCancel)
        // Outside a response, cancel only closes the dialog and reports nothing. A response
        // carries the requested extension's id; an offer carries the borrow's id.
        buttonClear.setOnClickListener {
            // A response rejected by the owner is reported with -1 days
            if (isResponse) callback?.onResultSuccess(
                    code = this.code,
                    days = -1,
                    bookId = bookBorrowed.lastExtensionRequested?.id!!
            )
            dismiss()
        }
        val buttonOk = view.findViewById<Button>(R.id.btnDialogOk)
        buttonOk.setOnClickListener {
            // An empty field reports nothing but still closes the dialog; an entry of 7 reports
            // days = 7.
            if (view.editTextDialog.text!!.isNotEmpty()) {
                callback?.onResultSuccess(
                        code = this.code,
                        days = view.editTextDialog.text.toString().toInt(),
                        bookId = if (isResponse) bookBorrowed.lastExtensionRequested?.id!! else bookBorrowed.id
                )
            }
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        // Width is 85% of the screen, so 1080 px gives 918 px; height follows content.
        val width = (resources.displayMetrics.widthPixels * 0.85).toInt()
        val height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog!!.window?.setLayout(width, height)
    }
}
