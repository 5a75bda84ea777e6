package com.canhub.cropper

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Stand-in for the image cropper's CropImage API that the app calls (no served release of the
 * cropper has it): the system picker chooses the image, which comes back whole, not cropped.
 */
object CropImage {

    fun activity() = ActivityBuilder()

    fun getActivityResult(data: Intent?): ActivityResult? = data?.let { ActivityResult(it.data) }

    class ActivityBuilder {
        fun getIntent(context: Context): Intent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
    }

    class ActivityResult(val uri: Uri?)
}
