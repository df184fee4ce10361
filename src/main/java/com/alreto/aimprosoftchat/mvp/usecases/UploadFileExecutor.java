/*
 * Uploads a file to a room as a multipart request while reporting progress. The caller sets the
 * room, file, MIME type and text-file flag, then subscribes. buildUseCaseObservable wraps the file
 * body in ProgressRequestBody, which shares the emitter and pushes a value each time bytes pass to
 * the network sink. The server's reply then pushes the final value and completes the stream.
 */
package com.alreto.aimprosoftchat.mvp.usecases;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.http.ProgressConstants;
import com.alreto.aimprosoftchat.mvp.models.RoomView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * Uploads a file to a room and emits the percentage of its bytes sent so far, ending with
 * ProgressConstants.UPLOADING_MAX_PROGRESS once the server has accepted it. A failure arrives with
 * the network error as its cause.
 */
public class UploadFileExecutor extends NetworkUseCase<Integer> {
    private RoomView room;
    private File file;
    private String mimeType;
    private boolean textFile;

    @Inject
    public UploadFileExecutor(final AimChatApplication aimChatApplication) {
        super(aimChatApplication);
    }

    public void setRoom(final RoomView room) {
        this.room = room;
    }

    public void setFile(final File file) {
        this.file = file;
    }

    public void setMimeType(final String mimeType) {
        this.mimeType = mimeType;
    }

    public void setTextFile(final boolean textFile) {
        this.textFile = textFile;
    }

    @Override
    protected Observable<Integer> buildUseCaseObservable() {
        return Observable.create(emitter -> {
            final Map<String, RequestBody> partMap = new HashMap<>();
            // The key closes the part name "file" and appends a filename attribute, so the part
            // header built from it also carries the file's name.
            partMap.put("file\"; filename=\"" + file.getName(),
                    new ProgressRequestBody(RequestBody.create(MediaType.parse(mimeType), file), emitter));

            // Because the emitter holds the server subscription, disposing the upload observable
            // also cancels the network call. If the downstream is already gone, tryOnError drops
            // the error instead of passing it to the global handler.
            emitter.setDisposable(getProvider().getChatApi().uploadFile(room.getId(), textFile, partMap)
                    .subscribe(response -> {
                                // Acceptance is reported as the full value even when the last
                                // write already reached it, so subscribers always end on the
                                // maximum.
                                emitter.onNext(ProgressConstants.UPLOADING_MAX_PROGRESS);
                                emitter.onComplete();
                            },
                            e -> emitter.tryOnError(new Exception(e))));
        });
    }

    /**
     * Wraps another request body. The content type and length come from the wrapped body, and
     * writing goes through a counting sink that reports progress.
     */
    private static class ProgressRequestBody extends RequestBody {
        private final RequestBody body;
        private final ObservableEmitter<Integer> emitter;

        ProgressRequestBody(final RequestBody body, final ObservableEmitter<Integer> emitter) {
            this.body = body;
            this.emitter = emitter;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return body.contentLength();
        }

        @Override
        public void writeTo(final BufferedSink sink) throws IOException {
            // Read once before writing. OkHttp uses -1 for an unknown length, and in that case the
            // total > 0 check skips progress instead of dividing by zero or by a negative number.
            final long total = contentLength();
            final BufferedSink progressSink = Okio.buffer(new ForwardingSink(sink) {
                private long written;

                @Override
                public void write(final Buffer source, final long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    if (total > 0 && !emitter.isDisposed()) {
                        // Multiplying before dividing keeps precision in integer arithmetic. For
                        // example, 512 bytes of 2048 gives a quarter of UPLOADING_MAX_PROGRESS,
                        // rounded down.
                        emitter.onNext((int) (written * ProgressConstants.UPLOADING_MAX_PROGRESS / total));
                    }
                }
            });
            body.writeTo(progressSink);
            // Okio.buffer holds bytes until it is flushed, so without this the end of the file
            // would reach neither the real sink nor the counter.
            progressSink.flush();
        }
    }
}
