/*
 * Holds one row of the file picker list. It finds the icon and the two text views once in the
 * constructor. On each bind it fills them from a FileViewModel and passes a row click to the
 * listener together with that model.
 */
package com.alreto.aimprosoftchat.utils.view.picker;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.adapters.viewholders.BaseViewHolder;
import com.alreto.aimprosoftchat.utils.view.picker.viewmodel.FileViewModel;

public class FilePickerItemHolder extends BaseViewHolder<FileViewModel, FilePickerListAdapter.OnFileItemClickListener> {

    ImageView ivFileType;
    TextView tvPrimaryText;
    TextView tvSecondaryText;

    public FilePickerItemHolder(View itemView) {
        super(itemView);

        ivFileType = (ImageView) itemView.findViewById(R.id.iv_file_image_type);
        tvPrimaryText = (TextView) itemView.findViewById(R.id.tv_file_primary_text);
        tvSecondaryText = (TextView) itemView.findViewById(R.id.tv_file_secondary_text);
    }

    @Override
    public void onBind(FileViewModel model, FilePickerListAdapter.OnFileItemClickListener listener) {
        // A click listener is attached only when one is given; each such bind replaces the row's
        // earlier listener, so a reused row reports its new model.
        if (listener != null) {
            itemView.setOnClickListener(v -> listener.onFileClick(model));
        }

        ivFileType.setImageResource(model.getIconResource());
        tvPrimaryText.setText(model.getPrimaryText());
        tvSecondaryText.setText(model.getSecondaryText());
    }
}
