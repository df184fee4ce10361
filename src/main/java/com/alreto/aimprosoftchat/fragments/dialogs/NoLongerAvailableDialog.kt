package com.alreto.aimprosoftchat.fragments.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

import com.alreto.aimprosoftchat.R

/**
 * Made through newInstance: the texts travel in the arguments and the OK action is the host activity's, so the
 * framework can make the dialog anew (a rotation, a process restore) and its OK still acts.
 */
class NoLongerAvailableDialog : DialogFragment() {
    lateinit var dialogTitle : TextView
    lateinit var dialogConfirm : TextView

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        super.onCreateDialog(savedInstanceState)

        val alertDialogBuilder = AlertDialog.Builder(lifecycleActivity)
        // This throws if the fragment has no activity when the dialog is created.
        val inflater = lifecycleActivity!!.layoutInflater
        val alertDialogView = inflater.inflate(R.layout.dialog_no_longer_available, null)
        alertDialogBuilder.setView(alertDialogView)

        val dialog = alertDialogBuilder.create()

        dialogTitle =
            alertDialogView.findViewById<TextView>(R.id.description_no_longer_available_text)!!
        dialogConfirm =
            alertDialogView.findViewById<TextView>(R.id.no_longer_available_dialog_ok_button)!!

        dialogConfirm.setOnClickListener { onOkButtonClicked() }

        dialogTitle.text = requireArguments().getString(DESCRIPTION_KEY)
        dialogConfirm.text = requireArguments().getString(BUTTON_TEXT_KEY)

        // Back presses and outside touches don't close the dialog, so the OK button is how the
        // user leaves and the host's action runs.
        isCancelable = false

        return dialog
    }

    private fun onOkButtonClicked() {
        // The callback runs before dismiss, while the dialog is still shown. The host activity must
        // implement OnConfirmListener; the cast fails otherwise.
        (lifecycleActivity as OnConfirmListener).onNoLongerAvailableConfirmed(requireArguments().getBoolean(ROOM_KEY))
        dismiss()
    }

    private val lifecycleActivity: FragmentActivity?
        get() = activity

    data class DialogInfo(val description: String, val buttonText: String)

    interface OnConfirmListener {
        /** OK was tapped on the notice for a room (isRoom) or for a message. */
        fun onNoLongerAvailableConfirmed(isRoom: Boolean)
    }

    companion object {
        private const val DESCRIPTION_KEY = "description"
        private const val BUTTON_TEXT_KEY = "buttonText"
        private const val ROOM_KEY = "room"

        @JvmStatic
        fun newInstance(dialogInfo: DialogInfo, isRoom: Boolean): NoLongerAvailableDialog {
            val dialog = NoLongerAvailableDialog()
            val arguments = Bundle()
            arguments.putString(DESCRIPTION_KEY, dialogInfo.description)
            arguments.putString(BUTTON_TEXT_KEY, dialogInfo.buttonText)
            arguments.putBoolean(ROOM_KEY, isRoom)
            dialog.arguments = arguments
            return dialog
        }
    }
}
