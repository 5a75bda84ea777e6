/*
 * Declares the friendship request layout's views that code can reach, a search field with its
 * input layout, a result list, an empty state with its image and an invite button, plus a slot for
 * the view model. The inflate and bind overloads all end at R.layout.fragment_friendship_request,
 * those without a component using DataBindingUtil's default one. It answers onFieldChange itself,
 * so any subclass that does not override it reacts to no observable field.
 */
package es.selsaren.q.applibros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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
import es.selsaren.q.applibros.screens.friendshiprequest.FriendshipRequestViewModel;

/**
 * Base binding for R.layout.fragment_friendship_request. Its views are fixed at construction, and
 * the view model is its only bindable variable.
 */
public abstract class FragmentFriendshipRequestBinding extends ViewDataBinding {
  @NonNull
  public final Button btnInviteContacts;

  @NonNull
  public final RelativeLayout emptyState;

  @NonNull
  public final ImageView emptyStateImg;

  @NonNull
  public final RecyclerView searchFriendshipRecycler;

  @NonNull
  public final TextInputEditText searchUserEditText;

  @NonNull
  public final TextInputLayout searchUserTextInput;

  /**
   * Written by the subclass's setter and read back by getFriendshipRequestViewModel; null until
   * set.
   */
  @Bindable
  protected FriendshipRequestViewModel mFriendshipRequestViewModel;

  /**
   * The view parameters follow the fields' alphabetical order, so a subclass must pass its views
   * in that order whatever their indexes in its bindings array.
   */
  protected FragmentFriendshipRequestBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnInviteContacts, RelativeLayout emptyState,
      ImageView emptyStateImg, RecyclerView searchFriendshipRecycler,
      TextInputEditText searchUserEditText, TextInputLayout searchUserTextInput) {
    // _localFieldCount is the number of observable fields the base class will watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnInviteContacts = btnInviteContacts;
    this.emptyState = emptyState;
    this.emptyStateImg = emptyStateImg;
    this.searchFriendshipRecycler = searchFriendshipRecycler;
    this.searchUserEditText = searchUserEditText;
    this.searchUserTextInput = searchUserTextInput;
  }

  /**
   * Abstract; the subclass decides whether a new model marks anything dirty or asks for a rebind.
   */
  public abstract void setFriendshipRequestViewModel(
      @Nullable FriendshipRequestViewModel friendshipRequestViewModel);

  @Nullable
  public FriendshipRequestViewModel getFriendshipRequestViewModel() {
    return mFriendshipRequestViewModel;
  }

  /**
   * FragmentFriendshipRequestBindingImpl observes no fields and does not override this, so it is
   * answered here.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // False tells the base class that a reported change needs no rebind.
    return false;
  }

  @NonNull
  public static FragmentFriendshipRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the caller attaches the view
    // later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFriendshipRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast is to this base type, so callers depend only on the fields and methods declared
    // here.
    return (FragmentFriendshipRequestBinding)ViewDataBinding.<FragmentFriendshipRequestBinding>inflateInternal(inflater, R.layout.fragment_friendship_request, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFriendshipRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the layout params on the layout's root element are not applied until the view is
    // added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFriendshipRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentFriendshipRequestBinding)ViewDataBinding.<FragmentFriendshipRequestBinding>inflateInternal(inflater, R.layout.fragment_friendship_request, null, false, component);
  }

  public static FragmentFriendshipRequestBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, such as a fragment's root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFriendshipRequestBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks the layout up by R.layout.fragment_friendship_request, the same id the inflate
    // overloads use.
    return (FragmentFriendshipRequestBinding)bind(component, view, R.layout.fragment_friendship_request);
  }
}
