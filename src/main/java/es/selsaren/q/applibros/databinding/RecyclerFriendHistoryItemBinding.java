/*
 * Gives typed access to the views of the recycler_friend_history_item layout and holds the two
 * values a row shows: a BookHistory record and a RecyclerFriendHistoryListener for clicks. Callers
 * get an instance from one of the inflate overloads, which all end in
 * ViewDataBinding.inflateInternal with this layout id, or from bind on a view already inflated
 * from it. Overloads without a component argument pass DataBindingUtil.getDefaultComponent(). The
 * setters are abstract, so the subclass that stores a variable also schedules the views to be
 * refreshed. The getters just return the stored field.
 */
package es.selsaren.q.applibros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import es.selsaren.q.applibros.R;
import es.selsaren.q.applibros.adapters.RecyclerFriendHistoryListener;
import es.selsaren.q.applibros.models.BookHistory;

public abstract class RecyclerFriendHistoryItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView bookAuthor;

  @NonNull
  public final MaterialCardView bookCardView;

  @NonNull
  public final ImageView bookImg;

  @NonNull
  public final ImageView bookReturned;

  @NonNull
  public final TextView bookTitle;

  @NonNull
  public final ConstraintLayout constraintContainer;

  @NonNull
  public final TextView from;

  @NonNull
  public final TextView loanTo;

  @NonNull
  public final TextView to;

  /**
   * Only the subclass setter writes this field, and RecyclerFriendHistoryItemBindingImpl reads it
   * both while binding views and when the card is clicked.
   */
  @Bindable
  protected BookHistory mBookHistory;

  /**
   * Stored but not drawn: the implementation reads it only when a click arrives.
   */
  @Bindable
  protected RecyclerFriendHistoryListener mClickListener;

  protected RecyclerFriendHistoryItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bookAuthor, MaterialCardView bookCardView, ImageView bookImg,
      ImageView bookReturned, TextView bookTitle, ConstraintLayout constraintContainer,
      TextView from, TextView loanTo, TextView to) {
    // The nine view references are assigned once here and never change, so each one stays tied to
    // the inflated row it was built with.
    super(_bindingComponent, _root, _localFieldCount);
    this.bookAuthor = bookAuthor;
    this.bookCardView = bookCardView;
    this.bookImg = bookImg;
    this.bookReturned = bookReturned;
    this.bookTitle = bookTitle;
    this.constraintContainer = constraintContainer;
    this.from = from;
    this.loanTo = loanTo;
    this.to = to;
  }

  /**
   * Abstract so the implementation can mark this variable dirty and request a rebind after storing
   * it; see RecyclerFriendHistoryItemBindingImpl.setBookHistory.
   */
  public abstract void setBookHistory(@Nullable BookHistory bookHistory);

  @Nullable
  public BookHistory getBookHistory() {
    return mBookHistory;
  }

  public abstract void setClickListener(@Nullable RecyclerFriendHistoryListener clickListener);

  @Nullable
  public RecyclerFriendHistoryListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static RecyclerFriendHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with no parent and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecyclerFriendHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerFriendHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which XML is inflated; the returned object is the binding class chosen
    // for that layout.
    return ViewDataBinding.<RecyclerFriendHistoryItemBinding>inflateInternal(inflater, R.layout.recycler_friend_history_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RecyclerFriendHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecyclerFriendHistoryItemBinding>inflateInternal(inflater, R.layout.recycler_friend_history_item, null, false, component);
  }

  /**
   * Binds to a view that already exists, for example one a RecyclerView holder inflated earlier,
   * instead of inflating a new one.
   */
  public static RecyclerFriendHistoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerFriendHistoryItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of a recycler_friend_history_item layout.
    return (RecyclerFriendHistoryItemBinding)bind(component, view, R.layout.recycler_friend_history_item);
  }
}
