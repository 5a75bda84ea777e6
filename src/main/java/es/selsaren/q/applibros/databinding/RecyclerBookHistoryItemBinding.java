/*
 * Declares the binding for one entry of a book's loan history: it holds the card, the avatar and
 * text views, and the BookHistory and listener values, and its static factories inflate or attach
 * recycler_book_history_item. A subclass supplies the two setters, which store the values and
 * schedule the view updates.
 */
package es.selsaren.q.applibros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import es.selsaren.q.applibros.R;
import es.selsaren.q.applibros.adapters.RecyclerBookHistoryListener;
import es.selsaren.q.applibros.models.BookHistory;

/**
 * The getters return what the last setter stored; the views are written only by the subclass's
 * rebind.
 */
public abstract class RecyclerBookHistoryItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView bookHistoryCardView;

  /**
   * The avatar container and the text layout hold no data themselves but are exposed as fields so
   * callers can reach them.
   */
  @NonNull
  public final MaterialCardView circuleImageUserBookHistory;

  @NonNull
  public final TextView from;

  @NonNull
  public final ImageView imageBookHistory;

  @NonNull
  public final TextView nameUserBookHistory;

  @NonNull
  public final LinearLayout textsLayoutBookHistory;

  @NonNull
  public final TextView to;

  @Bindable
  protected BookHistory mBookHistory;

  @Bindable
  protected RecyclerBookHistoryListener mClickListener;

  /**
   * The subclass passes the views already looked up, in parameter order, so this constructor only
   * assigns them to the public fields.
   */
  protected RecyclerBookHistoryItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCardView bookHistoryCardView,
      MaterialCardView circuleImageUserBookHistory, TextView from, ImageView imageBookHistory,
      TextView nameUserBookHistory, LinearLayout textsLayoutBookHistory, TextView to) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookHistoryCardView = bookHistoryCardView;
    this.circuleImageUserBookHistory = circuleImageUserBookHistory;
    this.from = from;
    this.imageBookHistory = imageBookHistory;
    this.nameUserBookHistory = nameUserBookHistory;
    this.textsLayoutBookHistory = textsLayoutBookHistory;
    this.to = to;
  }

  public abstract void setBookHistory(@Nullable BookHistory BookHistory);

  @Nullable
  public BookHistory getBookHistory() {
    return mBookHistory;
  }

  public abstract void setClickListener(@Nullable RecyclerBookHistoryListener ClickListener);

  @Nullable
  public RecyclerBookHistoryListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static RecyclerBookHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default binding component; the deprecated overloads accept an explicit
    // component and are otherwise the same.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerBookHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the history item layout; attachToRoot controls whether the new view
    // is added to root.
    return ViewDataBinding.<RecyclerBookHistoryItemBinding>inflateInternal(inflater, R.layout.recycler_book_history_item, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerBookHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerBookHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecyclerBookHistoryItemBinding>inflateInternal(inflater, R.layout.recycler_book_history_item, null, false, component);
  }

  public static RecyclerBookHistoryItemBinding bind(@NonNull View view) {
    // The view must come from recycler_book_history_item, or the cast in the overload below fails.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerBookHistoryItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (RecyclerBookHistoryItemBinding)bind(component, view, R.layout.recycler_book_history_item);
  }
}
