/*
 * Writes a Retrofit response body to a file in the public Downloads folder and reports progress as
 * an Observable of DownloadFile. saveFile picks a name that does not clash with existing files and
 * uses resolveInStorage to check that the name stays inside the folder. It then copies the stream
 * in 4 KB chunks, emitting a progress item per chunk. Afterwards it asks the media scanner to
 * index the file and completes. I/O failures are logged and sent as onError unless the subscriber
 * has already disposed.
 */
package com.alreto.aimprosoftchat.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import com.alreto.aimprosoftchat.mvp.models.DownloadFile;

import io.reactivex.Observable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class DownloadFileUtils {

    private final Context context;
    /**
     * Resolved once when the object is created; getFileStorage and resolveInStorage both read it.
     */
    private File STORAGE = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);

    @Inject
    public DownloadFileUtils(Context context) {
        this.context = context;
    }

    public Observable<DownloadFile> saveFile(Response<ResponseBody> response, String fullFileName, long totalFileSize) {

        // Nothing is read or written until something subscribes, and each subscription writes its
        // own file.
        return Observable.create(emitter -> {
            int count;
            byte data[] = new byte[4 * 1024];
            long total = 0;
            InputStream inputStream = null;
            OutputStream outputStream = null;
            try {
                inputStream = response.body().byteStream();
                File file = resolveInStorage(fullFileName);
                // Numbering of duplicates starts at 2, so the first copy keeps the plain name.
                int i = 2;
                // pick a free name by appending "(n)" before the extension
                while (file.exists()) {
                    int dotIndex = fullFileName.lastIndexOf('.');
                    String filePartName = dotIndex >= 0 ? fullFileName.substring(0, dotIndex) : fullFileName;
                    String fileExtension = dotIndex >= 0 ? fullFileName.substring(dotIndex) : "";
                    // For example, if report.pdf and report(2).pdf exist, this tries report(3).pdf
                    // next; a name without a dot gets the suffix at the end, such as notes(2).
                    file = resolveInStorage(filePartName + "(" + i + ")" + fileExtension);
                    i++;
                }
                outputStream = new FileOutputStream(file);
                while (((count = inputStream.read(data)) != -1)) {
                    total += count;
                    // Progress is emitted only when the size is known, since zero here would make
                    // the long division throw; otherwise the copy runs without progress items.
                    if (totalFileSize > 0) {
                        // Worked case: 2048 bytes read of 8192 gives 2048 * 100 / 8192 = 25; the
                        // multiplication is done in long before the cast.
                        int progress = (int) ((total * 100) / totalFileSize);
                        DownloadFile downloadFile = new DownloadFile();
                        downloadFile.setFullFileName(fullFileName);
                        downloadFile.setTotalFileSize(totalFileSize);
                        // The name actually used on disk, which differs from fullFileName after a
                        // clash.
                        downloadFile.setFileNameInFolder(file.getName());
                        downloadFile.setCurrentFileSize(total);
                        downloadFile.setProgress(progress);
                        emitter.onNext(downloadFile);
                    }
                    outputStream.write(data, 0, count);
                }

                outputStream.flush();

                // Sent after flushing, so the media scanner sees the complete file.
                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri contentUri = Uri.fromFile(file);
                mediaScanIntent.setData(contentUri);
                context.sendBroadcast(mediaScanIntent);
                emitter.onComplete();

            } catch (IOException error) {
                Log.e("DownloadFileService", "download error", error);
                // No error is emitted to a subscriber that has already disposed.
                if (!emitter.isDisposed()) {
                    emitter.onError(error);
                }
            } finally {
                // Both streams are closed whether the copy succeeded or failed.
                try {
                    if (inputStream != null) {
                        inputStream.close();
                    }

                    if (outputStream != null) {
                        outputStream.close();
                    }
                } catch (IOException error) {
                    Log.e("DownloadFileService", "download error", error);
                    if (!emitter.isDisposed()) {
                        emitter.onError(error);
                    }
                }
            }
        });
    }

    public File getFileStorage() {
        return STORAGE;
    }

    /**
     * Returns the file for a name inside STORAGE, or throws IOException when its canonical path
     * leaves that folder, as with a name like ../x.
     */
    private File resolveInStorage(String name) throws IOException {
        File base = STORAGE.getAbsoluteFile();
        File file = new File(base, name);
        String basePath = base.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        // The separator is appended so that a sibling folder whose name begins with the same text,
        // such as Downloads2, does not pass the prefix check.
        if (!filePath.startsWith(basePath.endsWith(File.separator) ? basePath : basePath + File.separator)) {
            throw new IOException("Invalid file name: " + name);
        }
        return file;
    }
}
