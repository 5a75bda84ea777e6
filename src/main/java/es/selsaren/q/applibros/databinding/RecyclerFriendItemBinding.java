/*
 * Gives typed access to the views of the recycler_friend_item layout and holds what one friend row
 * needs: a FriendDatabaseItem to show and a RecyclerFriendListener for clicks. Instances come from
 * the inflate overloads, which all reach ViewDataBinding.inflateInternal with this layout id, or
 * from bind on a view already inflated from it. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent(). The setters are abstract, so the subclass that stores a
 * value can also request a rebind. The getters only return the stored fields.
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
import es.selsaren.q.applibros.adapters.RecyclerFriendListener;
import es.selsaren.q.applibros.database.friends.FriendDatabaseItem;

public abstract class RecyclerFriendItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView circuleImageFriend;

  @NonNull
  public final MaterialCardView friendCardView;

  @NonNull
  public final ImageView imageFriend;

  @NonNull
  public final TextView nameFriend;

  @NonNull
  public final TextView textFirend;

  @NonNull
  public final LinearLayout textsLayoutFriend;

  /**
   * Read by the implementation only when the card is clicked, not while drawing.
   */
  @Bindable
  protected RecyclerFriendListener mClickListener;

  /**
   * Source of the photo, name and friendship date shown in the row; the implementation also passes
   * it to the listener on click.
   */
  @Bindable
  protected FriendDatabaseItem mFriend;

  protected RecyclerFriendItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView circuleImageFriend, MaterialCardView friendCardView, ImageView imageFriend,
      TextView nameFriend, TextView textFirend, LinearLayout textsLayoutFriend) {
    // The six view references are assigned once and never change for this row.
    super(_bindingComponent, _root, _localFieldCount);
    this.circuleImageFriend = circuleImageFriend;
    this.friendCardView = friendCardView;
    this.imageFriend = imageFriend;
    this.nameFriend = nameFriend;
    this.textFirend = textFirend;
    this.textsLayoutFriend = textsLayoutFriend;
  }

  /**
   * Abstract so RecyclerFriendItemBindingImpl can mark the value dirty and schedule a refresh
   * after storing it.
   */
  public abstract void setFriend(@Nullable FriendDatabaseItem friend);

  @Nullable
  public FriendDatabaseItem getFriend() {
    return mFriend;
  }

  public abstract void setClickListener(@Nullable RecyclerFriendListener clickListener);

  @Nullable
  public RecyclerFriendListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static RecyclerFriendItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches the two-argument overload, which inflates with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecyclerFriendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerFriendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which XML is inflated and which binding object is returned for it.
    return ViewDataBinding.<RecyclerFriendItemBinding>inflateInternal(inflater, R.layout.recycler_friend_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RecyclerFriendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecyclerFriendItemBinding>inflateInternal(inflater, R.layout.recycler_friend_item, null, false, component);
  }

  public static RecyclerFriendItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerFriendItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a recycler_friend_item layout.
    return (RecyclerFriendItemBinding)bind(component, view, R.layout.recycler_friend_item);
  }
}
