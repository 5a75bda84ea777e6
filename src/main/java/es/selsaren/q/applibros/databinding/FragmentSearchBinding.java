/*
 * Declares the typed binding for the fragment_search layout: nine views exposed as final fields,
 * plus one SearchViewModel variable. The static inflate and bind methods create or attach a
 * binding through ViewDataBinding, passing DataBindingUtil's default component when none is given.
 * FragmentSearchBindingImpl fills the view fields through the protected constructor and supplies
 * the body of setSearchViewModel. Callers read views straight from the fields and hand the view
 * model in through the setter.
 */
package es.selsaren.q.applibros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import es.selsaren.q.applibros.R;
import es.selsaren.q.applibros.screens.search.SearchViewModel;

public abstract class FragmentSearchBinding extends ViewDataBinding {
  /**
   * Each view field is assigned exactly once in the constructor from the view the concrete binding
   * located, so after construction it can be used without null checks.
   */
  @NonNull
  public final Button btnSignin;

  @NonNull
  public final RelativeLayout emptyState;

  @NonNull
  public final ImageView emptyStateImg;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextInputEditText searchAuthorEditText;

  @NonNull
  public final TextInputLayout searchAuthorTextInput;

  @NonNull
  public final RecyclerView searchBookRecycler;

  @NonNull
  public final TextInputEditText searchTitleEditText;

  @NonNull
  public final TextInputLayout searchTitleTextInput;

  /**
   * Holds the last view model passed to the concrete setSearchViewModel. It is null until one is
   * set, and getSearchViewModel only returns this reference.
   */
  @Bindable
  protected SearchViewModel mSearchViewModel;

  protected FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSignin, RelativeLayout emptyState, ImageView emptyStateImg, ProgressBar loading,
      TextInputEditText searchAuthorEditText, TextInputLayout searchAuthorTextInput,
      RecyclerView searchBookRecycler, TextInputEditText searchTitleEditText,
      TextInputLayout searchTitleTextInput) {
    // _localFieldCount sizes the base class's table of observed fields; FragmentSearchBindingImpl
    // passes 1 for the single LiveData it watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSignin = btnSignin;
    this.emptyState = emptyState;
    this.emptyStateImg = emptyStateImg;
    this.loading = loading;
    this.searchAuthorEditText = searchAuthorEditText;
    this.searchAuthorTextInput = searchAuthorTextInput;
    this.searchBookRecycler = searchBookRecycler;
    this.searchTitleEditText = searchTitleEditText;
    this.searchTitleTextInput = searchTitleTextInput;
  }

  public abstract void setSearchViewModel(@Nullable SearchViewModel searchViewModel);

  @Nullable
  public SearchViewModel getSearchViewModel() {
    return mSearchViewModel;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the inflated root is added to parent; with false, parent is used
    // only for the root's layout parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, null, false, component);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View view) {
    // view is expected to be the root of an inflated fragment_search layout, because the binding
    // is resolved against that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSearchBinding)bind(component, view, R.layout.fragment_search);
  }
}
