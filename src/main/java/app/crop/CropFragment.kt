/*
 * Runs the crop screen. Once the view exists, it observes the view model's crop events and then
 * supplies them a PictureLoaded state. If the image cache holds an image, that image is scaled at
 * once to the screen height plus padding. If not, the temporary JPEG document is fetched
 * asynchronously, and CropLoadObserver posts the result after the switch to the main scheduler.
 */
package app.crop

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.callbacks.ObserverDispatcher
import app.crashreport.CrashReporter
import app.databinding.CropBinding
import app.switchmap.ImagePadding
import com.torrinex.blue.camera.crop.CropViewModel
import com.torrinex.blue.expense.R
import invoice.ContentType
import javax.inject.Inject

class CropFragment : HiltFragment<CropBinding, CropViewModel>() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    public override val viewModel: CropViewModel by viewModels()

    @Suppress("unused")
    @Inject
    lateinit var cropProcessor: CrashReporter

    override fun getLayoutId(): Int = R.layout.blue_fragment_crop
    override fun getVariableId(): Int = 4

    override val trackingName: String = "Crop screen"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observation is bound to the view lifecycle, so events stop reaching this fragment once
        // its view is destroyed.
        viewModel.cropEvents.observe(viewLifecycleOwner, ObserverDispatcher(this))
        val model = viewModel
        // Uses the cached image when there is one, otherwise loads the temporary document.
        val cachedImage = model.imageCache.get()
        if (cachedImage != null) {
            model.cropEvents.setEvent(
                CropState.PictureLoaded(
                    model.fileProvider.loadScaledBitmap(
                        cachedImage.content,
                        Resources.getSystem().displayMetrics.heightPixels + ImagePadding.EXTRA_HEIGHT
                    )
                )
            )
        } else {
            val documentRepository = model.documentRepository
            val contentType = ContentType.IMAGE_JPEG.contentType
            // If the Maybe ends empty or with an error, CropLoadObserver does nothing, and the
            // screen gets no picture.
            documentRepository.getTempDocument(contentType).observeOn(model.getMainScheduler()).subscribe(CropLoadObserver(model))
        }
    }
}
