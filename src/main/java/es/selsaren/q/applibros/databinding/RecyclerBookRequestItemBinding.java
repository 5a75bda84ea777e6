/*
 * Gives typed access to the twelve views of the recycler_book_request_item layout and to two
 * bindable variables, a BookRequests and a RecyclerBookRequestListener. Instances come from the
 * static inflate methods, which inflate that layout, or from bind on a view already inflated from
 * it. All of these go through ViewDataBinding with the layout id. The setters are abstract and
 * left to the implementing subclass, and the getters return whatever was last stored.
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
import es.selsaren.q.applibros.adapters.RecyclerBookRequestListener;
import es.selsaren.q.applibros.models.BookRequests;

public abstract class RecyclerBookRequestItemBinding extends ViewDataBinding {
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
   * Holds a BookRequests, not a Book. The subclass reads the nested book for the title, authors,
   * thumbnail and rating. It reads the request itself for the date, the day count and the user.
   */
  @Bindable
  protected BookRequests mBook;

  /**
   * May stay null, and the subclass then ignores card clicks.
   */
  @Bindable
  protected RecyclerBookRequestListener mClickListener;

  /**
   * Each view is stored as passed. The subclass maps slots of its binding array onto this
   * parameter order, so adding a view means changing both places in step.
   */
  protected RecyclerBookRequestItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bookAuthor, MaterialCardView bookCardView, ImageView bookImg,
      TextView bookLoanBy, RatingBar bookRating, TextView bookTitle, TextView from,
      LinearLayout linearLayout6, TextView status, MaterialCardView statusColor,
      LinearLayout statusContainer, TextView to) {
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
   * Storing a request does not touch the views. They change on the next binding pass.
   */
  public abstract void setBook(@Nullable BookRequests book);

  @Nullable
  public BookRequests getBook() {
    return mBook;
  }

  public abstract void setClickListener(@Nullable RecyclerBookRequestListener clickListener);

  @Nullable
  public RecyclerBookRequestListener getClickListener() {
    return mClickListener;
  }

  /**
   * As with LayoutInflater, attachToRoot true adds the row to root, while false only takes layout
   * parameters from root.
   */
  @NonNull
  public static RecyclerBookRequestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerBookRequestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecyclerBookRequestItemBinding>inflateInternal(inflater, R.layout.recycler_book_request_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no container layout parameters.
   */
  @NonNull
  public static RecyclerBookRequestItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerBookRequestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecyclerBookRequestItemBinding>inflateInternal(inflater, R.layout.recycler_book_request_item, null, false, component);
  }

  /**
   * The view must be the root of a recycler_book_request_item layout, because the lookup is keyed
   * by that layout id.
   */
  public static RecyclerBookRequestItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component is passed through to the base bind as the DataBindingComponent.
   */
  @Deprecated
  public static RecyclerBookRequestItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (RecyclerBookRequestItemBinding)bind(component, view, R.layout.recycler_book_request_item);
  }
}
