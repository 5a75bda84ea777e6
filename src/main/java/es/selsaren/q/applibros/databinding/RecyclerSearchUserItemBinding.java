/*
 * Exposes the views and variables of the search-user list item and offers two ways to get an
 * instance. The inflate methods create the views from R.layout.recycler_search_user_item. The bind
 * methods wrap a view that was already inflated from that layout. Overloads without a component
 * argument fetch DataBindingUtil's default component and hand it on. The user and clickListener
 * values sit in protected fields with plain getters, while their setters stay abstract so the
 * concrete binding decides how a change reaches the views.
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
import es.selsaren.q.applibros.adapters.RecyclerUserSearchListener;
import es.selsaren.q.applibros.models.User;

public abstract class RecyclerSearchUserItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView circuleImageFriend;

  @NonNull
  public final MaterialCardView friendCardView;

  @NonNull
  public final ImageView imageFriend;

  @NonNull
  public final TextView nameFriend;

  @NonNull
  public final LinearLayout textsLayoutFriend;

  @Bindable
  protected RecyclerUserSearchListener mClickListener;

  @Bindable
  protected User mUser;

  protected RecyclerSearchUserItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView circuleImageFriend, MaterialCardView friendCardView, ImageView imageFriend,
      TextView nameFriend, LinearLayout textsLayoutFriend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circuleImageFriend = circuleImageFriend;
    this.friendCardView = friendCardView;
    this.imageFriend = imageFriend;
    this.nameFriend = nameFriend;
    this.textsLayoutFriend = textsLayoutFriend;
  }

  /**
   * Implementations must store the listener in mClickListener, because getClickListener only
   * returns that field.
   */
  public abstract void setClickListener(@Nullable RecyclerUserSearchListener clickListener);

  @Nullable
  public RecyclerUserSearchListener getClickListener() {
    return mClickListener;
  }

  /**
   * As with the listener, the implementation must store the value in mUser for getUser to return
   * it.
   */
  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  @NonNull
  public static RecyclerSearchUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerSearchUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects this binding type; the cast through the type parameter relies on the
    // layout matching this class.
    return ViewDataBinding.<RecyclerSearchUserItemBinding>inflateInternal(inflater, R.layout.recycler_search_user_item, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerSearchUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerSearchUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the item is created detached and is not added to any
    // container.
    return ViewDataBinding.<RecyclerSearchUserItemBinding>inflateInternal(inflater, R.layout.recycler_search_user_item, null, false, component);
  }

  public static RecyclerSearchUserItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerSearchUserItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from recycler_search_user_item, since that
    // layout id picks the binding class.
    return (RecyclerSearchUserItemBinding)bind(component, view, R.layout.recycler_search_user_item);
  }
}
