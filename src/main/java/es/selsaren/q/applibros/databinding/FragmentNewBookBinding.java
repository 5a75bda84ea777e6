/*
 * Holds typed references to the views of fragment_new_book and the NewBookViewModel layout
 * variable. The static inflate and bind methods build an instance through ViewDataBinding for
 * R.layout.fragment_new_book. The overloads without a component pass DataBindingUtil's default
 * component to the variants that take one. A subclass supplies setNewBookViewModel, while
 * getNewBookViewModel reads mNewBookViewModel, which stays null until set. Views arrive once
 * through the constructor and sit in final fields for the binding's lifetime.
 */
package es.selsaren.q.applibros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MultiAutoCompleteTextView;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import es.selsaren.q.applibros.R;
import es.selsaren.q.applibros.screens.addbook.NewBookViewModel;

public abstract class FragmentNewBookBinding extends ViewDataBinding {
  /**
   * Input fields come in pairs sharing a name stem: an edit or auto-complete view plus a
   * TextInputLayout, and both are reachable separately.
   */
  @NonNull
  public final TextInputEditText authorEditText;

  @NonNull
  public final TextInputLayout authorTextInput;

  @NonNull
  public final Button btnSaveNewBook;

  /**
   * As a MultiAutoCompleteTextView it can complete several separated tokens in one field, unlike
   * the single-value AutoCompleteTextView fields.
   */
  @NonNull
  public final MultiAutoCompleteTextView categoriesAutoComplete;

  @NonNull
  public final TextInputLayout categoriesTextInput;

  /**
   * Container for Chip views; its child chips are not held as fields, so callers go through the
   * group.
   */
  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final TextInputEditText descriptionEditText;

  @NonNull
  public final TextInputLayout descriptionTextInput;

  @NonNull
  public final TextInputEditText isbnEditText;

  @NonNull
  public final TextInputLayout isbnTextInput;

  /**
   * AutoCompleteTextView suggestions come from an adapter that this class never sets, so the list
   * is empty until a caller supplies one.
   */
  @NonNull
  public final AutoCompleteTextView languageAutoComplete;

  @NonNull
  public final TextInputLayout languageTextInput;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final AutoCompleteTextView nbBookShelfAutoComplete;

  @NonNull
  public final TextInputLayout nbBookShelfTextInput;

  /**
   * Four ImageView fields; this class assigns none of them any content.
   */
  @NonNull
  public final ImageView nbImageBarCode;

  @NonNull
  public final ImageView nbImageBook;

  @NonNull
  public final ImageView nbImageBookFromCamera;

  @NonNull
  public final ImageView nbImageCamera;

  @NonNull
  public final AutoCompleteTextView nbLibraryAutoComplete;

  @NonNull
  public final TextInputLayout nbLibraryTextInput;

  @NonNull
  public final AutoCompleteTextView nbRoomAutoComplete;

  @NonNull
  public final TextInputLayout nbRoomTextInput;

  @NonNull
  public final AutoCompleteTextView originalLanguageAutoComplete;

  @NonNull
  public final TextInputLayout originalLanguageTextInput;

  @NonNull
  public final TextInputEditText originalTitleEditText;

  @NonNull
  public final TextInputLayout originalTitleTextInput;

  @NonNull
  public final TextInputEditText originalYearPublishedEditText;

  @NonNull
  public final TextInputLayout originalYearPublishedTextInput;

  @NonNull
  public final TextInputEditText pagesEditText;

  @NonNull
  public final TextInputLayout pagesTextInput;

  /**
   * CameraX PreviewView; it shows nothing until a Preview use case is bound to it outside this
   * class.
   */
  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final TextInputEditText publisherEditText;

  @NonNull
  public final TextInputLayout publisherTextInput;

  /**
   * Holds the RatingBar; its value is neither set nor read here.
   */
  @NonNull
  public final RatingBar ratingBar;

  /**
   * The status and visibility buttons are held beside their MaterialButtonToggleGroup fields, so
   * callers can address one button or the group's checked state.
   */
  @NonNull
  public final Button statusRead;

  @NonNull
  public final Button statusReading;

  @NonNull
  public final Button statusToRead;

  @NonNull
  public final Button statusWantTo;

  @NonNull
  public final TextInputEditText titleEditText;

  @NonNull
  public final TextInputLayout titleTextInput;

  /**
   * A MaterialButtonToggleGroup tracks which of its child buttons are checked and reports changes
   * to its listeners.
   */
  @NonNull
  public final MaterialButtonToggleGroup toggleButtonStatus;

  @NonNull
  public final MaterialButtonToggleGroup toggleButtonVisibility;

  @NonNull
  public final TextInputEditText translateEditText;

  @NonNull
  public final TextInputLayout translateTextInput;

  @NonNull
  public final Button visibilityFriends;

  @NonNull
  public final Button visibilityPrivate;

  @NonNull
  public final Button visibilityPublic;

  @NonNull
  public final TextInputEditText yearPublishedEditText;

  @NonNull
  public final TextInputLayout yearPublishedTextInput;

  @Bindable
  protected NewBookViewModel mNewBookViewModel;

