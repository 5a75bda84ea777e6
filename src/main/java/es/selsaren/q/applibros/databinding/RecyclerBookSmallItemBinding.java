/*
 * Gives typed access to the five views of the recycler_book_small_item layout and to two bindable
 * variables, a Book and a SmallRecyclerBookListener. Instances come from the static inflate
 * methods or from bind on a view already inflated from that layout. All of these go through
 * ViewDataBinding with its layout id. The setters are abstract, and the getters return whatever
 * the last setter stored, or null before any call.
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
import es.selsaren.q.applibros.adapters.SmallRecyclerBookListener;
import es.selsaren.q.applibros.models.Book;

public abstract class RecyclerBookSmallItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView bookAuthor;

  @NonNull
  public final MaterialCardView bookCardView;

  @NonNull
  public final TextView bookTitle;

  @NonNull
  public final MaterialCardView recylcerItemFab;

  @NonNull
  public final ImageView recylcerItemFabImg;

  /**
   * Null until setBook runs, and getBook returns it unchanged.
   */
  @Bindable
  protected Book mBook;

  /**
   * Null until setClickListener runs, and getClickListener returns it unchanged.
   */
  @Bindable
  protected SmallRecyclerBookListener mClickListener;

  /**
   * Views are stored in parameter order. An implementing class must follow that order when it
   * passes views from its binding array.
   */
  protected RecyclerBookSmallItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bookAuthor, MaterialCardView bookCardView, TextView bookTitle,
      MaterialCardView recylcerItemFab, ImageView recylcerItemFabImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookAuthor = bookAuthor;
    this.bookCardView = bookCardView;
    this.bookTitle = bookTitle;
    this.recylcerItemFab = recylcerItemFab;
    this.recylcerItemFabImg = recylcerItemFabImg;
  }

  /**
   * Abstract, so that an implementing binding can record the change and schedule a rebind. Nothing
   * in this class touches the views.
   */
  public abstract void setBook(@Nullable Book book);

  @Nullable
  public Book getBook() {
    return mBook;
  }

  public abstract void setClickListener(@Nullable SmallRecyclerBookListener clickListener);

  @Nullable
  public SmallRecyclerBookListener getClickListener() {
    return mClickListener;
  }

  /**
   * As with LayoutInflater, attachToRoot true adds the row to root, while false only takes layout
   * parameters from root.
   */
  @NonNull
  public static RecyclerBookSmallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerBookSmallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecyclerBookSmallItemBinding>inflateInternal(inflater, R.layout.recycler_book_small_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no container layout parameters.
   */
  @NonNull
  public static RecyclerBookSmallItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerBookSmallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecyclerBookSmallItemBinding>inflateInternal(inflater, R.layout.recycler_book_small_item, null, false, component);
  }

  /**
   * The view must be the root of a recycler_book_small_item layout, because the lookup is keyed by
   * that layout id.
   */
  public static RecyclerBookSmallItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component is passed through to the base bind as the DataBindingComponent.
   */
  @Deprecated
  public static RecyclerBookSmallItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (RecyclerBookSmallItemBinding)bind(component, view, R.layout.recycler_book_small_item);
  }
}
