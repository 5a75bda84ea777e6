package es.selsaren.q.applibros.bindings

import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RatingBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.textfield.TextInputLayout

import es.selsaren.q.applibros.R
import es.selsaren.q.applibros.screens.login.AuthenticationState

//#region "Images"

/**
 * [BindingAdapter] for bind images display to [ImageView] elements with a given url.
 *
 * @param imgView The [ImageView] that will show the image.
 * @param imgUrl the string. we are going to parse to get the https url that will be used to return
 * the bitmap object of the image.
 *
 */
@BindingAdapter("imageUrl")
fun bindImage(imgView: ImageView, imgUrl: String?) {
    imgUrl?.let {
        val imgUri = it.toUri().buildUpon().scheme("https").build()
        Glide.with(imgView.context)
            .load(imgUri)
            .apply(
                RequestOptions()
                    .placeholder(R.drawable.loading_animation)
                    .error(R.drawable.ic_broken_image)
            )
            .into(imgView)
    }
}

@BindingAdapter("imageUri")
fun bindImage(imgView: ImageView, imgUri: Uri?) {
    imgUri?.let {
        Glide.with(imgView.context)
            .load(imgUri)
            .apply(
                RequestOptions()
                    .placeholder(R.drawable.loading_animation)
                    .error(R.drawable.ic_broken_image)
            )
            .into(imgView)
    }
    // Only a null Uri shows the book placeholder. A Uri that fails to load shows the broken image
    // from the error option.
    if(imgUri == null) imgView.setImageDrawable(ContextCompat.getDrawable(imgView.context, R.drawable.book_ph))
}

@BindingAdapter("imageAvatar")
fun bindImageAvatar(imgView: ImageView, imgUrl: String?) {
    // Unlike the other url adapters, the url is loaded exactly as given, with no https rewrite.
    imgUrl?.let {
        Glide.with(imgView.context)
            .load(imgUrl)
            .apply(
                RequestOptions()
                    .placeholder(R.drawable.loading_animation)
                    .error(R.drawable.ic_baseline_person_24)
            )
            .into(imgView)
    }
}

@BindingAdapter("imageBase64")
fun bindImageBase64ToBitmap(imgView: ImageView, base64: String?) {
    if (base64 != null) {
        // Flag 0 is Base64.DEFAULT. Text that is not valid Base64 throws IllegalArgumentException.
        // Bytes that are not an image decode to a null bitmap, which clears the view.
        val imageBytes = Base64.decode(base64, 0)
        val decodeImage = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
        imgView.setImageBitmap(decodeImage)
    } else {
        // A null string shows the generic person icon instead of leaving the previous avatar.
        imgView.setImageDrawable(ContextCompat.getDrawable(imgView.context, R.drawable.ic_baseline_person_24))
    }
}

@BindingAdapter("imageIconBkg")
fun bindImageIconBkg(imgView: ImageView, imgUrl: String?) {
    imgUrl?.let {
        // The https rewrite matches bindImage. Only the error drawable differs between these url
        // adapters.
        val imgUri = it.toUri().buildUpon().scheme("https").build()
        Glide.with(imgView.context)
            .load(imgUri)
            .apply(
                RequestOptions()
                    .placeholder(R.drawable.loading_animation)
                    .error(R.drawable.icon)
            )
            .into(imgView)
    }
}

@BindingAdapter("imageWhiteBkg")
fun bindImageWhiteBkg(imgView: ImageView, imgUrl: String?) {
    imgUrl?.let {
        val imgUri = it.toUri().buildUpon().scheme("https").build()
        Glide.with(imgView.context)
            .load(imgUri)
            .apply(
                RequestOptions()
                    .placeholder(R.drawable.loading_animation)
                    .error(R.drawable.custom_dialog_background)
            )
            .into(imgView)
    }
}

@BindingAdapter("imageGreyBkg")
fun bindImageGreyBkg(imgView: ImageView, imgUrl: String?) {
    imgUrl?.let {
        val imgUri = it.toUri().buildUpon().scheme("https").build()
        Glide.with(imgView.context)
            .load(imgUri)
            .apply(
                RequestOptions()
                    .placeholder(R.drawable.loading_animation)
                    .error(R.drawable.custom_grey_background)
            )
            .into(imgView)
    }
}

@BindingAdapter("imageBookBkg")
fun bindImageBookBkg(imgView: ImageView, imgUrl: String?) {
    imgUrl?.let {
        val imgUri = it.toUri().buildUpon().scheme("https").build()
        Glide.with(imgView.context)
            .load(imgUri)
            .apply(
                RequestOptions()
                    .placeholder(R.drawable.loading_animation)
                    .error(R.drawable.book_ph)
            )
            .into(imgView)
    }
}
//#endregion

