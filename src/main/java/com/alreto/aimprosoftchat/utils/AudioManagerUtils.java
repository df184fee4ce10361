/*
 * Plays one voice message at a time from the network and reports play state and progress to the
 * UI. onPlayClick picks or switches the loaded message. A single MediaPlayer's prepared,
 * seek-complete and completion callbacks chain into a Handler task that publishes progress about
 * once a second. Each change to the loaded message goes out through audioDataPublisher, and
 * getUpdateAudioObservable replays the current message first. Separately, getDurationFromUrl reads
 * a file's duration and stores it on the message when it differs, and clear drops those
 * subscriptions.
 */
package com.alreto.aimprosoftchat.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.loger.ErrorReportingTool;
import com.alreto.aimprosoftchat.mvp.models.MessageEntity;
import com.alreto.aimprosoftchat.mvp.models.MessageListViewModel;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.repositories.UpdatePayloadsType;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages.GetMessageOfCurrentRoomUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages.UpdateMessageParams;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages.UpdateMessageUseCase;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.io.IOException;
import java.util.HashMap;

import javax.inject.Inject;

public class AudioManagerUtils {

    private final UpdateMessageUseCase updateMessageUseCase;
    private final GetMessageOfCurrentRoomUseCase getMessageOfCurrentRoomUseCase;
    /**
     * One player, reused for the same message and released and rebuilt when switching; null before
     * the first play and after a failed data source.
     */
    private MediaPlayer mMediaPlayer;
    /**
     * The loaded message; play-flag and progress updates are written into its history view and
     * then published.
     */
    private MessageListViewModel messageObj;
    Context context;
    /**
     * Emits the same messageObj instance each time its play flag or progress changes.
     */
    private PublishSubject<MessageListViewModel> audioDataPublisher = PublishSubject.create();

    /**
     * Created lazily on the thread that first starts playback; its queue is cleared by
     * removeHandlerCallbacks.
     */
    private Handler mHandler;
    private Runnable mUpdateTask;
    private NetworkProvider mNetworkProvider;
    /**
     * Holds the duration lookups and their writes; replaced when found disposed.
     */
    private CompositeDisposable durationDisposable = new CompositeDisposable();


    @Inject
    public AudioManagerUtils(final AimChatApplication context,
                             final NetworkProvider networkProvider,
                             final UpdateMessageUseCase updateMessageUseCase,
                             final GetMessageOfCurrentRoomUseCase getMessageOfCurrentRoomUseCase) {
        this.context = context;
        mNetworkProvider = networkProvider;
        this.updateMessageUseCase = updateMessageUseCase;
        this.getMessageOfCurrentRoomUseCase = getMessageOfCurrentRoomUseCase;
    }

    /**
     * Three cases: the same message toggles play and pause; a different message marks the old one
     * paused, swaps it in and starts fresh; no message yet just starts.
     */
    public void onPlayClick(MessageListViewModel messageObj) {
        if (this.messageObj != null) {
            if (compareAudio(messageObj)) {
                if (mMediaPlayer != null) {
                    togglePlayPause();
                }
            } else {
                // Runs before the swap, so the paused flag lands on the previous message.
                updateAudioStatus(false);
                this.messageObj = messageObj;
                if (mMediaPlayer != null) {
                    // The old player is stopped and released, and the ticker is removed so it does
                    // not read a released player. Nulling it lets createPlayer build a new one.
                    mMediaPlayer.stop();
                    mMediaPlayer.release();
                    removeHandlerCallbacks();
                    mMediaPlayer = null;
                    initPlay();
                } else {
                    initPlay();
                }
            }

        } else {
            this.messageObj = messageObj;
            initPlay();
        }
    }

