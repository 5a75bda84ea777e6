/*
 * Holds typed references to the views of fragment_new_library and the NewLibraryViewModel layout
 * variable. The static inflate and bind methods create an instance through ViewDataBinding for
 * R.layout.fragment_new_library, and the overloads without a component pass the default one. A
 * subclass implements setNewLibraryViewModel, and the getter returns the stored value, which is
 * null until set.
 */
package es.selsaren.q.applibros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import es.selsaren.q.applibros.R;
import es.selsaren.q.applibros.screens.addlibrary.NewLibraryViewModel;
import es.selsaren.q.applibros.utils.LockableScrollView;

public abstract class FragmentNewLibraryBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText addressEditText;

  @NonNull
  public final TextInputLayout addressTextInput;

  @NonNull
  public final LinearLayout body;

  @NonNull
  public final Button btnSaveLibrary;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ImageView iconImg;

  @NonNull
  public final MaterialCardView iconImgBkg;

  @NonNull
  public final ImageView libraryImg;

  /**
   * A FragmentContainerView hosts a fragment; the fragment itself is not referenced by this class.
   */
  @NonNull
  public final FragmentContainerView map;

  @NonNull
  public final TextInputEditText nameEditText;

  @NonNull
  public final TextInputLayout nameTextInput;

  @NonNull
  public final TextView newLibraryEmail;

  @NonNull
  public final TextView newLibraryTitle;

  /**
   * LockableScrollView is a project view type, held here like any other view.
   */
  @NonNull
  public final LockableScrollView scroll;

  @NonNull
  public final MaterialToolbar transparentToolbar;

  /**
   * Read by getNewLibraryViewModel; only a subclass assigns it, through setNewLibraryViewModel.
   */
  @Bindable
  protected NewLibraryViewModel mNewLibraryViewModel;

  /**
   * Views must arrive in this order. Several share a type (TextInputEditText, TextInputLayout,
   * ImageView, TextView), so a swapped argument compiles but binds the wrong view.
   */
  protected FragmentNewLibraryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText addressEditText, TextInputLayout addressTextInput, LinearLayout body,
      Button btnSaveLibrary, RelativeLayout header, ImageView iconImg,
      MaterialCardView iconImgBkg, ImageView libraryImg, FragmentContainerView map,
      TextInputEditText nameEditText, TextInputLayout nameTextInput, TextView newLibraryEmail,
      TextView newLibraryTitle, LockableScrollView scroll, MaterialToolbar transparentToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressEditText = addressEditText;
    this.addressTextInput = addressTextInput;
    this.body = body;
    this.btnSaveLibrary = btnSaveLibrary;
    this.header = header;
    this.iconImg = iconImg;
    this.iconImgBkg = iconImgBkg;
    this.libraryImg = libraryImg;
    this.map = map;
    this.nameEditText = nameEditText;
    this.nameTextInput = nameTextInput;
    this.newLibraryEmail = newLibraryEmail;
    this.newLibraryTitle = newLibraryTitle;
    this.scroll = scroll;
    this.transparentToolbar = transparentToolbar;
  }

  /**
   * Abstract: the subclass defines how a new view model is stored and applied to the views.
   */
  public abstract void setNewLibraryViewModel(@Nullable NewLibraryViewModel newLibraryViewModel);

  @Nullable
  public NewLibraryViewModel getNewLibraryViewModel() {
    return mNewLibraryViewModel;
  }

  /**
   * Uses the default component; with attachToRoot true the layout is also added to root.
   */
  @NonNull
  public static FragmentNewLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNewLibraryBinding>inflateInternal(inflater, R.layout.fragment_new_library, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so no parent layout parameters are applied to the root.
   */
  @NonNull
  public static FragmentNewLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNewLibraryBinding>inflateInternal(inflater, R.layout.fragment_new_library, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_new_library instead of inflating again.
   */
  public static FragmentNewLibraryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewLibraryBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentNewLibraryBinding)bind(component, view, R.layout.fragment_new_library);
  }
}
