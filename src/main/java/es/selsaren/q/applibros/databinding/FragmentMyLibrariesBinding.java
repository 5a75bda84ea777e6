/*
 * Holds typed references to the bottom bar, the floating action button and the list of the
 * fragment_my_libraries layout, plus the MyLibrariesViewModel bound to it. The static inflate
 * overloads create a new view tree from that layout, and the bind overloads wrap a tree that
 * already exists. The shorter forms pass DataBindingUtil's default component to the deprecated
 * forms, which do the work. A subclass supplies the views and implements setMyLibrariesViewModel.
 */
package es.selsaren.q.applibros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import es.selsaren.q.applibros.R;
import es.selsaren.q.applibros.screens.mylibraries.MyLibrariesViewModel;

public abstract class FragmentMyLibrariesBinding extends ViewDataBinding {
  @NonNull
  public final BottomAppBar bottomBar;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final RecyclerView myLibrariesRecycler;

  /**
   * Null until the setter runs; while it is null, the subclass ignores fab clicks.
   */
  @Bindable
  protected MyLibrariesViewModel mMyLibrariesViewModel;

  protected FragmentMyLibrariesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomAppBar bottomBar, FloatingActionButton fab, RecyclerView myLibrariesRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.fab = fab;
    this.myLibrariesRecycler = myLibrariesRecycler;
  }

  /**
   * Left to the subclass so that setting the model also marks the binding dirty and requests a
   * rebind; writing the protected field directly would skip that.
   */
  public abstract void setMyLibrariesViewModel(@Nullable MyLibrariesViewModel myLibrariesViewModel);

  @Nullable
  public MyLibrariesViewModel getMyLibrariesViewModel() {
    return mMyLibrariesViewModel;
  }

  @NonNull
  public static FragmentMyLibrariesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyLibrariesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so the result is always a binding for fragment_my_libraries.
    return ViewDataBinding.<FragmentMyLibrariesBinding>inflateInternal(inflater, R.layout.fragment_my_libraries, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyLibrariesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyLibrariesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the caller has to add the root view itself.
    return ViewDataBinding.<FragmentMyLibrariesBinding>inflateInternal(inflater, R.layout.fragment_my_libraries, null, false, component);
  }

  @NonNull
  public static FragmentMyLibrariesBinding bind(@NonNull View view) {
    // Wraps an already inflated view with the default component instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyLibrariesBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind returns a general ViewDataBinding, so the result is narrowed to this
    // type.
    return (FragmentMyLibrariesBinding)bind(component, view, R.layout.fragment_my_libraries);
  }
}
