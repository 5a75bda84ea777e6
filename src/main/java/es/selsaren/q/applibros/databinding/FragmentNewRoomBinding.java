/*
 * Abstract base for the new-room screen binding. It holds the layout's views as public final
 * fields, plus the bindable NewRoomViewModel, which a subclass stores through the abstract setter.
 * Static factories inflate R.layout.fragment_new_room or bind an existing view. The non-deprecated
 * inflate and bind overloads forward to the deprecated ones with DataBindingUtil's default
 * component.
 */
package es.selsaren.q.applibros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import es.selsaren.q.applibros.R;
import es.selsaren.q.applibros.screens.addroom.NewRoomViewModel;
import es.selsaren.q.applibros.utils.LockableScrollView;

public abstract class FragmentNewRoomBinding extends ViewDataBinding {

    @NonNull
    public final TextView booksCount;
    @NonNull
    public final ImageView booksImg;
    @NonNull
    public final MaterialCardView booksImgBkg;
    @NonNull
    public final ImageView bookshelgImg;
    @NonNull
    public final MaterialCardView bookshelgImgBkg;
    @NonNull
    public final TextView bookshelvesCount;
    @NonNull
    public final TextView borrowedBooks;
    @NonNull
    public final BottomAppBar bottomBar;
    @NonNull
    public final Button btnSaveNewRoom;
    @NonNull
    public final View divider1;
    @NonNull
    public final View divider2;
    @NonNull
    public final TextInputEditText editTextRoomDescription;
    @NonNull
    public final TextInputEditText editTextRoomName;
    @NonNull
    public final FloatingActionButton fab;
    @NonNull
    public final TextView lendBooks;
    @NonNull
    public final LinearLayout linearLayoutHeader;
    @NonNull
    public final LinearLayout linearLayoutHeaderRoom;
    @NonNull
    public final TextView newRoomHeaderEmail;
    @NonNull
    public final ImageView newRoomHeaderImage;
    @NonNull
    public final TextView newRoomHeaderName;
    @NonNull
    public final ImageView newRoomImage;
    @NonNull
    public final TextView ownBooks;
    @NonNull
    public final RelativeLayout roomMap;
    @NonNull
    public final LockableScrollView scroll;
    @NonNull
    public final TextInputLayout textInputRoomDescription;
    @NonNull
    public final TextInputLayout textInputRoomName;
    @NonNull
    public final MaterialToolbar toolbar;
    /**
     * Written by the subclass's setter, and null until a view model is set. getNewRoomViewModel
     * returns it as it is.
     */
    @Bindable
    protected NewRoomViewModel mNewRoomViewModel;

    /**
     * _localFieldCount is the number of observed fields the subclass tracks. The views are
     * assigned in parameter order, and callers must keep that order, since many parameters share a
     * type and a swap would still compile.
     */
    protected FragmentNewRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView booksCount, ImageView booksImg, MaterialCardView booksImgBkg, ImageView bookshelgImg,
        MaterialCardView bookshelgImgBkg, TextView bookshelvesCount, TextView borrowedBooks,
        BottomAppBar bottomBar, Button btnSaveNewRoom, View divider1, View divider2,
        TextInputEditText editTextRoomDescription, TextInputEditText editTextRoomName,
        FloatingActionButton fab, TextView lendBooks, LinearLayout linearLayoutHeader,
        LinearLayout linearLayoutHeaderRoom, TextView newRoomHeaderEmail, ImageView newRoomHeaderImage,
        TextView newRoomHeaderName, ImageView newRoomImage, TextView ownBooks,
        RelativeLayout roomMap, LockableScrollView scroll, TextInputLayout textInputRoomDescription,
        TextInputLayout textInputRoomName, MaterialToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.booksCount = booksCount;
        this.booksImg = booksImg;
        this.booksImgBkg = booksImgBkg;
        this.bookshelgImg = bookshelgImg;
        this.bookshelgImgBkg = bookshelgImgBkg;
        this.bookshelvesCount = bookshelvesCount;
        this.borrowedBooks = borrowedBooks;
        this.bottomBar = bottomBar;
        this.btnSaveNewRoom = btnSaveNewRoom;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.editTextRoomDescription = editTextRoomDescription;
        this.editTextRoomName = editTextRoomName;
        this.fab = fab;
        this.lendBooks = lendBooks;
        this.linearLayoutHeader = linearLayoutHeader;
        this.linearLayoutHeaderRoom = linearLayoutHeaderRoom;
        this.newRoomHeaderEmail = newRoomHeaderEmail;
        this.newRoomHeaderImage = newRoomHeaderImage;
        this.newRoomHeaderName = newRoomHeaderName;
        this.newRoomImage = newRoomImage;
        this.ownBooks = ownBooks;
        this.roomMap = roomMap;
        this.scroll = scroll;
        this.textInputRoomDescription = textInputRoomDescription;
        this.textInputRoomName = textInputRoomName;
        this.toolbar = toolbar;
    }

    /**
     * Implementations are expected to store the value in mNewRoomViewModel and schedule a rebind.
     * A null argument is allowed.
     */
    public abstract void setNewRoomViewModel(@Nullable NewRoomViewModel newRoomViewModel);

    @Nullable
    public NewRoomViewModel getNewRoomViewModel() {
        return mNewRoomViewModel;
    }

    @NonNull
    public static FragmentNewRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using DataBindingUtil's default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentNewRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the fragment_new_room layout into root, attaching it only if
        // attachToRoot is true, and returns the binding for it.
        return ViewDataBinding.<FragmentNewRoomBinding>inflateInternal(inflater, R.layout.fragment_new_room, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentNewRoomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentNewRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so layout parameters from a parent are
        // not applied to the root view.
        return ViewDataBinding.<FragmentNewRoomBinding>inflateInternal(inflater, R.layout.fragment_new_room, null, false, component);
    }
    /**
     * The view must be the root of an already inflated fragment_new_room layout. This uses the
     * default component.
     */
    public static FragmentNewRoomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentNewRoomBinding bind(@NonNull View view, @Nullable Object component) {
        // The lookup is keyed by R.layout.fragment_new_room, and its ViewDataBinding result is
        // cast down to this type.
        return (FragmentNewRoomBinding)bind(component, view, R.layout.fragment_new_room);
    }
}
