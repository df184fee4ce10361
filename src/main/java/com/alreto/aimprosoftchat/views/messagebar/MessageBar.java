/*
 * An Android chat input bar that pairs a text field with a bottom panel, switching between the
 * soft keyboard, an emoji panel, a gallery picker and an attachment or camera panel. Four text
 * watchers and the mode checkbox handlers keep the Send button in line with isValid(), which
 * checks the panel's current function key. Text, gallery images and files go out through
 * MessageBarCallback. Files wait in UploadingQueueHelper, which calls back onUploadNextFile for
 * each file and onUploadingCompleted(boolean) at the end. The isMessageEditing flag and historyObj
 * carry an edit session from editMessage through sendMessage to cancelEditMode. Most paths call
 * the callback directly, so setMessageBarCallback must run before the user sends or switches
 * modes.
 */
package com.alreto.aimprosoftchat.views.messagebar;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.databinding.LayoutMessageBarBottomPanelBinding;
import com.alreto.aimprosoftchat.databinding.ViewMessageBarBinding;
import com.alreto.aimprosoftchat.mvp.models.MessageEntity;
import com.alreto.aimprosoftchat.mvp.models.ToggleReaction;
import com.alreto.aimprosoftchat.utils.ResourceUtils;
import com.alreto.aimprosoftchat.utils.StringUtils;
import com.alreto.aimprosoftchat.views.AbstractTextWatcher;
import com.alreto.aimprosoftchat.views.CenteredIconCheckbox;
import com.alreto.aimprosoftchat.views.KeyboardSmileView;
import com.alreto.aimprosoftchat.views.MessageBarEditText;
import com.alreto.aimprosoftchat.views.ext.ViewGroupExt;
import com.alreto.aimprosoftchat.views.gallery.KeyboardGalleryAdapter;
import com.alreto.aimprosoftchat.views.messagebar.util.IUploadingQueueTracker;
import com.alreto.aimprosoftchat.views.messagebar.util.UploadingQueueHelper;

import java.io.File;
import java.util.List;

import org.apache.commons.io.FilenameUtils;

