/*
 * Declares the view fields and bindable variables for one library list row, which holds a
 * LibraryDatabaseItem and a RecyclerLibraryListener. It also offers static factories that inflate
 * or bind the recycler_library_item layout. Subclasses implement the two setters, and the getters
 * return the values last stored in the protected fields.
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
import es.selsaren.q.applibros.adapters.RecyclerLibraryListener;
import es.selsaren.q.applibros.database.library.LibraryDatabaseItem;

public abstract class RecyclerLibraryItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView libraryAddress;

  @NonNull
  public final ImageView libraryBkg;

  @NonNull
  public final MaterialCardView libraryCardView;

  @NonNull
  public final TextView libraryRoomsCount;

  @NonNull
  public final TextView libraryTitle;

  @NonNull
  public final MaterialCardView recylcerItemFab;

  @NonNull
  public final ImageView recylcerItemFabImg;

  /**
   * Holds the value last passed to setLibrary; null until one is set.
   */
  @Bindable
  protected LibraryDatabaseItem mLibrary;

  @Bindable
  protected RecyclerLibraryListener mClickListener;

  protected RecyclerLibraryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView libraryAddress, ImageView libraryBkg, MaterialCardView libraryCardView,
      TextView libraryRoomsCount, TextView libraryTitle, MaterialCardView recylcerItemFab,
      ImageView recylcerItemFabImg) {
    // _localFieldCount tells the base class how many observable fields the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.libraryAddress = libraryAddress;
    this.libraryBkg = libraryBkg;
    this.libraryCardView = libraryCardView;
    this.libraryRoomsCount = libraryRoomsCount;
    this.libraryTitle = libraryTitle;
    this.recylcerItemFab = recylcerItemFab;
    this.recylcerItemFabImg = recylcerItemFabImg;
  }

  public abstract void setLibrary(@Nullable LibraryDatabaseItem library);

  @Nullable
  public LibraryDatabaseItem getLibrary() {
    return mLibrary;
  }

  public abstract void setClickListener(@Nullable RecyclerLibraryListener clickListener);

  @Nullable
  public RecyclerLibraryListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static RecyclerLibraryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerLibraryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the row is added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<RecyclerLibraryItemBinding>inflateInternal(inflater, R.layout.recycler_library_item, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerLibraryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerLibraryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no container layout parameters are applied until the row is
    // added somewhere.
    return ViewDataBinding.<RecyclerLibraryItemBinding>inflateInternal(inflater, R.layout.recycler_library_item, null, false, component);
  }

  public static RecyclerLibraryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerLibraryItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated recycler_library_item layout for the result to be
    // of this type.
    return (RecyclerLibraryItemBinding)bind(component, view, R.layout.recycler_library_item);
  }
}
