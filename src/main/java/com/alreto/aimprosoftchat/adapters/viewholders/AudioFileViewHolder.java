/*
 * Binds an audio attachment row on top of the generic file message row. The base file binding runs
 * unless the update is audio-only, and the audio controls refresh on AUDIO or ALL payloads. Play
 * taps and seek-bar releases go to listeners the adapter installs through setOnPlayAudioClick and
 * onSeekBarChangeCallback. The click listener is read at bind time and the seek callback at
 * release time. A flag raised while the user drags the seek bar stops playback updates from moving
 * the thumb under the finger.
 */
package com.alreto.aimprosoftchat.adapters.viewholders;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.adapters.MessageAdapter;
import com.alreto.aimprosoftchat.mvp.models.MessageEntity;
import com.alreto.aimprosoftchat.mvp.models.MessageListViewModel;
import com.alreto.aimprosoftchat.mvp.repositories.UpdatePayloadsType;
import com.alreto.aimprosoftchat.utils.FormatUtils;

import java.util.List;

public class AudioFileViewHolder extends FileMessageViewHolder {

    RelativeLayout audioContainer;
    ImageView playImage;
    SeekBar audioProgress;
    TextView audioTime;
    TextView audioDuration;
    private View.OnClickListener audioPlayClickListener;
    private MessageAdapter.OnSeekBarAudioChangeCallback onSeekBarChangeCallback;
    /**
     * True between touch start and touch stop on the seek bar. While it is set and audio is
     * playing, bind leaves the progress position alone.
     */
    private boolean userHoldSeekBarAudio;

    public AudioFileViewHolder(View itemView) {
        super(itemView);
        audioContainer = (RelativeLayout) itemView.findViewById(R.id.audioRoot);
        playImage = (ImageView) itemView.findViewById(R.id.playImage);
        audioProgress = (SeekBar) itemView.findViewById(R.id.audioProgress);
        audioTime = (TextView) itemView.findViewById(R.id.audioTime);
        audioDuration = (TextView) itemView.findViewById(R.id.audioDuration);
    }

    public void bind(MessageListViewModel messageObj, List<Object> payloads) {
        // An AUDIO-only payload skips the base binding, so only the audio controls are redrawn.
        if (!payloads.contains(UpdatePayloadsType.AUDIO)) {
            super.bind(messageObj, payloads);
        }
        // An empty payload list runs the base binding but leaves the audio controls untouched,
        // whereas ALL redraws both parts.
        if (payloads.contains(UpdatePayloadsType.AUDIO) || payloads.contains(UpdatePayloadsType.ALL)) {
            MessageEntity message = messageObj.getHistoryView();

            extraFileData.setVisibility(View.VISIBLE);

            audioDuration.setText(FormatUtils.getTimeFromMillisecond(message.getAudioDuration()));
            audioTime.setText(FormatUtils.getTimeFromMillisecond(message.getAudioProgress()));

            // mutate() gives this bar its own drawable state, so the tint does not spread to other
            // views that share the same drawable.
            Drawable drawable = audioProgress.getProgressDrawable().mutate();
            drawable.setColorFilter(getResources().getColor(R.color.colorBlueLink), PorterDuff.Mode.SRC_IN);
            audioProgress.setProgressDrawable(drawable);
            audioProgress.getThumb().setColorFilter(getResources().getColor(R.color.colorBlueLink), PorterDuff.Mode.SRC_IN);

            if (!userHoldSeekBarAudio || !message.isAudioPlay()) {
                audioProgress.setProgress(FormatUtils.getPercentFromMillisecond(message.getAudioProgress(), message.getAudioDuration()));
            }

            // When clicks are disabled, no seek listener is attached and the bar cannot be
            // dragged.
            if (isClickEnabled) {
                audioProgress.setOnSeekBarChangeListener(getOnSeekBarChangeListener(messageObj));
            } else {
                audioProgress.setEnabled(false);
            }

            playImage.setImageDrawable(
                    ContextCompat.getDrawable(getContext(),
                            message.isAudioPlay() ?
                                    R.drawable.stop_circle_filled_material
                                    : R.drawable.play_circle_filled_material
                    )
            );
            // Uses the listener stored by setOnPlayAudioClick before this bind. A null listener
            // leaves the button without a click handler.
            playImage.setOnClickListener(audioPlayClickListener);
            audioContainer.setVisibility(View.VISIBLE);
        }
    }

    public void setOnPlayAudioClick(View.OnClickListener audioPlayClickListener) {
        this.audioPlayClickListener = audioPlayClickListener;
    }

    /**
     * Each listener captures the model it was bound with, so a release reports that message
     * together with the bar's final progress value.
     */
    private SeekBar.OnSeekBarChangeListener getOnSeekBarChangeListener(MessageListViewModel messageObj) {
        return new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                userHoldSeekBarAudio = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                userHoldSeekBarAudio = false;
                // With no callback set, the released position is dropped and only the flag is
                // reset.
                if (onSeekBarChangeCallback != null) {
                    onSeekBarChangeCallback.onStopTrackingTouch(seekBar.getProgress(), messageObj);
                }
            }
        };
    }

    public void onSeekBarChangeCallback(MessageAdapter.OnSeekBarAudioChangeCallback onSeekBarChangeCallback) {
        this.onSeekBarChangeCallback = onSeekBarChangeCallback;
    }
}
