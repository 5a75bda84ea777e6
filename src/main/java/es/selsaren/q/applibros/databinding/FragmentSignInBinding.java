/*
 * Declares the typed binding for the fragment_sign_in layout: fifteen views exposed as final
 * fields, plus one LoginViewModel variable. The static inflate and bind methods delegate to
 * ViewDataBinding, using DataBindingUtil's default component when none is given.
 * FragmentSignInBindingImpl supplies the views through the protected constructor, wires the click
 * callbacks and implements setLoginViewModel.
 */
package es.selsaren.q.applibros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import es.selsaren.q.applibros.R;
import es.selsaren.q.applibros.screens.login.LoginViewModel;

public abstract class FragmentSignInBinding extends ViewDataBinding {
  /**
   * Each field is set once in the constructor. The five TextInputEditText fields are the sources
   * read when btnSignin is clicked, through the click handling in FragmentSignInBindingImpl.
   */
  @NonNull
  public final Button btnSignin;

  @NonNull
  public final LinearLayout containerCreateAccount;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final TextInputLayout emailTextInput;

  @NonNull
  public final ImageView imageViewSignIn;

  @NonNull
  public final TextInputEditText lastNameEditText;

  @NonNull
  public final TextInputLayout lastNameTextInput;

  @NonNull
  public final TextInputEditText nameEditText;

  @NonNull
  public final TextInputLayout nameTextInput;

  @NonNull
  public final TextInputEditText passEditText;

  @NonNull
  public final TextInputLayout passTextInput;

  @NonNull
  public final TextInputEditText repeatPassEditText;

  @NonNull
  public final TextInputLayout repeatPassTextInput;

  @NonNull
  public final TextView textHasAccount;

  @NonNull
  public final MaterialToolbar transparentToolbar;

  /**
   * The last view model given to setLoginViewModel. It is null until then, and while it is null
   * the click handlers in FragmentSignInBindingImpl do nothing.
   */
  @Bindable
  protected LoginViewModel mLoginViewModel;

  protected FragmentSignInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSignin, LinearLayout containerCreateAccount, TextInputEditText emailEditText,
      TextInputLayout emailTextInput, ImageView imageViewSignIn,
      TextInputEditText lastNameEditText, TextInputLayout lastNameTextInput,
      TextInputEditText nameEditText, TextInputLayout nameTextInput,
      TextInputEditText passEditText, TextInputLayout passTextInput,
      TextInputEditText repeatPassEditText, TextInputLayout repeatPassTextInput,
      TextView textHasAccount, MaterialToolbar transparentToolbar) {
    // FragmentSignInBindingImpl passes 1 here for its single observed LiveData, the view state.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSignin = btnSignin;
    this.containerCreateAccount = containerCreateAccount;
    this.emailEditText = emailEditText;
    this.emailTextInput = emailTextInput;
    this.imageViewSignIn = imageViewSignIn;
    this.lastNameEditText = lastNameEditText;
    this.lastNameTextInput = lastNameTextInput;
    this.nameEditText = nameEditText;
    this.nameTextInput = nameTextInput;
    this.passEditText = passEditText;
    this.passTextInput = passTextInput;
    this.repeatPassEditText = repeatPassEditText;
    this.repeatPassTextInput = repeatPassTextInput;
    this.textHasAccount = textHasAccount;
    this.transparentToolbar = transparentToolbar;
  }

  /**
   * Implemented by FragmentSignInBindingImpl, which stores the value, sets a dirty bit and
   * schedules a rebind.
   */
  public abstract void setLoginViewModel(@Nullable LoginViewModel loginViewModel);

  @Nullable
  public LoginViewModel getLoginViewModel() {
    return mLoginViewModel;
  }

  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the inflated root is added to parent; with false, parent is used
    // only for layout parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Overload taking an explicit component. The three-argument inflate routes here with
    // DataBindingUtil.getDefaultComponent().
    return ViewDataBinding.<FragmentSignInBinding>inflateInternal(inflater, R.layout.fragment_sign_in, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSignInBinding>inflateInternal(inflater, R.layout.fragment_sign_in, null, false, component);
  }

  @NonNull
  public static FragmentSignInBinding bind(@NonNull View view) {
    // view should be the root of a fragment_sign_in layout, because the lookup uses that layout
    // id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignInBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSignInBinding)bind(component, view, R.layout.fragment_sign_in);
  }
}
