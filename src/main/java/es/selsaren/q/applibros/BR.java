/*
 * Integer ids for the data-binding variables that layouts declare. A generated binding's
 * setVariable receives one of these ids and routes the value to the matching variable. The ids run
 * alphabetically from 0 with no gaps, so a new variable name would shift every id after it; code
 * should use the constants by name.
 */
package es.selsaren.q.applibros;

// The binding variable ids the data-binding compiler writes; the generated binding classes use them.
public class BR {
  /**
   * Passing 0 to notifyPropertyChanged or notifyChange marks every property of an observable as
   * changed, not one particular field.
   */
  public static final int _all = 0;
  public static final int book = 1;
  public static final int bookDetailViewModel = 2;
  public static final int bookHistory = 3;
  public static final int books = 4;
  public static final int bookshelf = 5;
  public static final int bookshelfDetailViewModel = 6;
  public static final int clickListener = 7;
  public static final int filter = 8;
  public static final int firendsViewModel = 9;
  public static final int friend = 10;
  public static final int friendDetailViewModel = 11;
  public static final int friendshipRequestViewModel = 12;
  public static final int homeViewModel = 13;
  public static final int library = 14;
  public static final int libraryDetailViewModel = 15;
  public static final int loanHistoryViewModel = 16;
  public static final int loginViewModel = 17;
  public static final int myLibrariesViewModel = 18;
  public static final int myLoansViewModel = 19;
  public static final int mybooksViewModel = 20;
  public static final int newBookViewModel = 21;
  public static final int newLibraryViewModel = 22;
  public static final int newRoomViewModel = 23;
  public static final int room = 24;
  public static final int roomDetailViewModel = 25;
  public static final int searchViewModel = 26;
  public static final int user = 27;
  public static final int viewModel = 28;
}