    public void stopPlay() {
        if (mMediaPlayer != null) {
            // Progress is reset to 0 even when already paused; pausing, the status update and
            // ticker removal happen only while playing.
            updateAudioProgress(0);
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause();
                updateAudioStatus(false);
                removeHandlerCallbacks();
            }
        }
    }

    /**
     * Resuming does not call start directly: it seeks, and the seek-complete listener starts
     * playback and the ticker.
     */
    private void togglePlayPause() {
        if (mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            removeHandlerCallbacks();
            updateAudioStatus(mMediaPlayer.isPlaying());
        } else {
            seekToPosition();
        }
    }

    private void setUpdateStatus() {
        updateAudioStatus(true);
        if (mHandler == null) {
            mHandler = new Handler();
        }
        // Reads the player's position, publishes it and reposts itself every 999 ms until the
        // Handler's queue is cleared.
        mUpdateTask = () -> {
            updateAudioProgress(mMediaPlayer.getCurrentPosition());
            mHandler.postDelayed(mUpdateTask, 999);
        };
        mUpdateTask.run();
    }

    /**
     * prepareAsync returns at once; the prepared callback then runs togglePlayPause, which seeks
     * and finally starts.
     */
    private void initPlay() {
        createPlayer();
        handlePlay(createUrl());
    }

    /**
     * Resumes from saved progress, stepping back 500 ms past the first second; for example, saved
     * 5000 seeks to 4500 and saved 800 to 800. No message or zero progress seeks to 0. API 26 and
     * up uses SEEK_CLOSEST_SYNC.
     */
    private void seekToPosition() {
        if(messageObj != null){
            if (messageObj.getHistoryView().getAudioProgress() > 0) {
                int time;
                if (messageObj.getHistoryView().getAudioProgress() > 1000) {
                    time = messageObj.getHistoryView().getAudioProgress() - 500;
                } else {
                    time = messageObj.getHistoryView().getAudioProgress();
                }
                if (Build.VERSION.SDK_INT >= 26) {
                    mMediaPlayer.seekTo(time, MediaPlayer.SEEK_CLOSEST_SYNC);
                } else {
                    mMediaPlayer.seekTo(time);
                }
            } else {
                if (Build.VERSION.SDK_INT >= 26) {
                    mMediaPlayer.seekTo(0, MediaPlayer.SEEK_CLOSEST_SYNC);
                } else {
                    mMediaPlayer.seekTo(0);
                }
            }
        }else{
            if (Build.VERSION.SDK_INT >= 26) {
                mMediaPlayer.seekTo(0, MediaPlayer.SEEK_CLOSEST_SYNC);
            } else {
                mMediaPlayer.seekTo(0);
            }
        }
    }

    private void handlePlay(String url) {
        try {
            mMediaPlayer.setDataSource(url);
            mMediaPlayer.prepareAsync();
        } catch (IOException e) {
            ErrorReportingTool.report(e);
            mMediaPlayer.release();
            mMediaPlayer = null;
            messageObj = null;
        }
    }

    public String createUrl(MessageEntity historyObj) {
        // Builds base URL plus histories/filePlayback/{roomId}/file/{fileId}, then lets the
        // network provider turn it into an authenticated URL.
        String url = HttpUtils.getApiBaseUrl() + "histories/filePlayback/" + historyObj.getRoomId() + "/file/" + historyObj.getFileId();
        if (mNetworkProvider != null) {
            return mNetworkProvider.createAuthUrl(url);
        }
        return "";
    }

    private String createUrl() {
        return createUrl(messageObj.getHistoryView());
    }

    private void createPlayer() {
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // Prepared leads to a seek, and seek-complete starts playback and the progress ticker.
            mMediaPlayer.setOnPreparedListener(mp -> togglePlayPause());
            mMediaPlayer.setOnSeekCompleteListener(mp -> {
                mp.start();
                setUpdateStatus();
            });
            // End of playback clears the play flag, resets progress to 0 and stops the ticker.
            mMediaPlayer.setOnCompletionListener(mp -> {
                if(mMediaPlayer.isPlaying()) {
                    mMediaPlayer.pause();
                }
                updateAudioStatus(false);
                updateAudioProgress(0);
                removeHandlerCallbacks();
            });
        }
    }

    public void getDurationFromUrl(MessageEntity messageWithAudio) {
        // A disposed CompositeDisposable rejects additions, so a fresh one is made; clear only
        // empties it.
        if (durationDisposable.isDisposed()) {
            durationDisposable = new CompositeDisposable();
        }
        final String url = createUrl(messageWithAudio);
        // Runs on the io scheduler, reading the first track's KEY_DURATION in microseconds and
        // dividing by 1000; for example, 12,345,678 becomes 12,345 ms. A missing key gives 0. If
        // reading throws, nothing is emitted.
        Single<Integer> durationObservable = Single.create(emitter -> {
            MediaExtractor extractor = new MediaExtractor();
            try {
                extractor.setDataSource(url, new HashMap<>());
                MediaFormat mediaFormat = extractor.getTrackFormat(0);
                int duration = 0;
                if (mediaFormat.containsKey(MediaFormat.KEY_DURATION)) {
                    duration = (int) (mediaFormat.getLong(MediaFormat.KEY_DURATION) / 1000);
                }
                emitter.onSuccess(duration);
            } catch (Exception ex) {
                // nothing
            } finally {
                extractor.release();
            }
        });
        durationDisposable.add(durationObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(duration -> {
                    // Sets the duration on the passed entity, then loads the stored copy by id and
                    // writes it back with the AUDIO payload type only when its duration differs.
                    messageWithAudio.setAudioDuration(duration);
                    durationDisposable.add(getMessageOfCurrentRoomUseCase.execute(messageWithAudio.getId())
                        .subscribe(messageWith -> {
                            if (messageWith.getAudioDuration() != duration){
                                messageWith.setAudioDuration(duration);
                                durationDisposable.add(updateMessageUseCase.execute(new UpdateMessageParams(messageWith, UpdatePayloadsType.AUDIO))
                                        .subscribe(
                                            () -> {
                                                // nothing
                                            },
                                            ErrorReportingTool::report
                                        ));
                            }
                        }, ErrorReportingTool::report));
                }, ErrorReportingTool::report));
    }


    /**
     * Replays the message loaded at call time so a new subscriber sees the current state first,
     * then follows live updates on the main thread.
     */
    public Observable<MessageListViewModel> getUpdateAudioObservable() {
        Observable<MessageListViewModel> updateObservable = audioDataPublisher
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        if (messageObj != null) {
            return Observable.just(messageObj)
                    .concatWith(updateObservable);
        } else {
            return updateObservable;
        }
    }

    private boolean compareAudio(MessageListViewModel messageObj) {
        // Two messages count as the same audio when their history views are equal.
        return this.messageObj.getHistoryView().equals(messageObj.getHistoryView());
    }

    private void updateAudioStatus(boolean isPlay) {
        if (messageObj != null) {
            messageObj.getHistoryView().setAudioPlay(isPlay);
            audioDataPublisher.onNext(messageObj);
        }
    }

    private void updateAudioProgress(int position) {
        if (messageObj != null) {
            // Rounds the position up to whole seconds in ms, so 2300 becomes 3000. If that exceeds
            // the duration, the raw position is kept; with a 2800 duration, 2300 stays 2300.
            int seconds = (int) Math.ceil(((double) position / 1000.0));
            int filedPosition = seconds * 1000;

            if (filedPosition > messageObj.getHistoryView().getAudioDuration()) {
                messageObj.getHistoryView().setAudioProgress(position);
            } else {
                messageObj.getHistoryView().setAudioProgress(filedPosition);
            }

            // The play flag comes from the player, so the player must exist whenever a message is
            // loaded and progress is published.
            messageObj.getHistoryView().setAudioPlay(mMediaPlayer.isPlaying());
            audioDataPublisher.onNext(messageObj);
        }
    }

    private void removeHandlerCallbacks() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    public void onSeekBarChange(int progress, MessageListViewModel messageObj) {
        // Acts only when a player exists and the seek bar belongs to the loaded message.
        if (mMediaPlayer != null && messageObj != null && compareAudio(messageObj)) {
            // The seek bar value and the duration go to FileUtils.getPercentFromNumber to get the
            // new position.
            int position = FileUtils.getPercentFromNumber(progress, messageObj.getHistoryView().getAudioDuration());
            // Stores the position first, because seekToPosition reads it back from the message;
            // completing the seek restarts playback even if it was paused.
            updateAudioProgress(position);
            seekToPosition();
        }
    }

    /**
     * Cancels pending duration lookups and writes and leaves the container reusable; the player is
     * not touched.
     */
    public void clear() {
        if (durationDisposable != null) {
            durationDisposable.clear();
        }
    }
}
