/*
 * Bottom panel of the message bar that hosts three switchable panes, an emoji keyboard, a gallery
 * picker and an attachment panel, and shows file upload progress. init inflates the layout into
 * this view and registers the panes with the parent FuncLayout under keys 1 to 3. Upload state is
 * kept here: the total file count, the attachment name and icon, the progress bar and the counter
 * text. hideUploadingProgress resets all of it, together with the gallery selection.
 */
package com.alreto.aimprosoftchat.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.databinding.LayoutMessageBarBottomPanelBinding;
import com.alreto.aimprosoftchat.utils.FileTypeUtils;
import com.alreto.aimprosoftchat.utils.ResourceUtils;
import com.alreto.aimprosoftchat.utils.StringUtils;
import com.alreto.aimprosoftchat.views.gallery.KeyboardGalleryAdapter;
import com.alreto.aimprosoftchat.views.messagebar.FuncLayout;

import java.io.File;
import java.util.List;

import org.apache.commons.io.FilenameUtils;

public class MessageBarBottomPanel extends FuncLayout {
    /**
     * Keys under which init registers each pane with FuncLayout.
     */
    public static final int EMOJI_FUNC_KEY = 1;
    public static final int GALLERY_FUNC_KEY = 2;
    public static final int ATTACHMENT_FUNC_KEY = 3;
    /**
     * Limits passed to StringUtils.ellipsize in setAttachment to shorten long attachment names.
     */
    private static final int MAX_ATTACHMENT_NAME_LENGTH = 15;
    private static final int ATTACHMENT_START_CHARS_COUNT = 10;
    private static final int ATTACHMENT_END_CHARS_COUNT = 7;

    private LayoutMessageBarBottomPanelBinding binding;
    private ResourceUtils resourceUtils;
    /**
     * Zero until set; updateUploadingProgressMessage reads it and hideUploadingProgress sets it
     * back to 0.
     */
    private int totalCountFilesToUpload;

    public MessageBarBottomPanel(Context context) {
        this(context, null);
    }

    public MessageBarBottomPanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageBarBottomPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    public LayoutMessageBarBottomPanelBinding getBinding() {
        return binding;
    }

    private void init(Context context) {
        // Inflated with attachToRoot true, so the panes become children of this panel before they
        // are registered below.
        binding = LayoutMessageBarBottomPanelBinding.inflate(LayoutInflater.from(context), this, true);
        resourceUtils = new ResourceUtils(context);

        addFuncView(EMOJI_FUNC_KEY, binding.emojiKeyboardView);
        addFuncView(GALLERY_FUNC_KEY, binding.galleryKeyboardView);
        addFuncView(ATTACHMENT_FUNC_KEY, binding.attachmentPanel);
    }

    public void setTotalCountFilesToUpload(int totalCountFilesToUpload) {
        this.totalCountFilesToUpload = totalCountFilesToUpload;
    }

    public void updateUploadingProgressMessage(int countFilesToUpload) {
        // The counter appears only when the batch has more than one file. For example, total 3 and
        // count 2 passes the plural resource with 2, then 2 and 3.
        if (totalCountFilesToUpload > 1) {
            binding.tvUploadingProgressCount.setVisibility(View.VISIBLE);
            binding.tvUploadingProgressCount.setText(resourceUtils.getQuantityString(R.plurals.uploading_files_count_plural,
                    countFilesToUpload, countFilesToUpload, totalCountFilesToUpload));
        } else {
            // For one file, or before a total is set, the counter is INVISIBLE rather than GONE,
            // so it keeps its space in the layout.
            binding.tvUploadingProgressCount.setVisibility(View.INVISIBLE);
        }
    }

    public void setOnSmileSelectedListener(KeyboardSmileView.OnSmileSelectedListener onSmileSelectedListener) {
        binding.emojiKeyboardView.setOnSmileSelectedListener(onSmileSelectedListener);
    }

    public void setGallerySelectionChangeListener(KeyboardGalleryAdapter.GallerySelectionChangeListener listener) {
        binding.galleryKeyboardView.setGallerySelectionChangeListener(listener);
    }

    public void setAttachment(File file) {
        // Only the last path segment is used, both to choose the file-type icon and, shortened, as
        // the displayed name.
        String fileName = FilenameUtils.getName(file.getAbsolutePath());
        FileTypeUtils.FileType fileType = FileTypeUtils.getFileType(fileName);
        String abbreviatedText = StringUtils.ellipsize(fileName, MAX_ATTACHMENT_NAME_LENGTH, ATTACHMENT_START_CHARS_COUNT, ATTACHMENT_END_CHARS_COUNT);

        // Progress is reset before the bar is shown, so a value from an earlier upload never
        // appears for the new file.
        resetProgress();
        binding.fileUploadProgress.setVisibility(View.VISIBLE);
        binding.ivFileType.setImageResource(fileType.getIcon());
        binding.tvAttachmentName.setText(abbreviatedText);
    }

    public List<File> getSelectedGalleryImages() {
        return binding.galleryKeyboardView.getSelectedGalleryImages();
    }

    public void hideUploadingProgress() {
        // Clears the name, icon, retry button and progress, hiding the bar entirely with GONE;
        // zeroing the total keeps the counter hidden until a new total is set.
        binding.tvAttachmentName.setText("");
        binding.ivFileType.setImageDrawable(null);
        binding.ivRetryUploading.setVisibility(View.INVISIBLE);
        resetProgress();
        binding.fileUploadProgress.setVisibility(View.GONE);
        totalCountFilesToUpload = 0;
        binding.tvUploadingProgressCount.setVisibility(View.INVISIBLE);
        clearGallerySelection();
    }

    public void hideEmojiKeyboard() {
        binding.emojiKeyboardView.setVisibility(View.GONE);
    }

    public void showEmojiKeyboard() {
        binding.emojiKeyboardView.setVisibility(View.VISIBLE);
    }

    public void hideGalleryKeyboard() {
        binding.galleryKeyboardView.setVisibility(View.GONE);
    }

    public void showGalleryKeyboard() {
        binding.galleryKeyboardView.setVisibility(View.VISIBLE);
    }

    public void clearGallerySelection() {
        binding.galleryKeyboardView.clearSelection();
    }

    public void loadGalleryData() {
        binding.galleryKeyboardView.loadGalleryData();
    }

    public void updateProgress(int progress) {
        // Upload progress goes into the bar's secondary progress track, which resetProgress sets
        // back to 0.
        binding.fileUploadProgress.setSecondaryProgress(progress);
    }

    public void resetProgress() {
        binding.fileUploadProgress.setSecondaryProgress(0);
    }
}
