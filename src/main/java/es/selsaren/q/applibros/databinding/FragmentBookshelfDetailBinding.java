/*
 * Declares the binding for the bookshelf-detail layout. It holds public final references to the
 * layout's views, set once in the constructor, and four nullable bindable variables that
 * subclasses fill through the abstract setters. The getters only return those stored fields.
 * Static inflate and bind factories create a binding from a LayoutInflater or attach one to an
 * existing view. The non-deprecated overloads pass DataBindingUtil's default component on to the
 * deprecated ones, which do the work.
 */
package es.selsaren.q.applibros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import es.selsaren.q.applibros.R;
import es.selsaren.q.applibros.database.bookshelf.BookshelfDatabaseItem;
import es.selsaren.q.applibros.database.library.LibraryDatabaseItem;
import es.selsaren.q.applibros.database.room.RoomDatabaseItem;
import es.selsaren.q.applibros.screens.bookshelfdetail.BookshelfDetailViewModel;

public abstract class FragmentBookshelfDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView booksCount;

  @NonNull
  public final ImageView booksImg;

  @NonNull
  public final TextView borrowedBooks;

  @NonNull
  public final Button btnSaveNewRoom;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextInputEditText editTextBookshelfName;

  @NonNull
  public final RecyclerView filterRecylcer;

  @NonNull
  public final TextView lendBooks;

  @NonNull
  public final ImageView libraryHeaderImage;

  @NonNull
  public final TextView libraryHeaderName;

  @NonNull
  public final RecyclerView libraryRecycler;

  @NonNull
  public final LinearLayout linearLayoutHeaderBookshelf;

  @NonNull
  public final LinearLayout linearLayoutHeaderLibrary;

  @NonNull
  public final LinearLayout linearLayoutHeaderRoom;

  @NonNull
  public final ImageView newBookhelfImage;

  @NonNull
  public final ImageView newBookhelfImageTaken;

  @NonNull
  public final TextView ownBooks;

  @NonNull
  public final MaterialCardView recylcerItemIconImgBkg;

  @NonNull
  public final ImageView roomHeaderImage;

  @NonNull
  public final TextView roomHeaderName;

  @NonNull
  public final TextInputEditText searchEditText;

  @NonNull
  public final TextInputLayout searchTextInput;

  @NonNull
  public final TextInputLayout textInputBookshelfName;

  /**
   * The bindable fields are protected so that the subclass setters can write them. They stay null
   * until set.
   */
  @Bindable
  protected BookshelfDatabaseItem mBookshelf;

  @Bindable
  protected RoomDatabaseItem mRoom;

  @Bindable
  protected LibraryDatabaseItem mLibrary;

  @Bindable
  protected BookshelfDetailViewModel mBookshelfDetailViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots the subclass uses. The views
   * must arrive in exactly this parameter order, because each one is assigned to the field of the
   * same name.
   */
  protected FragmentBookshelfDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView booksCount, ImageView booksImg, TextView borrowedBooks, Button btnSaveNewRoom,
      View divider1, View divider2, TextInputEditText editTextBookshelfName,
      RecyclerView filterRecylcer, TextView lendBooks, ImageView libraryHeaderImage,
      TextView libraryHeaderName, RecyclerView libraryRecycler,
      LinearLayout linearLayoutHeaderBookshelf, LinearLayout linearLayoutHeaderLibrary,
      LinearLayout linearLayoutHeaderRoom, ImageView newBookhelfImage,
      ImageView newBookhelfImageTaken, TextView ownBooks, MaterialCardView recylcerItemIconImgBkg,
      ImageView roomHeaderImage, TextView roomHeaderName, TextInputEditText searchEditText,
      TextInputLayout searchTextInput, TextInputLayout textInputBookshelfName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.booksCount = booksCount;
    this.booksImg = booksImg;
    this.borrowedBooks = borrowedBooks;
    this.btnSaveNewRoom = btnSaveNewRoom;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.editTextBookshelfName = editTextBookshelfName;
    this.filterRecylcer = filterRecylcer;
    this.lendBooks = lendBooks;
    this.libraryHeaderImage = libraryHeaderImage;
    this.libraryHeaderName = libraryHeaderName;
    this.libraryRecycler = libraryRecycler;
    this.linearLayoutHeaderBookshelf = linearLayoutHeaderBookshelf;
    this.linearLayoutHeaderLibrary = linearLayoutHeaderLibrary;
    this.linearLayoutHeaderRoom = linearLayoutHeaderRoom;
    this.newBookhelfImage = newBookhelfImage;
    this.newBookhelfImageTaken = newBookhelfImageTaken;
    this.ownBooks = ownBooks;
    this.recylcerItemIconImgBkg = recylcerItemIconImgBkg;
    this.roomHeaderImage = roomHeaderImage;
    this.roomHeaderName = roomHeaderName;
    this.searchEditText = searchEditText;
    this.searchTextInput = searchTextInput;
    this.textInputBookshelfName = textInputBookshelfName;
  }

  public abstract void setBookshelf(@Nullable BookshelfDatabaseItem bookshelf);

  /**
   * Returns the last bookshelf stored, or null if none has been set yet.
   */
  @Nullable
  public BookshelfDatabaseItem getBookshelf() {
    return mBookshelf;
  }

  public abstract void setRoom(@Nullable RoomDatabaseItem room);

  @Nullable
  public RoomDatabaseItem getRoom() {
    return mRoom;
  }

  public abstract void setLibrary(@Nullable LibraryDatabaseItem library);

  @Nullable
  public LibraryDatabaseItem getLibrary() {
    return mLibrary;
  }

  public abstract void setBookshelfDetailViewModel(
      @Nullable BookshelfDetailViewModel bookshelfDetailViewModel);

  @Nullable
  public BookshelfDetailViewModel getBookshelfDetailViewModel() {
    return mBookshelfDetailViewModel;
  }

  @NonNull
  public static FragmentBookshelfDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the layout without a parent, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBookshelfDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToParent false, the root view comes back unattached, and its
    // layout parameters come from no container.
    return ViewDataBinding.<FragmentBookshelfDetailBinding>inflateInternal(inflater, R.layout.fragment_bookshelf_detail, null, false, component);
  }

  @NonNull
  public static FragmentBookshelfDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflates the layout inside the given parent, using the default binding component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBookshelfDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true, the inflated root is also added to the parent.
    return ViewDataBinding.<FragmentBookshelfDetailBinding>inflateInternal(inflater, R.layout.fragment_bookshelf_detail, parent, attachToParent, component);
  }

  public static FragmentBookshelfDetailBinding bind(@NonNull View view) {
    // Binds with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBookshelfDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Creates or finds the binding for a view that must be the root of fragment_bookshelf_detail.
    // The cast succeeds only for that layout's binding.
    return (FragmentBookshelfDetailBinding)bind(component, view, R.layout.fragment_bookshelf_detail);
  }
}
