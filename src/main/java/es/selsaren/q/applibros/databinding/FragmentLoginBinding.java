/*
 * Holds typed references to the views of the fragment_login layout together with the login
 * screen's view model, and offers static entry points that either inflate that layout or attach to
 * a view that is already inflated. Every entry point ends in inflateInternal or bind with
 * R.layout.fragment_login. The concrete FragmentLoginBindingImpl supplies the view references
 * through the protected constructor and implements setLoginViewModel. Its click handlers read the
 * view model field at the moment of each click.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import es.selsaren.q.applibros.R;
import es.selsaren.q.applibros.screens.login.LoginViewModel;

@SuppressWarnings("unchecked")
public abstract class FragmentLoginBinding extends ViewDataBinding {
  /**
   * Every view reference is final and non-null. FragmentLoginBindingImpl fills each one from a
   * fixed slot of the array built by mapBindings, so these fields must stay in step with the casts
   * in that class's constructor.
   */
  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnSigninFacebook;

  @NonNull
  public final Button btnSigninGoogle;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageViewLogin;

  @NonNull
  public final LinearLayout layoutRegister;

  @NonNull
  public final TextInputEditText passEditText;

  @NonNull
  public final TextInputLayout passTextInput;

  @NonNull
  public final TextView recoverPassword;

  @NonNull
  public final TextView register;

  @NonNull
  public final View separatorLine;

  @NonNull
  public final TextView textHasAccount;

  @NonNull
  public final TextView textSinginWith;

  @NonNull
  public final TextView textViewVersion;

  @NonNull
  public final TextInputEditText userEditText;

  @NonNull
  public final TextInputLayout userTextInput;

  /**
   * Only the subclass's setLoginViewModel writes this field. It stays null until a view model is
   * set, and while it is null the implementation ignores every click.
   */
  @Bindable
  protected LoginViewModel mLoginViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass uses. The login
   * implementation passes 2, one for each LiveData it watches.
   */
  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLogin, Button btnSigninFacebook, Button btnSigninGoogle, ImageView imageView,
      ImageView imageViewLogin, LinearLayout layoutRegister, TextInputEditText passEditText,
      TextInputLayout passTextInput, TextView recoverPassword, TextView register,
      View separatorLine, TextView textHasAccount, TextView textSinginWith,
      TextView textViewVersion, TextInputEditText userEditText, TextInputLayout userTextInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.btnSigninFacebook = btnSigninFacebook;
    this.btnSigninGoogle = btnSigninGoogle;
    this.imageView = imageView;
    this.imageViewLogin = imageViewLogin;
    this.layoutRegister = layoutRegister;
    this.passEditText = passEditText;
    this.passTextInput = passTextInput;
    this.recoverPassword = recoverPassword;
    this.register = register;
    this.separatorLine = separatorLine;
    this.textHasAccount = textHasAccount;
    this.textSinginWith = textSinginWith;
    this.textViewVersion = textViewVersion;
    this.userEditText = userEditText;
    this.userTextInput = userTextInput;
  }

  public abstract void setLoginViewModel(@Nullable LoginViewModel loginViewModel);

  @Nullable
  public LoginViewModel getLoginViewModel() {
    return mLoginViewModel;
  }

  /**
   * Inflates fragment_login under the given parent using the default binding component.
   * attachToRoot decides whether the new view tree is added to root.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned root view is not attached
   * anywhere and the caller must add it.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_login using the default component, then casts the
   * result to this type.
   */
  public static FragmentLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}
