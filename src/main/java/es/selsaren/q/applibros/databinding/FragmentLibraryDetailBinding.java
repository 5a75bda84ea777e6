/*
 * Holds typed references to the views of the fragment_library_detail layout plus four bindable
 * variables: the detail view model, a library item, a user item and a book container. Each view is
 * a public final field assigned once in the constructor. Each variable is a protected field filled
 * by an abstract setter that a subclass implements, with a plain getter reading it back. Every
 * inflate overload reaches inflateInternal with R.layout.fragment_library_detail, and the bind
 * overloads attach to a view already inflated from it.
 */
package es.selsaren.q.applibros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import es.selsaren.q.applibros.R;
import es.selsaren.q.applibros.database.library.LibraryDatabaseItem;
import es.selsaren.q.applibros.database.user.UserDatabaseItem;
import es.selsaren.q.applibros.models.NetworkBookContainer;
import es.selsaren.q.applibros.screens.librarydetail.LibraryDetailViewModel;
import es.selsaren.q.applibros.utils.LockableScrollView;

public abstract class FragmentLibraryDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addLayout;

  @NonNull
  public final ImageView booksImg;

  @NonNull
  public final BottomAppBar bottomBar;

  @NonNull
  public final ChipGroup chipGroup;

  /**
   * The three dividers are typed as plain View, so only View methods are available on them without
   * a cast.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final ExtendedFloatingActionButton extendedFabBook;

  @NonNull
  public final ExtendedFloatingActionButton extendedFabMultipleBook;

  @NonNull
  public final ExtendedFloatingActionButton extendedFabRoom;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final RecyclerView filterRecylcer;

  @NonNull
  public final ImageView iconRooms;

  @NonNull
  public final TextView libraryDetailHeaderAddress;

  @NonNull
  public final TextView libraryDetailHeaderEmail;

  @NonNull
  public final ImageView libraryDetailHeaderImage;

  @NonNull
  public final TextView libraryDetailHeaderName;

  /**
   * A FragmentContainerView, so this slot hosts a fragment rather than drawing content itself.
   */
  @NonNull
  public final FragmentContainerView libraryDetailMap;

  @NonNull
  public final RecyclerView libraryRecycler;

  @NonNull
  public final LinearLayout linearLayoutHeader;

  @NonNull
  public final TextView quantityOfBooks;

  @NonNull
  public final TextView quantityOfBorrowBooks;

  @NonNull
  public final TextView quantityOfLendedBooks;

  @NonNull
  public final TextView quantityOfOwnBooks;

  @NonNull
  public final TextView quantityOfRooms;

  @NonNull
  public final MaterialCardView recylcerItemIconImgBkg;

  @NonNull
  public final MaterialCardView recylcerItemIconRooms;

  @NonNull
  public final RelativeLayout relaitveLayoutBooksCount;

  @NonNull
  public final RelativeLayout relaitveLayoutRooms;

  /**
   * Typed as the project's LockableScrollView rather than ScrollView, so its own methods are
   * reachable without a cast.
   */
  @NonNull
  public final LockableScrollView scroll;

  @NonNull
  public final TextInputEditText searchEditText;

  @NonNull
  public final TextInputLayout searchTextInput;

  /**
   * All four bindable fields start null and change only through the abstract setters below; the
   * getters return them as they stand.
   */
  @Bindable
  protected LibraryDetailViewModel mLibraryDetailViewModel;

  @Bindable
  protected LibraryDatabaseItem mLibrary;

  @Bindable
  protected UserDatabaseItem mUser;

  @Bindable
  protected NetworkBookContainer mBooks;

  /**
   * Parameters follow the field names sorted as text; for example, libraryDetailHeaderAddress,
   * Email, Image and Name precede libraryDetailMap. Five TextView quantity fields sit side by
   * side, so passing them out of order would compile yet point each field at the wrong view.
   */
  protected FragmentLibraryDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addLayout, ImageView booksImg, BottomAppBar bottomBar, ChipGroup chipGroup,
      View divider1, View divider2, View divider3, ExtendedFloatingActionButton extendedFabBook,
      ExtendedFloatingActionButton extendedFabMultipleBook,
      ExtendedFloatingActionButton extendedFabRoom, FloatingActionButton fab,
      RecyclerView filterRecylcer, ImageView iconRooms, TextView libraryDetailHeaderAddress,
      TextView libraryDetailHeaderEmail, ImageView libraryDetailHeaderImage,
      TextView libraryDetailHeaderName, FragmentContainerView libraryDetailMap,
      RecyclerView libraryRecycler, LinearLayout linearLayoutHeader, TextView quantityOfBooks,
      TextView quantityOfBorrowBooks, TextView quantityOfLendedBooks, TextView quantityOfOwnBooks,
      TextView quantityOfRooms, MaterialCardView recylcerItemIconImgBkg,
      MaterialCardView recylcerItemIconRooms, RelativeLayout relaitveLayoutBooksCount,
      RelativeLayout relaitveLayoutRooms, LockableScrollView scroll,
      TextInputEditText searchEditText, TextInputLayout searchTextInput) {
    // ViewDataBinding receives the component, root and local field count before any view field is
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.addLayout = addLayout;
    this.booksImg = booksImg;
    this.bottomBar = bottomBar;
    this.chipGroup = chipGroup;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.extendedFabBook = extendedFabBook;
    this.extendedFabMultipleBook = extendedFabMultipleBook;
    this.extendedFabRoom = extendedFabRoom;
    this.fab = fab;
    this.filterRecylcer = filterRecylcer;
    this.iconRooms = iconRooms;
    this.libraryDetailHeaderAddress = libraryDetailHeaderAddress;
    this.libraryDetailHeaderEmail = libraryDetailHeaderEmail;
    this.libraryDetailHeaderImage = libraryDetailHeaderImage;
    this.libraryDetailHeaderName = libraryDetailHeaderName;
    this.libraryDetailMap = libraryDetailMap;
    this.libraryRecycler = libraryRecycler;
    this.linearLayoutHeader = linearLayoutHeader;
    this.quantityOfBooks = quantityOfBooks;
    this.quantityOfBorrowBooks = quantityOfBorrowBooks;
    this.quantityOfLendedBooks = quantityOfLendedBooks;
    this.quantityOfOwnBooks = quantityOfOwnBooks;
    this.quantityOfRooms = quantityOfRooms;
    this.recylcerItemIconImgBkg = recylcerItemIconImgBkg;
    this.recylcerItemIconRooms = recylcerItemIconRooms;
    this.relaitveLayoutBooksCount = relaitveLayoutBooksCount;
    this.relaitveLayoutRooms = relaitveLayoutRooms;
    this.scroll = scroll;
    this.searchEditText = searchEditText;
    this.searchTextInput = searchTextInput;
  }

  /**
   * Abstract: how a new view model reaches the views is up to the concrete subclass.
   */
  public abstract void setLibraryDetailViewModel(@Nullable LibraryDetailViewModel libraryDetailViewModel);

  @Nullable
  public LibraryDetailViewModel getLibraryDetailViewModel() {
    return mLibraryDetailViewModel;
  }

  /**
   * Accepts null like the other setters, after which getLibrary returns null.
   */
  public abstract void setLibrary(@Nullable LibraryDatabaseItem library);

  @Nullable
  public LibraryDatabaseItem getLibrary() {
    return mLibrary;
  }

  /**
   * Accepts null; getUser then returns whatever the subclass stored in mUser.
   */
  public abstract void setUser(@Nullable UserDatabaseItem user);

  @Nullable
  public UserDatabaseItem getUser() {
    return mUser;
  }

  /**
   * Accepts null; getBooks then returns whatever the subclass stored in mBooks.
   */
  public abstract void setBooks(@Nullable NetworkBookContainer books);

  @Nullable
  public NetworkBookContainer getBooks() {
    return mBooks;
  }

  @NonNull
  public static FragmentLibraryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component and goes through the component overload below, which
    // inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLibraryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters, and attachToRoot decides whether the inflated root is added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLibraryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation for this layout ends here; inflateInternal uses R.layout.fragment_library_detail
    // and returns the binding as this class.
    return ViewDataBinding.<FragmentLibraryDetailBinding>inflateInternal(inflater, R.layout.fragment_library_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentLibraryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the root view gets no parent layout parameters and is not
    // attached anywhere.
    return ViewDataBinding.<FragmentLibraryDetailBinding>inflateInternal(inflater, R.layout.fragment_library_detail, null, false, component);
  }

  public static FragmentLibraryDetailBinding bind(@NonNull View view) {
    // The view must be the root of a fragment_library_detail layout; the call forwards with the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLibraryDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses ViewDataBinding's bind with the layout id; the cast assumes the binding made for that
    // layout is this type.
    return (FragmentLibraryDetailBinding)bind(component, view, R.layout.fragment_library_detail);
  }
}
