/*
 * Checks the server for a newer app version, decides from the mode and stored preferences whether
 * to prompt, and downloads either that package or another given file. checkVersion sends a signed
 * request whose result comes back on the main thread through VersionResponseConsumer to
 * handleVersionInfo, which may call showUpdateDialog. Confirming the dialog runs downloadApk,
 * which asks for storage permission, shows a progress dialog, streams the file with RxDownloader
 * and installs it when done. The skip flag, last prompted version and need-update flag are kept in
 * PrefManager. Dialog buttons call back into this class through small listener classes, and
 * release disposes both subscriptions.
 */
package com.briletro.jrgc.cfinance.update;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.briletro.jrgc.cfinance.application.CFApplication;
import com.briletro.jrgc.cfinance.data.ApiProvider;
import com.briletro.jrgc.cfinance.data.remote.model.response.AppVersionInfo;
import com.briletro.jrgc.cfinance.data.remote.model.response.AppVersionResponse;
import com.briletro.jrgc.cfinance.utils.AppManager;
import com.briletro.jrgc.cfinance.utils.AppUtils;
import com.briletro.jrgc.cfinance.utils.NetworkUtils;
import com.briletro.jrgc.cfinance.utils.ParamEncoder;
import com.briletro.jrgc.cfinance.utils.PrefManager;
import com.briletro.jrgc.cfinance.utils.StringUtils;
import com.briletro.jrgc.cfinance.views.base.BaseActivity;
import com.briletro.jrgc.cfinance.views.widgets.CustomDialogFragment;
import com.briletro.jrgc.cfinance.views.widgets.FloatingToast;
import com.briletro.jrgc.cfinance.views.widgets.LoadingDialog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import zlc.season.rxdownload2.RxDownloader;
import zlc.season.rxdownload2.entity.DownloadStatus;

public class AppUpdater {

    /**
     * Modes choose the branch in handleVersionInfo; MODE_SERVER_REQUEST and MODE_USER_CHECK fall
     * to its default branch, which shows the dialog whenever the server version is newer.
     */
    public static final int MODE_STARTUP = 0;

    public static final int MODE_SERVER_REQUEST = 1;

    public static final int MODE_USER_CHECK = 2;

    public static final int MODE_SPLASH = 3;

    /**
     * Download types set the save directory in configure and how downloadApk names the file. They
     * also decide whether completion installs the file or only shows a toast.
     */
    public static final int DOWNLOAD_TYPE_DEFAULT = 100;

    public static final int DOWNLOAD_TYPE_CAMERA = 101;

    public static final int DOWNLOAD_TYPE_IN_APP = 102;

    public static final int DOWNLOAD_TYPE_BACKGROUND = 103;

    public static final String UPDATE_TYPE_FORCE = "2";

    public static final String UPDATE_TYPE_OPTIONAL = "1";

    /**
     * onUpdateDismissed fires when an optional prompt is postponed in splash mode, when splash
     * mode decides not to prompt, or when an optional download is cancelled.
     */
    public interface UpdateListener {

        void onUpdateFound();

        void onUpdateDismissed();
    }

    private int mode;

    private Context context;

    private UpdateListener updateListener;

    private Disposable checkDisposable;

    private Disposable downloadDisposable;

    /**
     * Created only by showDownloadDialog, which runs only for the in-app type; updateProgress
     * writes to it only for that type.
     */
    CustomDialogFragment updateDialog;

    private LoadingDialog loadingDialog;

    private RxDownloader rxDownloader;

    /**
     * downloadApk replaces url for in-app downloads; saveDirectory stays null for a type that
     * configure does not list.
     */
    private String url, fileName, saveDirectory;

    private int downloadType;

    private String apkUrl = "http://203.0.113.60:8083/app/static/app/app-1.2.0.apk";

    /**
     * Version from the last update dialog shown. downloadApk uses it to build the in-app URL and
     * file name, and it is empty until showUpdateDialog runs.
     */
    private String versionCode = "";

    /**
     * Uses the in-app type with an empty URL, which downloadApk later replaces with one built from
     * versionCode.
     */
    public AppUpdater(Context context, int mode) {
        configure(context, mode, "", DOWNLOAD_TYPE_IN_APP);
    }

    /**
     * 指定下载路径的构造函数
     */
    public AppUpdater(Context context, String downloadUrl, int downloadType) {
        configure(context, MODE_STARTUP, downloadUrl, downloadType);
    }

