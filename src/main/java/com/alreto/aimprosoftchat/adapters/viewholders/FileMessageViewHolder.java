/*
 * Binds a file-attachment message row on top of the base message binding. bind first runs the base
 * bind, then fills icon, name and size from the model and its MessageEntity, and hides the
 * collapse toggle. Tapping the icon runs whatever listener setOnItemClickListener stored before
 * bind, tapping name or size runs the inherited detailClickListener, and a long press on any of
 * the three runs longClickListener. Subclasses such as ImageFileViewHolder call this bind and then
 * add their own views.
 */
package com.alreto.aimprosoftchat.adapters.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.mvp.models.MessageEntity;
import com.alreto.aimprosoftchat.mvp.models.MessageListViewModel;

import java.util.List;

public class FileMessageViewHolder extends BaseItemMessageViewHolder {

    LinearLayout fileRoot;
    ImageView fileIcon;
    TextView fileName;
    TextView fileSize;
    ImageView collapsedIcon;
    LinearLayout extraFileData;

    private View.OnClickListener onItemClickListener;

    public FileMessageViewHolder(View itemView) {
        super(itemView);
        fileRoot = itemView.findViewById(R.id.fileRoot);
        fileIcon = itemView.findViewById(R.id.file_preview_icon);
        fileName = itemView.findViewById(R.id.file_preview_text);
        fileSize = itemView.findViewById(R.id.file_preview_size_info);
        collapsedIcon = itemView.findViewById(R.id.collapsedIcon);
        extraFileData = itemView.findViewById(R.id.extraFileData);
    }

    @Override
    public void bind(MessageListViewModel messageModel, List<Object> payloads) {
        super.bind(messageModel, payloads);
        MessageEntity historyView = messageModel.getHistoryView();

        setBorderedBackground(fileRoot);
        // Hidden on every bind so a recycled row never keeps the toggle; a subclass that has a
        // preview shows it again after super.bind.
        collapsedIcon.setVisibility(View.GONE);
        fileIcon.setImageResource(messageModel.getFileIconResource());
        fileName.setText(historyView.getFileName());
        fileSize.setText(messageModel.getFileSizeText());

        // The listener is read at bind time, so it must be set before bind; if none was set, the
        // icon gets null here.
        fileIcon.setOnClickListener(getOnItemClickListener());
        fileIcon.setOnLongClickListener(longClickListener);

        fileName.setOnClickListener(detailClickListener);
        fileName.setOnLongClickListener(longClickListener);

        fileSize.setOnClickListener(detailClickListener);
        fileSize.setOnLongClickListener(longClickListener);
    }

    public View.OnClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    /**
     * Takes effect only on the next bind, because bind copies the listener onto the icon view.
     */
    public void setOnItemClickListener(View.OnClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
