/*
 * Shows a preview image once the fragment's view exists. The PreviewViewModel is obtained lazily,
 * and the host activity must implement FragmentNavigator or attach fails. In onViewCreated the
 * fragment starts observing previewEvents before any picture is produced. The picture then comes
 * either synchronously from a payload the image repository already holds, or asynchronously from a
 * temporary JPEG document handled by PreviewObserver. Both paths end in a PictureLoadedEvent.
 */
package app.base.fragment

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.callbacks.ObserverDispatcher
import app.injection2.IntegrationFragmentFactory
import app.switchmap.ImagePadding
import fragmenthost.FragmentNavigator as ChangeSharedElementFragment
import app.databinding.AbstractPreviewBinding
import com.torrinex.blue.camera.preview.PreviewViewModel
import invoice.ContentType

class PreviewFragment : InjectableFragment<AbstractPreviewBinding, PreviewViewModel>() {
    lateinit var listener: ChangeSharedElementFragment
    /**
     * Created on first access and scoped to this fragment by viewModels(), so it survives
     * configuration changes.
     */
    private val viewModelProvider: Lazy<PreviewViewModel> = viewModels()

    lateinit var cameraSettings: IntegrationFragmentFactory

    public override val viewModel: PreviewViewModel get() = viewModelProvider.value

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host that does not implement the navigator fails attach with a ClassCastException
            // naming the activity, instead of failing later when the listener is first used.
            listener = activity as ChangeSharedElementFragment
        } catch (exception: ClassCastException) {
            println(exception)
            throw ClassCastException("$activity must implement ChangeFragment interface.")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Opts this fragment into the activity's options menu callbacks.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = this.viewModel
        // Bound to viewLifecycleOwner, so observation stops when the view is destroyed even if the
        // fragment lives on; registered before either branch below emits.
        viewModel.previewEvents.observe(viewLifecycleOwner, ObserverDispatcher(this))
        val imagePayload = viewModel.imageRepository.payload

        // A payload already in memory takes the synchronous path; otherwise the temporary document
        // is fetched asynchronously.
        if (imagePayload != null) {
            // The decode height is the full display height plus ImagePadding.PADDING, because
            // Resources.getSystem() reports the whole display rather than this window.
            viewModel.previewEvents.postEvent(
                PreviewEvent.PictureLoadedEvent(
                    viewModel.fileProvider.loadBitmap(
                        imagePayload.content,
                        Resources.getSystem().displayMetrics.heightPixels + ImagePadding.PADDING,
                    ),
                ),
            )
        } else {
            // PreviewObserver hands the subscription's disposable to the view model, which ties
            // the request to the view model rather than to the view.
            viewModel.previewRepository.getTempDocument(ContentType.IMAGE_JPEG.contentType)
                .subscribe(PreviewObserver(viewModel))
        }
    }

    override fun getLayoutId(): Int {
        return com.torrinex.blue.expense.R.layout.blue_fragment_preview
    }

    override fun getVariableId(): Int {
        return 4
    }

    override val trackingName: String
        get() = "Preview screen"

    companion object {
        const val DEFAULT_ARG = 0
    }
}
