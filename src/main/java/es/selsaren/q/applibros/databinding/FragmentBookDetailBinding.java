/*
 * Ties the views of the book detail layout, R.layout.fragment_book_detail, to two bindable
 * variables: a BookDetailViewModel and the Book on show. Each view the layout names is kept in a
 * public final field that the constructor fills once, so callers can reach a widget without a
 * separate lookup. The static inflate overloads build the view tree and the binding together
 * through ViewDataBinding.inflateInternal. The bind overloads attach a binding to a view that
 * already exists. The setters for both variables are abstract, so the object those factories
 * return supplies their bodies.
 */
package es.selsaren.q.applibros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import es.selsaren.q.applibros.R;
import es.selsaren.q.applibros.models.Book;
import es.selsaren.q.applibros.screens.bookdetail.BookDetailViewModel;

/**
 * Silences unchecked-conversion warnings across the class, such as those that can arise around the
 * cast in the two-argument bind.
 */
@SuppressWarnings("unchecked")
public abstract class FragmentBookDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowForTV;

  @NonNull
  public final TextView authorsBook;

  @NonNull
  public final ImageView bookImg;

  @NonNull
  public final Button bookStatusRead;

  @NonNull
  public final Button bookStatusReading;

  @NonNull
  public final Button bookStatusToRead;

  @NonNull
  public final Button bookStatusWantTo;

  @NonNull
  public final TextView bookTitle;

  @NonNull
  public final MaterialButtonToggleGroup bookToggleButtonStatus;

  @NonNull
  public final MaterialButtonToggleGroup bookToggleButtonVisibility;

  @NonNull
  public final Button bookVisibilityFriends;

  @NonNull
  public final Button bookVisibilityPrivate;

  @NonNull
  public final Button bookVisibilityPublic;

  @NonNull
  public final TextInputEditText bookshelfBookEditText;

  @NonNull
  public final TextInputLayout bookshelfBookTextInput;

  @NonNull
  public final AppCompatButton btnAskLoan;

  @NonNull
  public final AppCompatButton btnRecomendBook;

  @NonNull
  public final TextInputEditText categoriesBookEditText;

  @NonNull
  public final TextInputLayout categoriesBookTextInput;

  @NonNull
  public final ConstraintLayout constraintContainer;

  @NonNull
  public final TextView descriptionBook;

  @NonNull
  public final View divider1;

  @NonNull
  public final TextInputEditText isbnBookEditText;

  @NonNull
  public final TextInputLayout isbnBookTextInput;

  @NonNull
  public final TextInputEditText lanuageBookEditText;

  @NonNull
  public final TextInputLayout lanuageBookTextInput;

  @NonNull
  public final TextInputEditText libraryBookEditText;

  @NonNull
  public final TextInputLayout libraryBookTextInput;

  @NonNull
  public final LinearLayout linearLayoutBody;

  @NonNull
  public final TextInputEditText nameEditText;

  @NonNull
  public final TextInputLayout nameTextInput;

  @NonNull
  public final TextInputEditText ownerBookEditText;

  @NonNull
  public final TextInputLayout ownerBookTextInput;

  @NonNull
  public final TextView ownerTitle;

  @NonNull
  public final RatingBar ratingBarBook;

  @NonNull
  public final TextInputEditText roomBookEditText;

  @NonNull
  public final TextInputLayout roomBookTextInput;

  @NonNull
  public final TextInputEditText yearPublishedBookEditText;

  @NonNull
  public final TextInputLayout yearPublishedBookTextInput;

  /**
   * Holds the screen's view model for the layout's expressions. It is only written through
   * setBookDetailViewModel, and it stays null until that call is made.
   */
  @Bindable
  protected BookDetailViewModel mBookDetailViewModel;

  /**
   * Holds the book the layout shows. It is null until setBook runs, so expressions that read it
   * must cope with a missing book.
   */
  @Bindable
  protected Book mBook;

  /**
   * Receives every view already resolved from the inflated tree and stores each one unchanged in
   * the field of the same name. The argument order must match the order in which the concrete
   * binding passes the views, or the fields would point at the wrong widgets.
   */
  protected FragmentBookDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowForTV, TextView authorsBook, ImageView bookImg, Button bookStatusRead,
      Button bookStatusReading, Button bookStatusToRead, Button bookStatusWantTo,
      TextView bookTitle, MaterialButtonToggleGroup bookToggleButtonStatus,
      MaterialButtonToggleGroup bookToggleButtonVisibility, Button bookVisibilityFriends,
      Button bookVisibilityPrivate, Button bookVisibilityPublic,
      TextInputEditText bookshelfBookEditText, TextInputLayout bookshelfBookTextInput,
      AppCompatButton btnAskLoan, AppCompatButton btnRecomendBook,
      TextInputEditText categoriesBookEditText, TextInputLayout categoriesBookTextInput,
      ConstraintLayout constraintContainer, TextView descriptionBook, View divider1,
      TextInputEditText isbnBookEditText, TextInputLayout isbnBookTextInput,
      TextInputEditText lanuageBookEditText, TextInputLayout lanuageBookTextInput,
      TextInputEditText libraryBookEditText, TextInputLayout libraryBookTextInput,
      LinearLayout linearLayoutBody, TextInputEditText nameEditText,
      TextInputLayout nameTextInput, TextInputEditText ownerBookEditText,
      TextInputLayout ownerBookTextInput, TextView ownerTitle, RatingBar ratingBarBook,
      TextInputEditText roomBookEditText, TextInputLayout roomBookTextInput,
      TextInputEditText yearPublishedBookEditText, TextInputLayout yearPublishedBookTextInput) {
    // Hands the binding component, the root view and the count of observed local fields to
    // ViewDataBinding, so the base class can track and rebind. Java requires this call before any
    // field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowForTV = arrowForTV;
    this.authorsBook = authorsBook;
    this.bookImg = bookImg;
    this.bookStatusRead = bookStatusRead;
    this.bookStatusReading = bookStatusReading;
    this.bookStatusToRead = bookStatusToRead;
    this.bookStatusWantTo = bookStatusWantTo;
    this.bookTitle = bookTitle;
    this.bookToggleButtonStatus = bookToggleButtonStatus;
    this.bookToggleButtonVisibility = bookToggleButtonVisibility;
    this.bookVisibilityFriends = bookVisibilityFriends;
    this.bookVisibilityPrivate = bookVisibilityPrivate;
    this.bookVisibilityPublic = bookVisibilityPublic;
    this.bookshelfBookEditText = bookshelfBookEditText;
    this.bookshelfBookTextInput = bookshelfBookTextInput;
    this.btnAskLoan = btnAskLoan;
    this.btnRecomendBook = btnRecomendBook;
    this.categoriesBookEditText = categoriesBookEditText;
    this.categoriesBookTextInput = categoriesBookTextInput;
    this.constraintContainer = constraintContainer;
    this.descriptionBook = descriptionBook;
    this.divider1 = divider1;
    this.isbnBookEditText = isbnBookEditText;
    this.isbnBookTextInput = isbnBookTextInput;
    this.lanuageBookEditText = lanuageBookEditText;
    this.lanuageBookTextInput = lanuageBookTextInput;
    this.libraryBookEditText = libraryBookEditText;
    this.libraryBookTextInput = libraryBookTextInput;
    this.linearLayoutBody = linearLayoutBody;
    this.nameEditText = nameEditText;
    this.nameTextInput = nameTextInput;
    this.ownerBookEditText = ownerBookEditText;
    this.ownerBookTextInput = ownerBookTextInput;
    this.ownerTitle = ownerTitle;
    this.ratingBarBook = ratingBarBook;
    this.roomBookEditText = roomBookEditText;
    this.roomBookTextInput = roomBookTextInput;
    this.yearPublishedBookEditText = yearPublishedBookEditText;
    this.yearPublishedBookTextInput = yearPublishedBookTextInput;
  }

  /**
   * Abstract, so the binding object that inflate or bind returns decides how the view model is
   * stored and when the layout refreshes. Passing null is allowed by the annotation.
   */
  public abstract void setBookDetailViewModel(@Nullable BookDetailViewModel bookDetailViewModel);

  @Nullable
  public BookDetailViewModel getBookDetailViewModel() {
    // Returns whatever was last set, without copying it, or null if setBookDetailViewModel was
    // never called.
    return mBookDetailViewModel;
  }

  /**
   * Same contract as setBookDetailViewModel, but for the Book that fills the title, authors and
   * other fields.
   */
  public abstract void setBook(@Nullable Book book);

  @Nullable
  public Book getBook() {
    // Returns the last book set, or null before the first setBook call.
    return mBook;
  }

  @NonNull
  public static FragmentBookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers who do not supply one get the same result as
    // the four-argument overload with that default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_book_detail and builds the binding in one step. When attachToRoot is true,
    // the new view is also added to root. When it is false, root only supplies layout parameters.
    return ViewDataBinding.<FragmentBookDetailBinding>inflateInternal(inflater, R.layout.fragment_book_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBookDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // For inflation with no parent at hand. It routes to the two-argument overload with the
    // default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false for attachToRoot, so the tree is not attached anywhere and gets
    // no layout parameters from a parent.
    return ViewDataBinding.<FragmentBookDetailBinding>inflateInternal(inflater, R.layout.fragment_book_detail, null, false, component);
  }

  public static FragmentBookDetailBinding bind(@NonNull View view) {
    // Wraps a view that was inflated elsewhere, again using the default component, so no second
    // inflation takes place.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBookDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks ViewDataBinding for the binding of this view under fragment_book_detail and casts it.
    // The view is therefore expected to be the root of that layout.
    return (FragmentBookDetailBinding)bind(component, view, R.layout.fragment_book_detail);
  }
}
