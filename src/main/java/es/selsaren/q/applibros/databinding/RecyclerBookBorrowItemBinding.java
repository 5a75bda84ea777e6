/*
 * Declares the typed binding for the recycler_book_borrow_item layout: twelve views exposed as
 * final fields, plus two variables, a BookBorrowed book and a RecyclerBookBorrowListener click
 * listener. The static inflate and bind methods delegate to ViewDataBinding, using
 * DataBindingUtil's default component when none is given. A concrete subclass supplies the views
 * through the protected constructor and implements the two setters.
 */
package es.selsaren.q.applibros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import es.selsaren.q.applibros.R;
import es.selsaren.q.applibros.adapters.RecyclerBookBorrowListener;
import es.selsaren.q.applibros.models.BookBorrowed;

public abstract class RecyclerBookBorrowItemBinding extends ViewDataBinding {
  /**
   * Each view field is set once in the constructor and is non-null afterwards.
   */
  @NonNull
  public final TextView bookAuthor;

  @NonNull
  public final MaterialCardView bookCardView;

  @NonNull
  public final ImageView bookImg;

  @NonNull
  public final TextView bookLoanBy;

  @NonNull
  public final RatingBar bookRating;

  @NonNull
  public final TextView bookTitle;

  @NonNull
  public final TextView from;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final TextView status;

  @NonNull
  public final MaterialCardView statusColor;

  @NonNull
  public final LinearLayout statusContainer;

  @NonNull
  public final TextView to;

  /**
   * The listener given to setClickListener. It is null until set, and getClickListener returns it
   * unchanged.
   */
  @Bindable
  protected RecyclerBookBorrowListener mClickListener;

  /**
   * The book given to setBook, null until set. The two variables are set independently, so either
   * may be null while the other is present.
   */
  @Bindable
  protected BookBorrowed mBook;

  protected RecyclerBookBorrowItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bookAuthor, MaterialCardView bookCardView, ImageView bookImg,
      TextView bookLoanBy, RatingBar bookRating, TextView bookTitle, TextView from,
      LinearLayout linearLayout6, TextView status, MaterialCardView statusColor,
      LinearLayout statusContainer, TextView to) {
    // _localFieldCount is the number of observed field slots the concrete binding needs.
    super(_bindingComponent, _root, _localFieldCount);
    this.bookAuthor = bookAuthor;
    this.bookCardView = bookCardView;
    this.bookImg = bookImg;
    this.bookLoanBy = bookLoanBy;
    this.bookRating = bookRating;
    this.bookTitle = bookTitle;
    this.from = from;
    this.linearLayout6 = linearLayout6;
    this.status = status;
    this.statusColor = statusColor;
    this.statusContainer = statusContainer;
    this.to = to;
  }

  /**
   * Abstract, so the concrete binding decides how a new listener reaches the views.
   */
  public abstract void setClickListener(@Nullable RecyclerBookBorrowListener clickListener);

  @Nullable
  public RecyclerBookBorrowListener getClickListener() {
    return mClickListener;
  }

  /**
   * Abstract like setClickListener; getBook only returns the stored mBook.
   */
  public abstract void setBook(@Nullable BookBorrowed book);

  @Nullable
  public BookBorrowed getBook() {
    return mBook;
  }

  @NonNull
  public static RecyclerBookBorrowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the root is added to parent; with false, parent is used only for
    // layout parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerBookBorrowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<RecyclerBookBorrowItemBinding>inflateInternal(inflater, R.layout.recycler_book_borrow_item, parent, attachToParent, component);
  }

  @NonNull
  public static RecyclerBookBorrowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerBookBorrowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecyclerBookBorrowItemBinding>inflateInternal(inflater, R.layout.recycler_book_borrow_item, null, false, component);
  }

  @NonNull
  public static RecyclerBookBorrowItemBinding bind(@NonNull View view) {
    // view should be the root of an inflated recycler_book_borrow_item layout, because the lookup
    // uses that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerBookBorrowItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (RecyclerBookBorrowItemBinding)bind(component, view, R.layout.recycler_book_borrow_item);
  }
}
