/*
 * Declares the binding for a grid cell showing one book as a card with an image: it holds the two
 * views and the Book and listener values, and its static factories inflate or attach the
 * recycler_book_grid_item layout. A subclass must supply setBook and setClickListener, which store
 * the values and schedule the view updates.
 */
package es.selsaren.q.applibros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import es.selsaren.q.applibros.R;
import es.selsaren.q.applibros.adapters.GridRecyclerBookListener;
import es.selsaren.q.applibros.models.Book;

/**
 * The getters return what the last setter stored; they do not read anything back from the views.
 */
public abstract class RecyclerBookGridItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView bookCardView;

  @NonNull
  public final ImageView bookImg;

  @Bindable
  protected Book mBook;

  @Bindable
  protected GridRecyclerBookListener mClickListener;

  /**
   * The views come in already looked up by the subclass, in the same order as the parameters, so
   * the fields here are only assigned.
   */
  protected RecyclerBookGridItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView bookCardView, ImageView bookImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookCardView = bookCardView;
    this.bookImg = bookImg;
  }

  public abstract void setBook(@Nullable Book Book);

  @Nullable
  public Book getBook() {
    return mBook;
  }

  public abstract void setClickListener(@Nullable GridRecyclerBookListener ClickListener);

  @Nullable
  public GridRecyclerBookListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static RecyclerBookGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component; the overloads that take a component are
    // deprecated and differ only in passing it through.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerBookGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the grid item layout and returns its binding; attachToRoot decides
    // whether the view is added to root.
    return ViewDataBinding.<RecyclerBookGridItemBinding>inflateInternal(inflater, R.layout.recycler_book_grid_item, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerBookGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerBookGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecyclerBookGridItemBinding>inflateInternal(inflater, R.layout.recycler_book_grid_item, null, false, component);
  }

  public static RecyclerBookGridItemBinding bind(@NonNull View view) {
    // Binds an existing view that must have been inflated from recycler_book_grid_item; the cast
    // in the overload below fails for any other layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerBookGridItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (RecyclerBookGridItemBinding)bind(component, view, R.layout.recycler_book_grid_item);
  }
}
