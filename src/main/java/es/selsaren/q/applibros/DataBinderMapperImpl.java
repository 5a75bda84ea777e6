/*
 * Turns an inflated layout's root view into the matching typed binding object, and answers the
 * reverse and naming questions the data binding runtime asks. The single-view getDataBinder
 * translates an app layout resource ID into a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against the one exact string expected for
 * that layout, and constructs the corresponding *BindingImpl. getLayoutId goes the other way, from
 * a tag string to a resource ID, through InnerLayoutIdLookup, while convertBrIdToString turns a
 * numeric bindable-property ID into its name through InnerBrLookup. The tag strings therefore
 * appear twice, in the switch and in InnerLayoutIdLookup, and the two must agree. All tables are
 * static and filled once in static initializers, so no per-instance state exists.
 */
package es.selsaren.q.applibros;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import es.selsaren.q.applibros.databinding.ActivityMainBindingImpl;
import es.selsaren.q.applibros.databinding.CustomDialogMoveBooksBindingImpl;
import es.selsaren.q.applibros.databinding.CustomDialogReceivedBooksBindingImpl;
import es.selsaren.q.applibros.databinding.CustomDialogRecommendBookBindingImpl;
import es.selsaren.q.applibros.databinding.FragmentBookDetailBindingImpl;
import es.selsaren.q.applibros.databinding.FragmentBookshelfDetailBindingImpl;
import es.selsaren.q.applibros.databinding.FragmentFriendBookListBindingImpl;
import es.selsaren.q.applibros.databinding.FragmentFriendDetailBindingImpl;
import es.selsaren.q.applibros.databinding.FragmentFriendLoanHistoryBindingImpl;
import es.selsaren.q.applibros.databinding.FragmentFriendshipRequestBindingImpl;
import es.selsaren.q.applibros.databinding.FragmentHomeBindingImpl;
import es.selsaren.q.applibros.databinding.FragmentLibraryDetailBindingImpl;
import es.selsaren.q.applibros.databinding.FragmentLoanHistoryBindingImpl;
import es.selsaren.q.applibros.databinding.FragmentLoginBindingImpl;
import es.selsaren.q.applibros.databinding.FragmentMyBooksBindingImpl;
import es.selsaren.q.applibros.databinding.FragmentMyFriendsBindingImpl;
import es.selsaren.q.applibros.databinding.FragmentMyLibrariesBindingImpl;
import es.selsaren.q.applibros.databinding.FragmentMyLoansBindingImpl;
import es.selsaren.q.applibros.databinding.FragmentMyProfileBindingImpl;
import es.selsaren.q.applibros.databinding.FragmentNewBookBindingImpl;
import es.selsaren.q.applibros.databinding.FragmentNewLibraryBindingImpl;
import es.selsaren.q.applibros.databinding.FragmentNewMultipleBookBindingImpl;
import es.selsaren.q.applibros.databinding.FragmentNewRoomBindingImpl;
import es.selsaren.q.applibros.databinding.FragmentRecoveryPasswordRequestBindingImpl;
import es.selsaren.q.applibros.databinding.FragmentResetPasswordBindingImpl;
import es.selsaren.q.applibros.databinding.FragmentRoomDetailBindingImpl;
import es.selsaren.q.applibros.databinding.FragmentSearchBindingImpl;
import es.selsaren.q.applibros.databinding.FragmentSignInBindingImpl;
import es.selsaren.q.applibros.databinding.RecyclerBookBorrowItemBindingImpl;
import es.selsaren.q.applibros.databinding.RecyclerBookGridItemBindingImpl;
import es.selsaren.q.applibros.databinding.RecyclerBookHistoryItemBindingImpl;
import es.selsaren.q.applibros.databinding.RecyclerBookItemBindingImpl;
import es.selsaren.q.applibros.databinding.RecyclerBookRequestItemBindingImpl;
import es.selsaren.q.applibros.databinding.RecyclerBookSmallItemBindingImpl;
import es.selsaren.q.applibros.databinding.RecyclerFilterItemIconBindingImpl;
import es.selsaren.q.applibros.databinding.RecyclerFilterItemLetterBindingImpl;
import es.selsaren.q.applibros.databinding.RecyclerFriendBookImgItemBindingImpl;
import es.selsaren.q.applibros.databinding.RecyclerFriendBookItemBindingImpl;
import es.selsaren.q.applibros.databinding.RecyclerFriendBookSmallItemBindingImpl;
import es.selsaren.q.applibros.databinding.RecyclerFriendHistoryItemBindingImpl;
import es.selsaren.q.applibros.databinding.RecyclerFriendItemBindingImpl;
import es.selsaren.q.applibros.databinding.RecyclerFriendRequestInItemBindingImpl;
import es.selsaren.q.applibros.databinding.RecyclerLibraryItemBindingImpl;
import es.selsaren.q.applibros.databinding.RecyclerSearchBookItemBindingImpl;
import es.selsaren.q.applibros.databinding.RecyclerSearchUserItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mapper for the 45 layouts listed below; collectDependencies adds one more mapper from the
 * androidx base adapters library alongside it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 45 in the alphabetical order of the layout names. They
   * start at 1, not 0, because SparseIntArray.get returns 0 for a missing key, and getDataBinder
   * uses 0 to mean "not a layout of this mapper".
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  /**
   * The dialog layouts take numbers 2 to 4, right after the single activity layout; the values
   * only need to be distinct and positive, as they are used purely as switch labels.
   */
  private static final int LAYOUT_CUSTOMDIALOGMOVEBOOKS = 2;

  private static final int LAYOUT_CUSTOMDIALOGRECEIVEDBOOKS = 3;

  private static final int LAYOUT_CUSTOMDIALOGRECOMMENDBOOK = 4;

  /**
   * Fragment layouts occupy numbers 5 to 28; each value here must match exactly one case label in
   * getDataBinder or the binding for that layout is never built.
   */
  private static final int LAYOUT_FRAGMENTBOOKDETAIL = 5;

  private static final int LAYOUT_FRAGMENTBOOKSHELFDETAIL = 6;

  private static final int LAYOUT_FRAGMENTFRIENDBOOKLIST = 7;

  private static final int LAYOUT_FRAGMENTFRIENDDETAIL = 8;

  private static final int LAYOUT_FRAGMENTFRIENDLOANHISTORY = 9;

  private static final int LAYOUT_FRAGMENTFRIENDSHIPREQUEST = 10;

  private static final int LAYOUT_FRAGMENTHOME = 11;

  private static final int LAYOUT_FRAGMENTLIBRARYDETAIL = 12;

  private static final int LAYOUT_FRAGMENTLOANHISTORY = 13;

  private static final int LAYOUT_FRAGMENTLOGIN = 14;

  private static final int LAYOUT_FRAGMENTMYBOOKS = 15;

  private static final int LAYOUT_FRAGMENTMYFRIENDS = 16;

  private static final int LAYOUT_FRAGMENTMYLIBRARIES = 17;

  private static final int LAYOUT_FRAGMENTMYLOANS = 18;

  private static final int LAYOUT_FRAGMENTMYPROFILE = 19;

  private static final int LAYOUT_FRAGMENTNEWBOOK = 20;

  private static final int LAYOUT_FRAGMENTNEWLIBRARY = 21;

  private static final int LAYOUT_FRAGMENTNEWMULTIPLEBOOK = 22;

  private static final int LAYOUT_FRAGMENTNEWROOM = 23;

  private static final int LAYOUT_FRAGMENTRECOVERYPASSWORDREQUEST = 24;

  private static final int LAYOUT_FRAGMENTRESETPASSWORD = 25;

  private static final int LAYOUT_FRAGMENTROOMDETAIL = 26;

  private static final int LAYOUT_FRAGMENTSEARCH = 27;

  private static final int LAYOUT_FRAGMENTSIGNIN = 28;

  /**
   * Recycler item layouts occupy numbers 29 to 45, the last block of the range.
   */
  private static final int LAYOUT_RECYCLERBOOKBORROWITEM = 29;

  private static final int LAYOUT_RECYCLERBOOKGRIDITEM = 30;

  private static final int LAYOUT_RECYCLERBOOKHISTORYITEM = 31;

  private static final int LAYOUT_RECYCLERBOOKITEM = 32;

  private static final int LAYOUT_RECYCLERBOOKREQUESTITEM = 33;

  private static final int LAYOUT_RECYCLERBOOKSMALLITEM = 34;

  private static final int LAYOUT_RECYCLERFILTERITEMICON = 35;

  private static final int LAYOUT_RECYCLERFILTERITEMLETTER = 36;

  private static final int LAYOUT_RECYCLERFRIENDBOOKIMGITEM = 37;

  private static final int LAYOUT_RECYCLERFRIENDBOOKITEM = 38;

  private static final int LAYOUT_RECYCLERFRIENDBOOKSMALLITEM = 39;

  private static final int LAYOUT_RECYCLERFRIENDHISTORYITEM = 40;

  private static final int LAYOUT_RECYCLERFRIENDITEM = 41;

  private static final int LAYOUT_RECYCLERFRIENDREQUESTINITEM = 42;

  private static final int LAYOUT_RECYCLERLIBRARYITEM = 43;

  private static final int LAYOUT_RECYCLERSEARCHBOOKITEM = 44;

  /**
   * 45 is the highest local number, which equals the count of layouts and the initial capacities
   * used for both lookup tables.
   */
  private static final int LAYOUT_RECYCLERSEARCHUSERITEM = 45;

  /**
   * Keyed by app resource ID (R.layout.*), valued by the local number above; the initial capacity
   * of 45 fits every entry put in the static block, so no growth is needed when it is filled.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(45);

  static {
    // Filled once when the class is initialized. Adding a layout needs four matching edits: a new
    // constant, a put here, a case in getDataBinder with its tag string, and the same tag in
    // InnerLayoutIdLookup. A missing put here makes getDataBinder return null for that layout
    // instead of throwing.
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.selsaren.q.applibros.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.selsaren.q.applibros.R.layout.custom_dialog_move_books, LAYOUT_CUSTOMDIALOGMOVEBOOKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.selsaren.q.applibros.R.layout.custom_dialog_received_books, LAYOUT_CUSTOMDIALOGRECEIVEDBOOKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.selsaren.q.applibros.R.layout.custom_dialog_recommend_book, LAYOUT_CUSTOMDIALOGRECOMMENDBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.selsaren.q.applibros.R.layout.fragment_book_detail, LAYOUT_FRAGMENTBOOKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.selsaren.q.applibros.R.layout.fragment_bookshelf_detail, LAYOUT_FRAGMENTBOOKSHELFDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.selsaren.q.applibros.R.layout.fragment_friend_book_list, LAYOUT_FRAGMENTFRIENDBOOKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.selsaren.q.applibros.R.layout.fragment_friend_detail, LAYOUT_FRAGMENTFRIENDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.selsaren.q.applibros.R.layout.fragment_friend_loan_history, LAYOUT_FRAGMENTFRIENDLOANHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.selsaren.q.applibros.R.layout.fragment_friendship_request, LAYOUT_FRAGMENTFRIENDSHIPREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.selsaren.q.applibros.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.selsaren.q.applibros.R.layout.fragment_library_detail, LAYOUT_FRAGMENTLIBRARYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.selsaren.q.applibros.R.layout.fragment_loan_history, LAYOUT_FRAGMENTLOANHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.selsaren.q.applibros.R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.selsaren.q.applibros.R.layout.fragment_my_books, LAYOUT_FRAGMENTMYBOOKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.selsaren.q.applibros.R.layout.fragment_my_friends, LAYOUT_FRAGMENTMYFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.selsaren.q.applibros.R.layout.fragment_my_libraries, LAYOUT_FRAGMENTMYLIBRARIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.selsaren.q.applibros.R.layout.fragment_my_loans, LAYOUT_FRAGMENTMYLOANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.selsaren.q.applibros.R.layout.fragment_my_profile, LAYOUT_FRAGMENTMYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.selsaren.q.applibros.R.layout.fragment_new_book, LAYOUT_FRAGMENTNEWBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.selsaren.q.applibros.R.layout.fragment_new_library, LAYOUT_FRAGMENTNEWLIBRARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.selsaren.q.applibros.R.layout.fragment_new_multiple_book, LAYOUT_FRAGMENTNEWMULTIPLEBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.selsaren.q.applibros.R.layout.fragment_new_room, LAYOUT_FRAGMENTNEWROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.selsaren.q.applibros.R.layout.fragment_recovery_password_request, LAYOUT_FRAGMENTRECOVERYPASSWORDREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.selsaren.q.applibros.R.layout.fragment_reset_password, LAYOUT_FRAGMENTRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.selsaren.q.applibros.R.layout.fragment_room_detail, LAYOUT_FRAGMENTROOMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.selsaren.q.applibros.R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.selsaren.q.applibros.R.layout.fragment_sign_in, LAYOUT_FRAGMENTSIGNIN);
    // Recycler item layouts are registered the same way as screens; they resolve through the same
    // single-view path as fragments and dialogs.
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.selsaren.q.applibros.R.layout.recycler_book_borrow_item, LAYOUT_RECYCLERBOOKBORROWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.selsaren.q.applibros.R.layout.recycler_book_grid_item, LAYOUT_RECYCLERBOOKGRIDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.selsaren.q.applibros.R.layout.recycler_book_history_item, LAYOUT_RECYCLERBOOKHISTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.selsaren.q.applibros.R.layout.recycler_book_item, LAYOUT_RECYCLERBOOKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.selsaren.q.applibros.R.layout.recycler_book_request_item, LAYOUT_RECYCLERBOOKREQUESTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.selsaren.q.applibros.R.layout.recycler_book_small_item, LAYOUT_RECYCLERBOOKSMALLITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.selsaren.q.applibros.R.layout.recycler_filter_item_icon, LAYOUT_RECYCLERFILTERITEMICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.selsaren.q.applibros.R.layout.recycler_filter_item_letter, LAYOUT_RECYCLERFILTERITEMLETTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.selsaren.q.applibros.R.layout.recycler_friend_book_img_item, LAYOUT_RECYCLERFRIENDBOOKIMGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.selsaren.q.applibros.R.layout.recycler_friend_book_item, LAYOUT_RECYCLERFRIENDBOOKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.selsaren.q.applibros.R.layout.recycler_friend_book_small_item, LAYOUT_RECYCLERFRIENDBOOKSMALLITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.selsaren.q.applibros.R.layout.recycler_friend_history_item, LAYOUT_RECYCLERFRIENDHISTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.selsaren.q.applibros.R.layout.recycler_friend_item, LAYOUT_RECYCLERFRIENDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.selsaren.q.applibros.R.layout.recycler_friend_request_in_item, LAYOUT_RECYCLERFRIENDREQUESTINITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.selsaren.q.applibros.R.layout.recycler_library_item, LAYOUT_RECYCLERLIBRARYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.selsaren.q.applibros.R.layout.recycler_search_book_item, LAYOUT_RECYCLERSEARCHBOOKITEM);
    // Last of the 45 registrations; any resource ID not put here reads back as 0 from the lookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(es.selsaren.q.applibros.R.layout.recycler_search_user_item, LAYOUT_RECYCLERSEARCHUSERITEM);
  }

  /**
   * Resolves a binding for one root view in three stages: resource ID to local number, a null
   * check on the tag, then an exact tag match inside the switch. Unknown layouts give null, while
   * known layouts with a bad tag throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown resource IDs come back as 0 from SparseIntArray.get rather than throwing, e.g. an ID
    // from another module yields 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive local numbers belong to this mapper; for 0 the whole switch is skipped and the
    // method falls through to return null.
    if(localizedLayoutId > 0) {
      // The tag is read from the root view only, and only after the layout is known to belong
      // here, so views of other layouts are never required to carry a tag.
      final Object tag = view.getTag();
      // A known layout with an untagged root fails with a plain RuntimeException before any case
      // is chosen, so no binding is constructed from an untagged view.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string and otherwise throws; no case falls through to
      // the next, because every branch ends in return or throw.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // The literal is on the left of equals, so a non-String tag simply fails the match and
          // reaches the throw below instead of raising a ClassCastException or
          // NullPointerException.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          // The message includes the tag actually found, e.g. "Received: layout/fragment_home_0"
          // when a view of another layout was passed with the activity_main resource ID.
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        // Dialog layouts are bound exactly like screens: same tag rule, same exception on
        // mismatch.
        case  LAYOUT_CUSTOMDIALOGMOVEBOOKS: {
          if ("layout/custom_dialog_move_books_0".equals(tag)) {
            return new CustomDialogMoveBooksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_dialog_move_books is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMDIALOGRECEIVEDBOOKS: {
          if ("layout/custom_dialog_received_books_0".equals(tag)) {
            return new CustomDialogReceivedBooksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_dialog_received_books is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMDIALOGRECOMMENDBOOK: {
          if ("layout/custom_dialog_recommend_book_0".equals(tag)) {
            return new CustomDialogRecommendBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_dialog_recommend_book is invalid. Received: " + tag);
        }
        // From here to the last fragment case the pattern is identical; a tag mismatch for any of
        // them throws IllegalArgumentException naming that layout and the tag received.
        case  LAYOUT_FRAGMENTBOOKDETAIL: {
          if ("layout/fragment_book_detail_0".equals(tag)) {
            return new FragmentBookDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_book_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOOKSHELFDETAIL: {
          if ("layout/fragment_bookshelf_detail_0".equals(tag)) {
            return new FragmentBookshelfDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bookshelf_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFRIENDBOOKLIST: {
          if ("layout/fragment_friend_book_list_0".equals(tag)) {
            return new FragmentFriendBookListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_friend_book_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFRIENDDETAIL: {
          if ("layout/fragment_friend_detail_0".equals(tag)) {
            return new FragmentFriendDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_friend_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFRIENDLOANHISTORY: {
          if ("layout/fragment_friend_loan_history_0".equals(tag)) {
            return new FragmentFriendLoanHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_friend_loan_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFRIENDSHIPREQUEST: {
          if ("layout/fragment_friendship_request_0".equals(tag)) {
            return new FragmentFriendshipRequestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_friendship_request is invalid. Received: " + tag);
        }
        // Example trace: resource ID R.layout.fragment_home maps to local 11, the root tag must
        // equal "layout/fragment_home_0", and a FragmentHomeBindingImpl is returned built from the
        // given component and view.
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIBRARYDETAIL: {
          if ("layout/fragment_library_detail_0".equals(tag)) {
            return new FragmentLibraryDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_library_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOANHISTORY: {
          if ("layout/fragment_loan_history_0".equals(tag)) {
            return new FragmentLoanHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_loan_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYBOOKS: {
          if ("layout/fragment_my_books_0".equals(tag)) {
            return new FragmentMyBooksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_books is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYFRIENDS: {
          if ("layout/fragment_my_friends_0".equals(tag)) {
            return new FragmentMyFriendsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_friends is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYLIBRARIES: {
          if ("layout/fragment_my_libraries_0".equals(tag)) {
            return new FragmentMyLibrariesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_libraries is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYLOANS: {
          if ("layout/fragment_my_loans_0".equals(tag)) {
            return new FragmentMyLoansBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_loans is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYPROFILE: {
          if ("layout/fragment_my_profile_0".equals(tag)) {
            return new FragmentMyProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_profile is invalid. Received: " + tag);
        }
        // The two "new book" layouts are distinct entries with distinct tags; a view inflated from
        // fragment_new_multiple_book passed with the fragment_new_book ID fails the check here.
        case  LAYOUT_FRAGMENTNEWBOOK: {
          if ("layout/fragment_new_book_0".equals(tag)) {
            return new FragmentNewBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_book is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWLIBRARY: {
          if ("layout/fragment_new_library_0".equals(tag)) {
            return new FragmentNewLibraryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_library is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWMULTIPLEBOOK: {
          if ("layout/fragment_new_multiple_book_0".equals(tag)) {
            return new FragmentNewMultipleBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_multiple_book is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWROOM: {
          if ("layout/fragment_new_room_0".equals(tag)) {
            return new FragmentNewRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_room is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECOVERYPASSWORDREQUEST: {
          if ("layout/fragment_recovery_password_request_0".equals(tag)) {
            return new FragmentRecoveryPasswordRequestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recovery_password_request is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESETPASSWORD: {
          if ("layout/fragment_reset_password_0".equals(tag)) {
            return new FragmentResetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reset_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTROOMDETAIL: {
          if ("layout/fragment_room_detail_0".equals(tag)) {
            return new FragmentRoomDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_room_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCH: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNIN: {
          if ("layout/fragment_sign_in_0".equals(tag)) {
            return new FragmentSignInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_in is invalid. Received: " + tag);
        }
        // Recycler item bindings go through the same single-view path as screens, so each item
        // root must also carry its exact tag.
        case  LAYOUT_RECYCLERBOOKBORROWITEM: {
          if ("layout/recycler_book_borrow_item_0".equals(tag)) {
            return new RecyclerBookBorrowItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_book_borrow_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERBOOKGRIDITEM: {
          if ("layout/recycler_book_grid_item_0".equals(tag)) {
            return new RecyclerBookGridItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_book_grid_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERBOOKHISTORYITEM: {
          if ("layout/recycler_book_history_item_0".equals(tag)) {
            return new RecyclerBookHistoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_book_history_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERBOOKITEM: {
          if ("layout/recycler_book_item_0".equals(tag)) {
            return new RecyclerBookItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_book_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERBOOKREQUESTITEM: {
          if ("layout/recycler_book_request_item_0".equals(tag)) {
            return new RecyclerBookRequestItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_book_request_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERBOOKSMALLITEM: {
          if ("layout/recycler_book_small_item_0".equals(tag)) {
            return new RecyclerBookSmallItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_book_small_item is invalid. Received: " + tag);
        }
        // The two filter item layouts are separate cases; each checks only its own tag, so their
        // views are not interchangeable.
        case  LAYOUT_RECYCLERFILTERITEMICON: {
          if ("layout/recycler_filter_item_icon_0".equals(tag)) {
            return new RecyclerFilterItemIconBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_filter_item_icon is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERFILTERITEMLETTER: {
          if ("layout/recycler_filter_item_letter_0".equals(tag)) {
            return new RecyclerFilterItemLetterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_filter_item_letter is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERFRIENDBOOKIMGITEM: {
          if ("layout/recycler_friend_book_img_item_0".equals(tag)) {
            return new RecyclerFriendBookImgItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_friend_book_img_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERFRIENDBOOKITEM: {
          if ("layout/recycler_friend_book_item_0".equals(tag)) {
            return new RecyclerFriendBookItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_friend_book_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERFRIENDBOOKSMALLITEM: {
          if ("layout/recycler_friend_book_small_item_0".equals(tag)) {
            return new RecyclerFriendBookSmallItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_friend_book_small_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERFRIENDHISTORYITEM: {
          if ("layout/recycler_friend_history_item_0".equals(tag)) {
            return new RecyclerFriendHistoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_friend_history_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERFRIENDITEM: {
          if ("layout/recycler_friend_item_0".equals(tag)) {
            return new RecyclerFriendItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_friend_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERFRIENDREQUESTINITEM: {
          if ("layout/recycler_friend_request_in_item_0".equals(tag)) {
            return new RecyclerFriendRequestInItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_friend_request_in_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERLIBRARYITEM: {
          if ("layout/recycler_library_item_0".equals(tag)) {
            return new RecyclerLibraryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_library_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERSEARCHBOOKITEM: {
          if ("layout/recycler_search_book_item_0".equals(tag)) {
            return new RecyclerSearchBookItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_search_book_item is invalid. Received: " + tag);
        }
        // Last case; every local number from 1 to 45 has a case, so a positive lookup result
        // always reaches a return or a throw.
        case  LAYOUT_RECYCLERSEARCHUSERITEM: {
          if ("layout/recycler_search_user_item_0".equals(tag)) {
            return new RecyclerSearchUserItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_search_user_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource ID is not in INTERNAL_LAYOUT_ID_LOOKUP; null signals that
    // this mapper does not handle the layout rather than that binding failed.
    return null;
  }

  /**
   * Multi-root variant: null or empty arrays give null at once, and a known layout whose first
   * view lacks a tag throws; every other path returns null, since no case here builds a binding
   * from several root views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected, which is why the empty-array check above must run first;
      // without it this index would throw ArrayIndexOutOfBoundsException.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string to an app layout resource ID, with 0 meaning "not found".
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered with 0 before touching the map, matching the not-found value below.
    if (tag == null) {
      return 0;
    }
    // Exact string lookup: "layout/fragment_home_0" yields R.layout.fragment_home, while any other
    // spelling yields null from the map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check guards the unboxing of the Integer; without it a missing key would throw
    // NullPointerException instead of returning 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Translates a bindable-property number into its name through InnerBrLookup; numbers outside 0
   * to 28 give null, since SparseArray.get returns null for absent keys, e.g. 1 gives "book" and
   * 99 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the other mappers this one relies on; the list holds exactly one, a new instance of
   * the base adapters mapper, created on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: its static table is built on first access to sKeys, so the names are only loaded
   * when convertBrIdToString is first called.
   */
  private static class InnerBrLookup {
    /**
     * 29 entries, IDs 0 to 28 with no gaps, matching the initial capacity.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(29);

    static {
      // Names are listed in ascending character-code order with IDs assigned consecutively, which
      // is why "_all" comes first (underscore sorts before lowercase letters) and
      // "mybooksViewModel" follows "myLoansViewModel" (uppercase sorts before lowercase).
      sKeys.put(0, "_all");
      sKeys.put(1, "book");
      sKeys.put(2, "bookDetailViewModel");
      sKeys.put(3, "bookHistory");
      sKeys.put(4, "books");
      sKeys.put(5, "bookshelf");
      sKeys.put(6, "bookshelfDetailViewModel");
      sKeys.put(7, "clickListener");
      sKeys.put(8, "filter");
      // ID 8 sits between "clickListener" and "firendsViewModel" because "fil" sorts before "fir"
      // in the same ordering.
      sKeys.put(9, "firendsViewModel");
      sKeys.put(10, "friend");
      sKeys.put(11, "friendDetailViewModel");
      sKeys.put(12, "friendshipRequestViewModel");
      sKeys.put(13, "homeViewModel");
      sKeys.put(14, "library");
      sKeys.put(15, "libraryDetailViewModel");
      sKeys.put(16, "loanHistoryViewModel");
      sKeys.put(17, "loginViewModel");
      sKeys.put(18, "myLibrariesViewModel");
      sKeys.put(19, "myLoansViewModel");
      sKeys.put(20, "mybooksViewModel");
      sKeys.put(21, "newBookViewModel");
      sKeys.put(22, "newLibraryViewModel");
      sKeys.put(23, "newRoomViewModel");
      sKeys.put(24, "room");
      sKeys.put(25, "roomDetailViewModel");
      sKeys.put(26, "searchViewModel");
      sKeys.put(27, "user");
      // Highest ID, 28; a new property name inserted in sort order would shift the IDs of every
      // name after it.
      sKeys.put(28, "viewModel");
    }
  }

  /**
   * Holder class for the tag-to-resource-ID map used by getLayoutId; like InnerBrLookup, its table
   * is built on the first access to sKeys.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap(45) rounds its table to 64 buckets with a resize threshold of 48 under the default
     * 0.75 load factor, so the 45 puts below never trigger a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(45);

    static {
      // Keys must be character-for-character the same strings the switch in getDataBinder compares
      // against; otherwise getLayoutId could hand back a resource ID whose views getDataBinder
      // then rejects with IllegalArgumentException.
      sKeys.put("layout/activity_main_0", es.selsaren.q.applibros.R.layout.activity_main);
      sKeys.put("layout/custom_dialog_move_books_0", es.selsaren.q.applibros.R.layout.custom_dialog_move_books);
      sKeys.put("layout/custom_dialog_received_books_0", es.selsaren.q.applibros.R.layout.custom_dialog_received_books);
      sKeys.put("layout/custom_dialog_recommend_book_0", es.selsaren.q.applibros.R.layout.custom_dialog_recommend_book);
      sKeys.put("layout/fragment_book_detail_0", es.selsaren.q.applibros.R.layout.fragment_book_detail);
      sKeys.put("layout/fragment_bookshelf_detail_0", es.selsaren.q.applibros.R.layout.fragment_bookshelf_detail);
      sKeys.put("layout/fragment_friend_book_list_0", es.selsaren.q.applibros.R.layout.fragment_friend_book_list);
      sKeys.put("layout/fragment_friend_detail_0", es.selsaren.q.applibros.R.layout.fragment_friend_detail);
      sKeys.put("layout/fragment_friend_loan_history_0", es.selsaren.q.applibros.R.layout.fragment_friend_loan_history);
      sKeys.put("layout/fragment_friendship_request_0", es.selsaren.q.applibros.R.layout.fragment_friendship_request);
      sKeys.put("layout/fragment_home_0", es.selsaren.q.applibros.R.layout.fragment_home);
      sKeys.put("layout/fragment_library_detail_0", es.selsaren.q.applibros.R.layout.fragment_library_detail);
      sKeys.put("layout/fragment_loan_history_0", es.selsaren.q.applibros.R.layout.fragment_loan_history);
      sKeys.put("layout/fragment_login_0", es.selsaren.q.applibros.R.layout.fragment_login);
      sKeys.put("layout/fragment_my_books_0", es.selsaren.q.applibros.R.layout.fragment_my_books);
      sKeys.put("layout/fragment_my_friends_0", es.selsaren.q.applibros.R.layout.fragment_my_friends);
      sKeys.put("layout/fragment_my_libraries_0", es.selsaren.q.applibros.R.layout.fragment_my_libraries);
      sKeys.put("layout/fragment_my_loans_0", es.selsaren.q.applibros.R.layout.fragment_my_loans);
      sKeys.put("layout/fragment_my_profile_0", es.selsaren.q.applibros.R.layout.fragment_my_profile);
      sKeys.put("layout/fragment_new_book_0", es.selsaren.q.applibros.R.layout.fragment_new_book);
      sKeys.put("layout/fragment_new_library_0", es.selsaren.q.applibros.R.layout.fragment_new_library);
      sKeys.put("layout/fragment_new_multiple_book_0", es.selsaren.q.applibros.R.layout.fragment_new_multiple_book);
      sKeys.put("layout/fragment_new_room_0", es.selsaren.q.applibros.R.layout.fragment_new_room);
      sKeys.put("layout/fragment_recovery_password_request_0", es.selsaren.q.applibros.R.layout.fragment_recovery_password_request);
      sKeys.put("layout/fragment_reset_password_0", es.selsaren.q.applibros.R.layout.fragment_reset_password);
      sKeys.put("layout/fragment_room_detail_0", es.selsaren.q.applibros.R.layout.fragment_room_detail);
      sKeys.put("layout/fragment_search_0", es.selsaren.q.applibros.R.layout.fragment_search);
      sKeys.put("layout/fragment_sign_in_0", es.selsaren.q.applibros.R.layout.fragment_sign_in);
      // Recycler item tags are registered like screen tags, so getLayoutId resolves them the same
      // way.
      sKeys.put("layout/recycler_book_borrow_item_0", es.selsaren.q.applibros.R.layout.recycler_book_borrow_item);
      sKeys.put("layout/recycler_book_grid_item_0", es.selsaren.q.applibros.R.layout.recycler_book_grid_item);
      sKeys.put("layout/recycler_book_history_item_0", es.selsaren.q.applibros.R.layout.recycler_book_history_item);
      sKeys.put("layout/recycler_book_item_0", es.selsaren.q.applibros.R.layout.recycler_book_item);
      sKeys.put("layout/recycler_book_request_item_0", es.selsaren.q.applibros.R.layout.recycler_book_request_item);
      sKeys.put("layout/recycler_book_small_item_0", es.selsaren.q.applibros.R.layout.recycler_book_small_item);
      sKeys.put("layout/recycler_filter_item_icon_0", es.selsaren.q.applibros.R.layout.recycler_filter_item_icon);
      sKeys.put("layout/recycler_filter_item_letter_0", es.selsaren.q.applibros.R.layout.recycler_filter_item_letter);
      sKeys.put("layout/recycler_friend_book_img_item_0", es.selsaren.q.applibros.R.layout.recycler_friend_book_img_item);
      sKeys.put("layout/recycler_friend_book_item_0", es.selsaren.q.applibros.R.layout.recycler_friend_book_item);
      sKeys.put("layout/recycler_friend_book_small_item_0", es.selsaren.q.applibros.R.layout.recycler_friend_book_small_item);
      sKeys.put("layout/recycler_friend_history_item_0", es.selsaren.q.applibros.R.layout.recycler_friend_history_item);
      sKeys.put("layout/recycler_friend_item_0", es.selsaren.q.applibros.R.layout.recycler_friend_item);
      sKeys.put("layout/recycler_friend_request_in_item_0", es.selsaren.q.applibros.R.layout.recycler_friend_request_in_item);
      sKeys.put("layout/recycler_library_item_0", es.selsaren.q.applibros.R.layout.recycler_library_item);
      sKeys.put("layout/recycler_search_book_item_0", es.selsaren.q.applibros.R.layout.recycler_search_book_item);
      // Last of the 45 entries; the count matches INTERNAL_LAYOUT_ID_LOOKUP, one tag per
      // registered layout.
      sKeys.put("layout/recycler_search_user_item_0", es.selsaren.q.applibros.R.layout.recycler_search_user_item);
    }
  }
}