    /**
     * Camera downloads go to DCIM/Camera and the other listed types to the public Downloads
     * folder. installApk on Android N and later reads from Downloads, which matches the in-app and
     * background types.
     */
    private void configure(Context context, int mode, String url, int type) {
        this.mode = mode;
        this.context = context;
        this.url = url;
        this.downloadType = type;
        switch (type) {
            case AppUpdater.DOWNLOAD_TYPE_CAMERA:
                this.saveDirectory = Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DCIM).getPath();
                this.saveDirectory = saveDirectory.concat("/Camera");
                break;
            case AppUpdater.DOWNLOAD_TYPE_DEFAULT:
            case AppUpdater.DOWNLOAD_TYPE_IN_APP:
            case AppUpdater.DOWNLOAD_TYPE_BACKGROUND:
                this.saveDirectory = Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOWNLOADS).getPath();
                break;
        }
        rxDownloader = RxDownloader.getInstance();
    }


    /**
     * 开始下载
     */
    public void startDownload() {
        // Runs as an optional download, so a refused permission does not exit the app.
        downloadApk(false);
    }


    /**
     * 请求版本信息
     *
     * @param manual 是否手动检查，手动检查时显示加载框
     */
    public void checkVersion(final boolean manual) {
        // With no network nothing is sent and no callback fires, so a manual check shows neither
        // the loading dialog nor any message.
        if (isNetworkAvailable()) {
            if (manual) {
                showLoading();
            }
            // The request runs on the io scheduler and both consumers run on the main thread,
            // where they may show dialogs. The Disposable is kept so release can dispose it.
            checkDisposable = ApiProvider.provideDataSource()
                    .appVersion(ParamEncoder.buildSignedParams(CFApplication.getCommonParams(), ""))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(VersionResponseConsumer.create(this, manual), VersionErrorConsumer.create(this));
        }
    }


    private boolean isNetworkAvailable() {
        return NetworkUtils.getNetworkType(context) != 0;
    }

    /**
     * The loading dialog is hidden before the version data is evaluated; with a null context the
     * response is ignored.
     */
    void onVersionResponse(boolean manual, AppVersionResponse response) throws Exception {
        if (context != null) {
            hideLoading();
            handleVersionInfo(response.getData(), manual);
        }
    }

    /**
     * Errors only hide the loading dialog: no message is shown and handleVersionInfo is not
     * reached.
     */
    void onVersionError(Throwable throwable) throws Exception {
        if (context != null) {
            hideLoading();
        }
    }

    private void downloadApk(final boolean forced) {
        if (downloadType != DOWNLOAD_TYPE_IN_APP) {
            // The file name is the last path segment; for example "a/b/report.pdf" split on "/"
            // gives "report.pdf".
            String[] fragments = url.split("/");
            this.fileName = fragments[fragments.length - 1];
        } else {
            // In-app downloads ignore the constructor URL and build one from versionCode, so
            // showUpdateDialog must have run first. An empty versionCode gives a file name without
            // a version.
            this.url = AppUtils.getApkDownloadUrl(context, versionCode);
            this.fileName = TextUtils.isEmpty(versionCode) ? "FanXinHua.apk" : ("FanXinHua_" + versionCode + ".apk");
        }
        // Permission is requested first. When it is refused, onPermissionResult throws, which ends
        // the chain before the download starts and reaches onError, so the failure toast also
        // appears after a refusal. The download runs on io and reports its status on the main
        // thread.
        new RxPermissions((BaseActivity) context).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .doOnNext(PermissionGrantConsumer.create(this, forced))
                .observeOn(Schedulers.io())
                .compose(rxDownloader.download(url, fileName, saveDirectory))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DownloadStatus>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // onSubscribe runs at subscription, before the permission result arrives,
                        // so the cancel button that showDownloadDialog creates later finds this
                        // Disposable already set.
                        downloadDisposable = disposable;
                    }

                    @Override
                    public void onNext(DownloadStatus status) {
                        updateProgress(status);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(context, "下载失败，请重新下载", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                        // Only the in-app and background types install the file; default and
                        // camera downloads just confirm with a toast.
                        if (downloadType == DOWNLOAD_TYPE_IN_APP || downloadType == DOWNLOAD_TYPE_BACKGROUND) {
                            installApk();
                        } else {
                            Toast.makeText(context, "下载文件成功", Toast.LENGTH_SHORT).show();
                        }
                    }

                    public void updateProgress(DownloadStatus status) {
                        if (downloadType == DOWNLOAD_TYPE_IN_APP) {
                            long total = status.getTotalSize();
                            long current = status.getDownloadSize();
                            // Float division keeps the fraction: 512 of 2048 bytes gives 0.25 *
                            // 100 = 25, where integer division would stay at 0 until the end.
                            int percent = (int) ((float) current / total * 100);
                            updateDialog.setProgress(percent);
                        }
                    }
                });
    }

    /**
     * Runs inside doOnNext. Throwing after showing the explanation dialog is what stops the
     * download when permission is refused. Only the in-app type gets a progress dialog.
     */
    void onPermissionResult(boolean forced, Boolean granted) throws Exception {
        if (!granted) {
            showPermissionDialog(forced);
            throw new RuntimeException("no permission");
        }
        if (downloadType == DOWNLOAD_TYPE_IN_APP) {
            showDownloadDialog(forced);
        }
    }


    /**
     * 检查更新
     *
     * @param versionInfo 版本信息
     * @param manual      是否手动检查
     */
    public void handleVersionInfo(final AppVersionInfo versionInfo, final boolean manual) {
        // This local shadows the versionCode field, which showUpdateDialog sets separately.
        final String versionCode = versionInfo.getVersionCode();
        String currentVersion = AppUtils.getVersionName(context);
        // The update counts as forced when the update type parses to 2; a non-numeric value makes
        // parseInt throw NumberFormatException.
        final boolean forced = Integer.parseInt(versionInfo.getUpdateType()) == 2;
        // Set by the skip checkbox on an optional prompt; saveLastVersion resets it when a new
        // version is recorded.
        boolean skipUpdate = PrefManager.getInstance(context).getBoolean("next_update", false);

        if (AppUtils.isVersionNewer(currentVersion, versionCode)) {
            switch (mode) {
                case MODE_STARTUP:
                    // At startup a forced update always prompts. An optional one prompts only when
                    // not skipped, and then only on network type 1 or when it differs from the
                    // last prompted version; it is not recorded here.
                    if (forced) {
                        showUpdateDialog(true, versionInfo);
                    } else if (!skipUpdate) {
                        // 网络类型为1或版本与上次提示的不一致时弹窗
                        if (NetworkUtils.getNetworkType(context) == 1
                                || !getLastVersion().equals(versionCode)) {
                            showUpdateDialog(false, versionInfo);
                        }
                    }
                    break;
                case MODE_SPLASH:
                    if (forced) {
                        showUpdateDialog(forced, versionInfo);
                    } else {
                        //更新版本
                        if (!getLastVersion().equals(versionCode)) {
                            saveLastVersion(versionCode);
                            showUpdateDialog(false, versionInfo);
                        } else if (!skipUpdate) {
                            if (NetworkUtils.getNetworkType(context) == 1) {
                                showUpdateDialog(false, versionInfo);
                            } else {
                                if (updateListener != null) {
                                    updateListener.onUpdateDismissed();
                                }
                            }
                        } else {
                            if (updateListener != null) {
                                updateListener.onUpdateDismissed();
                            }
                        }
                    }
                    break;
                default:
                    // Other modes, including server request and user check, show the dialog
                    // whatever the stored preferences say.
                    showUpdateDialog(forced, versionInfo);
                    break;
            }
        } else {
            // With no newer version need_update is cleared, and only a manual check tells the user
            // they are up to date.
            PrefManager.getInstance(context).putBoolean("need_update", Boolean.valueOf(false));
            if (manual) {
                new FloatingToast(context, "目前是最新版本").show();
            }
        }
    }

    /**
     * 保存上次提示更新的版本号
     */
    private void saveLastVersion(String version) {
        // next_update is cleared first, so a skip chosen for an older version does not hide this
        // newer one.
        PrefManager.getInstance(context).putBoolean("next_update", Boolean.valueOf(false));
        PrefManager.getInstance(context).putString("last_version", version);
        PrefManager.getInstance(context).putBoolean("need_update", Boolean.valueOf(true));
    }

    private void notifyDismissed() {
        // Only splash mode reports dismissal here; other modes say nothing after an optional
        // prompt is postponed.
        if (mode == MODE_SPLASH && updateListener != null) {
            updateListener.onUpdateDismissed();
        }
    }

    private String getLastVersion() {
        return PrefManager.getInstance(context).getString("last_version");
    }

    private void showDownloadDialog(final boolean forced) {
        CustomDialogFragment.Builder builder = new CustomDialogFragment.Builder();
        builder.title("正在下载中")
                .showProgress(true)
                .positiveButton("取消更新", DownloadCancelListener.create(this, forced));
        updateDialog = builder.build();
        // The dialog cannot be cancelled, so before completion the only way out is the button that
        // disposes the download.
        updateDialog.setCancelable(false);
        FragmentManager fm = ((AppCompatActivity) context).getSupportFragmentManager();
        updateDialog.show(fm, "download");
    }

    void onDownloadCancelled(boolean forced, CustomDialogFragment dialog) {
        // Cancelling a forced update exits the app; cancelling an optional one only tells the
        // listener, in any mode.
        downloadDisposable.dispose();
        if (forced) {
            AppManager.getInstance().exitApp(context);
        } else {
            if (updateListener != null) {
                updateListener.onUpdateDismissed();
            }
        }
    }

    public void showLoading() {
        // Created once and reused by later manual checks.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
        }
        loadingDialog.show();

    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }


    public void showUpdateDialog(final boolean forced, final AppVersionInfo info) {
        // The listener hears of the update before the dialog is built. The version is stored for
        // downloadApk, which runs when the positive button is pressed.
        if (updateListener != null) {
            updateListener.onUpdateFound();
        }

        this.versionCode = info.getVersionCode();

        String negative = forced ? "取消" : "稍后";
        CustomDialogFragment.Builder builder = new CustomDialogFragment.Builder();
        String title = StringUtils.isEmpty(info.getUpdateTitle()) ?
                "发现新版本 V".concat(info.getVersionCode()) : info.getUpdateTitle();
        builder
                .title(title)
                .message(info.getUpdateContent())
                .positiveButton("立即", UpdateConfirmListener.create(this, forced));
        if (!forced) {
            // Only optional updates offer the skip box, which writes next_update as soon as it is
            // toggled.
            builder.checkBox("忽略此版本", NextUpdateCheckListener.create(this));
        }
        builder.negativeButton(negative, UpdateLaterListener.create(this, forced, info));

        CustomDialogFragment dialog = builder.build();
        if (forced) {
            // A forced dialog cannot be dismissed with back or an outside tap, which leaves only
            // updating or exiting.
            dialog.setCancelable(false);
        }
        FragmentManager fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
        dialog.show(fragmentManager, "update");
    }

    void onUpdateConfirmed(boolean forced, CustomDialogFragment dialog) {
        downloadApk(forced);
    }

    void onSkipCheckChanged(CompoundButton view, boolean checked) {
        PrefManager.getInstance(context).putBoolean("next_update", Boolean.valueOf(checked));
    }

    void onUpdateLater(boolean forced, AppVersionInfo info, CustomDialogFragment dialog) {
        // For a forced update the negative button exits the app. For an optional one the version
        // is recorded as last prompted, so startup mode prompts for it again only on network type
        // 1, and need_update is set.
        if (forced) {
            AppManager.getInstance().exitApp(context);
        } else {
            PrefManager.getInstance(context).putString("last_version", info.getVersionCode());
            PrefManager.getInstance(context).putBoolean("need_update", Boolean.valueOf(true));
            notifyDismissed();
        }
    }


    private void showPermissionDialog(final boolean forced) {
        String title = "权限设置";
        String content = "下载更新APP，需要您去设置里面打开此应用存储权限";
        CustomDialogFragment.Builder builder = new CustomDialogFragment.Builder();
        builder.title(title).message(content)
                .positiveButton("确定", PermissionDialogListener.create(this, forced));
        CustomDialogFragment dialog = builder.build();
        if (forced) {
            // A forced update cannot go on without storage, so its permission dialog cannot be
            // cancelled and confirming it exits the app.
            dialog.setCancelable(false);
        }
        FragmentManager fm = ((AppCompatActivity) context).getSupportFragmentManager();
        dialog.show(fm, "permission");
    }

    void onPermissionDialogConfirmed(boolean forced, CustomDialogFragment dialog) {
        if (forced) {
            AppManager.getInstance().exitApp(context);
        }
    }


    private void installApk() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (downloadType == DOWNLOAD_TYPE_IN_APP) {
            // NEW_TASK is added only for in-app downloads; the background type starts the
            // installer without it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // From Android N a file URI cannot be passed to another app. A FileProvider content URI is
        // used instead, and read permission is granted to the installer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            // The path is Downloads plus fileName, so it matches the saved file only for the types
            // that configure saves there.
            File apkFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName);
            Uri uri = FileProvider.getUriForFile(context, "com.briletro.jrgc.cfinance.provider", apkFile);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            // Older versions use the first saved file that RxDownloader reports for this name and
            // directory.
            File file = rxDownloader.getSavedFiles(fileName, saveDirectory)[0];
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        context.startActivity(intent);
    }


    public void setUpdateListener(UpdateListener listener) {
        this.updateListener = listener;
    }


    public void release() {
        // Each subscription is disposed only if it exists and is not yet disposed, so repeated
        // calls do nothing more.
        if (checkDisposable != null && !checkDisposable.isDisposed()) {
            checkDisposable.dispose();
        }
        if (downloadDisposable != null && !downloadDisposable.isDisposed()) {
            downloadDisposable.dispose();
        }
    }

}
