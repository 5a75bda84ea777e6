/*
 * Declares the views and bindable state of the full friend-book row, plus the ways to inflate the
 * row or attach it to an existing view, all against the recycler_friend_book_item layout. Each
 * view reference is fixed at construction and supplied by the implementation, which also
 * implements setBook and setClickListener. The getters just return the protected fields those
 * setters assign. The inflate and bind overloads that take no component forward to their
 * deprecated counterparts, passing DataBindingUtil's default component.
 */
package es.selsaren.q.applibros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerFriendBookItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView bookAuthor;
    @NonNull
    public final android.widget.ImageView bookBorrowed;
    @NonNull
    public final com.google.android.material.card.MaterialCardView bookCardView;
    @NonNull
    public final TextView bookCity;
    @NonNull
    public final android.widget.ImageView bookImg;
    @NonNull
    public final android.widget.RatingBar bookRating;
    @NonNull
    public final android.widget.ImageView bookRequired;
    @NonNull
    public final TextView bookTitle;
    /**
     * Holds the book last passed to setBook. The implementation reads it when binding and again
     * when the card is tapped, so it may be null.
     */
    @Bindable
    protected es.selsaren.q.applibros.models.FriendBook mBook;
    /**
     * This listener receives the tapped book. While it is null, taps on the card do nothing.
     */
    @Bindable
    protected es.selsaren.q.applibros.adapters.RecyclerFriendBooksListener mClickListener;

    /**
     * _localFieldCount is the number of observable fields the binding watches; the implementation
     * passes 0.
     */
    protected RecyclerFriendBookItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView bookAuthor
        , android.widget.ImageView bookBorrowed
        , com.google.android.material.card.MaterialCardView bookCardView
        , TextView bookCity
        , android.widget.ImageView bookImg
        , android.widget.RatingBar bookRating
        , android.widget.ImageView bookRequired
        , TextView bookTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bookAuthor = bookAuthor;
        this.bookBorrowed = bookBorrowed;
        this.bookCardView = bookCardView;
        this.bookCity = bookCity;
        this.bookImg = bookImg;
        this.bookRating = bookRating;
        this.bookRequired = bookRequired;
        this.bookTitle = bookTitle;
    }
    public abstract void setBook(@Nullable es.selsaren.q.applibros.models.FriendBook book);
    @Nullable
    public es.selsaren.q.applibros.models.FriendBook getBook() {
        return mBook;
    }

    public abstract void setClickListener(@Nullable es.selsaren.q.applibros.adapters.RecyclerFriendBooksListener clickListener);
    @Nullable
    public es.selsaren.q.applibros.adapters.RecyclerFriendBooksListener getClickListener() {
        return mClickListener;
    }

    @Deprecated
    @NonNull
    public static RecyclerFriendBookItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout, attaching it to root only when attachToRoot is
        // true, and returns the binding built for it. component supplies any custom binding
        // adapters.
        return ViewDataBinding.<RecyclerFriendBookItemBinding>inflateInternal(inflater, es.selsaren.q.applibros.R.layout.recycler_friend_book_item, root, attachToRoot, component);
    }

    @NonNull
    public static RecyclerFriendBookItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument form, so the row is inflated with no parent and is not
        // attached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RecyclerFriendBookItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<RecyclerFriendBookItemBinding>inflateInternal(inflater, es.selsaren.q.applibros.R.layout.recycler_friend_book_item, null, false, component);
    }

    @NonNull
    public static RecyclerFriendBookItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Even when attachToRoot is false, root still supplies the layout parameters during
        // inflation.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RecyclerFriendBookItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects which binding is built for an already inflated view of this row.
        return (RecyclerFriendBookItemBinding)bind(component, view, es.selsaren.q.applibros.R.layout.recycler_friend_book_item);
    }

    @NonNull
    public static RecyclerFriendBookItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
