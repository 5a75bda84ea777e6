/*
 * Declares the two views of the friend detail layout that code can reach, and the ways to get a
 * binding for it: the inflate overloads inflate R.layout.fragment_friend_detail and the bind
 * overloads wrap a view already inflated from it. The overloads without a component use
 * DataBindingUtil's default component.
 */
package es.selsaren.q.applibros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import es.selsaren.q.applibros.R;

/**
 * Base binding for R.layout.fragment_friend_detail: the tab strip and the pager. It has no
 * variables.
 */
public abstract class FragmentFriendDetailBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tabLayout;

  protected FragmentFriendDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 pager, TabLayout tabLayout) {
    // _localFieldCount is the number of observable fields the base class watches;
    // FragmentFriendDetailBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
    this.tabLayout = tabLayout;
  }

  @NonNull
  public static FragmentFriendDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view is added to root at once; with false, root only supplies its
    // layout params, which suits a fragment that returns the view to be attached later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFriendDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentFriendDetailBinding)ViewDataBinding.<FragmentFriendDetailBinding>inflateInternal(inflater, R.layout.fragment_friend_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFriendDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the layout params on the layout's root element are not applied until the caller
    // adds the view somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFriendDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentFriendDetailBinding)ViewDataBinding.<FragmentFriendDetailBinding>inflateInternal(inflater, R.layout.fragment_friend_detail, null, false, component);
  }

  public static FragmentFriendDetailBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, such as a fragment's root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFriendDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFriendDetailBinding)bind(component, view, R.layout.fragment_friend_detail);
  }
}
