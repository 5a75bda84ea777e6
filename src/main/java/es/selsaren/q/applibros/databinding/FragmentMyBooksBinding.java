/*
 * Holds typed references to the views of the fragment_my_books layout together with a
 * MyBooksViewModel. Its static inflate and bind entry points all end in inflateInternal or bind
 * with R.layout.fragment_my_books. FragmentMyBooksBindingImpl supplies the views through the
 * protected constructor and implements setMybooksViewModel. Its click handlers read the view model
 * field at the moment of each click.
 */
package es.selsaren.q.applibros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import es.selsaren.q.applibros.R;
import es.selsaren.q.applibros.screens.mybooks.MyBooksViewModel;

@SuppressWarnings("unchecked")
public abstract class FragmentMyBooksBinding extends ViewDataBinding {
  /**
   * Every reference is final and non-null. FragmentMyBooksBindingImpl fills each one from a fixed
   * slot of the mapped array, so this constructor's parameter order must match that class's casts.
   */
  @NonNull
  public final LinearLayout addLayout;

  @NonNull
  public final BottomAppBar bottomBar;

  @NonNull
  public final ImageView bottomBarAuthor;

  @NonNull
  public final ImageView bottomBarTitle;

  @NonNull
  public final ExtendedFloatingActionButton extendedFabBook;

  @NonNull
  public final ExtendedFloatingActionButton extendedFabMultipleBook;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final LinearLayout filterOrder;

  @NonNull
  public final RecyclerView filterRecylcer;

  @NonNull
  public final RecyclerView libraryRecycler;

  @NonNull
  public final TextInputEditText searchEditText;

  @NonNull
  public final TextInputLayout searchTextInput;

  /**
   * Written by setMybooksViewModel in the implementation. It is null until a model is set, and in
   * that state clicks on the bar icons and buttons do nothing.
   */
  @Bindable
  protected MyBooksViewModel mMybooksViewModel;

  /**
   * The implementation passes 0 for _localFieldCount because it observes no LiveData or observable
   * fields.
   */
  protected FragmentMyBooksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addLayout, BottomAppBar bottomBar, ImageView bottomBarAuthor,
      ImageView bottomBarTitle, ExtendedFloatingActionButton extendedFabBook,
      ExtendedFloatingActionButton extendedFabMultipleBook, FloatingActionButton fab,
      LinearLayout filterOrder, RecyclerView filterRecylcer, RecyclerView libraryRecycler,
      TextInputEditText searchEditText, TextInputLayout searchTextInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addLayout = addLayout;
    this.bottomBar = bottomBar;
    this.bottomBarAuthor = bottomBarAuthor;
    this.bottomBarTitle = bottomBarTitle;
    this.extendedFabBook = extendedFabBook;
    this.extendedFabMultipleBook = extendedFabMultipleBook;
    this.fab = fab;
    this.filterOrder = filterOrder;
    this.filterRecylcer = filterRecylcer;
    this.libraryRecycler = libraryRecycler;
    this.searchEditText = searchEditText;
    this.searchTextInput = searchTextInput;
  }

  public abstract void setMybooksViewModel(@Nullable MyBooksViewModel mybooksViewModel);

  @Nullable
  public MyBooksViewModel getMybooksViewModel() {
    return mMybooksViewModel;
  }

  /**
   * Inflates fragment_my_books under root with the default binding component. attachToRoot decides
   * whether the new tree is added to root.
   */
  @NonNull
  public static FragmentMyBooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyBooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.fragment_my_books, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, for callers that add the root view themselves.
   */
  @NonNull
  public static FragmentMyBooksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyBooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflateInternal(inflater, R.layout.fragment_my_books, null, false, component);
  }

  /**
   * Binds an existing view of fragment_my_books using the default component and casts the result
   * to this type.
   */
  public static FragmentMyBooksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyBooksBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMyBooksBinding)bind(component, view, R.layout.fragment_my_books);
  }
}
