/*
 * Gives typed access to the views of the recycler_friend_request_in_item layout and holds the
 * values one row of incoming friend requests needs. These are a FriendRequest, stored in mFriend,
 * and a RecyclerFriendRequestListener. Callers create an instance with one of the inflate
 * overloads, which all reach ViewDataBinding.inflateInternal with this layout id, or attach it to
 * an existing view with bind. The overloads that take no component fall back to
 * DataBindingUtil.getDefaultComponent(). Storing the values is left to the abstract setters, while
 * the getters return the fields as they stand.
 */
package es.selsaren.q.applibros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import es.selsaren.q.applibros.R;
import es.selsaren.q.applibros.adapters.RecyclerFriendRequestListener;
import es.selsaren.q.applibros.models.FriendRequest;

public abstract class RecyclerFriendRequestInItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView circuleImageFriend;

  @NonNull
  public final MaterialCardView friendCardView;

  @NonNull
  public final ImageView imageFriend;

  @NonNull
  public final TextView nameFriend;

  @NonNull
  public final TextView textFriend;

  @NonNull
  public final LinearLayout textsLayoutFriend;

  @Bindable
  protected RecyclerFriendRequestListener mClickListener;

  /**
   * Despite the field name, this holds a FriendRequest, not a friend list entry; the setter and
   * getter use the same type.
   */
  @Bindable
  protected FriendRequest mFriend;

  protected RecyclerFriendRequestInItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCardView circuleImageFriend, MaterialCardView friendCardView,
      ImageView imageFriend, TextView nameFriend, TextView textFriend,
      LinearLayout textsLayoutFriend) {
    // Each view reference is set once here, so the fields always point at the views of the row
    // this binding was built for.
    super(_bindingComponent, _root, _localFieldCount);
    this.circuleImageFriend = circuleImageFriend;
    this.friendCardView = friendCardView;
    this.imageFriend = imageFriend;
    this.nameFriend = nameFriend;
    this.textFriend = textFriend;
    this.textsLayoutFriend = textsLayoutFriend;
  }

  /**
   * Abstract, so the storing of the request and any view refresh depend on the concrete subclass.
   */
  public abstract void setFriend(@Nullable FriendRequest friend);

  @Nullable
  public FriendRequest getFriend() {
    return mFriend;
  }

  public abstract void setClickListener(@Nullable RecyclerFriendRequestListener clickListener);

  @Nullable
  public RecyclerFriendRequestListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static RecyclerFriendRequestInItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with no parent and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecyclerFriendRequestInItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerFriendRequestInItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing root with attachToRoot lets the inflated row take its layout parameters from that
    // parent.
    return ViewDataBinding.<RecyclerFriendRequestInItemBinding>inflateInternal(inflater, R.layout.recycler_friend_request_in_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RecyclerFriendRequestInItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecyclerFriendRequestInItemBinding>inflateInternal(inflater, R.layout.recycler_friend_request_in_item, null, false, component);
  }

  public static RecyclerFriendRequestInItemBinding bind(@NonNull View view) {
    // Binds to a view that was already inflated instead of creating a new one, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerFriendRequestInItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of a recycler_friend_request_in_item layout.
    return (RecyclerFriendRequestInItemBinding)bind(component, view, R.layout.recycler_friend_request_in_item);
  }
}