//#region "Loading state"
/**
 * [BindingAdapter] for show the login status as an image.
 *
 * The image, when the loading is waiting for the server to give a response, shows an animation
 * through a gif with [R.drawable.loading_animation]; in any other state the image is gone.
 *
 * @param statusImageView The new view which will show the status image.
 * @param authenticationState The actual authentication state.
 */
@BindingAdapter("loginStatus")
fun bindStatus(statusImageView: ImageView, authenticationState: AuthenticationState) {
    when (authenticationState) {
        // The loading animation is reassigned each time, so the view always holds it when shown.
        AuthenticationState.WAITING_RESPONSE -> {
            statusImageView.visibility = View.VISIBLE
            statusImageView.setImageResource(R.drawable.loading_animation)
        }
        AuthenticationState.INVALID_AUTHENTICATION,
        AuthenticationState.UNAUTHENTICATED,
        AuthenticationState.AUTHENTICATED -> {
            // GONE rather than INVISIBLE, so the image takes no layout space outside the waiting
            // state.
            statusImageView.visibility = View.GONE }
    }
}

/**
 * [BindingAdapter] for show the status of an api call when its state is loading. When is loading,
 * we get a gif animated image.
 *
 * The [bindStatus] the status view will get an gif animated image and will become show
 * in screen. If the status is not loading, it will become gone.
 *
 * @param statusImageView  The new view image that will become gone when [status] is not
 * loading.
 * @param status The current status of the api call.
 */
@BindingAdapter("apiStatus")
fun bindStatus(statusImageView: ImageView, status: ApiStatus?) {
    when (status) {
        ApiStatus.LOADING -> {
            statusImageView.visibility = View.VISIBLE
            statusImageView.setImageResource(R.drawable.loading_animation)
        }
        ApiStatus.ERROR -> {
            statusImageView.visibility = View.GONE
        }
        ApiStatus.DONE -> {
            statusImageView.visibility = View.GONE
        }
        // A null status hides the image the same way as DONE and ERROR.
        null -> { statusImageView.visibility = View.GONE }
    }
}

@BindingAdapter("loadingStatus")
fun bindLoading(progressBar: ProgressBar, loadingStatus: LoadingStatus?) {
    // A null status hides the bar, so it only shows while LOADING is set.
    when(loadingStatus) {
        LoadingStatus.LOADING -> {
            progressBar.visibility = View.VISIBLE
        }
        LoadingStatus.DONE -> {
            progressBar.visibility = View.GONE
        }
        null -> progressBar.visibility = View.GONE
    }
}

@BindingAdapter("viewState")
fun bindViewState(stateView: View, state: ViewState) {
    // Only the enabled flag changes. Visibility is left as it is.
    when (state) {
        ViewState.ENABLE -> stateView.isEnabled = true
        ViewState.DISABLE -> stateView.isEnabled = false
    }
}
//#endregion

//#region "Visibility"
@BindingAdapter("goneIfNotNull")
fun goneIfNotNull(view: View, value: Any?) {
    // Any non-null value hides the view, including an empty string or zero.
    view.visibility = if(value != null) View.GONE else View.VISIBLE
}

@BindingAdapter("goneIfNotFalse")
fun goneIfNotFalse(view: View, value: Boolean) {
    // true hides the view and false shows it.
    view.visibility = if(value) View.GONE else View.VISIBLE
}

//#endregion

//#region "Rating"
@BindingAdapter("android:rating")
fun setRatingFromBookToEdit(ratingBar: RatingBar, rating: Int) {
    // The Int rating is widened to Float for the RatingBar, so 4 becomes 4.0f.
    ratingBar.rating = rating.toFloat()
}
//#endregion

@BindingAdapter("android:hint")
fun setTextInputLayoutHint(textInputLayout: TextInputLayout, hint: CharSequence?) {
    // Every bound hint is shown in capitals. A null hint clears it.
    val upperCase = hint?.toString()?.toUpperCase()
    textInputLayout.hint = upperCase
}

@BindingAdapter("statusRequest")
fun setTextColorBasedOnStatusRequest(textView: TextView, status: Int) {
    textView.setTextColor(
        when(status){
            // Only status 1 gets the primary color. Every other value, including 0, is red.
            1 -> ContextCompat.getColor(textView.context, R.color.primaryColor)
            else -> ContextCompat.getColor(textView.context, R.color.red)
    })
}