  /**
   * Arguments follow the field order, and a subclass must pass views in exactly this order. Many
   * share a type (TextInputEditText, TextInputLayout, Button), so a swap compiles but binds the
   * wrong view. _localFieldCount goes to ViewDataBinding as the number of observed fields.
   */
  protected FragmentNewBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText authorEditText, TextInputLayout authorTextInput, Button btnSaveNewBook,
      MultiAutoCompleteTextView categoriesAutoComplete, TextInputLayout categoriesTextInput,
      ChipGroup chipGroup, TextInputEditText descriptionEditText,
      TextInputLayout descriptionTextInput, TextInputEditText isbnEditText,
      TextInputLayout isbnTextInput, AutoCompleteTextView languageAutoComplete,
      TextInputLayout languageTextInput, LinearLayout linearLayout2,
      AutoCompleteTextView nbBookShelfAutoComplete, TextInputLayout nbBookShelfTextInput,
      ImageView nbImageBarCode, ImageView nbImageBook, ImageView nbImageBookFromCamera,
      ImageView nbImageCamera, AutoCompleteTextView nbLibraryAutoComplete,
      TextInputLayout nbLibraryTextInput, AutoCompleteTextView nbRoomAutoComplete,
      TextInputLayout nbRoomTextInput, AutoCompleteTextView originalLanguageAutoComplete,
      TextInputLayout originalLanguageTextInput, TextInputEditText originalTitleEditText,
      TextInputLayout originalTitleTextInput, TextInputEditText originalYearPublishedEditText,
      TextInputLayout originalYearPublishedTextInput, TextInputEditText pagesEditText,
      TextInputLayout pagesTextInput, PreviewView previewView,
      TextInputEditText publisherEditText, TextInputLayout publisherTextInput,
      RatingBar ratingBar, Button statusRead, Button statusReading, Button statusToRead,
      Button statusWantTo, TextInputEditText titleEditText, TextInputLayout titleTextInput,
      MaterialButtonToggleGroup toggleButtonStatus,
      MaterialButtonToggleGroup toggleButtonVisibility, TextInputEditText translateEditText,
      TextInputLayout translateTextInput, Button visibilityFriends, Button visibilityPrivate,
      Button visibilityPublic, TextInputEditText yearPublishedEditText,
      TextInputLayout yearPublishedTextInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorEditText = authorEditText;
    this.authorTextInput = authorTextInput;
    this.btnSaveNewBook = btnSaveNewBook;
    this.categoriesAutoComplete = categoriesAutoComplete;
    this.categoriesTextInput = categoriesTextInput;
    this.chipGroup = chipGroup;
    this.descriptionEditText = descriptionEditText;
    this.descriptionTextInput = descriptionTextInput;
    this.isbnEditText = isbnEditText;
    this.isbnTextInput = isbnTextInput;
    this.languageAutoComplete = languageAutoComplete;
    this.languageTextInput = languageTextInput;
    this.linearLayout2 = linearLayout2;
    this.nbBookShelfAutoComplete = nbBookShelfAutoComplete;
    this.nbBookShelfTextInput = nbBookShelfTextInput;
    this.nbImageBarCode = nbImageBarCode;
    this.nbImageBook = nbImageBook;
    this.nbImageBookFromCamera = nbImageBookFromCamera;
    this.nbImageCamera = nbImageCamera;
    this.nbLibraryAutoComplete = nbLibraryAutoComplete;
    this.nbLibraryTextInput = nbLibraryTextInput;
    this.nbRoomAutoComplete = nbRoomAutoComplete;
    this.nbRoomTextInput = nbRoomTextInput;
    this.originalLanguageAutoComplete = originalLanguageAutoComplete;
    this.originalLanguageTextInput = originalLanguageTextInput;
    this.originalTitleEditText = originalTitleEditText;
    this.originalTitleTextInput = originalTitleTextInput;
    this.originalYearPublishedEditText = originalYearPublishedEditText;
    this.originalYearPublishedTextInput = originalYearPublishedTextInput;
    this.pagesEditText = pagesEditText;
    this.pagesTextInput = pagesTextInput;
    this.previewView = previewView;
    this.publisherEditText = publisherEditText;
    this.publisherTextInput = publisherTextInput;
    this.ratingBar = ratingBar;
    this.statusRead = statusRead;
    this.statusReading = statusReading;
    this.statusToRead = statusToRead;
    this.statusWantTo = statusWantTo;
    this.titleEditText = titleEditText;
    this.titleTextInput = titleTextInput;
    this.toggleButtonStatus = toggleButtonStatus;
    this.toggleButtonVisibility = toggleButtonVisibility;
    this.translateEditText = translateEditText;
    this.translateTextInput = translateTextInput;
    this.visibilityFriends = visibilityFriends;
    this.visibilityPrivate = visibilityPrivate;
    this.visibilityPublic = visibilityPublic;
    this.yearPublishedEditText = yearPublishedEditText;
    this.yearPublishedTextInput = yearPublishedTextInput;
  }

  /**
   * Left to a subclass, which decides how a new view model reaches mNewBookViewModel and the
   * views.
   */
  public abstract void setNewBookViewModel(@Nullable NewBookViewModel newBookViewModel);

  /**
   * Returns the last view model stored, or null if none has been set.
   */
  @Nullable
  public NewBookViewModel getNewBookViewModel() {
    return mNewBookViewModel;
  }

  /**
   * Uses the default component; with attachToRoot true the inflated layout is added to root as
   * well as returned.
   */
  @NonNull
  public static FragmentNewBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates fragment_new_book under the given component and returns the binding
   * for its root view.
   */
  @NonNull
  @Deprecated
  public static FragmentNewBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNewBookBinding>inflateInternal(inflater, R.layout.fragment_new_book, root, attachToRoot, component);
  }

  /**
   * No parent is passed, so layout parameters that a parent would supply are not applied to the
   * root.
   */
  @NonNull
  public static FragmentNewBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNewBookBinding>inflateInternal(inflater, R.layout.fragment_new_book, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_new_book instead of inflating a new one.
   */
  public static FragmentNewBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewBookBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding built for this view is a FragmentNewBookBinding.
    return (FragmentNewBookBinding)bind(component, view, R.layout.fragment_new_book);
  }
}
