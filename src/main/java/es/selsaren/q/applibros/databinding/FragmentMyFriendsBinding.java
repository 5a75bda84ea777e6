/*
 * Holds typed references to each view of the fragment_my_friends layout that screen code uses,
 * plus the MyFriendsViewModel bound to that layout. It also provides the static ways to get a
 * binding for this layout. The inflate overloads build a new view tree through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view tree that already exists.
 * Each shorter overload passes DataBindingUtil's default component to a deprecated overload, which
 * does the work. A subclass supplies the view instances to the constructor and implements the
 * view-model setter, so callers go through setFirendsViewModel rather than the protected field.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import es.selsaren.q.applibros.R;
import es.selsaren.q.applibros.screens.myfriends.MyFriendsViewModel;

/**
 * Abstract because only a subclass that knows where each view sits in the inflated tree can build
 * it; every view field is final and is set once in the constructor.
 */
public abstract class FragmentMyFriendsBinding extends ViewDataBinding {
  @NonNull
  public final BottomAppBar bottomBar;

  @NonNull
  public final FloatingActionButton fab;

  /**
   * Each of the three filter rows (confirmed, outgoing requests, incoming requests) has a
   * container, an icon, a card behind the icon and a label; only the containers receive click
   * listeners in the subclass.
   */
  @NonNull
  public final LinearLayout filterConfirmedFriends;

  @NonNull
  public final ImageView filterConfirmedFriendsImg;

  @NonNull
  public final MaterialCardView filterConfirmedFriendsImgBkg;

  @NonNull
  public final TextView filterConfirmedFriendsText;

  @NonNull
  public final LinearLayout filterFirendReqOut;

  @NonNull
  public final ImageView filterFirendReqOutImg;

  @NonNull
  public final MaterialCardView filterFirendReqOutImgBkg;

  @NonNull
  public final TextView filterFirendReqOutText;

  @NonNull
  public final LinearLayout filterFriendReqIn;

  @NonNull
  public final ImageView filterFriendReqInImg;

  @NonNull
  public final MaterialCardView filterFriendReqInImgBkg;

  @NonNull
  public final TextView filterFriendReqInText;

  /**
   * One list per filter; nothing in this class switches which of the three lists is shown.
   */
  @NonNull
  public final RecyclerView friendsRecycler;

  @NonNull
  public final RecyclerView friendsRequestInRecycler;

  @NonNull
  public final RecyclerView friendsRequestOutRecycler;

  @NonNull
  public final TextInputEditText searchEditText;

  @NonNull
  public final TextInputLayout searchTextInput;

  /**
   * Typed as a LinearLayout, not a switch; the actual toggle widget is switchRequested below.
   */
  @NonNull
  public final LinearLayout switchRejectedFriendships;

  @NonNull
  public final SwitchMaterial switchRequested;

  /**
   * Stays null until setFirendsViewModel runs; while it is null, every click handled by the
   * subclass does nothing.
   */
  @Bindable
  protected MyFriendsViewModel mFirendsViewModel;

  /**
   * The view arguments must be the instances from the inflated layout, in this parameter order,
   * because each one is stored in the field of the same name; _localFieldCount is passed unchanged
   * to ViewDataBinding.
   */
  protected FragmentMyFriendsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomAppBar bottomBar, FloatingActionButton fab, LinearLayout filterConfirmedFriends,
      ImageView filterConfirmedFriendsImg, MaterialCardView filterConfirmedFriendsImgBkg,
      TextView filterConfirmedFriendsText, LinearLayout filterFirendReqOut,
      ImageView filterFirendReqOutImg, MaterialCardView filterFirendReqOutImgBkg,
      TextView filterFirendReqOutText, LinearLayout filterFriendReqIn,
      ImageView filterFriendReqInImg, MaterialCardView filterFriendReqInImgBkg,
      TextView filterFriendReqInText, RecyclerView friendsRecycler,
      RecyclerView friendsRequestInRecycler, RecyclerView friendsRequestOutRecycler,
      TextInputEditText searchEditText, TextInputLayout searchTextInput,
      LinearLayout switchRejectedFriendships, SwitchMaterial switchRequested) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.fab = fab;
    this.filterConfirmedFriends = filterConfirmedFriends;
    this.filterConfirmedFriendsImg = filterConfirmedFriendsImg;
    this.filterConfirmedFriendsImgBkg = filterConfirmedFriendsImgBkg;
    this.filterConfirmedFriendsText = filterConfirmedFriendsText;
    this.filterFirendReqOut = filterFirendReqOut;
    this.filterFirendReqOutImg = filterFirendReqOutImg;
    this.filterFirendReqOutImgBkg = filterFirendReqOutImgBkg;
    this.filterFirendReqOutText = filterFirendReqOutText;
    this.filterFriendReqIn = filterFriendReqIn;
    this.filterFriendReqInImg = filterFriendReqInImg;
    this.filterFriendReqInImgBkg = filterFriendReqInImgBkg;
    this.filterFriendReqInText = filterFriendReqInText;
    this.friendsRecycler = friendsRecycler;
    this.friendsRequestInRecycler = friendsRequestInRecycler;
    this.friendsRequestOutRecycler = friendsRequestOutRecycler;
    this.searchEditText = searchEditText;
    this.searchTextInput = searchTextInput;
    this.switchRejectedFriendships = switchRejectedFriendships;
    this.switchRequested = switchRequested;
  }

  /**
   * Left to the subclass so that setting the model also marks the binding dirty and requests a
   * rebind; writing mFirendsViewModel directly would skip both.
   */
  public abstract void setFirendsViewModel(@Nullable MyFriendsViewModel firendsViewModel);

  @Nullable
  public MyFriendsViewModel getFirendsViewModel() {
    return mFirendsViewModel;
  }

  /**
   * Behaves exactly like the four-argument overload called with DataBindingUtil's default
   * component.
   */
  @NonNull
  public static FragmentMyFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so every binding returned here is for fragment_my_friends.
    return ViewDataBinding.<FragmentMyFriendsBinding>inflateInternal(inflater, R.layout.fragment_my_friends, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, because the overload below passes a null root and attachToRoot
    // false, so the caller must attach the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMyFriendsBinding>inflateInternal(inflater, R.layout.fragment_my_friends, null, false, component);
  }

  /**
   * Wraps a view tree that is already inflated instead of creating a new one.
   */
  @NonNull
  public static FragmentMyFriendsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyFriendsBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind returns a general ViewDataBinding, so the result is cast to this type.
    return (FragmentMyFriendsBinding)bind(component, view, R.layout.fragment_my_friends);
  }
}
