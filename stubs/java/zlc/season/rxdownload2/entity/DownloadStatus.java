/*
 * Stand-in for RxDownload2's progress entity (zlc.season.rxdownload2.entity.DownloadStatus), which
 * no package registry serves: the total size in bytes (-1 when the server does not say) and the
 * bytes downloaded so far.
 */
package zlc.season.rxdownload2.entity;

public class DownloadStatus {

    private final long totalSize;
    private final long downloadSize;

    public DownloadStatus(long totalSize, long downloadSize) {
        this.totalSize = totalSize;
        this.downloadSize = downloadSize;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public long getDownloadSize() {
        return downloadSize;
    }
}
