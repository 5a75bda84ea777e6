/*
 * Exposes the views of the received-books dialog layout as twelve public final fields: one button,
 * three linear layouts, three text-input layouts, three auto-complete fields and two text views. A
 * subclass constructor supplies each view once, and the fields are fixed after that. The inflate
 * overloads create the views from custom_dialog_received_books, while the bind overloads wrap a
 * view tree already inflated from it. Overloads without a component argument pass
 * DataBindingUtil's default component on to the deprecated overloads, which are the only ones that
 * reach ViewDataBinding.
 */
package es.selsaren.q.applibros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import es.selsaren.q.applibros.R;

public abstract class CustomDialogReceivedBooksBinding extends ViewDataBinding {
    /**
     * The dialog's only button field; there is no cancel button field, unlike the move-books
     * binding.
     */
    public final Button btnReceived;
    public final LinearLayout linearLayout3;
    public final LinearLayout linearLayout4;
    public final LinearLayout linearLayout5;
    /**
     * Each of library, room and shelf is reached through both a TextInputLayout field and an
     * AutoCompleteTextView field. The entered or chosen text lives in the AutoCompleteTextView
     * field.
     */
    public final AutoCompleteTextView moveBookShelfAutoComplete;
    public final TextInputLayout moveBookShelfTextInput;
    public final TextView moveBooksText1;
    public final TextView moveBooksTitle;
    public final AutoCompleteTextView moveLibraryAutoComplete;
    public final TextInputLayout moveLibraryTextInput;
    public final AutoCompleteTextView moveRoomAutoComplete;
    public final TextInputLayout moveRoomTextInput;

    /**
     * Parameters are ordered by field name, not by layout position. The three LinearLayouts, three
     * TextInputLayouts and three AutoCompleteTextViews would each compile in any order among
     * themselves, so every argument must match its name. i is the observed-field count handed to
     * ViewDataBinding.
     */
    protected CustomDialogReceivedBooksBinding(Object bindingComponent, View view, int i, Button btnReceived, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, AutoCompleteTextView moveBookShelfAutoComplete, TextInputLayout moveBookShelfTextInput, TextView moveBooksText1, TextView moveBooksTitle, AutoCompleteTextView moveLibraryAutoComplete, TextInputLayout moveLibraryTextInput, AutoCompleteTextView moveRoomAutoComplete, TextInputLayout moveRoomTextInput) {
        super(bindingComponent, view, i);
        this.btnReceived = btnReceived;
        this.linearLayout3 = linearLayout3;
        this.linearLayout4 = linearLayout4;
        this.linearLayout5 = linearLayout5;
        this.moveBookShelfAutoComplete = moveBookShelfAutoComplete;
        this.moveBookShelfTextInput = moveBookShelfTextInput;
        this.moveBooksText1 = moveBooksText1;
        this.moveBooksTitle = moveBooksTitle;
        this.moveLibraryAutoComplete = moveLibraryAutoComplete;
        this.moveLibraryTextInput = moveLibraryTextInput;
        this.moveRoomAutoComplete = moveRoomAutoComplete;
        this.moveRoomTextInput = moveRoomTextInput;
    }

    /**
     * z is LayoutInflater's attach-to-root flag: true attaches the root to viewGroup, false only
     * uses viewGroup for layout parameters.
     */
    public static CustomDialogReceivedBooksBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CustomDialogReceivedBooksBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object component) {
        return (CustomDialogReceivedBooksBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.custom_dialog_received_books, viewGroup, z, component);
    }

    public static CustomDialogReceivedBooksBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CustomDialogReceivedBooksBinding inflate(LayoutInflater layoutInflater, Object component) {
        // Equivalent to the parent-aware overload with a null parent and no attaching, so the root
        // gets no container layout parameters.
        return (CustomDialogReceivedBooksBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.custom_dialog_received_books, null, false, component);
    }

    public static CustomDialogReceivedBooksBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CustomDialogReceivedBooksBinding bind(View view, Object component) {
        // Wraps an existing view tree. The layout id selects the binding ViewDataBinding builds,
        // and the cast expects that binding to be of this type.
        return (CustomDialogReceivedBooksBinding) bind(component, view, R.layout.custom_dialog_received_books);
    }
}
