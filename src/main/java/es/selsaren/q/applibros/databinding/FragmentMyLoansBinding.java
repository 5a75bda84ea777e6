/*
 * Holds typed references to the views of the fragment_my_loans layout, plus the MyLoansViewModel
 * bound to it, so a screen can reach each view without looking it up by id. Instances come from
 * the static inflate and bind factories. These hand the layout resource to the data binding
 * library, which builds the concrete subclass and passes every view into the protected
 * constructor. The view model setter is abstract because storing a model must also mark the
 * binding dirty and schedule a rebind, which the subclass does. The getter returns the last value
 * stored.
 */
package es.selsaren.q.applibros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import es.selsaren.q.applibros.R;
import es.selsaren.q.applibros.screens.myloans.MyLoansViewModel;

/**
 * All view fields are final and set once in the constructor, so they stay the same objects for the
 * life of the binding, even when the view model is replaced.
 */
public abstract class FragmentMyLoansBinding extends ViewDataBinding {
  @NonNull
  public final BottomAppBar bottomBar;

  @NonNull
  public final RecyclerView externalRecycler;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final LinearLayout filterBooksBorrowed;

  @NonNull
  public final ImageView filterBooksBorrowedImg;

  @NonNull
  public final MaterialCardView filterBooksBorrowedImgBkg;

  @NonNull
  public final LinearLayout filterBooksBorrowedReq;

  @NonNull
  public final ImageView filterBooksBorrowedReqImg;

  @NonNull
  public final MaterialCardView filterBooksBorrowedReqImgBkg;

  @NonNull
  public final TextView filterBooksBorrowedReqText;

  @NonNull
  public final TextView filterBooksBorrowedText;

  @NonNull
  public final LinearLayout filterBooksGiven;

  @NonNull
  public final ImageView filterBooksGivenImg;

  @NonNull
  public final MaterialCardView filterBooksGivenImgBkg;

  @NonNull
  public final LinearLayout filterBooksGivenReq;

  @NonNull
  public final ImageView filterBooksGivenReqImg;

  @NonNull
  public final MaterialCardView filterBooksGivenReqImgBkg;

  @NonNull
  public final TextView filterBooksGivenReqText;

  @NonNull
  public final TextView filterBooksGivenText;

  @NonNull
  public final RecyclerView internalRecycler;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RecyclerView requestReceivedRecycler;

  @NonNull
  public final RecyclerView requestSendRecycler;

  @NonNull
  public final TextInputEditText searchEditText;

  @NonNull
  public final TextInputLayout searchTextInput;

  /**
   * Written by the subclass setter and read by the getter, by the subclass's binding pass and by
   * its click handler. A null value makes those steps skip the view model.
   */
  @Bindable
  protected MyLoansViewModel mMyLoansViewModel;

  /**
   * Arguments are positional, so each view must arrive in the same order as the parameters.
   * _localFieldCount tells the base class how many observable values this binding may watch at
   * once.
   */
  protected FragmentMyLoansBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomAppBar bottomBar, RecyclerView externalRecycler, FloatingActionButton fab,
      LinearLayout filterBooksBorrowed, ImageView filterBooksBorrowedImg,
      MaterialCardView filterBooksBorrowedImgBkg, LinearLayout filterBooksBorrowedReq,
      ImageView filterBooksBorrowedReqImg, MaterialCardView filterBooksBorrowedReqImgBkg,
      TextView filterBooksBorrowedReqText, TextView filterBooksBorrowedText,
      LinearLayout filterBooksGiven, ImageView filterBooksGivenImg,
      MaterialCardView filterBooksGivenImgBkg, LinearLayout filterBooksGivenReq,
      ImageView filterBooksGivenReqImg, MaterialCardView filterBooksGivenReqImgBkg,
      TextView filterBooksGivenReqText, TextView filterBooksGivenText,
      RecyclerView internalRecycler, ProgressBar loading, RecyclerView requestReceivedRecycler,
      RecyclerView requestSendRecycler, TextInputEditText searchEditText,
      TextInputLayout searchTextInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.externalRecycler = externalRecycler;
    this.fab = fab;
    this.filterBooksBorrowed = filterBooksBorrowed;
    this.filterBooksBorrowedImg = filterBooksBorrowedImg;
    this.filterBooksBorrowedImgBkg = filterBooksBorrowedImgBkg;
    this.filterBooksBorrowedReq = filterBooksBorrowedReq;
    this.filterBooksBorrowedReqImg = filterBooksBorrowedReqImg;
    this.filterBooksBorrowedReqImgBkg = filterBooksBorrowedReqImgBkg;
    this.filterBooksBorrowedReqText = filterBooksBorrowedReqText;
    this.filterBooksBorrowedText = filterBooksBorrowedText;
    this.filterBooksGiven = filterBooksGiven;
    this.filterBooksGivenImg = filterBooksGivenImg;
    this.filterBooksGivenImgBkg = filterBooksGivenImgBkg;
    this.filterBooksGivenReq = filterBooksGivenReq;
    this.filterBooksGivenReqImg = filterBooksGivenReqImg;
    this.filterBooksGivenReqImgBkg = filterBooksGivenReqImgBkg;
    this.filterBooksGivenReqText = filterBooksGivenReqText;
    this.filterBooksGivenText = filterBooksGivenText;
    this.internalRecycler = internalRecycler;
    this.loading = loading;
    this.requestReceivedRecycler = requestReceivedRecycler;
    this.requestSendRecycler = requestSendRecycler;
    this.searchEditText = searchEditText;
    this.searchTextInput = searchTextInput;
  }

  /**
   * Implementations store the value and request a rebind. The annotation allows null.
   */
  public abstract void setMyLoansViewModel(@Nullable MyLoansViewModel myLoansViewModel);

  @Nullable
  public MyLoansViewModel getMyLoansViewModel() {
    return mMyLoansViewModel;
  }

  /**
   * Uses the default binding component. When attachToRoot is false, the parent only supplies
   * layout parameters, and the caller must add the returned root view itself.
   */
  @NonNull
  public static FragmentMyLoansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentMyLoansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_my_loans and returns the binding created for it,
    // typed by the explicit type argument.
    return ViewDataBinding.<FragmentMyLoansBinding>inflateInternal(inflater, R.layout.fragment_my_loans, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container until it
   * is added to one.
   */
  @NonNull
  public static FragmentMyLoansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentMyLoansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMyLoansBinding>inflateInternal(inflater, R.layout.fragment_my_loans, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_my_loans instead of inflating a new one.
   */
  public static FragmentMyLoansBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentMyLoansBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind receives the fragment_my_loans layout id along with the view, and its result
    // is cast back to this type.
    return (FragmentMyLoansBinding)bind(component, view, R.layout.fragment_my_loans);
  }
}
