package app.senddoc

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.core.content.ContextCompat
import app.callbacks.DispatchRunnable
import com.torrinex.blue.main.MainAppActivity
import com.torrinex.blue.expense.R

/**
 * Shown over the details screen once a document has been sent (no EXTRA_ERROR_MESSAGE) or kept for
 * a later send (the message says why). It opens as a circle growing from EXTRA_REVEAL_CENTER_X/Y,
 * the send button's centre; a tap, or a short wait, closes the details screen with RESULT_OK so the
 * screen that opened it refreshes. In the main screen it goes back instead (DispatchRunnable kind
 * 22): to the camera, or with RESULT_OK to a partner app that opened the main screen.
 */
class SendDocMessageFragment : Fragment() {

    private val closeScreen = Runnable { finishWithResult() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.blue_fragment_send_doc_message, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val message = arguments?.getString("EXTRA_ERROR_MESSAGE")
        val messageView = view.findViewById<TextView>(R.id.send_doc_message)
        messageView.text = message ?: getString(R.string.torrinex_blue_document_sent)
        view.setBackgroundColor(ContextCompat.getColor(requireContext(),
            if (message == null) R.color.nc_blue_button_default else R.color.nc_red_button_default))
        view.setOnClickListener { finishWithResult() }
        view.post { reveal(view) }
        view.postDelayed(closeScreen, CLOSE_DELAY_MS)
    }

    override fun onDestroyView() {
        view?.removeCallbacks(closeScreen)
        super.onDestroyView()
    }

    private fun reveal(view: View) {
        if (!view.isAttachedToWindow) return
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val centerX = (arguments?.getInt("EXTRA_REVEAL_CENTER_X", view.width / 2) ?: view.width / 2) - location[0]
        val centerY = (arguments?.getInt("EXTRA_REVEAL_CENTER_Y", view.height / 2) ?: view.height / 2) - location[1]
        val radius = Math.hypot(view.width.toDouble(), view.height.toDouble()).toFloat()
        ViewAnimationUtils.createCircularReveal(view, centerX, centerY, 0f, radius).apply {
            duration = REVEAL_DURATION_MS
        }.start()
    }

    private fun finishWithResult() {
        activity?.let {
            if (it is MainAppActivity) {
                DispatchRunnable(this).run()
            } else {
                it.setResult(Activity.RESULT_OK)
                it.finish()
            }
        }
    }

    /** The message of a sent document; null when the document was kept for a later send. */
    fun getSentPhoto(): String? =
        if (arguments?.getString("EXTRA_ERROR_MESSAGE") == null) getString(R.string.torrinex_blue_document_sent) else null

    companion object {
        private const val REVEAL_DURATION_MS = 400L
        private const val CLOSE_DELAY_MS = 2000L
    }
}
