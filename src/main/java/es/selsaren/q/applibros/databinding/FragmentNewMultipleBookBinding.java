/*
 * Holds references to the views of the fragment_new_multiple_book layout together with a bindable
 * NewMultipleBookViewModel. Static inflate and bind factories create a binding for that layout or
 * attach one to an existing view. The constructor stores each view once. The view model setter is
 * left abstract for a concrete binding, and getNewBookViewModel returns whatever that setter
 * stored.
 */
package es.selsaren.q.applibros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.MultiAutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;

import es.selsaren.q.applibros.R;
import es.selsaren.q.applibros.screens.addmultiple.NewMultipleBookViewModel;

/**
 * Views are public final fields so callers read them directly, and none is reassigned after
 * construction.
 */
public abstract class FragmentNewMultipleBookBinding extends ViewDataBinding {
  public final Button btnSaveNewBook;

  public final MultiAutoCompleteTextView categoriesAutoComplete;

  public final TextInputLayout categoriesTextInput;

  public final ChipGroup chipGroup;

  public final RecyclerView fragmentNewMultipleBookListview;

  public final AutoCompleteTextView languageAutoComplete;

  public final TextInputLayout languageTextInput;

  public final AutoCompleteTextView nbBookShelfAutoComplete;

  public final TextInputLayout nbBookShelfTextInput;

  public final AutoCompleteTextView nbLibraryAutoComplete;

  public final TextInputLayout nbLibraryTextInput;

  public final AutoCompleteTextView nbRoomAutoComplete;

  public final TextInputLayout nbRoomTextInput;

  public final PreviewView previewView;

  public final Button statusRead;

  public final Button statusReading;

  public final Button statusToRead;

  public final Button statusWantTo;

  public final MaterialButtonToggleGroup toggleButtonStatus;

  public final MaterialButtonToggleGroup toggleButtonVisibility;

  public final Button visibilityFriends;

  public final Button visibilityPrivate;

  public final Button visibilityPublic;

  /**
   * Starts null, so getNewBookViewModel returns null until a concrete setter stores a model here.
   */
  @Bindable
  protected NewMultipleBookViewModel mNewBookViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots to reserve for the concrete
   * binding; each view argument is stored in the field of the same name.
   */
  protected FragmentNewMultipleBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSaveNewBook, MultiAutoCompleteTextView categoriesAutoComplete,
      TextInputLayout categoriesTextInput, ChipGroup chipGroup,
      RecyclerView fragmentNewMultipleBookListview, AutoCompleteTextView languageAutoComplete,
      TextInputLayout languageTextInput, AutoCompleteTextView nbBookShelfAutoComplete,
      TextInputLayout nbBookShelfTextInput, AutoCompleteTextView nbLibraryAutoComplete,
      TextInputLayout nbLibraryTextInput, AutoCompleteTextView nbRoomAutoComplete,
      TextInputLayout nbRoomTextInput, PreviewView previewView, Button statusRead,
      Button statusReading, Button statusToRead, Button statusWantTo,
      MaterialButtonToggleGroup toggleButtonStatus, MaterialButtonToggleGroup toggleButtonVisibility,
      Button visibilityFriends, Button visibilityPrivate, Button visibilityPublic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSaveNewBook = btnSaveNewBook;
    this.categoriesAutoComplete = categoriesAutoComplete;
    this.categoriesTextInput = categoriesTextInput;
    this.chipGroup = chipGroup;
    this.fragmentNewMultipleBookListview = fragmentNewMultipleBookListview;
    this.languageAutoComplete = languageAutoComplete;
    this.languageTextInput = languageTextInput;
    this.nbBookShelfAutoComplete = nbBookShelfAutoComplete;
    this.nbBookShelfTextInput = nbBookShelfTextInput;
    this.nbLibraryAutoComplete = nbLibraryAutoComplete;
    this.nbLibraryTextInput = nbLibraryTextInput;
    this.nbRoomAutoComplete = nbRoomAutoComplete;
    this.nbRoomTextInput = nbRoomTextInput;
    this.previewView = previewView;
    this.statusRead = statusRead;
    this.statusReading = statusReading;
    this.statusToRead = statusToRead;
    this.statusWantTo = statusWantTo;
    this.toggleButtonStatus = toggleButtonStatus;
    this.toggleButtonVisibility = toggleButtonVisibility;
    this.visibilityFriends = visibilityFriends;
    this.visibilityPrivate = visibilityPrivate;
    this.visibilityPublic = visibilityPublic;
  }

  /**
   * Left abstract, so each concrete binding decides how a new view model is stored and rebound.
   */
  public abstract void setNewBookViewModel(@Nullable NewMultipleBookViewModel newBookViewModel);

  @Nullable
  public NewMultipleBookViewModel getNewBookViewModel() {
    return mNewBookViewModel;
  }

  @NonNull
  public static FragmentNewMultipleBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewMultipleBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its resource id and returns the binding for its root;
    // attachToRoot decides whether that root is added to the given parent.
    return ViewDataBinding.<FragmentNewMultipleBookBinding>inflateInternal(inflater, R.layout.fragment_new_multiple_book, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewMultipleBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewMultipleBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root stays detached and its XML layout
    // parameters are not resolved against a parent.
    return ViewDataBinding.<FragmentNewMultipleBookBinding>inflateInternal(inflater, R.layout.fragment_new_multiple_book, null, false, component);
  }

  public static FragmentNewMultipleBookBinding bind(@NonNull View view) {
    // Binds a view of this layout that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewMultipleBookBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static ViewDataBinding.bind looks up the binding for this layout id, and the cast
    // expects the view to come from fragment_new_multiple_book.
    return (FragmentNewMultipleBookBinding)bind(component, view, R.layout.fragment_new_multiple_book);
  }
}
