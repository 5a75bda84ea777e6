/*
 * Closes the camera ImageProxy once the barcode task completes. A Play Services OnCompleteListener
 * runs on success and on failure, so the frame is released in both cases.
 */
package es.selsaren.q.applibros.screens.addmultiple

import androidx.camera.core.ImageProxy

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.barcode.Barcode

class ImageProxyCloser(private val imageProxy: ImageProxy) : OnCompleteListener<List<Barcode>> {
    override fun onComplete(task: Task<List<Barcode>>) {
        imageProxy.close()
    }
}