public class MessageBar extends AutoHeightLayout implements
        FuncLayout.OnFuncChangeListener,
        IUploadingQueueTracker,
        KeyboardSmileView.OnSmileSelectedListener,
        KeyboardGalleryAdapter.GallerySelectionChangeListener,
        MessageBarEditText.OnBackKeyClickListener,
        Suggestible {
    /**
     * Hard upper limit on text length: in keyboard and emoji modes isValid turns Send off above
     * it, so 2000 characters pass and 2001 do not.
     */
    private static final int MESSAGE_MAX_SYMBOLS_COUNT = 2000;
    /**
     * From this length on, a live counter is shown: at 1800 characters the warning view shows the
     * template filled with 1800, and below that the view is GONE.
     */
    private static final int MESSAGE_SYMBOL_COUNT_WARNING = 1800;

    /**
     * Receives sends, edits, drafts, upload events and scroll requests; it is set only through
     * setMessageBarCallback.
     */
    private MessageBarCallback messageBarCallback;
    private ResourceUtils resourceUtils;
    /**
     * Holds the files waiting to upload; it is built with this view as its tracker, so it reports
     * back through onUploadNextFile and onUploadingCompleted(boolean).
     */
    private UploadingQueueHelper uploadingQueueHelper;
    /**
     * Used by editMessage to open the keyboard 100 ms later; a no-argument Handler binds to the
     * Looper of the thread that runs init.
     */
    private Handler handler;

    private ViewMessageBarBinding binding;
    private LayoutMessageBarBottomPanelBinding panelBinding;

    /**
     * Read once in init; reset re-enables the camera checkbox only when the device reports a
     * camera feature.
     */
    private boolean cameraSupported;
    /**
     * Last count reported by the gallery adapter; isValid uses it in gallery mode, and it drops to
     * zero when the gallery selection or an upload is reset.
     */
    private int selectedImagesInGalleryCount;
    /**
     * Set by disable and cleared by enable; while it is set, isValid always returns false and
     * reset does not re-enable the input.
     */
    private boolean messagingDisabled = false;
    /**
     * Set when onBackKeyClick has already handled a back press, so dispatchKeyEvent swallows that
     * same key once instead of resetting a second time.
     */
    private boolean dispatchKeyEventPreImeLock = false;

    /**
     * Loaded in init and passed to String.format with the current length as its only argument.
     */
    private String messageLengthWarningTemplate;

    /**
     * The message being edited: editMessage stores it, sendMessage writes the new text into it and
     * passes it on, and deleteEditMessage hands it to the callback.
     */
    private MessageEntity historyObj;
    /**
     * True during an edit session; it stops draft saving, makes scrollToLastItem scroll to the
     * edited item, and keeps Send valid in keyboard and emoji modes even when the text is empty.
     */
    private boolean isMessageEditing;

    private final TextWatcher messageLengthTextWatcher = new AbstractTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            int msgLength = s.length();
            if (msgLength >= MESSAGE_SYMBOL_COUNT_WARNING) {
                binding.messageLengthWarningView.setVisibility(VISIBLE);
                binding.messageLengthWarningView.setText(String.format(messageLengthWarningTemplate, msgLength));
            } else {
                binding.messageLengthWarningView.setVisibility(GONE);
            }
        }
    };

    /**
     * Runs on every text change so the Send button always follows isValid for the current mode.
     */
    private final TextWatcher messageBarInputValidWatcher = new AbstractTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            binding.messageBarSend.setEnabled(isValid());
        }
    };

    /**
     * Clears the error that sendMessage sets for blank input as soon as the text changes. After
     * the change it saves a draft only outside edit mode and only when the panel is in
     * keyboard-only state, so text loaded by editMessage never replaces the draft.
     */
    private final TextWatcher messageBarInputTextWatcher = new AbstractTextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            binding.messageBarInput.setError(null);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            binding.messageBarInput.setError(null);
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (!isMessageEditing && isInTextMode() && messageBarCallback != null) {
                messageBarCallback.changeMessageDraft(s.toString());
            }
        }
    };

    /**
     * Reports typing only for non-empty text, so clearing the field after a send does not count as
     * typing.
     */
    private final TextWatcher userIsTypingTextWatcher = new AbstractTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (messageBarCallback != null && !StringUtils.isEmpty(s)) {
                messageBarCallback.onUserTyping();
            }
        }
    };

    public MessageBar(Context context) {
        this(context, null);
    }

    public MessageBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors pass null attributes and a zero style to this one; the bar is
     * fully usable only after init has inflated and wired it.
     */
    public MessageBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Resets only when the keyboard is up or the panel is in keyboard-only state; an open emoji,
     * gallery or attachment panel with the keyboard down stays as it is.
     */
    public void dismissAll() {
        if (binding.messageBarBottomPanel.isOnlyShowSoftKeyboard() || isSoftKeyboardShown()) {
            reset();
        }
    }

    /**
     * Clears the text and locks the input and all mode buttons; the flag keeps later isValid calls
     * returning false until enable runs.
     */
    public void disable() {
        binding.messageBarSend.setEnabled(false);
        binding.messageBarInput.setText("");
        binding.messageBarInput.setEnabled(false);
        ViewGroupExt.disable(binding.messageBarModesContainer);
        messagingDisabled = true;
    }

    /**
     * The flag is cleared before isValid runs, so Send at once reflects the text that is already
     * in the field.
     */
    public void enable() {
        ViewGroupExt.enable(binding.messageBarModesContainer);
        messagingDisabled = false;
        binding.messageBarInput.setEnabled(true);
        binding.messageBarSend.setEnabled(isValid());
        ViewGroupExt.enable(binding.messageBarModesContainer);
    }

    public boolean isDisabled() {
        return messagingDisabled;
    }

    public void showKeyboard() {
        MessageBarKeyboardUtils.openSoftKeyboard(binding.messageBarInput);
    }

    /**
     * A null draft is ignored. setText fires the watchers, so in keyboard-only state the draft is
     * reported back through changeMessageDraft; the cursor then goes to the end.
     */
    public void setMessageDraft(final String draft) {
        if (draft != null) {
            binding.messageBarInput.setText(draft);
            binding.messageBarInput.setSelection(draft.length());
        }
    }

    public void setMessageHint(final String hint) {
        if (hint != null) {
            binding.messageBarInput.setHint(hint);
        }
    }

    public EditText getMsgInputField(){
        return binding.messageBarInput;
    }

    /**
     * Inflates the layout into this view, takes the panel's inner binding, and registers the panel
     * listeners. The watchers run in registration order: typing, validity, length warning, then
     * draft. The containers get null click listeners, and the send and edit buttons are wired
     * last.
     */
    private void init() {
        binding = ViewMessageBarBinding.inflate(LayoutInflater.from(context), this, true);
        panelBinding = binding.messageBarBottomPanel.getBinding();
        resourceUtils = new ResourceUtils(getContext());
        uploadingQueueHelper = new UploadingQueueHelper(this);
        binding.messageBarBottomPanel.setOnSmileSelectedListener(this);
        binding.messageBarBottomPanel.setGallerySelectionChangeListener(this);
        binding.messageBarBottomPanel.setOnFuncChangeListener(this);
        messageLengthWarningTemplate = resourceUtils.getString(R.string.message_length_warning);
        cameraSupported = getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
        binding.messageBarInput.addTextChangedListener(userIsTypingTextWatcher);
        binding.messageBarInput.addTextChangedListener(messageBarInputValidWatcher);
        binding.messageBarInput.addTextChangedListener(messageLengthTextWatcher);
        binding.messageBarInput.addTextChangedListener(messageBarInputTextWatcher);
        handler = new Handler();
        binding.messageBarInput.setOnBackKeyClickListener(this);
        enableMessageInput();
        disableClick(binding.messageBarModesContainer);
        disableClick(binding.messageBarDelimiter);
        disableClick(binding.messageBarInputContainer);
        disableClick(binding.flSendButtonContainer);
        panelBinding.ivCancelUploading.setOnClickListener(v -> onCancelUploadingClick());
        panelBinding.ivRetryUploading.setOnClickListener(v -> onRetryUploadingClick());
        // Both Send and Edit go through sendMessage, which tells the two apart by
        // isMessageEditing.
        binding.messageBarSend.setOnClickListener(v -> onSendClick());
        binding.messageBarEdit.setOnClickListener(v -> onSendClick());
        setItemsBarCheckListeners();
    }

    /**
     * Each mode checkbox has its own handler, and each handler unchecks the other boxes, so at
     * most one mode stays checked.
     */
    private void setItemsBarCheckListeners() {
        binding.cbGalleryMode.setOnCheckedChangeListener((buttonView, isChecked) -> {
            onGalleryModeStateChanged(isChecked);
        });
        binding.cbSmilesMode.setOnCheckedChangeListener((buttonView, isChecked) ->
                onSmileModeStateChanged(isChecked));
        binding.cbAttachmentMode.setOnCheckedChangeListener((buttonView, isChecked) ->
                onAttachmentModeStateChanged(isChecked));
        binding.cbCameraMode.setOnCheckedChangeListener((buttonView, isChecked) ->
                onCameraModeStateChanged(isChecked));
    }

    /**
     * View.setOnClickListener makes a view clickable even when the listener is null, so these
     * containers absorb taps without acting on them.
     */
    private void disableClick(View view) {
        view.setOnClickListener(null);
    }

    /**
     * The height is stored only when it exceeds the attachment panel height, and
     * getSoftKeyboardHeight later sizes the emoji and gallery panels from it; for example, a 150
     * px report against a 200 px attachment panel is not stored. Onset of the keyboard then clears
     * the gallery selection and reports key MIN_VALUE, which unchecks all mode boxes.
     */
    @Override
    public void onSoftKeyboardShown(int softKeyboardHeight) {
        super.onSoftKeyboardShown(softKeyboardHeight);
        if (softKeyboardHeight > getAttachmentPanelHeight()) {
            MessageBarKeyboardUtils.setSoftKeyboardHeight(context, softKeyboardHeight);
        }
        resetGallerySelection();
        binding.messageBarBottomPanel.changeVisibility(true);
        onFuncChange(Integer.MIN_VALUE);
    }

    /**
     * Only the keyboard-only state is reset, so an emoji or gallery panel that has taken the
     * keyboard's place stays open.
     */
    @Override
    public void onSoftKeyboardClosed() {
        super.onSoftKeyboardClosed();
        if (binding.messageBarBottomPanel.isOnlyShowSoftKeyboard()) {
            reset();
        }
    }

    /**
     * Acts only when key 2 is current (the key the gallery checkbox toggles): it hides the badge,
     * zeroes the count and clears the adapter's selection.
     */
    private void resetGallerySelection() {
        if (binding.messageBarBottomPanel.getCurrentFuncKey() == 2) {
            hideGallerySelectionCount();
            selectedImagesInGalleryCount = 0;
            binding.messageBarBottomPanel.clearGallerySelection();
        }
    }

    /**
     * If the attachment box was checked, unchecking it runs its hide handler. The callback then
     * stops the upload, progress is reset, and cancelAttachmentMode(true) clears the queue and the
     * text through onUploadingCompleted(true).
     */
    void onCancelUploadingClick() {
        binding.cbAttachmentMode.setChecked(false);
        messageBarCallback.cancelUploading();
        binding.messageBarBottomPanel.resetProgress();
        cancelAttachmentMode(true);
    }

    /**
     * Asks the queue for its next file again; in this class files leave the helper only through
     * remove in onUploadingCompleted(File) or through clear.
     */
    void onRetryUploadingClick() {
        sendAttachment();
    }

    void onSendClick() {
        sendMessage();
    }


    @Override
    public void onSoftKeyboardHeightChanged(int softKeyboardHeight) {
        binding.messageBarBottomPanel.updateHeight(softKeyboardHeight);
    }

    /**
     * Send is hidden and retry stays disabled until showRetryButton runs after a failure.
     */
    public void onUploadingStarted() {
        binding.messageBarSend.setVisibility(View.GONE);
        panelBinding.fileUploadProgress.setVisibility(VISIBLE);
        panelBinding.ivRetryUploading.setEnabled(false);
    }

    /**
     * The order matters: the finished file is removed and counted before the helper is asked for
     * the next one, and the helper then calls onUploadNextFile or onUploadingCompleted(boolean).
     */
    public void onUploadingCompleted(File file) {
        uploadingQueueHelper.remove(file);
        uploadingQueueHelper.increaseUploadedFilesCount();
        uploadingQueueHelper.provideNextFileOrComplete();
    }

    public void showRetryButton() {
        panelBinding.fileUploadProgress.setSecondaryProgress(0);
        panelBinding.ivRetryUploading.setEnabled(true);
        panelBinding.ivRetryUploading.setVisibility(VISIBLE);
    }

    public void setMessageBarCallback(MessageBarCallback messageBarCallback) {
        this.messageBarCallback = messageBarCallback;
    }

    /**
     * Leaves gallery or attachment mode and swaps Send for Edit. The flag is set before the text
     * is replaced, so the draft watcher ignores the loaded text. If the keyboard is hidden, the
     * switch to key MIN_VALUE is posted 100 ms later.
     */
    public void editMessage(MessageEntity message) {
        historyObj = message;
        setEditMode();
        Editable editable = binding.messageBarInput.getText();
        String messageContent = message.getMessage();
        isMessageEditing = true;
        editable.clear();
        editable.append(messageContent);
        binding.messageBarInput.setSelection(editable.length());
        if (!isSoftKeyboardShown()) {
            handler.postDelayed(() -> toggleFunc(Integer.MIN_VALUE), 100);
        }
    }

    /**
     * Same as editMessage, but the switch to the keyboard key happens at once.
     */
    public void editMessageWithoutDelay(MessageEntity message) {
        historyObj = message;
        setEditMode();
        Editable editable = binding.messageBarInput.getText();
        String messageContent = message.getMessage();
        isMessageEditing = true;
        editable.clear();
        editable.append(messageContent);
        binding.messageBarInput.setSelection(editable.length());
        if (!isSoftKeyboardShown()) {
            toggleFunc(Integer.MIN_VALUE);
        }
    }

    public String getCurrentText() {
        return binding.messageBarInput.getText().toString();
    }

    /**
     * Chooses what Send means. It sends text when key 1 (emoji) is current, when the panel is
     * keyboard-only, or when the keyboard is shown. It sends the selected images when key 2 is
     * current and the keyboard is hidden. Anything else restarts the file queue. For example, with
     * the emoji panel open, the typed text is sent.
     */
    private void sendMessage() {
        int functionality = binding.messageBarBottomPanel.getCurrentFuncKey();
        if (1 == functionality ||
                binding.messageBarBottomPanel.isOnlyShowSoftKeyboard() || isSoftKeyboardShown()) {
            sendMessage(binding.messageBarInput.getText().toString());
        } else if (2 == functionality && !isSoftKeyboardShown()) {
            sendImages(binding.messageBarBottomPanel.getSelectedGalleryImages());
        } else {
            sendAttachment();
        }
    }

    public boolean isMessageEditing() {
        return isMessageEditing;
    }

    public void setMessageEditing(boolean messageEditing) {
        isMessageEditing = messageEditing;
    }

    /**
     * The pattern must match the whole string, so it accepts the empty string or whitespace only:
     * "  \n" counts as blank and " a " does not. In an edit, unchanged text just ends the edit,
     * new text is written into historyObj and sent to editMessage, and blank text asks for a
     * dialog. A new message is checked for blank text, then the field is cleared before
     * onSendMessage. Send is disabled afterwards, except on the blank-message path, which returns
     * early.
     */
    public void sendMessage(final String rawMessage) {
        if (isMessageEditing) {
            if (historyObj == null) {
                // When the edit was started without editMessage, the callback supplies the message
                // being edited.
                historyObj = messageBarCallback.getLastEditedMessage();
            }

            if (TextUtils.equals(historyObj.getMessage(), rawMessage)) {
                cancelEditMode();
                sendCallbackCancelEdit();
            } else if (!StringUtils.isEmpty(rawMessage)
                    && !rawMessage.matches("(\\s|\\n)*?")) {
                historyObj.setMessage(rawMessage);
                messageBarCallback.editMessage(historyObj);
                cancelEditMode();
                sendCallbackCancelEdit();
            } else {
                messageBarCallback.onShowEmptyEditMessageDialog();
            }
        } else {
            if (StringUtils.isEmpty(rawMessage) || rawMessage.matches("(\\s|\\n)*?")) {
                binding.messageBarInput.setText("");
                binding.messageBarInput.setError(context.getString(R.string.incorrect_message));
                return;
            }
            binding.messageBarInput.setText("");
            messageBarCallback.onSendMessage(rawMessage);
        }
        binding.messageBarSend.setEnabled(false);
    }

    private void sendAttachment() {
        uploadingQueueHelper.provideNextFileOrComplete();
    }

    /**
     * If key 3 is not current, the attachment panel is sized and shown first, so upload progress
     * has somewhere to appear; the file is then passed to the callback.
     */
    private void sendAttachment(File file) {
        if (binding.messageBarBottomPanel.getCurrentFuncKey() != 3) {
            showAttachmentPanel();
            toggleFunc(3);
        }
        showAttachmentData(file);
        messageBarCallback.onSendFile(file);
    }

    /**
     * Any typed text goes out first as its own message. Mode buttons stay locked for the upload,
     * and the panel is told the total count for its progress text before the queue is filled and
     * started.
     */
    private void sendImages(List<File> imagesLinks) {
        if (!TextUtils.isEmpty(binding.messageBarInput.getText())) {
            messageBarCallback.onSendMessage(binding.messageBarInput.getText().toString());
        }
        ViewGroupExt.disable(binding.messageBarModesContainer);
        binding.messageBarBottomPanel.setTotalCountFilesToUpload(imagesLinks.size());
        uploadingQueueHelper.addAll(imagesLinks);
        uploadingQueueHelper.provideNextFileOrComplete();
        hideGallerySelectionCount();
        enableMessageInput();
    }

    private void hideGallerySelectionCount() {
        binding.tvGallerySelectionCount.setVisibility(View.INVISIBLE);
        binding.tvGallerySelectionCount.setText("");
    }

    public void updateUploadingProgress(int progress) {
        binding.messageBarBottomPanel.updateProgress(progress);
    }

    /**
     * Does nothing outside edit mode; setText is skipped on empty text so the watchers do not fire
     * needlessly.
     */
    private void clearEditMode() {
        if (isMessageEditing) {
            isMessageEditing = false;
            if (binding.messageBarInput.getText().length() > 0) {
                binding.messageBarInput.setText("");
            }
        }
    }

    /**
     * Hands historyObj to the callback and ends edit mode by clearing the text and the flag.
     */
    public void deleteEditMessage() {
        messageBarCallback.onDeleteMessage(historyObj);
        binding.messageBarInput.setText("");
        isMessageEditing = false;
    }

    /**
     * Keys 1 and MIN_VALUE: editing is always valid; otherwise the text must be non-empty and at
     * most 2000 characters, because && binds tighter than ||. Key 2: typed text or at least one
     * selected image. Key 3: the queue is non-empty. Any other key gives false, and so does the
     * disabled state.
     */
    private boolean isValid() {
        boolean enableSendButton;

        int currentFuncKey = binding.messageBarBottomPanel.getCurrentFuncKey();
        switch (currentFuncKey) {
            case 1:
            case Integer.MIN_VALUE: {
                String currentContent = binding.messageBarInput.getText().toString();
                enableSendButton = isMessageEditing || !StringUtils.isEmpty(currentContent)
                        && currentContent.length() <= MESSAGE_MAX_SYMBOLS_COUNT;
                break;
            }
            case 2: {
                enableSendButton = !TextUtils.isEmpty(binding.messageBarInput.getText().toString())
                        || selectedImagesInGalleryCount > 0;
                break;
            }
            case 3: {
                enableSendButton = uploadingQueueHelper.hasData();
                break;
            }
            default: {
                enableSendButton = false;
                break;
            }
        }
        return enableSendButton && !messagingDisabled;
    }

    /**
     * The listener is removed before unchecking, so onAttachmentModeStateChanged does not run and
     * toggle the panel. It is reattached, and onUploadingCompleted then clears the queue and
     * resets the UI.
     */
    public void cancelAttachmentMode(boolean isMessageResetRequired) {
        binding.cbAttachmentMode.setOnCheckedChangeListener(null);
        binding.cbAttachmentMode.setChecked(false);
        binding.cbAttachmentMode.setOnCheckedChangeListener((buttonView, isChecked) ->
                onAttachmentModeStateChanged(isChecked));
        onUploadingCompleted(isMessageResetRequired);
    }

    /**
     * Unchecks the camera box in the same silent way, but keeps the typed text.
     */
    public void cancelPhotoMode() {
        binding.cbCameraMode.setOnCheckedChangeListener(null);
        binding.cbCameraMode.setChecked(false);
        binding.cbCameraMode.setOnCheckedChangeListener((buttonView, isChecked) ->
                onCameraModeStateChanged(isChecked));
        onUploadingCompleted(false);
    }

    public void enableMessageInput() {
        binding.messageBarInput.setEnabled(true);
        binding.messageBarInput.setFocusableInTouchMode(true);
        binding.messageBarInput.setFocusable(true);
    }

    public void requestFocusForInput() {
        binding.messageBarInput.requestFocus();
    }

    /**
     * Added watchers run after the four built-in ones, since TextView calls its listeners in the
     * order they were added.
     */
    public void setTextWatchers(TextWatcher... textWatchers) {
        for (TextWatcher textWatcher : textWatchers) {
            binding.messageBarInput.addTextChangedListener(textWatcher);
        }
    }

    /**
     * String.replaceAll reads searchedString as a regular expression and treats $ and \ in
     * replacedString as group references. Every match is replaced, and the cursor moves to the
     * end.
     */
    @Override
    public void completeSuggestion(String searchedString, String replacedString) {
        String modifiedMessageText = binding.messageBarInput.getText().toString()
                .replaceAll(searchedString, replacedString);
        binding.messageBarInput.setText(modifiedMessageText);
        binding.messageBarInput.setSelection(modifiedMessageText.length());
    }

    /**
     * The reaction is appended after a space, so "hi" becomes "hi " followed by the reaction's
     * characters, and the cursor moves to the end.
     */
    @Override
    public void onSmileSelected(ToggleReaction reaction) {
        binding.messageBarInput.setText(binding.messageBarInput.getText()
                .append(" ").append(reaction.getReactionUnicode()));
        binding.messageBarInput.setSelection(binding.messageBarInput.getText().length());
    }

    /**
     * Queues the file and locks the input, which then shows the file name.
     */
    public void setAttachment(File file) {
        uploadingQueueHelper.add(file);
        showAttachmentMode(file);
    }

    public boolean isInTextMode() {
        return binding.messageBarBottomPanel.isOnlyShowSoftKeyboard();
    }

    /**
     * FilenameUtils.getName keeps only the last path segment, so the locked input shows a name
     * such as "photo.jpg" rather than the full path.
     */
    private void showAttachmentMode(File file) {
        ViewGroupExt.disable(binding.messageBarModesContainer);
        showAttachmentData(file);
        binding.messageBarInput.setEnabled(false);
        binding.messageBarInput.setFocusable(false);
        binding.messageBarInput.setText(FilenameUtils.getName(file.getAbsolutePath()));
    }

    private void showAttachmentData(File file) {
        binding.messageBarBottomPanel.setAttachment(file);
    }

    /**
     * Closes the keyboard and hides every panel. In edit mode the Send/Edit swap and the mode lock
     * are kept. Unchecking fires the handlers of boxes that were checked, with false. The input is
     * re-enabled only when messaging is not disabled.
     */
    public void reset() {
        resetGallerySelection();
        MessageBarKeyboardUtils.closeSoftKeyboard(binding.messageBarInput);
        binding.messageBarBottomPanel.hideAll();
        if (!isMessageEditing) {
            binding.cbCameraMode.setEnabled(cameraSupported);
            ViewGroupExt.enable(binding.messageBarModesContainer);
            binding.messageBarSend.setVisibility(VISIBLE);
            binding.messageBarSend.setEnabled(isValid());
            binding.messageBarEdit.setVisibility(GONE);
        }
        uncheckAll(binding.cbSmilesMode, binding.cbCameraMode, binding.cbAttachmentMode, binding.cbGalleryMode);
        if (!messagingDisabled) {
            enableMessageInput();
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the badge's space in the layout, so the mode row does not
     * shift.
     */
    @Override
    public void onSelectionCountChanged(int count) {
        selectedImagesInGalleryCount = count;
        if (count == 0) {
            binding.tvGallerySelectionCount.setVisibility(View.INVISIBLE);
        } else {
            binding.tvGallerySelectionCount.setVisibility(View.VISIBLE);
            binding.tvGallerySelectionCount.setText(String.valueOf(count));
        }
        binding.messageBarSend.setEnabled(isValid());
    }

    /**
     * Resets only when the panel is visible, and marks the press so dispatchKeyEvent consumes it.
     */
    @Override
    public void onBackKeyClick() {
        if (binding.messageBarBottomPanel.isShown()) {
            dispatchKeyEventPreImeLock = true;
            reset();
        }
    }

    /**
     * When the panel is shown, a back press in attachment mode (key 3) cancels the upload first,
     * then resets and consumes the key; otherwise the event goes to the parent.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // The back key was already handled in onBackKeyClick, so consume it once
            if (dispatchKeyEventPreImeLock) {
                dispatchKeyEventPreImeLock = false;
                return true;
            }
            if (binding.messageBarBottomPanel.isShown()) {
                if (binding.messageBarBottomPanel.getCurrentFuncKey() == 3) {
                    onCancelUploadingClick();
                }
                reset();
                return true;
            }
            return super.dispatchKeyEvent(event);
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Key MIN_VALUE is the keyboard state, so all mode boxes are unchecked; every change also
     * refreshes Send and scrolls the list.
     */
    @Override
    public void onFuncChange(int key) {
        if (key == Integer.MIN_VALUE) {
            uncheckAll(binding.cbSmilesMode, binding.cbCameraMode, binding.cbAttachmentMode, binding.cbGalleryMode);
        }
        binding.messageBarSend.setEnabled(isValid());
        scrollToLastItem();
    }

    private void scrollToLastItem() {
        if (!isMessageEditing) {
            messageBarCallback.scrollToLastItem();
        } else {
            messageBarCallback.scrollToEditedItem();
        }
    }

    /**
     * Key 2 is toggled whatever the new state. When checked, the gallery is sized to the
     * remembered keyboard height and storage permission is requested; when unchecked, the gallery
     * is hidden and the keyboard reopens.
     */
    private void onGalleryModeStateChanged(boolean isGalleryButtonChecked) {
        toggleFunc(2);
        uncheckAll(binding.cbSmilesMode, binding.cbCameraMode, binding.cbAttachmentMode);
        if (isGalleryButtonChecked) {
            binding.messageBarBottomPanel.showGalleryKeyboard();
            setFuncViewHeight(getSoftKeyboardHeight());
            messageBarCallback.requestReadStoragePermission();
        } else {
            binding.messageBarBottomPanel.hideGalleryKeyboard();
            showKeyboard();
        }
        binding.messageBarSend.setEnabled(isValid());
    }

    /**
     * When checked, the gallery selection is cleared, the emoji panel is shown as key 1, and focus
     * returns to the input. When unchecked, the panel goes back to key MIN_VALUE and the keyboard
     * reopens. The emoji panel takes the remembered keyboard height.
     */
    private void onSmileModeStateChanged(boolean isGalleryButtonChecked) {
        if (isGalleryButtonChecked) {
            resetGallerySelection();
            binding.messageBarBottomPanel.showEmojiKeyboard();
        }

        enableMessageInput();

        if (isGalleryButtonChecked) {
            toggleFunc(1);
            requestFocusForInput();
        } else {
            toggleFunc(Integer.MIN_VALUE);
        }
        uncheckAll(binding.cbCameraMode, binding.cbAttachmentMode, binding.cbGalleryMode);
        if (isGalleryButtonChecked) {
            setFuncViewHeight(getSoftKeyboardHeight());
        } else {
            binding.messageBarBottomPanel.hideEmojiKeyboard();
            showKeyboard();
        }
        binding.messageBarSend.setEnabled(isValid());
    }

    /**
     * Shares key 3 with the camera box. When checked, all other mode buttons are locked and the
     * callback opens a picker; when unchecked, hideAttachmentMode clears the text and unlocks the
     * input.
     */
    private void onAttachmentModeStateChanged(boolean isGalleryButtonChecked) {
        if (isGalleryButtonChecked) {
            resetGallerySelection();
        }
        toggleFunc(3);
        uncheckAll(binding.cbSmilesMode, binding.cbCameraMode, binding.cbGalleryMode);
        if (isGalleryButtonChecked) {
            showAttachmentMode(binding.cbAttachmentMode);
            messageBarCallback.onPickAttachment();
        } else {
            hideAttachmentMode();
        }
        binding.messageBarSend.setEnabled(isValid());
    }

    private void onCameraModeStateChanged(boolean isGalleryButtonChecked) {
        if (isGalleryButtonChecked) {
            resetGallerySelection();
        }
        uncheckAll(binding.cbSmilesMode, binding.cbAttachmentMode, binding.cbGalleryMode);
        toggleFunc(3);
        if (isGalleryButtonChecked) {
            showAttachmentMode(binding.cbCameraMode);
            messageBarCallback.onStartCamera();
        } else {
            hideAttachmentMode();
        }
        binding.messageBarSend.setEnabled(isValid());
    }

    /**
     * Every mode button except the active one is disabled, so the user can still uncheck it to
     * leave.
     */
    private void showAttachmentMode(CenteredIconCheckbox modeCheckbox) {
        ViewGroupExt.disable(binding.messageBarModesContainer, modeCheckbox.getId());
        showAttachmentPanel();
    }

    private void showAttachmentPanel() {
        setFuncViewHeight(getAttachmentPanelHeight());
        binding.messageBarInput.setEnabled(false);
    }

    /**
     * The panel gets the current keyboard visibility and the input, so it can decide whether to
     * open or close the keyboard while switching.
     */
    private void toggleFunc(int funcKey) {
        binding.messageBarBottomPanel.toggleFuncView(funcKey, isSoftKeyboardShown(), binding.messageBarInput);
    }

    private void hideAttachmentMode() {
        binding.messageBarInput.setText("");
        binding.messageBarBottomPanel.hideAll();
        ViewGroupExt.enable(binding.messageBarModesContainer);
        enableMessageInput();
    }

    /**
     * CheckBox.setChecked fires its listener only when the state actually changes, so boxes that
     * are already unchecked stay silent.
     */
    private void uncheckAll(CheckBox... checkBoxes) {
        for (CheckBox checkBox : checkBoxes) {
            checkBox.setChecked(false);
        }
    }

    /**
     * The cast assumes the panel sits in a LinearLayout. super.onSoftKeyboardShown is called
     * instead of this class's override, so the base layout treats the panel height like a keyboard
     * height without storing it or unchecking modes.
     */
    protected void setFuncViewHeight(int height) {
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) binding.messageBarBottomPanel.getLayoutParams();
        param.height = height;
        binding.messageBarBottomPanel.setLayoutParams(param);
        super.onSoftKeyboardShown(height);
    }

    private int getAttachmentPanelHeight() {
        return resourceUtils.getDimenPixelsOffset(R.dimen.attachment_panel_height_with_margin);
    }

    /**
     * A stored height of zero means no keyboard has been measured yet, so a dimension resource is
     * used instead.
     */
    private int getSoftKeyboardHeight() {
        int softKeyboardHeight = MessageBarKeyboardUtils.getSoftKeyboardHeight(context);
        return softKeyboardHeight == 0
                ? resourceUtils.getDimenPixelsOffset(R.dimen.supposed_keyboard_height)
                : softKeyboardHeight;
    }

    public void loadGalleryData() {
        binding.messageBarBottomPanel.loadGalleryData();
    }

    /**
     * The panel's progress text is updated with the count so far before the next file is shown and
     * sent.
     */
    @Override
    public void onUploadNextFile(int uploadedFilesCount, File file) {
        binding.messageBarBottomPanel.updateUploadingProgressMessage(uploadedFilesCount);
        sendAttachment(file);
    }

    /**
     * Order matters: the count and queue are cleared before reset and the final isValid call, so
     * key 3 no longer sees pending files. The panel collapses to zero height, and the text is
     * cleared only when asked.
     */
    @Override
    public void onUploadingCompleted(boolean isMessageResetRequired) {
        selectedImagesInGalleryCount = 0;
        resetUploadingData();
        reset();
        setFuncViewHeight(0);
        binding.messageBarBottomPanel.hideUploadingProgress();
        if (isMessageResetRequired) {
            binding.messageBarInput.setText("");
        }
        messageBarCallback.onUploadingCompleted();
        binding.messageBarSend.setEnabled(isValid());
    }

    private void resetUploadingData() {
        uploadingQueueHelper.clear();
    }

    /**
     * Setting the same text again fires every watcher, including those added through
     * setTextWatchers, so suggestion logic runs again; the cursor then returns to the end.
     */
    public void triggerMentionSuggestion() {
        String currentMessageText = binding.messageBarInput.getText().toString();
        binding.messageBarInput.setText(currentMessageText);
        binding.messageBarInput.setSelection(currentMessageText.length());
    }

    /**
     * Gallery (key 2) and attachment (key 3) modes are left first; every mode button except the
     * emoji box is then locked.
     */
    private void setEditMode() {
        final int funcKey = binding.messageBarBottomPanel.getCurrentFuncKey();
        if (funcKey == 3 || funcKey == 2) {
            resetGallerySelection();
            hideAttachmentMode();
        }

        ViewGroupExt.disable(binding.messageBarModesContainer,
                binding.cbSmilesMode.getId());
        binding.messageBarSend.setVisibility(GONE);
        binding.messageBarEdit.setVisibility(VISIBLE);
    }

    /**
     * Send comes back disabled until the text changes, and the edit text is cleared. With the
     * keyboard up, the panel returns to key MIN_VALUE; with the emoji panel (key 1) open and the
     * keyboard down, the whole bar resets.
     */
    public void cancelEditMode() {
        ViewGroupExt.enable(binding.messageBarModesContainer);
        binding.messageBarEdit.setVisibility(GONE);
        binding.messageBarSend.setVisibility(VISIBLE);
        binding.messageBarSend.setEnabled(false);
        clearEditMode();
        if (isSoftKeyboardShown()) {
            toggleFunc(Integer.MIN_VALUE);
        } else if (binding.messageBarBottomPanel.getCurrentFuncKey() == 1) {
            reset();
        }
    }

    public void sendCallbackCancelEdit() {
        messageBarCallback.cancelEditMode();
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    /**
     * Hiding also resets, so no panel or keyboard stays open behind a hidden bar.
     */
    public void hide() {
        setVisibility(GONE);
        reset();
    }

    /**
     * Overload that shows or hides only the inner parts while the bar itself stays visible; hiding
     * closes the keyboard first and also hides the length warning.
     */
    public void setVisibility(boolean isVisible) {
        if (isVisible) {
            binding.messageBarInputContainer.setVisibility(VISIBLE);
            binding.messageBarModesContainer.setVisibility(VISIBLE);
            binding.messageBarDelimiter.setVisibility(VISIBLE);
        } else {
            MessageBarKeyboardUtils.closeSoftKeyboard(binding.messageBarInput);
            binding.messageBarInputContainer.setVisibility(GONE);
            binding.messageBarModesContainer.setVisibility(GONE);
            binding.messageBarDelimiter.setVisibility(GONE);
            binding.messageLengthWarningView.setVisibility(GONE);
        }
    }

}
