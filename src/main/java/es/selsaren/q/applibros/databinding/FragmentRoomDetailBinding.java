/*
 * Declares typed handles to the views of the fragment_room_detail layout and four bindable inputs
 * (user, library, room view model, room), plus static factories that inflate that layout or attach
 * to an already inflated view. Every public final view field is filled once through the protected
 * constructor, which a concrete subclass calls with views it has found in the layout. The four
 * inputs live in protected fields that the getters read, but only the abstract setters write them,
 * so a subclass decides how a new value is turned into view updates. Callers obtain an instance
 * through inflate or bind and then call the setters.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import es.selsaren.q.applibros.R;
import es.selsaren.q.applibros.database.library.LibraryDatabaseItem;
import es.selsaren.q.applibros.database.room.RoomDatabaseItem;
import es.selsaren.q.applibros.database.user.UserDatabaseItem;
import es.selsaren.q.applibros.screens.roomdetail.RoomDetailViewModel;
import es.selsaren.q.applibros.utils.LockableScrollView;

public abstract class FragmentRoomDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addLayout;

  @NonNull
  public final TextView booksCount;

  @NonNull
  public final ImageView booksImg;

  @NonNull
  public final MaterialCardView booksImgBkg;

  @NonNull
  public final ImageView bookshelgImg;

  @NonNull
  public final MaterialCardView bookshelgImgBkg;

  @NonNull
  public final TextView bookshelvesCount;

  @NonNull
  public final TextView borrowedBooks;

  @NonNull
  public final BottomAppBar bottomBar;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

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
  public final TextView lendBooks;

  @NonNull
  public final RecyclerView libraryRecycler;

  @NonNull
  public final LinearLayout linearLayoutHeader;

  @NonNull
  public final LinearLayout linearLayoutHeaderRoom;

  @NonNull
  public final TextView newRoomHeaderEmail;

  @NonNull
  public final ImageView newRoomHeaderImage;

  @NonNull
  public final TextView newRoomHeaderName;

  @NonNull
  public final ImageView newRoomImage;

  @NonNull
  public final TextView ownBooks;

  @NonNull
  public final RelativeLayout roomMap;

  @NonNull
  public final LockableScrollView scroll;

  @NonNull
  public final TextInputEditText searchEditText;

  @NonNull
  public final TextInputLayout searchTextInput;

  @Bindable
  protected UserDatabaseItem mUser;

  /**
   * Holds the last library passed to setLibrary; stays null until a setter runs, which the getters
   * pass straight through.
   */
  @Bindable
  protected LibraryDatabaseItem mLibrary;

  /**
   * Holds the view model whose LiveData and click handlers the subclass reads during rebinding and
   * on clicks.
   */
  @Bindable
  protected RoomDetailViewModel mRoomDetailViewModel;

  @Bindable
  protected RoomDatabaseItem mRoom;

  /**
   * The views must arrive in exactly this parameter order, because each one is assigned to the
   * same-named field; _localFieldCount is forwarded to ViewDataBinding, and the subclass in this
   * document passes 3, one slot per observed LiveData.
   */
  protected FragmentRoomDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addLayout, TextView booksCount, ImageView booksImg,
      MaterialCardView booksImgBkg, ImageView bookshelgImg, MaterialCardView bookshelgImgBkg,
      TextView bookshelvesCount, TextView borrowedBooks, BottomAppBar bottomBar, View divider1,
      View divider2, ExtendedFloatingActionButton extendedFabBook,
      ExtendedFloatingActionButton extendedFabMultipleBook,
      ExtendedFloatingActionButton extendedFabRoom, FloatingActionButton fab,
      RecyclerView filterRecylcer, TextView lendBooks, RecyclerView libraryRecycler,
      LinearLayout linearLayoutHeader, LinearLayout linearLayoutHeaderRoom,
      TextView newRoomHeaderEmail, ImageView newRoomHeaderImage, TextView newRoomHeaderName,
      ImageView newRoomImage, TextView ownBooks, RelativeLayout roomMap, LockableScrollView scroll,
      TextInputEditText searchEditText, TextInputLayout searchTextInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addLayout = addLayout;
    this.booksCount = booksCount;
    this.booksImg = booksImg;
    this.booksImgBkg = booksImgBkg;
    this.bookshelgImg = bookshelgImg;
    this.bookshelgImgBkg = bookshelgImgBkg;
    this.bookshelvesCount = bookshelvesCount;
    this.borrowedBooks = borrowedBooks;
    this.bottomBar = bottomBar;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.extendedFabBook = extendedFabBook;
    this.extendedFabMultipleBook = extendedFabMultipleBook;
    this.extendedFabRoom = extendedFabRoom;
    this.fab = fab;
    this.filterRecylcer = filterRecylcer;
    this.lendBooks = lendBooks;
    this.libraryRecycler = libraryRecycler;
    this.linearLayoutHeader = linearLayoutHeader;
    this.linearLayoutHeaderRoom = linearLayoutHeaderRoom;
    this.newRoomHeaderEmail = newRoomHeaderEmail;
    this.newRoomHeaderImage = newRoomHeaderImage;
    this.newRoomHeaderName = newRoomHeaderName;
    this.newRoomImage = newRoomImage;
    this.ownBooks = ownBooks;
    this.roomMap = roomMap;
    this.scroll = scroll;
    this.searchEditText = searchEditText;
    this.searchTextInput = searchTextInput;
  }

  /**
   * Implementations store the value, mark it changed and schedule a rebind, so views update on the
   * next binding pass rather than at once.
   */
  public abstract void setUser(@Nullable UserDatabaseItem user);

  public abstract void setLibrary(@Nullable LibraryDatabaseItem library);

  public abstract void setRoomDetailViewModel(@Nullable RoomDetailViewModel roomDetailViewModel);

  public abstract void setRoom(@Nullable RoomDatabaseItem room);

  /**
   * Returns whatever the matching setter last stored, or null if it was never called or was called
   * with null.
   */
  @Nullable
  public LibraryDatabaseItem getLibrary() {
    return mLibrary;
  }

  @Nullable
  public UserDatabaseItem getUser() {
    return mUser;
  }

  @Nullable
  public RoomDatabaseItem getRoom() {
    return mRoom;
  }

  @Nullable
  public RoomDetailViewModel getRoomDetailViewModel() {
    return mRoomDetailViewModel;
  }

  /**
   * Uses the default binding component; when attachToRoot is true the inflated root view is added
   * to root as a child.
   */
  @NonNull
  public static FragmentRoomDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRoomDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_room_detail and returns the binding object
    // created for it, cast to this type.
    return ViewDataBinding.<FragmentRoomDetailBinding>inflateInternal(inflater, R.layout.fragment_room_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout's root layout parameters are not resolved against any
   * container and the view is not attached anywhere.
   */
  @NonNull
  public static FragmentRoomDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRoomDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflation as the four-argument form but with a null parent and attachToRoot false.
    return ViewDataBinding.<FragmentRoomDetailBinding>inflateInternal(inflater, R.layout.fragment_room_detail, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_room_detail, using the default component.
   */
  public static FragmentRoomDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRoomDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks the layout id up to build the binding, so the view passed in must come
    // from this same layout.
    return (FragmentRoomDetailBinding)bind(component, view, R.layout.fragment_room_detail);
  }
}
