/*
 * Holds typed references to the views of the fragment_home layout plus one bindable HomeViewModel.
 * The views are public final fields set once by the constructor, so a subclass supplies every view
 * at construction and they never change afterwards. The view-model setter is abstract and left to
 * a subclass, while the getter returns the protected field. Every inflate overload ends in
 * inflateInternal with R.layout.fragment_home, and bind attaches to a view already inflated from
 * that layout.
 */
package es.selsaren.q.applibros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import es.selsaren.q.applibros.R;
import es.selsaren.q.applibros.screens.home.HomeViewModel;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addLayout;

  @NonNull
  public final ConstraintLayout constraintContainer;

  @NonNull
  public final ExtendedFloatingActionButton extendedFabBook;

  @NonNull
  public final ExtendedFloatingActionButton extendedFabMultipleBook;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final CardView homeToBooks;

  @NonNull
  public final CardView homeToFriends;

  @NonNull
  public final CardView homeToLibraries;

  @NonNull
  public final CardView homeToLoans;

  @NonNull
  public final CardView homeToSearch;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final LinearLayout linearLayout11;

  @NonNull
  public final LinearLayout linearLayout12;

  @NonNull
  public final LinearLayout linearLayout13;

  @NonNull
  public final LinearLayout linearLayout14;

  @NonNull
  public final LinearLayout linearLayout15;

  @NonNull
  public final LinearLayout linearLayout16;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView7;

  /**
   * Returned by getHomeViewModel; nothing here assigns it, so it stays null until a subclass's
   * setter stores a model.
   */
  @Bindable
  protected HomeViewModel mHomeViewModel;

  /**
   * Parameters follow the field names sorted as text, so linearLayout11 through linearLayout16
   * come before linearLayout7 and linearLayout8; a subclass must pass views in exactly this order,
   * because many share a type and a swap would still compile.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addLayout, ConstraintLayout constraintContainer,
      ExtendedFloatingActionButton extendedFabBook,
      ExtendedFloatingActionButton extendedFabMultipleBook, FloatingActionButton fab,
      CardView homeToBooks, CardView homeToFriends, CardView homeToLibraries, CardView homeToLoans,
      CardView homeToSearch, ImageView imageView3, LinearLayout linearLayout11,
      LinearLayout linearLayout12, LinearLayout linearLayout13, LinearLayout linearLayout14,
      LinearLayout linearLayout15, LinearLayout linearLayout16, LinearLayout linearLayout7,
      LinearLayout linearLayout8, ProgressBar loading, TextView textView2, TextView textView4,
      TextView textView5, TextView textView7) {
    // ViewDataBinding receives the component, root and local field count before any view field is
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.addLayout = addLayout;
    this.constraintContainer = constraintContainer;
    this.extendedFabBook = extendedFabBook;
    this.extendedFabMultipleBook = extendedFabMultipleBook;
    this.fab = fab;
    this.homeToBooks = homeToBooks;
    this.homeToFriends = homeToFriends;
    this.homeToLibraries = homeToLibraries;
    this.homeToLoans = homeToLoans;
    this.homeToSearch = homeToSearch;
    this.imageView3 = imageView3;
    this.linearLayout11 = linearLayout11;
    this.linearLayout12 = linearLayout12;
    this.linearLayout13 = linearLayout13;
    this.linearLayout14 = linearLayout14;
    this.linearLayout15 = linearLayout15;
    this.linearLayout16 = linearLayout16;
    this.linearLayout7 = linearLayout7;
    this.linearLayout8 = linearLayout8;
    this.loading = loading;
    this.textView2 = textView2;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView7 = textView7;
  }

  /**
   * Abstract: the concrete subclass decides how a new model is stored in mHomeViewModel and
   * applied to the views.
   */
  public abstract void setHomeViewModel(@Nullable HomeViewModel homeViewModel);

  @Nullable
  public HomeViewModel getHomeViewModel() {
    return mHomeViewModel;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component and goes through the component overload below, which
    // inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the inflated root is not added to root, which then only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation ends here; inflateInternal inflates R.layout.fragment_home and returns its binding
    // as this type.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean no parent layout parameters are applied to the inflated root
    // view.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    // The view must be the root of a fragment_home layout; the call forwards with the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's bind with the layout id and casts the result, which assumes
    // the binding for that layout is this type.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
