/*
 * Declares the views of the reset-password layout and a bindable RecoveryPasswordViewModel
 * reference. It also offers static inflate and bind factories that all resolve to
 * R.layout.fragment_reset_password. FragmentResetPasswordBindingImpl supplies setViewModel and the
 * binding logic. Callers get an instance through these factories, then set the view model.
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

public abstract class FragmentResetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button btnResetPass;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final TextInputLayout emailTextInput;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageViewSignIn;

  @NonNull
  public final TextInputEditText passEditText;

  @NonNull
  public final TextInputLayout passTextInput;

  @NonNull
  public final TextInputEditText repeatPassEditText;

  @NonNull
  public final TextInputLayout repeatPassTextInput;

  @NonNull
  public final TextView textView;

  @NonNull
  public final MaterialToolbar transparentToolbar;

  /**
   * Written by setViewModel in the subclass and read back by getViewModel; null until a view model
   * is set.
   */
  @Bindable
  protected RecoveryPasswordViewModel mViewModel;

  /**
   * Receives each view already found in the inflated layout and keeps it in a final field.
   * _localFieldCount tells the base class how many observable fields the subclass watches.
   */
  protected FragmentResetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnResetPass, TextInputEditText emailEditText, TextInputLayout emailTextInput,
      ImageView imageView, ImageView imageViewSignIn, TextInputEditText passEditText,
      TextInputLayout passTextInput, TextInputEditText repeatPassEditText,
      TextInputLayout repeatPassTextInput, TextView textView, MaterialToolbar transparentToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnResetPass = btnResetPass;
    this.emailEditText = emailEditText;
    this.emailTextInput = emailTextInput;
    this.imageView = imageView;
    this.imageViewSignIn = imageViewSignIn;
    this.passEditText = passEditText;
    this.passTextInput = passTextInput;
    this.repeatPassEditText = repeatPassEditText;
    this.repeatPassTextInput = repeatPassTextInput;
    this.textView = textView;
    this.transparentToolbar = transparentToolbar;
  }

  /**
   * In FragmentResetPasswordBindingImpl this stores the model, marks it dirty and requests a
   * rebind rather than updating the views at once.
   */
  public abstract void setViewModel(@Nullable RecoveryPasswordViewModel viewModel);

  @Nullable
  public RecoveryPasswordViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent set through DataBindingUtil, which is null when none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as an Object.
   */
  @Deprecated
  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root, following LayoutInflater
    // rules.
    return ViewDataBinding.<FragmentResetPasswordBinding>inflateInternal(inflater, R.layout.fragment_reset_password, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as an Object.
   */
  @Deprecated
  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentResetPasswordBinding>inflateInternal(inflater, R.layout.fragment_reset_password, null, false, component);
  }

  public static FragmentResetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as an Object.
   */
  @Deprecated
  public static FragmentResetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from fragment_reset_password instead of inflating a new one.
    return (FragmentResetPasswordBinding)bind(component, view, R.layout.fragment_reset_password);
  }
}
