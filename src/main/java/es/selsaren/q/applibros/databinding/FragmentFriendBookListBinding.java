/*
 * Holds the views of the friend's book list screen and one bindable FriendDetailViewModel, for a
 * concrete subclass to fill in. The static inflate methods inflate
 * R.layout.fragment_friend_book_list, and the bind methods attach to a view built from that
 * layout; both return this type. The default-component overloads get their component from
 * DataBindingUtil and pass it to the deprecated overloads, which do the work through
 * ViewDataBinding.
 */
package es.selsaren.q.applibros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import es.selsaren.q.applibros.R;
import es.selsaren.q.applibros.screens.frienddetail.FriendDetailViewModel;

/**
 * The subclass must implement setFriendDetailViewModel; this class only stores the views and the
 * current view model.
 */
public abstract class FragmentFriendBookListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView booksFriendRecycler;

  @NonNull
  public final BottomAppBar bottomBar;

  @NonNull
  public final ImageView bottomBarAuthor;

  @NonNull
  public final ImageView bottomBarCity;

  @NonNull
  public final ImageView bottomBarTitle;

  @NonNull
  public final ImageView filterByLocation;

  @NonNull
  public final RecyclerView filterFriendBookRecylcer;

  @NonNull
  public final LinearLayout filterOrder;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextInputEditText searchFriendBookEditText;

  @NonNull
  public final TextInputLayout searchFriendBookTextInput;

  @Bindable
  protected FriendDetailViewModel mFriendDetailViewModel;

  /**
   * Each view argument is stored in its matching public final field, so the views are fixed after
   * construction, while _localFieldCount goes to ViewDataBinding.
   */
  protected FragmentFriendBookListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView booksFriendRecycler, BottomAppBar bottomBar, ImageView bottomBarAuthor,
      ImageView bottomBarCity, ImageView bottomBarTitle, ImageView filterByLocation,
      RecyclerView filterFriendBookRecylcer, LinearLayout filterOrder, ProgressBar loading,
      TextInputEditText searchFriendBookEditText, TextInputLayout searchFriendBookTextInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.booksFriendRecycler = booksFriendRecycler;
    this.bottomBar = bottomBar;
    this.bottomBarAuthor = bottomBarAuthor;
    this.bottomBarCity = bottomBarCity;
    this.bottomBarTitle = bottomBarTitle;
    this.filterByLocation = filterByLocation;
    this.filterFriendBookRecylcer = filterFriendBookRecylcer;
    this.filterOrder = filterOrder;
    this.loading = loading;
    this.searchFriendBookEditText = searchFriendBookEditText;
    this.searchFriendBookTextInput = searchFriendBookTextInput;
  }

  /**
   * Declared abstract so the subclass decides how a new view model marks bindings dirty and
   * triggers a rebind.
   */
  public abstract void setFriendDetailViewModel(@Nullable FriendDetailViewModel friendDetailViewModel);

  @Nullable
  public FriendDetailViewModel getFriendDetailViewModel() {
    return mFriendDetailViewModel;
  }

  @NonNull
  public static FragmentFriendBookListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFriendBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root with attachToRoot false means the returned root view has no parent until the
    // caller adds it.
    return ViewDataBinding.<FragmentFriendBookListBinding>inflateInternal(inflater, R.layout.fragment_friend_book_list, null, false, component);
  }

  @NonNull
  public static FragmentFriendBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Lets the caller give a parent ViewGroup, so the layout parameters come from that parent, and
    // choose whether to attach.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFriendBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFriendBookListBinding>inflateInternal(inflater, R.layout.fragment_friend_book_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFriendBookListBinding bind(@NonNull View view) {
    // Binds an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFriendBookListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_friend_book_list.
    return (FragmentFriendBookListBinding)bind(component, view, R.layout.fragment_friend_book_list);
  }
}
