/*
 * Gives typed access to the seven views of the recycler_book_item layout and to two bindable
 * variables, a Book and a RecyclerBookListener. Callers get an instance from one of the static
 * inflate methods, or from bind on a view already inflated from that layout. Both paths go through
 * ViewDataBinding with the layout id R.layout.recycler_book_item. The two setters are abstract and
 * left to the implementing subclass. The getters only read back the protected fields that those
 * setters store.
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
import es.selsaren.q.applibros.adapters.RecyclerBookListener;
import es.selsaren.q.applibros.models.Book;

public abstract class RecyclerBookItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView bookAuthor;

  @NonNull
  public final ImageView bookBorrowed;

  @NonNull
  public final ImageView bookBorrowedToMe;

  @NonNull
  public final MaterialCardView bookCardView;

  @NonNull
  public final ImageView bookImg;

  @NonNull
  public final RatingBar bookRating;

  @NonNull
  public final TextView bookTitle;

  /**
   * Current book. The subclass reads it on each binding pass and when the card is clicked. It
   * stays null until setBook runs.
   */
  @Bindable
  protected Book mBook;

  /**
   * Receiver for card clicks. It may stay null, and the subclass then ignores the click.
   */
  @Bindable
  protected RecyclerBookListener mClickListener;

  /**
   * _localFieldCount tells the base class how many observable fields it tracks, and the subclass
   * passes 0. Each view is stored exactly as passed, so a subclass must supply the views in this
   * parameter order.
   */
  protected RecyclerBookItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bookAuthor, ImageView bookBorrowed, ImageView bookBorrowedToMe,
      MaterialCardView bookCardView, ImageView bookImg, RatingBar bookRating, TextView bookTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookAuthor = bookAuthor;
    this.bookBorrowed = bookBorrowed;
    this.bookBorrowedToMe = bookBorrowedToMe;
    this.bookCardView = bookCardView;
    this.bookImg = bookImg;
    this.bookRating = bookRating;
    this.bookTitle = bookTitle;
  }

  /**
   * Implementations store the book and schedule a rebind. The views change on the next binding
   * pass, not inside this call.
   */
  public abstract void setBook(@Nullable Book book);

  @Nullable
  public Book getBook() {
    return mBook;
  }

  public abstract void setClickListener(@Nullable RecyclerBookListener clickListener);

  @Nullable
  public RecyclerBookListener getClickListener() {
    return mClickListener;
  }

  /**
   * Uses the default DataBindingComponent. As with LayoutInflater, attachToRoot true adds the
   * inflated row to root, while false only takes layout parameters from root.
   */
  @NonNull
  public static RecyclerBookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerBookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecyclerBookItemBinding>inflateInternal(inflater, R.layout.recycler_book_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container.
   */
  @NonNull
  public static RecyclerBookItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerBookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecyclerBookItemBinding>inflateInternal(inflater, R.layout.recycler_book_item, null, false, component);
  }

  /**
   * The view must be the root of a recycler_book_item layout, because the lookup is keyed by that
   * layout id.
   */
  public static RecyclerBookItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerBookItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (RecyclerBookItemBinding)bind(component, view, R.layout.recycler_book_item);
  }
}
