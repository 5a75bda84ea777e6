/*
 * Declares the views and view-model slot of the password-recovery request layout, with factory
 * methods that inflate or attach that layout. The inflate and bind overloads without a component
 * argument forward to the deprecated ones using DataBindingUtil's default component. Those then
 * call the library's inflateInternal or bind with R.layout.fragment_recovery_password_request. A
 * subclass provides setViewModel, and callers obtain an instance through inflate or bind.
 */
package es.selsaren.q.applibros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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
import es.selsaren.q.applibros.screens.login.RecoveryPasswordViewModel;

public abstract class FragmentRecoveryPasswordRequestBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSignin;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final TextInputLayout emailTextInput;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageViewSignIn;

  @NonNull
  public final TextView textView;

  @NonNull
  public final MaterialToolbar transparentToolbar;

  /**
   * Bindable slot that getViewModel returns; it holds null until something assigns it.
   */
  @Bindable
  protected RecoveryPasswordViewModel mViewModel;

  /**
   * _localFieldCount goes to the parent as the number of observable slots. The views arrive in the
   * same order as the fields they fill.
   */
  protected FragmentRecoveryPasswordRequestBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSignin, TextInputEditText emailEditText,
      TextInputLayout emailTextInput, ImageView imageView, ImageView imageViewSignIn,
      TextView textView, MaterialToolbar transparentToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSignin = btnSignin;
    this.emailEditText = emailEditText;
    this.emailTextInput = emailTextInput;
    this.imageView = imageView;
    this.imageViewSignIn = imageViewSignIn;
    this.textView = textView;
    this.transparentToolbar = transparentToolbar;
  }

  /**
   * Abstract here, so the concrete subclass decides how a new view model is stored and when views
   * refresh.
   */
  public abstract void setViewModel(@Nullable RecoveryPasswordViewModel viewModel);

  @Nullable
  public RecoveryPasswordViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRecoveryPasswordRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecoveryPasswordRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater.inflate, so with attachToRoot false the root
    // only supplies layout parameters.
    return ViewDataBinding.<FragmentRecoveryPasswordRequestBinding>inflateInternal(inflater, R.layout.fragment_recovery_password_request, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecoveryPasswordRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecoveryPasswordRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // hierarchy.
    return ViewDataBinding.<FragmentRecoveryPasswordRequestBinding>inflateInternal(inflater, R.layout.fragment_recovery_password_request, null, false, component);
  }

  public static FragmentRecoveryPasswordRequestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecoveryPasswordRequestBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view against this layout id and casts the result to this type.
    return (FragmentRecoveryPasswordRequestBinding)bind(component, view, R.layout.fragment_recovery_password_request);
  }
}
