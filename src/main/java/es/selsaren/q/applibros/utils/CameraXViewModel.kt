package es.selsaren.q.applibros.utils

import android.app.Application
import android.util.Log
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.util.concurrent.ExecutionException

/**
 * Hands the process-wide CameraX provider to the scanning screens (NewBookFragment,
 * NewMultipleBookFragment). The provider is asked for once, when the ViewModel is created; the
 * LiveData gets its value on the main thread when CameraX is ready and stays empty if it fails.
 */
class CameraXViewModel(application: Application) : AndroidViewModel(application) {

    private val _processCameraProvider = MutableLiveData<ProcessCameraProvider>()
    val processCameraProvider: LiveData<ProcessCameraProvider>
        get() = _processCameraProvider

    init {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(application)
        cameraProviderFuture.addListener({
            try {
                _processCameraProvider.value = cameraProviderFuture.get()
            } catch (e: ExecutionException) {
                Log.e(TAG, "Unhandled exception", e)
            } catch (e: InterruptedException) {
                Log.e(TAG, "Unhandled exception", e)
            }
        }, ContextCompat.getMainExecutor(application))
    }

    companion object {
        private const val TAG = "CameraXViewModel"
    }
}
