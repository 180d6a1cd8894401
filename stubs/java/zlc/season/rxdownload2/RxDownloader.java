/*
 * Stand-in for RxDownload2's downloader (zlc.season.rxdownload2.RxDownloader), which no package
 * registry serves; written from the app's caller. getInstance() gives the shared instance;
 * download(url, name, path) is a transformer that, for each upstream item, downloads url to
 * path/name over OkHttp, emitting DownloadStatus progress and completing when the file is whole;
 * getSavedFiles(name, path) gives the saved file as element 0. Run it off the main thread.
 */
package zlc.season.rxdownload2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import zlc.season.rxdownload2.entity.DownloadStatus;

public class RxDownloader {

    private static final RxDownloader INSTANCE = new RxDownloader();

    private final OkHttpClient client = new OkHttpClient();

    public static RxDownloader getInstance() {
        return INSTANCE;
    }

    public File[] getSavedFiles(String saveName, String savePath) {
        return new File[]{new File(savePath, saveName)};
    }

    public <T> ObservableTransformer<T, DownloadStatus> download(final String url, final String saveName, final String savePath) {
        return new ObservableTransformer<T, DownloadStatus>() {
            @Override
            public ObservableSource<DownloadStatus> apply(Observable<T> upstream) {
                return upstream.flatMap(new Function<T, ObservableSource<DownloadStatus>>() {
                    @Override
                    public ObservableSource<DownloadStatus> apply(T item) {
                        return fetch(url, getSavedFiles(saveName, savePath)[0]);
                    }
                });
            }
        };
    }

    private Observable<DownloadStatus> fetch(final String url, final File file) {
        return Observable.create(new ObservableOnSubscribe<DownloadStatus>() {
            @Override
            public void subscribe(ObservableEmitter<DownloadStatus> emitter) {
                final Call call = client.newCall(new Request.Builder().url(url).build());
                emitter.setCancellable(call::cancel);
                try {
                    save(call, file, emitter);
                } catch (IOException e) {
                    file.delete();
                    // After a cancel, the error is dropped rather than sent to the global handler.
                    emitter.tryOnError(e);
                    return;
                }
                emitter.onComplete();
            }
        });
    }

    private static void save(Call call, File file, ObservableEmitter<DownloadStatus> emitter) throws IOException {
        File dir = file.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        try (Response response = call.execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code() + " for " + call.request().url());
            }
            long total = body.contentLength();
            long done = 0;
            int lastPercent = -1;
            byte[] buffer = new byte[8192];
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    int percent = total > 0 ? (int) (done * 100 / total) : -1;
                    if (percent != lastPercent || total <= 0) {
                        lastPercent = percent;
                        emitter.onNext(new DownloadStatus(total, done));
                    }
                }
            }
        }
    }
}
