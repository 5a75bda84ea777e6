/*
 * Declares the views and bindable state of the compact friend-book row, plus the ways to inflate
 * it or attach it to an existing view, all against the recycler_friend_book_small_item layout.
 * Besides the card and its title, author and city text, it exposes recylcerItemFab and
 * recylcerItemFabImg, which the implementation locates by resource id rather than through binding
 * expressions. The inflate and bind overloads without a component forward to the deprecated ones,
 * passing DataBindingUtil's default component.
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

public abstract class RecyclerFriendBookSmallItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView bookAuthor;
    @NonNull
    public final com.google.android.material.card.MaterialCardView bookCardView;
    @NonNull
    public final TextView bookCity;
    @NonNull
    public final TextView bookTitle;
    /**
     * The shown implementation never writes to this view or to recylcerItemFabImg. Both are only
     * mapped by id and exposed here.
     */
    @NonNull
    public final com.google.android.material.card.MaterialCardView recylcerItemFab;
    @NonNull
    public final android.widget.ImageView recylcerItemFabImg;
    /**
     * Holds the book last passed to setBook. It is read when binding and again when the card is
     * tapped, so it may be null.
     */
    @Bindable
    protected es.selsaren.q.applibros.models.FriendBook mBook;
    /**
     * Receives the tapped book. While it is null, taps on the card are dropped.
     */
    @Bindable
    protected es.selsaren.q.applibros.adapters.RecyclerFriendBooksListener mClickListener;

    protected RecyclerFriendBookSmallItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView bookAuthor
        , com.google.android.material.card.MaterialCardView bookCardView
        , TextView bookCity
        , TextView bookTitle
        , com.google.android.material.card.MaterialCardView recylcerItemFab
        , android.widget.ImageView recylcerItemFabImg
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bookAuthor = bookAuthor;
        this.bookCardView = bookCardView;
        this.bookCity = bookCity;
        this.bookTitle = bookTitle;
        this.recylcerItemFab = recylcerItemFab;
        this.recylcerItemFabImg = recylcerItemFabImg;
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
    public static RecyclerFriendBookSmallItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout, attaching it to root only when attachToRoot is
        // true, and returns the binding built for it.
        return ViewDataBinding.<RecyclerFriendBookSmallItemBinding>inflateInternal(inflater, es.selsaren.q.applibros.R.layout.recycler_friend_book_small_item, root, attachToRoot, component);
    }

    @NonNull
    public static RecyclerFriendBookSmallItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards to the two-argument form, so the row is inflated with no parent and is not
        // attached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RecyclerFriendBookSmallItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<RecyclerFriendBookSmallItemBinding>inflateInternal(inflater, es.selsaren.q.applibros.R.layout.recycler_friend_book_small_item, null, false, component);
    }

    @NonNull
    public static RecyclerFriendBookSmallItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Even when attachToRoot is false, root still provides the layout parameters during
        // inflation.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RecyclerFriendBookSmallItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects which binding is created for an already inflated view of this row.
        return (RecyclerFriendBookSmallItemBinding)bind(component, view, es.selsaren.q.applibros.R.layout.recycler_friend_book_small_item);
    }

    @NonNull
    public static RecyclerFriendBookSmallItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
