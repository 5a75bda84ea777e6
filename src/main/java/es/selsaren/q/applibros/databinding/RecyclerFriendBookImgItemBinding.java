/*
 * Declares the five views of the recycler_friend_book_img_item layout, two bindable inputs (a
 * RecyclerFriendBooksListener and a FriendBook), and static helpers to inflate the layout or bind
 * to an existing view. The setters are abstract, so the implementing class decides how a new book
 * or listener reaches the views. The getters only return the stored fields, which are null until
 * set.
 */
package es.selsaren.q.applibros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import es.selsaren.q.applibros.R;
import es.selsaren.q.applibros.adapters.RecyclerFriendBooksListener;
import es.selsaren.q.applibros.models.FriendBook;

public abstract class RecyclerFriendBookImgItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bookBorrowed;

  @NonNull
  public final MaterialCardView bookCardView;

  @NonNull
  public final TextView bookCity;

  @NonNull
  public final ImageView bookImg;

  @NonNull
  public final ImageView bookRequired;

  @Bindable
  protected RecyclerFriendBooksListener mClickListener;

  @Bindable
  protected FriendBook mBook;

  protected RecyclerFriendBookImgItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView bookBorrowed, MaterialCardView bookCardView, TextView bookCity,
      ImageView bookImg, ImageView bookRequired) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookBorrowed = bookBorrowed;
    this.bookCardView = bookCardView;
    this.bookCity = bookCity;
    this.bookImg = bookImg;
    this.bookRequired = bookRequired;
  }

  public abstract void setClickListener(@Nullable RecyclerFriendBooksListener clickListener);

  @Nullable
  public RecyclerFriendBooksListener getClickListener() {
    return mClickListener;
  }

  public abstract void setBook(@Nullable FriendBook book);

  @Nullable
  public FriendBook getBook() {
    return mBook;
  }

  @NonNull
  public static RecyclerFriendBookImgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; the @Deprecated overload below lets a caller pass its
    // own component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerFriendBookImgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecyclerFriendBookImgItemBinding>inflateInternal(inflater, R.layout.recycler_friend_book_img_item, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerFriendBookImgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerFriendBookImgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root is not attached and takes no layout parameters from
    // a container.
    return ViewDataBinding.<RecyclerFriendBookImgItemBinding>inflateInternal(inflater, R.layout.recycler_friend_book_img_item, null, false, component);
  }

  public static RecyclerFriendBookImgItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerFriendBookImgItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to a view that was inflated elsewhere, and the cast assumes that view came from
    // recycler_friend_book_img_item.
    return (RecyclerFriendBookImgItemBinding)bind(component, view, R.layout.recycler_friend_book_img_item);
  }
}
