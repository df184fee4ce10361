package com.alreto.aimprosoftchat.fragments.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

import com.alreto.aimprosoftchat.R

class NoLongerAvailableDialog(private val dialogInfo: DialogInfo, val onClick: () -> Unit) : DialogFragment() {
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

        dialogTitle.text = dialogInfo.description
        dialogConfirm.text = dialogInfo.buttonText

        // Back presses and outside touches don't close the dialog, so the OK button is how the
        // user leaves and onClick runs.
        isCancelable = false

        return dialog
    }

    private fun onOkButtonClicked() {
        // The callback runs before dismiss, while the dialog is still shown.
        onClick()
        dismiss()
    }

    private val lifecycleActivity: FragmentActivity?
        get() = activity

    data class DialogInfo(val description: String, val buttonText: String)
}
