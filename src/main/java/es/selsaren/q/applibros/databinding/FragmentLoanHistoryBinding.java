/*
 * Declares the loan history binding type: the six views it exposes as public final fields, the
 * bindable view model, and static factories that either inflate R.layout.fragment_loan_history or
 * bind a view that already exists. FragmentLoanHistoryBindingImpl supplies the setter and the
 * binding logic.
 */
package es.selsaren.q.applibros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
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
import es.selsaren.q.applibros.screens.loanshistory.LoanHistoryViewModel;

public abstract class FragmentLoanHistoryBinding extends ViewDataBinding {
  public final RelativeLayout emptyState;

  public final ImageView emptyStateImg;

  public final ProgressBar loading;

  public final TextInputEditText loanHistoryEditText;

  public final RecyclerView loanHistoryRecycler;

  public final TextInputLayout loanHistoryTextInput;

  /**
   * Written by the subclass setter and returned by getLoanHistoryViewModel. It is null until a
   * view model is set.
   */
  @Bindable
  protected LoanHistoryViewModel mLoanHistoryViewModel;

  /**
   * The view arguments must follow this order, because the subclass passes them by slot.
   * _localFieldCount tells the base class how many observable slots to reserve.
   */
  protected FragmentLoanHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout emptyState, ImageView emptyStateImg, ProgressBar loading,
      TextInputEditText loanHistoryEditText, RecyclerView loanHistoryRecycler,
      TextInputLayout loanHistoryTextInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyState = emptyState;
    this.emptyStateImg = emptyStateImg;
    this.loading = loading;
    this.loanHistoryEditText = loanHistoryEditText;
    this.loanHistoryRecycler = loanHistoryRecycler;
    this.loanHistoryTextInput = loanHistoryTextInput;
  }

  public abstract void setLoanHistoryViewModel(@Nullable LoanHistoryViewModel loanHistoryViewModel);

  @Nullable
  public LoanHistoryViewModel getLoanHistoryViewModel() {
    return mLoanHistoryViewModel;
  }

  @NonNull
  public static FragmentLoanHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component use DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoanHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated layout is added to root.
    return (FragmentLoanHistoryBinding)ViewDataBinding.<FragmentLoanHistoryBinding>inflateInternal(inflater, R.layout.fragment_loan_history, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoanHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoanHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the caller to place the returned root
    // view.
    return (FragmentLoanHistoryBinding)ViewDataBinding.<FragmentLoanHistoryBinding>inflateInternal(inflater, R.layout.fragment_loan_history, null, false, component);
  }

  public static FragmentLoanHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoanHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the base bind with this layout id and casts the result to this type.
    return (FragmentLoanHistoryBinding)bind(component, view, R.layout.fragment_loan_history);
  }
}
