/*
 * Declares the views and bindable variables for one book row in search results, which holds a
 * FriendBook and a RecyclerSearchListener. It also offers static factories that inflate or bind
 * the recycler_search_book_item layout. The view fields are fixed at construction, while the two
 * variables are set through abstract setters that a subclass implements and are read back through
 * plain getters.
 */
package es.selsaren.q.applibros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import es.selsaren.q.applibros.R;
import es.selsaren.q.applibros.adapters.RecyclerSearchListener;
import es.selsaren.q.applibros.models.FriendBook;

public abstract class RecyclerSearchBookItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView bookAuthor;

  @NonNull
  public final ImageView bookBorrowed;

  @NonNull
  public final MaterialCardView bookCardView;

  @NonNull
  public final ImageView bookImg;

  @NonNull
  public final RatingBar bookRating;

  @NonNull
  public final ImageView bookRequired;

  @NonNull
  public final TextView bookTitle;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView ownerName;

  @NonNull
  public final TextView ownerTitle;

  /**
   * Null until setBook is called; the subclass's click handler forwards whatever value is here at
   * click time.
   */
  @Bindable
  protected FriendBook mBook;

  @Bindable
  protected RecyclerSearchListener mClickListener;

  /**
   * Receives views already cast from the mapped array; the parameter order must match the order in
   * which the subclass passes them.
   */
  protected RecyclerSearchBookItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bookAuthor, ImageView bookBorrowed,
      MaterialCardView bookCardView, ImageView bookImg, RatingBar bookRating,
      ImageView bookRequired, TextView bookTitle, TextView location, TextView ownerName,
      TextView ownerTitle) {
    // _localFieldCount is the number of observable fields the subclass tracks; the subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.bookAuthor = bookAuthor;
    this.bookBorrowed = bookBorrowed;
    this.bookCardView = bookCardView;
    this.bookImg = bookImg;
    this.bookRating = bookRating;
    this.bookRequired = bookRequired;
    this.bookTitle = bookTitle;
    this.location = location;
    this.ownerName = ownerName;
    this.ownerTitle = ownerTitle;
  }

  public abstract void setBook(@Nullable FriendBook book);

  @Nullable
  public FriendBook getBook() {
    return mBook;
  }

  public abstract void setClickListener(@Nullable RecyclerSearchListener clickListener);

  @Nullable
  public RecyclerSearchListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static RecyclerSearchBookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes through the overload that takes a component, supplying DataBindingUtil's default,
    // which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerSearchBookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the row is added to root; otherwise root only provides layout
    // parameters.
    return ViewDataBinding.<RecyclerSearchBookItemBinding>inflateInternal(inflater, R.layout.recycler_search_book_item, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerSearchBookItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerSearchBookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no container layout parameters are applied.
    return ViewDataBinding.<RecyclerSearchBookItemBinding>inflateInternal(inflater, R.layout.recycler_search_book_item, null, false, component);
  }

  public static RecyclerSearchBookItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerSearchBookItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view that is the root of recycler_search_book_item; the result is cast to
    // this type.
    return (RecyclerSearchBookItemBinding)bind(component, view, R.layout.recycler_search_book_item);
  }
}
