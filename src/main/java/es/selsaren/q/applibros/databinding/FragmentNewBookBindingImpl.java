/*
 * Binds the new-book form to a NewBookViewModel in both directions. Text fields, the rating bar
 * and the image views show values read from the view model's Book and list LiveData. Edits flow
 * back into that Book through one InverseBindingListener per editable field. Three click stubs
 * forward taps to view model events. Every change goes through the mDirtyFlags bit mask: setters
 * and LiveData emissions OR in a bit, requestRebind schedules a pass, and executeBindings copies
 * and clears the mask, re-reads only the flagged sources and pushes the results to the views.
 */
package es.selsaren.q.applibros.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import es.selsaren.q.applibros.R;
import es.selsaren.q.applibros.bindings.Converter;

/**
 * Implements the callback Listener interface so the three OnClickListener stubs built in the
 * constructor can route clicks back into _internalCallbackOnClick, each tagged with its own
 * numeric source id.
 */
public class FragmentNewBookBindingImpl extends FragmentNewBookBinding implements es.selsaren.q.applibros.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no binding expression to fixed slots in the bindings array,
     * so mapBindings can place them by id. The slot numbers here must agree with the indices the
     * private constructor reads, or the wrong view would be cast into a field.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 23 to 50 hold these id-only views, and slots 0 to 22 are filled from tagged views
        // in the layout. The array handed to mapBindings therefore needs 51 entries, indices 0
        // through 50.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.preview_view, 23);
        sViewsWithIds.put(R.id.linearLayout2, 24);
        sViewsWithIds.put(R.id.titleTextInput, 25);
        sViewsWithIds.put(R.id.originalTitleTextInput, 26);
        sViewsWithIds.put(R.id.authorTextInput, 27);
        sViewsWithIds.put(R.id.translateTextInput, 28);
        sViewsWithIds.put(R.id.descriptionTextInput, 29);
        sViewsWithIds.put(R.id.publisherTextInput, 30);
        sViewsWithIds.put(R.id.yearPublishedTextInput, 31);
        sViewsWithIds.put(R.id.originalYearPublishedTextInput, 32);
        sViewsWithIds.put(R.id.chipGroup, 33);
        sViewsWithIds.put(R.id.categoriesTextInput, 34);
        sViewsWithIds.put(R.id.pagesTextInput, 35);
        sViewsWithIds.put(R.id.languageTextInput, 36);
        sViewsWithIds.put(R.id.originalLanguageTextInput, 37);
        sViewsWithIds.put(R.id.isbnTextInput, 38);
        sViewsWithIds.put(R.id.nbLibraryTextInput, 39);
        sViewsWithIds.put(R.id.nbRoomTextInput, 40);
        sViewsWithIds.put(R.id.nbBookShelfTextInput, 41);
        // The two toggle groups at slots 42 and 46, and the buttons under them at 43 to 45 and 47
        // to 50, are only located here. No expression in executeBindings sets or reads their
        // state.
        sViewsWithIds.put(R.id.toggleButtonVisibility, 42);
        sViewsWithIds.put(R.id.visibilityPublic, 43);
        sViewsWithIds.put(R.id.visibilityPrivate, 44);
        sViewsWithIds.put(R.id.visibilityFriends, 45);
        sViewsWithIds.put(R.id.toggleButtonStatus, 46);
        sViewsWithIds.put(R.id.statusReading, 47);
        sViewsWithIds.put(R.id.statusRead, 48);
        sViewsWithIds.put(R.id.statusWantTo, 49);
        sViewsWithIds.put(R.id.statusToRead, 50);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener authorEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when authorEditText's text changes, once the first pass has attached the watcher.
        // It pulls the current text and writes it into the Book held by the view model, so the
        // model follows the user's typing without a save step.
        @Override
        public void onChange() {
            // Inverse of viewModel.book.authors
            //         is viewModel.book.authors = Converter.stringToArray(authorEditTextInput)
            java.lang.String authorEditTextInput = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(authorEditText);
            // viewModel
            es.selsaren.q.applibros.screens.addbook.NewBookViewModel viewModel = mNewBookViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.book
            androidx.lifecycle.MutableLiveData<es.selsaren.q.applibros.models.Book> viewModelBook = null;
            // viewModel.book != null
            boolean viewModelBookJavaLangObjectNull = false;
            // viewModel.book.getValue()
            es.selsaren.q.applibros.models.Book viewModelBookGetValue = null;
            // viewModel.book.getValue() != null
            boolean viewModelBookGetValueJavaLangObjectNull = false;


            // Each link of the chain (view model, book LiveData, book value) is checked for null.
            // A null anywhere drops the edit silently instead of throwing. For example, text typed
            // before setNewBookViewModel is called changes only the view and never reaches a Book.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // getBook is called on every keystroke rather than cached, so a view model swapped
                // in later is picked up by the next edit.
                viewModelBook = viewModel.getBook();

                viewModelBookJavaLangObjectNull = (viewModelBook) != (null);
                if (viewModelBookJavaLangObjectNull) {


                    // The setter below mutates the Book object that getValue returns and never
                    // calls setValue. The LiveData therefore emits nothing and bit 0x20 is not
                    // raised by the edit. Typing thus does not start a rebind that would rewrite
                    // the field being edited.
                    viewModelBookGetValue = viewModelBook.getValue();

                    viewModelBookGetValueJavaLangObjectNull = (viewModelBookGetValue) != (null);
                    if (viewModelBookGetValueJavaLangObjectNull) {

                        Converter.stringToArray(authorEditTextInput);
                        // The author text is passed through Converter.stringToArray before it is
                        // stored, so the field holds a string while Book.authors holds a list. The
                        // forward path joins it back with Converter.arrayToString when the book
                        // bit is dirty.
                        viewModelBookGetValue.setAuthors(Converter.stringToArray(authorEditTextInput));
                    }
                }
            }
        }
    };
    /**
     * Uses the same null-guarded chain as the author listener, but stores the description text as
     * it is, with no conversion in either direction.
     */
    private androidx.databinding.InverseBindingListener descriptionEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.book.description
            //         is viewModel.book.description = descriptionEditTextInput
            java.lang.String descriptionEditTextInput = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(descriptionEditText);
            // viewModel
            es.selsaren.q.applibros.screens.addbook.NewBookViewModel viewModel = mNewBookViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.book
            androidx.lifecycle.MutableLiveData<es.selsaren.q.applibros.models.Book> viewModelBook = null;
            // viewModel.book != null
            boolean viewModelBookJavaLangObjectNull = false;
            // viewModel.book.getValue()
            es.selsaren.q.applibros.models.Book viewModelBookGetValue = null;
            // viewModel.book.getValue() != null
            boolean viewModelBookGetValueJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelBook = viewModel.getBook();

                viewModelBookJavaLangObjectNull = (viewModelBook) != (null);
                if (viewModelBookJavaLangObjectNull) {


                    viewModelBookGetValue = viewModelBook.getValue();

                    viewModelBookGetValueJavaLangObjectNull = (viewModelBookGetValue) != (null);
                    if (viewModelBookGetValueJavaLangObjectNull) {

                        viewModelBookGetValue.setDescription(descriptionEditTextInput);
                    }
                }
            }
        }
    };
    /**
     * Writes isbnEditText's text unchanged through setIsbN13. The forward path reads it back with
     * getIsbN13 and shows it unconverted, so the field and Book.isbn13 always hold the same
     * string.
     */
    private androidx.databinding.InverseBindingListener isbnEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.book.isbn13
            //         is viewModel.book.isbn13 = isbnEditTextInput
            java.lang.String isbnEditTextInput = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(isbnEditText);
            // viewModel
            es.selsaren.q.applibros.screens.addbook.NewBookViewModel viewModel = mNewBookViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.book
            androidx.lifecycle.MutableLiveData<es.selsaren.q.applibros.models.Book> viewModelBook = null;
            // viewModel.book != null
            boolean viewModelBookJavaLangObjectNull = false;
            // viewModel.book.getValue()
            es.selsaren.q.applibros.models.Book viewModelBookGetValue = null;
            // viewModel.book.getValue() != null
            boolean viewModelBookGetValueJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelBook = viewModel.getBook();

                viewModelBookJavaLangObjectNull = (viewModelBook) != (null);
                if (viewModelBookJavaLangObjectNull) {


                    viewModelBookGetValue = viewModelBook.getValue();

                    viewModelBookGetValueJavaLangObjectNull = (viewModelBookGetValue) != (null);
                    if (viewModelBookGetValueJavaLangObjectNull) {

                        viewModelBookGetValue.setIsbN13(isbnEditTextInput);
                    }
                }
            }
        }
    };
    /**
     * Converts the language field's text with Converter.languageStringToLanguage639 before storing
     * it. executeBindings applies Converter.language639ToLanguageString on the way back, so the
     * stored value can differ from what was typed.
     */
    private androidx.databinding.InverseBindingListener languageAutoCompleteandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.book.language
            //         is viewModel.book.language = Converter.languageStringToLanguage639(languageAutoCompleteInput)
            java.lang.String languageAutoCompleteInput = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(languageAutoComplete);
            // viewModel
            es.selsaren.q.applibros.screens.addbook.NewBookViewModel viewModel = mNewBookViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.book
            androidx.lifecycle.MutableLiveData<es.selsaren.q.applibros.models.Book> viewModelBook = null;
            // viewModel.book != null
            boolean viewModelBookJavaLangObjectNull = false;
            // viewModel.book.getValue()
            es.selsaren.q.applibros.models.Book viewModelBookGetValue = null;
            // viewModel.book.getValue() != null
            boolean viewModelBookGetValueJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelBook = viewModel.getBook();

                viewModelBookJavaLangObjectNull = (viewModelBook) != (null);
                if (viewModelBookJavaLangObjectNull) {


                    viewModelBookGetValue = viewModelBook.getValue();

                    viewModelBookGetValueJavaLangObjectNull = (viewModelBookGetValue) != (null);
                    if (viewModelBookGetValueJavaLangObjectNull) {

                        Converter.languageStringToLanguage639(languageAutoCompleteInput);
                        viewModelBookGetValue.setLanguage(Converter.languageStringToLanguage639(languageAutoCompleteInput));
                    }
                }
            }
        }
    };
    /**
     * Mirrors the language listener for the original-language field, writing through
     * setOriginalLanguage with the same converter. Both fields also receive the same languagesList
     * suggestions under mask 0xd00.
     */
    private androidx.databinding.InverseBindingListener originalLanguageAutoCompleteandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.book.originalLanguage
            //         is viewModel.book.originalLanguage = Converter.languageStringToLanguage639(originalLanguageAutoCompleteInput)
            java.lang.String originalLanguageAutoCompleteInput = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(originalLanguageAutoComplete);
            // viewModel
            es.selsaren.q.applibros.screens.addbook.NewBookViewModel viewModel = mNewBookViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.book
            androidx.lifecycle.MutableLiveData<es.selsaren.q.applibros.models.Book> viewModelBook = null;
            // viewModel.book != null
            boolean viewModelBookJavaLangObjectNull = false;
            // viewModel.book.getValue()
            es.selsaren.q.applibros.models.Book viewModelBookGetValue = null;
            // viewModel.book.getValue() != null
            boolean viewModelBookGetValueJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelBook = viewModel.getBook();

                viewModelBookJavaLangObjectNull = (viewModelBook) != (null);
                if (viewModelBookJavaLangObjectNull) {


                    viewModelBookGetValue = viewModelBook.getValue();

                    viewModelBookGetValueJavaLangObjectNull = (viewModelBookGetValue) != (null);
                    if (viewModelBookGetValueJavaLangObjectNull) {

                        Converter.languageStringToLanguage639(originalLanguageAutoCompleteInput);
                        viewModelBookGetValue.setOriginalLanguage(Converter.languageStringToLanguage639(originalLanguageAutoCompleteInput));
                    }
                }
            }
        }
    };
    /**
     * Stores originalTitleEditText's text directly through setOriginalTitle, with the same null
     * guards as the other text listeners.
     */
    private androidx.databinding.InverseBindingListener originalTitleEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.book.originalTitle
            //         is viewModel.book.originalTitle = originalTitleEditTextInput
            java.lang.String originalTitleEditTextInput = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(originalTitleEditText);
            // viewModel
            es.selsaren.q.applibros.screens.addbook.NewBookViewModel viewModel = mNewBookViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.book
            androidx.lifecycle.MutableLiveData<es.selsaren.q.applibros.models.Book> viewModelBook = null;
            // viewModel.book != null
            boolean viewModelBookJavaLangObjectNull = false;
            // viewModel.book.getValue()
            es.selsaren.q.applibros.models.Book viewModelBookGetValue = null;
            // viewModel.book.getValue() != null
            boolean viewModelBookGetValueJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelBook = viewModel.getBook();

                viewModelBookJavaLangObjectNull = (viewModelBook) != (null);
                if (viewModelBookJavaLangObjectNull) {


                    viewModelBookGetValue = viewModelBook.getValue();

                    viewModelBookGetValueJavaLangObjectNull = (viewModelBookGetValue) != (null);
                    if (viewModelBookGetValueJavaLangObjectNull) {

                        viewModelBookGetValue.setOriginalTitle(originalTitleEditTextInput);
                    }
                }
            }
        }
    };
    /**
     * Passes the original-year text through Converter.stringToDateFormatString before storing it.
     * For display, Converter.dateFormatStringToString turns the stored value back into field text.
     */
    private androidx.databinding.InverseBindingListener originalYearPublishedEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.book.originalPublishedDate
            //         is viewModel.book.originalPublishedDate = Converter.stringToDateFormatString(originalYearPublishedEditTextInput)
            java.lang.String originalYearPublishedEditTextInput = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(originalYearPublishedEditText);
            // viewModel
            es.selsaren.q.applibros.screens.addbook.NewBookViewModel viewModel = mNewBookViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.book
            androidx.lifecycle.MutableLiveData<es.selsaren.q.applibros.models.Book> viewModelBook = null;
            // viewModel.book != null
            boolean viewModelBookJavaLangObjectNull = false;
            // viewModel.book.getValue()
            es.selsaren.q.applibros.models.Book viewModelBookGetValue = null;
            // viewModel.book.getValue() != null
            boolean viewModelBookGetValueJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelBook = viewModel.getBook();

                viewModelBookJavaLangObjectNull = (viewModelBook) != (null);
                if (viewModelBookJavaLangObjectNull) {


                    viewModelBookGetValue = viewModelBook.getValue();

                    viewModelBookGetValueJavaLangObjectNull = (viewModelBookGetValue) != (null);
                    if (viewModelBookGetValueJavaLangObjectNull) {

                        Converter.stringToDateFormatString(originalYearPublishedEditTextInput);
                        viewModelBookGetValue.setOriginalPublishedDate(Converter.stringToDateFormatString(originalYearPublishedEditTextInput));
                    }
                }
            }
        }
    };
    /**
     * The pages text becomes a number through Converter.stringToInt before setPageCount stores it.
     * In the other direction, a null page count is unboxed to 0 by safeUnbox, so a Book without a
     * page count shows Converter.intToString(0) here.
     */
    private androidx.databinding.InverseBindingListener pagesEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.book.pageCount
            //         is viewModel.book.pageCount = Converter.stringToInt(pagesEditTextInput)
            java.lang.String pagesEditTextInput = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(pagesEditText);
            // viewModel
            es.selsaren.q.applibros.screens.addbook.NewBookViewModel viewModel = mNewBookViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.book
            androidx.lifecycle.MutableLiveData<es.selsaren.q.applibros.models.Book> viewModelBook = null;
            // viewModel.book != null
            boolean viewModelBookJavaLangObjectNull = false;
            // viewModel.book.getValue()
            es.selsaren.q.applibros.models.Book viewModelBookGetValue = null;
            // viewModel.book.getValue() != null
            boolean viewModelBookGetValueJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelBook = viewModel.getBook();

                viewModelBookJavaLangObjectNull = (viewModelBook) != (null);
                if (viewModelBookJavaLangObjectNull) {


                    viewModelBookGetValue = viewModelBook.getValue();

                    viewModelBookGetValueJavaLangObjectNull = (viewModelBookGetValue) != (null);
                    if (viewModelBookGetValueJavaLangObjectNull) {

                        Converter.stringToInt(pagesEditTextInput);
                        viewModelBookGetValue.setPageCount(Converter.stringToInt(pagesEditTextInput));
                    }
                }
            }
        }
    };
    /**
     * Stores publisherEditText's text directly through setPublisher, with no conversion.
     */
    private androidx.databinding.InverseBindingListener publisherEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.book.publisher
            //         is viewModel.book.publisher = publisherEditTextInput
            java.lang.String publisherEditTextInput = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(publisherEditText);
            // viewModel
            es.selsaren.q.applibros.screens.addbook.NewBookViewModel viewModel = mNewBookViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.book
            androidx.lifecycle.MutableLiveData<es.selsaren.q.applibros.models.Book> viewModelBook = null;
            // viewModel.book != null
            boolean viewModelBookJavaLangObjectNull = false;
            // viewModel.book.getValue()
            es.selsaren.q.applibros.models.Book viewModelBookGetValue = null;
            // viewModel.book.getValue() != null
            boolean viewModelBookGetValueJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelBook = viewModel.getBook();

                viewModelBookJavaLangObjectNull = (viewModelBook) != (null);
                if (viewModelBookJavaLangObjectNull) {


                    viewModelBookGetValue = viewModelBook.getValue();

                    viewModelBookGetValueJavaLangObjectNull = (viewModelBookGetValue) != (null);
                    if (viewModelBookGetValueJavaLangObjectNull) {

                        viewModelBookGetValue.setPublisher(publisherEditTextInput);
                    }
                }
            }
        }
    };
    /**
     * Unlike the text listeners, this one reads a float from ratingBar.getRating and converts it
     * with Converter.floatToInt for setRating. executeBindings sends the value back through
     * Converter.intToFloat, and a null rating is shown as Converter.intToFloat(0).
     */
    private androidx.databinding.InverseBindingListener ratingBarandroidRatingAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.book.rating
            //         is viewModel.book.rating = Converter.floatToInt(ratingBarInput)
            float ratingBarInput = ratingBar.getRating();
            // viewModel
            es.selsaren.q.applibros.screens.addbook.NewBookViewModel viewModel = mNewBookViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.book
            androidx.lifecycle.MutableLiveData<es.selsaren.q.applibros.models.Book> viewModelBook = null;
            // viewModel.book != null
            boolean viewModelBookJavaLangObjectNull = false;
            // viewModel.book.getValue()
            es.selsaren.q.applibros.models.Book viewModelBookGetValue = null;
            // viewModel.book.getValue() != null
            boolean viewModelBookGetValueJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelBook = viewModel.getBook();

                viewModelBookJavaLangObjectNull = (viewModelBook) != (null);
                if (viewModelBookJavaLangObjectNull) {


                    viewModelBookGetValue = viewModelBook.getValue();

                    viewModelBookGetValueJavaLangObjectNull = (viewModelBookGetValue) != (null);
                    if (viewModelBookGetValueJavaLangObjectNull) {

                        Converter.floatToInt(ratingBarInput);
                        viewModelBookGetValue.setRating(Converter.floatToInt(ratingBarInput));
                    }
                }
            }
        }
    };
    /**
     * Stores titleEditText's text directly through setTitle.
     */
    private androidx.databinding.InverseBindingListener titleEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.book.title
            //         is viewModel.book.title = titleEditTextInput
            java.lang.String titleEditTextInput = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(titleEditText);
            // viewModel
            es.selsaren.q.applibros.screens.addbook.NewBookViewModel viewModel = mNewBookViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.book
            androidx.lifecycle.MutableLiveData<es.selsaren.q.applibros.models.Book> viewModelBook = null;
            // viewModel.book != null
            boolean viewModelBookJavaLangObjectNull = false;
            // viewModel.book.getValue()
            es.selsaren.q.applibros.models.Book viewModelBookGetValue = null;
            // viewModel.book.getValue() != null
            boolean viewModelBookGetValueJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelBook = viewModel.getBook();

                viewModelBookJavaLangObjectNull = (viewModelBook) != (null);
                if (viewModelBookJavaLangObjectNull) {


                    viewModelBookGetValue = viewModelBook.getValue();

                    viewModelBookGetValueJavaLangObjectNull = (viewModelBookGetValue) != (null);
                    if (viewModelBookGetValueJavaLangObjectNull) {

                        viewModelBookGetValue.setTitle(titleEditTextInput);
                    }
                }
            }
        }
    };
    /**
     * Reads translateEditText but writes Book.translator through setTranslator. The view and model
     * names differ, so renaming either side must keep this pairing and the matching setText in
     * executeBindings.
     */
    private androidx.databinding.InverseBindingListener translateEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.book.translator
            //         is viewModel.book.translator = translatorEditTextInput
            java.lang.String translatorEditTextInput = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(translateEditText);
            // viewModel
            es.selsaren.q.applibros.screens.addbook.NewBookViewModel viewModel = mNewBookViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.book
            androidx.lifecycle.MutableLiveData<es.selsaren.q.applibros.models.Book> viewModelBook = null;
            // viewModel.book != null
            boolean viewModelBookJavaLangObjectNull = false;
            // viewModel.book.getValue()
            es.selsaren.q.applibros.models.Book viewModelBookGetValue = null;
            // viewModel.book.getValue() != null
            boolean viewModelBookGetValueJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelBook = viewModel.getBook();

                viewModelBookJavaLangObjectNull = (viewModelBook) != (null);
                if (viewModelBookJavaLangObjectNull) {


                    viewModelBookGetValue = viewModelBook.getValue();

                    viewModelBookGetValueJavaLangObjectNull = (viewModelBookGetValue) != (null);
                    if (viewModelBookGetValueJavaLangObjectNull) {

                        viewModelBookGetValue.setTranslator(translatorEditTextInput);
                    }
                }
            }
        }
    };
    /**
     * Applies the same date conversion as the original-year listener to yearPublishedEditText and
     * stores the result through setPublishedDate.
     */
    private androidx.databinding.InverseBindingListener yearPublishedEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.book.publishedDate
            //         is viewModel.book.publishedDate = Converter.stringToDateFormatString(yearPublishedEditTextInput)
            java.lang.String yearPublishedEditTextInput = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(yearPublishedEditText);
            // viewModel
            es.selsaren.q.applibros.screens.addbook.NewBookViewModel viewModel = mNewBookViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.book
            androidx.lifecycle.MutableLiveData<es.selsaren.q.applibros.models.Book> viewModelBook = null;
            // viewModel.book != null
            boolean viewModelBookJavaLangObjectNull = false;
            // viewModel.book.getValue()
            es.selsaren.q.applibros.models.Book viewModelBookGetValue = null;
            // viewModel.book.getValue() != null
            boolean viewModelBookGetValueJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelBook = viewModel.getBook();

                viewModelBookJavaLangObjectNull = (viewModelBook) != (null);
                if (viewModelBookJavaLangObjectNull) {


                    viewModelBookGetValue = viewModelBook.getValue();

                    viewModelBookGetValueJavaLangObjectNull = (viewModelBookGetValue) != (null);
                    if (viewModelBookGetValueJavaLangObjectNull) {

                        Converter.stringToDateFormatString(yearPublishedEditTextInput);
                        viewModelBookGetValue.setPublishedDate(Converter.stringToDateFormatString(yearPublishedEditTextInput));
                    }
                }
            }
        }
    };
    // End Inverse Binding Event Handlers
    private long mDirtyFlags = -1L;

    /**
     * Public entry point. mDirtyFlags starts at -1, with every bit set, and the constructor's
     * invalidateAll replaces it with 0x800.
     */
    public FragmentNewBookBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and fills a 51-slot array from tagged views and the
        // sViewsWithIds table. The private constructor then picks views out of that array by
        // index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
    }
    private FragmentNewBookBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 passed to the superclass is the number of observable local fields. It matches
        // LiveData slots 0 through 9, which executeBindings registers and onFieldChange dispatches
        // on. The view arguments follow the superclass constructor's parameter order, and each
        // index must match a slot filled by mapBindings.
        super(bindingComponent, root, 10
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[27]
            , (android.widget.Button) bindings[22]
            , (android.widget.MultiAutoCompleteTextView) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[34]
            , (com.google.android.material.chip.ChipGroup) bindings[33]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[29]
            , (com.google.android.material.textfield.TextInputEditText) bindings[18]
            , (com.google.android.material.textfield.TextInputLayout) bindings[38]
            , (android.widget.AutoCompleteTextView) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.AutoCompleteTextView) bindings[21]
            , (com.google.android.material.textfield.TextInputLayout) bindings[41]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.AutoCompleteTextView) bindings[19]
            , (com.google.android.material.textfield.TextInputLayout) bindings[39]
            , (android.widget.AutoCompleteTextView) bindings[20]
            , (com.google.android.material.textfield.TextInputLayout) bindings[40]
            , (android.widget.AutoCompleteTextView) bindings[17]
            , (com.google.android.material.textfield.TextInputLayout) bindings[37]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[26]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[32]
            , (com.google.android.material.textfield.TextInputEditText) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[35]
            , (androidx.camera.view.PreviewView) bindings[23]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[30]
            , (android.widget.RatingBar) bindings[5]
            , (android.widget.Button) bindings[48]
            , (android.widget.Button) bindings[47]
            , (android.widget.Button) bindings[50]
            , (android.widget.Button) bindings[49]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[25]
            , (com.google.android.material.button.MaterialButtonToggleGroup) bindings[46]
            , (com.google.android.material.button.MaterialButtonToggleGroup) bindings[42]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[28]
            , (android.widget.Button) bindings[45]
            , (android.widget.Button) bindings[44]
            , (android.widget.Button) bindings[43]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[31]
            );
        // Clearing each tag after lookup removes the markers mapBindings used to find the views.
        this.authorEditText.setTag(null);
        this.btnSaveNewBook.setTag(null);
        this.categoriesAutoComplete.setTag(null);
        this.descriptionEditText.setTag(null);
        this.isbnEditText.setTag(null);
        this.languageAutoComplete.setTag(null);
        // The root ConstraintLayout sits at slot 0 and is held in a private field of this class.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nbBookShelfAutoComplete.setTag(null);
        this.nbImageBarCode.setTag(null);
        this.nbImageBook.setTag(null);
        this.nbImageBookFromCamera.setTag(null);
        this.nbImageCamera.setTag(null);
        this.nbLibraryAutoComplete.setTag(null);
        this.nbRoomAutoComplete.setTag(null);
        this.originalLanguageAutoComplete.setTag(null);
        this.originalTitleEditText.setTag(null);
        this.originalYearPublishedEditText.setTag(null);
        this.pagesEditText.setTag(null);
        this.publisherEditText.setTag(null);
        this.ratingBar.setTag(null);
        this.titleEditText.setTag(null);
        this.translateEditText.setTag(null);
        this.yearPublishedEditText.setTag(null);
        // Links the root view to this binding so the binding can later be found from the view.
        setRootTag(root);
        // listeners
        mCallback9 = new es.selsaren.q.applibros.generated.callback.OnClickListener(this, 3);
        // The ids 1, 2 and 3 are the sourceId values _internalCallbackOnClick switches on.
        // mCallback7 (id 1) is attached to nbImageCamera, mCallback8 (id 2) to nbImageBarCode and
        // mCallback9 (id 3) to btnSaveNewBook.
        mCallback8 = new es.selsaren.q.applibros.generated.callback.OnClickListener(this, 2);
        mCallback7 = new es.selsaren.q.applibros.generated.callback.OnClickListener(this, 1);
        // The stubs are created before invalidateAll, so the first pass, driven by bit 0x800,
        // finds them assigned when it attaches them to the views.
        invalidateAll();
    }

    /**
     * Sets only bit 0x800, yet every update block runs on the next pass because each block's mask
     * includes that bit. For example, 0x800 & 0xc01 = 0x800, which is nonzero, so bookShelfsNames
     * is read even though its own bit 0x1 is clear.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of ORing discards any pending bits. Nothing is lost, because
                // 0x800 already forces every block to run.
                mDirtyFlags = 0x800L;
        }
        // Schedules executeBindings instead of running it here, so changes made together are
        // handled in a single pass.
        requestRebind();
    }

    /**
     * Reports true whenever any dirty bit is waiting, including right after construction when
     * 0x800 is set and no pass has run yet.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 21 is accepted, and its value is cast to NewBookViewModel. A value of
        // another type for that id fails at the cast with ClassCastException.
        if (21 == variableId) {
            setNewBookViewModel((es.selsaren.q.applibros.screens.addbook.NewBookViewModel) variable);
        }
        else {
            // Any other id leaves the binding untouched and returns false, so the caller can tell
            // the variable does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Swapping in a view model forces a full re-read. Bit 0x400 is part of every update mask, so
     * the next pass fetches all ten LiveData from the new instance and re-registers them in slots
     * 0 to 9.
     */
    @Override
    public void setNewBookViewModel(@Nullable es.selsaren.q.applibros.screens.addbook.NewBookViewModel NewBookViewModel) {
        // The reference is stored outside the lock and only the flag update is guarded.
        // executeBindings copies mNewBookViewModel into a local, so each pass sees a single
        // instance.
        this.mNewBookViewModel = NewBookViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // Tells observers of this binding that property 21 changed, and then the rebind is
        // scheduled.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    /**
     * Called when a registered LiveData emits. localFieldId is the slot number given to
     * updateLiveDataRegistration, so each case must stay aligned with those calls; for example,
     * slot 5 is the Book LiveData and sets bit 0x20. Returning true tells the caller a rebind is
     * needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNewBookViewModelBookShelfsNames((androidx.lifecycle.LiveData<java.util.List<java.lang.String>>) object, fieldId);
            case 1 :
                return onChangeNewBookViewModelRoomsNames((androidx.lifecycle.LiveData<java.util.List<java.lang.String>>) object, fieldId);
            case 2 :
                return onChangeNewBookViewModelViewState((androidx.lifecycle.LiveData<es.selsaren.q.applibros.bindings.ViewState>) object, fieldId);
            case 3 :
                return onChangeNewBookViewModelImageTaken((androidx.lifecycle.MutableLiveData<android.net.Uri>) object, fieldId);
            case 4 :
                return onChangeNewBookViewModelRoomName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeNewBookViewModelBook((androidx.lifecycle.MutableLiveData<es.selsaren.q.applibros.models.Book>) object, fieldId);
            case 6 :
                return onChangeNewBookViewModelCategoriesList((androidx.lifecycle.LiveData<java.util.List<java.lang.String>>) object, fieldId);
            case 7 :
                return onChangeNewBookViewModelLibrariesNames((androidx.lifecycle.LiveData<java.util.List<java.lang.String>>) object, fieldId);
            case 8 :
                return onChangeNewBookViewModelLanguagesList((androidx.lifecycle.LiveData<java.util.List<java.lang.String>>) object, fieldId);
            case 9 :
                return onChangeNewBookViewModelBookshelfName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        // An unknown slot number is ignored and asks for no rebind.
        return false;
    }
    /**
     * Each handler sets a single bit, 1 shifted left by its slot number: slot 0 gives 0x1 and slot
     * 9 gives 0x200. Each reacts only to fieldId 0 and returns false for any other id, so no
     * rebind follows.
     */
    private boolean onChangeNewBookViewModelBookShelfsNames(androidx.lifecycle.LiveData<java.util.List<java.lang.String>> NewBookViewModelBookShelfsNames, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNewBookViewModelRoomsNames(androidx.lifecycle.LiveData<java.util.List<java.lang.String>> NewBookViewModelRoomsNames, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNewBookViewModelViewState(androidx.lifecycle.LiveData<es.selsaren.q.applibros.bindings.ViewState> NewBookViewModelViewState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNewBookViewModelImageTaken(androidx.lifecycle.MutableLiveData<android.net.Uri> NewBookViewModelImageTaken, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNewBookViewModelRoomName(androidx.lifecycle.LiveData<java.lang.String> NewBookViewModelRoomName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 covers the whole Book. Any emission re-reads all fourteen displayed properties and
     * rewrites the fourteen views bound to them, including a field the user may be editing.
     */
    private boolean onChangeNewBookViewModelBook(androidx.lifecycle.MutableLiveData<es.selsaren.q.applibros.models.Book> NewBookViewModelBook, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNewBookViewModelCategoriesList(androidx.lifecycle.LiveData<java.util.List<java.lang.String>> NewBookViewModelCategoriesList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNewBookViewModelLibrariesNames(androidx.lifecycle.LiveData<java.util.List<java.lang.String>> NewBookViewModelLibrariesNames, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNewBookViewModelLanguagesList(androidx.lifecycle.LiveData<java.util.List<java.lang.String>> NewBookViewModelLanguagesList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNewBookViewModelBookshelfName(androidx.lifecycle.LiveData<java.lang.String> NewBookViewModelBookshelfName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass. It reads the sources named by the dirty bits into locals, converts
     * them, and then pushes each group of locals to its views under the same masks used for
     * reading.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock. A change that arrives while this pass
            // runs sets a fresh bit and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mNewBookViewModel is read once into a local, so all reads in this pass use the same
        // instance even if setNewBookViewModel runs on another thread meanwhile.
        es.selsaren.q.applibros.screens.addbook.NewBookViewModel newBookViewModel = mNewBookViewModel;
        java.util.List<java.lang.String> newBookViewModelBookShelfsNamesGetValue = null;
        java.util.List<java.lang.String> newBookViewModelRoomsNamesGetValue = null;
        es.selsaren.q.applibros.bindings.ViewState newBookViewModelViewStateGetValue = null;
        android.net.Uri newBookViewModelImageTakenGetValue = null;
        java.lang.String newBookViewModelRoomNameGetValue = null;
        java.lang.String newBookViewModelBookPublisher = null;
        java.lang.String newBookViewModelBookDescription = null;
        java.lang.String newBookViewModelBookTitle = null;
        java.lang.String newBookViewModelBookIsbn13 = null;
        java.lang.String newBookViewModelBookTranslator = null;
        java.lang.String newBookViewModelBookOriginalTitle = null;
        java.lang.String newBookViewModelBookThumbnail = null;
        java.lang.String newBookViewModelBookLanguage639ToLanguageStringNewBookViewModelBookLanguage1 = null;
        java.lang.String newBookViewModelBookOriginalPublishedDateDateFormatStringToStringNewBookViewModelBookOriginalPublishedDate = null;
        java.lang.String newBookViewModelBookLanguage639ToLanguageStringNewBookViewModelBookLanguageOriginalLanguage = null;
        java.lang.String newBookViewModelBookPublishedDateDateFormatStringToStringNewBookViewModelBookPublishedDate = null;
        java.lang.String newBookViewModelBookAuthorsArrayToStringNewBookViewModelBookAuthors = null;
        java.lang.String newBookViewModelBookPageCountIntToString = null;
        // Locals default to null or 0. Views whose mask bits are clear are not touched at all.
        // Views whose bits are set receive null or 0 when the view model, a LiveData or its value
        // is missing.
        float newBookViewModelBookRatingIntToFloatConverterIntVar0 = 0f;
        java.util.List<java.lang.String> newBookViewModelCategoriesListGetValue = null;
        java.util.List<java.lang.String> newBookViewModelLibrariesNamesGetValue = null;
        java.util.List<java.lang.String> newBookViewModelLanguagesListGetValue = null;
        java.lang.String newBookViewModelBookshelfNameGetValue = null;

        // 0xfff covers all twelve defined bits. When none is set, nothing is read and the apply
        // blocks below also skip.
        if ((dirtyFlags & 0xfffL) != 0) {


            // Each mask combines a source's own bit with 0x400 (new view model) and 0x800 (first
            // pass). Here 0xc01 = 0x800 | 0x400 | 0x1, so bookShelfsNames is re-read when it
            // emitted, when the view model changed, or on the first pass.
            if ((dirtyFlags & 0xc01L) != 0) {
                    // read newBookViewModel.bookShelfsNames
                    androidx.lifecycle.LiveData<java.util.List<java.lang.String>> newBookViewModelBookShelfsNames = null;
                    if (newBookViewModel != null) {
                        newBookViewModelBookShelfsNames = newBookViewModel.getBookShelfsNames();
                    }
                    // Re-registering on every read keeps slot 0 tied to whatever LiveData the
                    // current view model returns. Its emissions therefore reach onFieldChange as
                    // local field 0.
                    updateLiveDataRegistration(0, newBookViewModelBookShelfsNames);


                    // read newBookViewModel.bookShelfsNames != null ? newBookViewModel.bookShelfsNames.getValue() : null
                    if (newBookViewModelBookShelfsNames != null) {
                        newBookViewModelBookShelfsNamesGetValue = newBookViewModelBookShelfsNames.getValue();
                    }
            }
            // roomsNames follows the same pattern in slot 1 with mask 0xc02, and feeds only the
            // room suggestions.
            if ((dirtyFlags & 0xc02L) != 0) {
                    // read newBookViewModel.roomsNames
                    androidx.lifecycle.LiveData<java.util.List<java.lang.String>> newBookViewModelRoomsNames = null;
                    if (newBookViewModel != null) {
                        newBookViewModelRoomsNames = newBookViewModel.getRoomsNames();
                    }
                    updateLiveDataRegistration(1, newBookViewModelRoomsNames);


                    // read newBookViewModel.roomsNames.getValue()
                    if (newBookViewModelRoomsNames != null) {
                        newBookViewModelRoomsNamesGetValue = newBookViewModelRoomsNames.getValue();
                    }
            }
            // viewState uses slot 2 with mask 0xc04. Its value is later passed to bindViewState on
            // the save button.
            if ((dirtyFlags & 0xc04L) != 0) {
                    // read newBookViewModel.viewState
                    androidx.lifecycle.LiveData<es.selsaren.q.applibros.bindings.ViewState> newBookViewModelViewState = null;
                    if (newBookViewModel != null) {
                        newBookViewModelViewState = newBookViewModel.getViewState();
                    }
                    updateLiveDataRegistration(2, newBookViewModelViewState);


                    // read newBookViewModel.viewState != null ? newBookViewModel.viewState.getValue() : null
                    if (newBookViewModelViewState != null) {
                        newBookViewModelViewStateGetValue = newBookViewModelViewState.getValue();
                    }
            }
            // imageTaken uses slot 3 with mask 0xc08. A null Uri is passed on to bindImage
            // unchanged.
            if ((dirtyFlags & 0xc08L) != 0) {
                    // read newBookViewModel.imageTaken
                    androidx.lifecycle.MutableLiveData<android.net.Uri> newBookViewModelImageTaken = null;
                    if (newBookViewModel != null) {
                        newBookViewModelImageTaken = newBookViewModel.getImageTaken();
                    }
                    updateLiveDataRegistration(3, newBookViewModelImageTaken);


                    // read newBookViewModel.imageTaken.getValue()
                    if (newBookViewModelImageTaken != null) {
                        newBookViewModelImageTakenGetValue = newBookViewModelImageTaken.getValue();
                    }
            }
            // roomName uses slot 4 with mask 0xc10 and supplies the room field's text.
            if ((dirtyFlags & 0xc10L) != 0) {
                    // read newBookViewModel.roomName
                    androidx.lifecycle.LiveData<java.lang.String> newBookViewModelRoomName = null;
                    if (newBookViewModel != null) {
                        newBookViewModelRoomName = newBookViewModel.getRoomName();
                    }
                    updateLiveDataRegistration(4, newBookViewModelRoomName);


                    // read newBookViewModel.roomName.getValue()
                    if (newBookViewModelRoomName != null) {
                        newBookViewModelRoomNameGetValue = newBookViewModelRoomName.getValue();
                    }
            }
            // Only the Book LiveData is registered, in slot 5, not the Book object itself.
            // Changing Book fields through setters does not run this block. Only an emission from
            // the LiveData, a new view model or the first pass does.
            if ((dirtyFlags & 0xc20L) != 0) {
                    // read newBookViewModel.book
                    androidx.lifecycle.MutableLiveData<es.selsaren.q.applibros.models.Book> newBookViewModelBook = null;
                    if (newBookViewModel != null) {
                        newBookViewModelBook = newBookViewModel.getBook();
                    }
                    updateLiveDataRegistration(5, newBookViewModelBook);


                    // read newBookViewModel.book.getValue()
                    es.selsaren.q.applibros.models.Book newBookViewModelBookGetValue = null;
                    // A null LiveData leaves the book value null, and the code below handles that
                    // case without a separate branch.
                    if (newBookViewModelBook != null) {
                        newBookViewModelBookGetValue = newBookViewModelBook.getValue();
                    }

                    java.lang.String newBookViewModelBookLanguage = null;
                    java.lang.String newBookViewModelBookOriginalPublishedDate = null;
                    java.lang.String newBookViewModelBookOriginalLanguage = null;
                    java.lang.Integer newBookViewModelBookPageCount = null;
                    java.lang.String newBookViewModelBookPublishedDate = null;
                    java.lang.Integer newBookViewModelBookRating = null;
                    java.util.List<java.lang.String> newBookViewModelBookAuthors = null;
                    // When the book value is null, every property stays null and the converters
                    // are still called with null. safeUnbox turns the null page count and rating
                    // into 0, so the pages field gets Converter.intToString(0) and the rating bar
                    // gets Converter.intToFloat(0).
                    if(newBookViewModelBookGetValue != null) {
                        // read newBookViewModel.book.publisher
                        newBookViewModelBookPublisher = newBookViewModelBookGetValue.getPublisher();
                        // read newBookViewModel.book.language
                        newBookViewModelBookLanguage = newBookViewModelBookGetValue.getLanguage();
                        // read newBookViewModel.book.description
                        newBookViewModelBookDescription = newBookViewModelBookGetValue.getDescription();
                        // read newBookViewModel.book.originalPublishedDate
                        newBookViewModelBookOriginalPublishedDate = newBookViewModelBookGetValue.getOriginalPublishedDate();
                        // read newBookViewModel.book.title
                        newBookViewModelBookTitle = newBookViewModelBookGetValue.getTitle();
                        // read newBookViewModel.book.isbn13
                        newBookViewModelBookIsbn13 = newBookViewModelBookGetValue.getIsbN13();
                        // read newBookViewModel.book.originalLanguage
                        newBookViewModelBookOriginalLanguage = newBookViewModelBookGetValue.getOriginalLanguage();
                        // read newBookViewModel.book.pageCount
                        newBookViewModelBookPageCount = newBookViewModelBookGetValue.getPageCount();
                        // read newBookViewModel.book.publishedDate
                        newBookViewModelBookPublishedDate = newBookViewModelBookGetValue.getPublishedDate();
                        // read newBookViewModel.book.translator
                        newBookViewModelBookTranslator = newBookViewModelBookGetValue.getTranslator();
                        // read newBookViewModel.book.rating
                        newBookViewModelBookRating = newBookViewModelBookGetValue.getRating();
                        // read newBookViewModel.book.originalTitle
                        newBookViewModelBookOriginalTitle = newBookViewModelBookGetValue.getOriginalTitle();
                        // read newBookViewModel.book.thumbnail
                        newBookViewModelBookThumbnail = newBookViewModelBookGetValue.getThumbnail();
                        // read newBookViewModel.book.authors
                        newBookViewModelBookAuthors = newBookViewModelBookGetValue.getAuthors();
                    }


                    // read Converter.language639ToLanguageString(newBookViewModel.book.language)
                    newBookViewModelBookLanguage639ToLanguageStringNewBookViewModelBookLanguage1 = Converter.language639ToLanguageString(newBookViewModelBookLanguage);
                    // read Converter.dateFormatStringToString(newBookViewModel.book.originalPublishedDate)
                    newBookViewModelBookOriginalPublishedDateDateFormatStringToStringNewBookViewModelBookOriginalPublishedDate = Converter.dateFormatStringToString(newBookViewModelBookOriginalPublishedDate);
                    // read Converter.language639ToLanguageString(newBookViewModel.book.originalLanguage)
                    newBookViewModelBookLanguage639ToLanguageStringNewBookViewModelBookLanguageOriginalLanguage = Converter.language639ToLanguageString(newBookViewModelBookOriginalLanguage);
                    // read safeUnbox(newBookViewModel.book.pageCount)
                    int newBookViewModelBookPageCountSafeUnbox = ViewDataBinding.safeUnbox(newBookViewModelBookPageCount);
                    // read Converter.dateFormatStringToString(newBookViewModel.book.publishedDate)
                    newBookViewModelBookPublishedDateDateFormatStringToStringNewBookViewModelBookPublishedDate = Converter.dateFormatStringToString(newBookViewModelBookPublishedDate);
                    // read safeUnbox(newBookViewModel.book.rating)
                    int newBookViewModelBookRatingSafeUnbox = ViewDataBinding.safeUnbox(newBookViewModelBookRating);
                    // read Converter.arrayToString(newBookViewModel.book.authors)
                    newBookViewModelBookAuthorsArrayToStringNewBookViewModelBookAuthors = Converter.arrayToString(newBookViewModelBookAuthors);
                    // read Converter.intToString(safeUnbox(newBookViewModel.book.pageCount))
                    newBookViewModelBookPageCountIntToString = Converter.intToString(newBookViewModelBookPageCountSafeUnbox);
                    // read Converter.intToFloat(safeUnbox(newBookViewModel.book.rating))
                    newBookViewModelBookRatingIntToFloatConverterIntVar0 = Converter.intToFloat(newBookViewModelBookRatingSafeUnbox);
            }
            // categoriesList uses slot 6 with mask 0xc40 and feeds only the categories
            // suggestions.
            if ((dirtyFlags & 0xc40L) != 0) {
                    // read newBookViewModel.categoriesList
                    androidx.lifecycle.LiveData<java.util.List<java.lang.String>> newBookViewModelCategoriesList = null;
                    if (newBookViewModel != null) {
                        newBookViewModelCategoriesList = newBookViewModel.getCategoriesList();
                    }
                    updateLiveDataRegistration(6, newBookViewModelCategoriesList);


                    // read newBookViewModel.categoriesList.getValue()
                    if (newBookViewModelCategoriesList != null) {
                        newBookViewModelCategoriesListGetValue = newBookViewModelCategoriesList.getValue();
                    }
            }
            // librariesNames uses slot 7 with mask 0xc80 and feeds only the library suggestions.
            if ((dirtyFlags & 0xc80L) != 0) {
                    // read newBookViewModel.librariesNames
                    androidx.lifecycle.LiveData<java.util.List<java.lang.String>> newBookViewModelLibrariesNames = null;
                    if (newBookViewModel != null) {
                        newBookViewModelLibrariesNames = newBookViewModel.getLibrariesNames();
                    }
                    updateLiveDataRegistration(7, newBookViewModelLibrariesNames);


                    // read newBookViewModel.librariesNames.getValue()
                    if (newBookViewModelLibrariesNames != null) {
                        newBookViewModelLibrariesNamesGetValue = newBookViewModelLibrariesNames.getValue();
                    }
            }
            // languagesList uses slot 8, and 0xd00 = 0x800 | 0x400 | 0x100. One value serves both
            // language fields.
            if ((dirtyFlags & 0xd00L) != 0) {
                    // read newBookViewModel.languagesList
                    androidx.lifecycle.LiveData<java.util.List<java.lang.String>> newBookViewModelLanguagesList = null;
                    if (newBookViewModel != null) {
                        newBookViewModelLanguagesList = newBookViewModel.getLanguagesList();
                    }
                    updateLiveDataRegistration(8, newBookViewModelLanguagesList);


                    // read newBookViewModel.languagesList.getValue()
                    if (newBookViewModelLanguagesList != null) {
                        newBookViewModelLanguagesListGetValue = newBookViewModelLanguagesList.getValue();
                    }
            }
            // bookshelfName uses slot 9, and 0xe00 = 0x800 | 0x400 | 0x200. Its value becomes the
            // bookshelf field's text.
            if ((dirtyFlags & 0xe00L) != 0) {
                    // read newBookViewModel.bookshelfName
                    androidx.lifecycle.LiveData<java.lang.String> newBookViewModelBookshelfName = null;
                    if (newBookViewModel != null) {
                        newBookViewModelBookshelfName = newBookViewModel.getBookshelfName();
                    }
                    updateLiveDataRegistration(9, newBookViewModelBookshelfName);


                    // read newBookViewModel.bookshelfName.getValue()
                    if (newBookViewModelBookshelfName != null) {
                        newBookViewModelBookshelfNameGetValue = newBookViewModelBookshelfName.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc20L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorEditText, newBookViewModelBookAuthorsArrayToStringNewBookViewModelBookAuthors);
            // TextViewBindingAdapter.setText leaves a view alone when its text already matches. On
            // the first pass these writes run before the 0x800 block below attaches the text
            // watchers, so filling the form does not feed back into the Book.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionEditText, newBookViewModelBookDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.isbnEditText, newBookViewModelBookIsbn13);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.languageAutoComplete, newBookViewModelBookLanguage639ToLanguageStringNewBookViewModelBookLanguage1);
            // The Book thumbnail goes to nbImageBook through bindImageBookBkg. The camera image in
            // nbImageBookFromCamera is fed separately from imageTaken under mask 0xc08.
            es.selsaren.q.applibros.bindings.BindingAdapterKt.bindImageBookBkg(this.nbImageBook, newBookViewModelBookThumbnail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.originalLanguageAutoComplete, newBookViewModelBookLanguage639ToLanguageStringNewBookViewModelBookLanguageOriginalLanguage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.originalTitleEditText, newBookViewModelBookOriginalTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.originalYearPublishedEditText, newBookViewModelBookOriginalPublishedDateDateFormatStringToStringNewBookViewModelBookOriginalPublishedDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pagesEditText, newBookViewModelBookPageCountIntToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.publisherEditText, newBookViewModelBookPublisher);
            // The int rating reaches the bar as the float from Converter.intToFloat, the reverse
            // of the floatToInt used by the rating listener.
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, newBookViewModelBookRatingIntToFloatConverterIntVar0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleEditText, newBookViewModelBookTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.translateEditText, newBookViewModelBookTranslator);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.yearPublishedEditText, newBookViewModelBookPublishedDateDateFormatStringToStringNewBookViewModelBookPublishedDate);
        }
        // Runs only when bit 0x800 is set, on the pass after invalidateAll, so each watcher and
        // click stub is attached once. The watchers pass null for the before, on and after
        // callbacks and supply only the inverse listener.
        if ((dirtyFlags & 0x800L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.authorEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, authorEditTextandroidTextAttrChanged);
            // Clicking save fires mCallback9, which reaches case 3 and calls onEventSave.
            this.btnSaveNewBook.setOnClickListener(mCallback9);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.descriptionEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, descriptionEditTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.isbnEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, isbnEditTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.languageAutoComplete, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, languageAutoCompleteandroidTextAttrChanged);
            // nbImageBarCode fires mCallback8, which reaches case 2 and calls
            // onEventCameraXClicked.
            this.nbImageBarCode.setOnClickListener(mCallback8);
            // nbImageCamera fires mCallback7, which reaches case 1 and calls onEventCameraClicked.
            this.nbImageCamera.setOnClickListener(mCallback7);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.originalLanguageAutoComplete, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, originalLanguageAutoCompleteandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.originalTitleEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, originalTitleEditTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.originalYearPublishedEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, originalYearPublishedEditTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.pagesEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, pagesEditTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.publisherEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, publisherEditTextandroidTextAttrChanged);
            // No plain OnRatingBarChangeListener is supplied. Only the inverse listener runs,
            // writing each rating change into the Book.
            androidx.databinding.adapters.RatingBarBindingAdapter.setListeners(this.ratingBar, (android.widget.RatingBar.OnRatingBarChangeListener)null, ratingBarandroidRatingAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.titleEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, titleEditTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.translateEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, translateEditTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.yearPublishedEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, yearPublishedEditTextandroidTextAttrChanged);
        }
        // viewState is applied to the save button through bindViewState whenever viewState emits,
        // the view model changes, or on the first pass.
        if ((dirtyFlags & 0xc04L) != 0) {
            // api target 1

            es.selsaren.q.applibros.bindings.BindingAdapterKt.bindViewState(this.btnSaveNewBook, newBookViewModelViewStateGetValue);
        }
        // The categories field gets suggestions only. It has no text expression and no inverse
        // listener, so this binding never writes its text into the Book.
        if ((dirtyFlags & 0xc40L) != 0) {
            // api target 1

            es.selsaren.q.applibros.bindings.BindingFiltersKt.bindAutocomplete(this.categoriesAutoComplete, newBookViewModelCategoriesListGetValue);
        }
        // The same list object is bound to both language fields, so they always offer the same
        // choices.
        if ((dirtyFlags & 0xd00L) != 0) {
            // api target 1

            es.selsaren.q.applibros.bindings.BindingFiltersKt.bindAutocomplete(this.languageAutoComplete, newBookViewModelLanguagesListGetValue);
            // The original-language field shares the list but keeps its own text and inverse
            // listener.
            es.selsaren.q.applibros.bindings.BindingFiltersKt.bindAutocomplete(this.originalLanguageAutoComplete, newBookViewModelLanguagesListGetValue);
        }
        // The bookshelf suggestions come under mask 0xc01. Its text is set separately under 0xe00
        // from bookshelfName.
        if ((dirtyFlags & 0xc01L) != 0) {
            // api target 1

            es.selsaren.q.applibros.bindings.BindingFiltersKt.bindAutocomplete(this.nbBookShelfAutoComplete, newBookViewModelBookShelfsNamesGetValue);
        }
        // The bookshelf text has no inverse listener, so a value the user picks here is not
        // written back by this binding.
        if ((dirtyFlags & 0xe00L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nbBookShelfAutoComplete, newBookViewModelBookshelfNameGetValue);
        }
        // The picture from imageTaken goes to nbImageBookFromCamera through bindImage.
        if ((dirtyFlags & 0xc08L) != 0) {
            // api target 1

            es.selsaren.q.applibros.bindings.BindingAdapterKt.bindImage(this.nbImageBookFromCamera, newBookViewModelImageTakenGetValue);
        }
        // The library field receives suggestions only. No text expression is bound to it.
        if ((dirtyFlags & 0xc80L) != 0) {
            // api target 1

            es.selsaren.q.applibros.bindings.BindingFiltersKt.bindAutocomplete(this.nbLibraryAutoComplete, newBookViewModelLibrariesNamesGetValue);
        }
        // The room suggestions are bound here, and the room text is set separately under mask
        // 0xc10.
        if ((dirtyFlags & 0xc02L) != 0) {
            // api target 1

            es.selsaren.q.applibros.bindings.BindingFiltersKt.bindAutocomplete(this.nbRoomAutoComplete, newBookViewModelRoomsNamesGetValue);
        }
        // The room text has no inverse listener, so a choice made in the field is not written back
        // by this binding.
        if ((dirtyFlags & 0xc10L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nbRoomAutoComplete, newBookViewModelRoomNameGetValue);
        }
    }
    // Listener Stub Implementations
    private final android.view.View.OnClickListener mCallback9;
    /**
     * The stub fields are final and assigned in the constructor after the superclass call.
     * executeBindings reads them only under bit 0x800.
     */
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback7;
    // callback functions
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // newBookViewModel
        es.selsaren.q.applibros.screens.addbook.NewBookViewModel newBookViewModel = mNewBookViewModel;
        // newBookViewModel != null
        boolean newBookViewModelJavaLangObjectNull = false;



        // The view model is copied into a local once, so the null check and the call use the same
        // instance. A sourceId other than 1, 2 or 3 does nothing.
        switch(sourceId) {
            // Source id 3 belongs to mCallback9 on btnSaveNewBook.
            case 3: {
                // newBookViewModel.onEventSave()


                newBookViewModelJavaLangObjectNull = (newBookViewModel) != (null);
                // Without a view model, the click is ignored and no exception is thrown.
                if (newBookViewModelJavaLangObjectNull) {




                    newBookViewModel.onEventSave();
                }
                break;
            }
            // Source id 2 belongs to mCallback8 on nbImageBarCode, and is likewise skipped when no
            // view model is set.
            case 2: {
                // newBookViewModel.onEventCameraXClicked()


                newBookViewModelJavaLangObjectNull = (newBookViewModel) != (null);
                if (newBookViewModelJavaLangObjectNull) {




                    newBookViewModel.onEventCameraXClicked();
                }
                break;
            }
            // Source id 1 belongs to mCallback7 on nbImageCamera, and is likewise skipped when no
            // view model is set.
            case 1: {
                // newBookViewModel.onEventCameraClicked()


                newBookViewModelJavaLangObjectNull = (newBookViewModel) != (null);
                if (newBookViewModelJavaLangObjectNull) {




                    newBookViewModel.onEventCameraClicked();
                }
                break;
            }
        }
    }
}
//flag mapping
//flag 0 (0x1L): newBookViewModel.bookShelfsNames
//flag 1 (0x2L): newBookViewModel.roomsNames
//flag 2 (0x4L): newBookViewModel.viewState
//flag 3 (0x8L): newBookViewModel.imageTaken
//flag 4 (0x10L): newBookViewModel.roomName
//flag 5 (0x20L): newBookViewModel.book
//flag 6 (0x40L): newBookViewModel.categoriesList
//flag 7 (0x80L): newBookViewModel.librariesNames
//flag 8 (0x100L): newBookViewModel.languagesList
//flag 9 (0x200L): newBookViewModel.bookshelfName
//flag 10 (0x400L): newBookViewModel
//flag 11 (0x800L): null
