/*
 * Declares the loan history layout's views that code can reach, a loading bar and the history
 * list, plus the slot for a FriendDetailViewModel. The inflate and bind overloads all end at
 * R.layout.fragment_friend_loan_history, those without a component using DataBindingUtil's default
 * one. The setter is left to the subclass; the getter just returns the field.
 */
package es.selsaren.q.applibros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import es.selsaren.q.applibros.R;
import es.selsaren.q.applibros.screens.frienddetail.FriendDetailViewModel;

/**
 * Base binding for R.layout.fragment_friend_loan_history. Its views are fixed at construction, and
 * the friend detail view model is its only bindable variable.
 */
public abstract class FragmentFriendLoanHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RecyclerView loanFriendHistoryRecycler;

  /**
   * Written by the subclass's setter and read back by getFriendDetailViewModel; null until set.
   */
  @Bindable
  protected FriendDetailViewModel mFriendDetailViewModel;

  protected FragmentFriendLoanHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar loading, RecyclerView loanFriendHistoryRecycler) {
    // _localFieldCount is the number of observable fields the base class watches;
    // FragmentFriendLoanHistoryBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
    this.loanFriendHistoryRecycler = loanFriendHistoryRecycler;
  }

  /**
   * Abstract; the subclass implements it, and its setVariable routes the model here too.
   */
  public abstract void setFriendDetailViewModel(@Nullable FriendDetailViewModel friendDetailViewModel);

  @Nullable
  public FriendDetailViewModel getFriendDetailViewModel() {
    return mFriendDetailViewModel;
  }

  @NonNull
  public static FragmentFriendLoanHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the caller attaches the view,
    // as a fragment's onCreateView needs.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFriendLoanHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentFriendLoanHistoryBinding)ViewDataBinding.<FragmentFriendLoanHistoryBinding>inflateInternal(inflater, R.layout.fragment_friend_loan_history, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFriendLoanHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the layout params on the layout's root element are not applied until the view is
    // added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFriendLoanHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentFriendLoanHistoryBinding)ViewDataBinding.<FragmentFriendLoanHistoryBinding>inflateInternal(inflater, R.layout.fragment_friend_loan_history, null, false, component);
  }

  public static FragmentFriendLoanHistoryBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, such as a fragment's root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFriendLoanHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentFriendLoanHistoryBinding)bind(component, view, R.layout.fragment_friend_loan_history);
  }
}
