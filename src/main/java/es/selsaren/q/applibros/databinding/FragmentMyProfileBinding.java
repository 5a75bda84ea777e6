/*
 * Holds typed references to the views of the fragment_my_profile layout plus two bindable values,
 * a MyProfileViewModel and a UserDatabaseItem. Both setters are abstract, so storing either value
 * and scheduling a rebind is left to the concrete binding the data binding library builds. The
 * getters return whatever was last stored, which may be null. Instances come from the static
 * inflate and bind methods, which name R.layout.fragment_my_profile and use DataBindingUtil's
 * default component unless one is supplied.
 */
package es.selsaren.q.applibros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import es.selsaren.q.applibros.R;
import es.selsaren.q.applibros.database.user.UserDatabaseItem;
import es.selsaren.q.applibros.screens.account.MyProfileViewModel;

/**
 * View fields are final and set once from the constructor arguments, in the order the parameters
 * are declared.
 */
public abstract class FragmentMyProfileBinding extends ViewDataBinding {
  @NonNull
  public final Button btnEdit;

  @NonNull
  public final ConstraintLayout constraintPhotos;

  @NonNull
  public final ImageButton editImg;

  @NonNull
  public final ImageView imageProfile;

  @NonNull
  public final ImageView imageTaken;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextInputEditText lastNameEditText;

  @NonNull
  public final TextInputLayout lastNameTextInput;

  @NonNull
  public final TextInputEditText nameEditText;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final TextInputLayout nameTextInput;

  @NonNull
  public final TextView profileHeaderEmail;

  @NonNull
  public final TextView profileHeaderName;

  /**
   * mViewModel and mUser are set independently, so either can still be null while the other is
   * set.
   */
  @Bindable
  protected MyProfileViewModel mViewModel;

  @Bindable
  protected UserDatabaseItem mUser;

  /**
   * _localFieldCount comes from the subclass and tells the base class how many observable values
   * it may watch.
   */
  protected FragmentMyProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnEdit, ConstraintLayout constraintPhotos, ImageButton editImg,
      ImageView imageProfile, ImageView imageTaken, ImageView imageView,
      TextInputEditText lastNameEditText, TextInputLayout lastNameTextInput,
      TextInputEditText nameEditText, LinearLayout nameLayout, TextInputLayout nameTextInput,
      TextView profileHeaderEmail, TextView profileHeaderName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEdit = btnEdit;
    this.constraintPhotos = constraintPhotos;
    this.editImg = editImg;
    this.imageProfile = imageProfile;
    this.imageTaken = imageTaken;
    this.imageView = imageView;
    this.lastNameEditText = lastNameEditText;
    this.lastNameTextInput = lastNameTextInput;
    this.nameEditText = nameEditText;
    this.nameLayout = nameLayout;
    this.nameTextInput = nameTextInput;
    this.profileHeaderEmail = profileHeaderEmail;
    this.profileHeaderName = profileHeaderName;
  }

  public abstract void setViewModel(@Nullable MyProfileViewModel viewModel);

  @Nullable
  public MyProfileViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The annotation allows null, so callers may clear the user.
   */
  public abstract void setUser(@Nullable UserDatabaseItem user);

  @Nullable
  public UserDatabaseItem getUser() {
    return mUser;
  }

  /**
   * Every inflate overload ends in inflateInternal with the fragment_my_profile layout id. This
   * one adds only the default component.
   */
  @NonNull
  public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyProfileBinding>inflateInternal(inflater, R.layout.fragment_my_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the caller must add the returned root view
    // to a container.
    return ViewDataBinding.<FragmentMyProfileBinding>inflateInternal(inflater, R.layout.fragment_my_profile, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_my_profile rather than inflating a new one, and
   * the result is cast to this type.
   */
  public static FragmentMyProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentMyProfileBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMyProfileBinding)bind(component, view, R.layout.fragment_my_profile);
  }
}
