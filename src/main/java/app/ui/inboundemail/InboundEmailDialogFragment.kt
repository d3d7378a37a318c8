package app.ui.inboundemail

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import com.torrinex.blue.expense.R
import com.torrinex.blue.settings.inboundemail.InboundEmailViewModel

class InboundEmailDialogFragment : HiltPreferenceFragment() {

    val emailViewModel: InboundEmailViewModel by viewModels()

    override fun onDialogClosed(positiveResult: Boolean) {
    }

    /**
     * Builds an AlertDialog with a Cancel and a Copy button, or falls back to the default dialog
     * when no activity is attached.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val hostActivity = activity
        return if (hostActivity != null) {
            // LiveData observers are bound to this fragment's lifecycle, not the host activity's.
            with(emailViewModel) {
                // Observer index 0 handles the email result and index 1 handles errors; the
                // indices tell the observers apart.
                emailState.observe(this@InboundEmailDialogFragment, PreferenceEventObserver(this@InboundEmailDialogFragment, 0))
                countState.observe(this@InboundEmailDialogFragment, PreferenceEventObserver(this@InboundEmailDialogFragment, 1))
            }
            val builder = AlertDialog.Builder(hostActivity)
            with(builder) {
                setTitle(R.string.torrinex_blue_email_dialog_title)
                setMessage(R.string.torrinex_blue_inbound_email_explanation)
                // The fragment is the listener for both buttons, so every click is routed to
                // onClick below.
                setNegativeButton(android.R.string.cancel, this@InboundEmailDialogFragment)
                setPositiveButton(android.R.string.copy, this@InboundEmailDialogFragment)
            }
            builder.create()
        } else {
            super.onCreateDialog(savedInstanceState)
        }
    }

    /**
     * Appends the address to the explanation in the dialog's message view; does nothing if the
     * dialog or its message view is not present yet.
     */
    fun showInboundEmail(emailAddress: String?) {
        dialog?.findViewById<TextView>(android.R.id.message)?.let {
            val viewText = String.format(
                ENDLINES,
                resources.getString(R.string.torrinex_blue_inbound_email_explanation),
                emailAddress
            )
            it.text = viewText
            // The summary comes from the view model's inboundEmail, not from the argument.
            preference.summary = emailViewModel.inboundEmail
        }
    }

    override fun onStart() {
        super.onStart()
        // Verify no email is currently in the view model.
        if (TextUtils.isEmpty(emailViewModel.inboundEmail)) {
            val model = emailViewModel
            // InboundEmailCallback saves the fetched address into the view model and sets
            // emailState, which the observer registered in onCreateDialog then handles.
            model.inboundEmailRepository.getEmailsFlow().observeOn(model.getMainScheduler()).subscribe(InboundEmailCallback(model))
        } else {
            showInboundEmail(emailViewModel.inboundEmail)
        }
    }

    /**
     * The superclass handler runs first, then only the positive button copies the address.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        super.onClick(dialog, which)
        if (which == DialogInterface.BUTTON_POSITIVE) {
            context?.let {
                val clipboard = it.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The address is passed both as the clip label and as the copied text.
                clipboard.setPrimaryClip(
                    ClipData.newPlainText(emailViewModel.inboundEmail, emailViewModel.inboundEmail)
                )
                Toast.makeText(it, R.string.message_inbound_email_copy_success, Toast.LENGTH_SHORT).show()
            }
        }
    }

    companion object {
        const val NO_RESULT = 0

        /**
         * Two %n produce an empty line between the explanation and the address.
         */
        private const val ENDLINES = "%s%n%n%s"
    }
}
