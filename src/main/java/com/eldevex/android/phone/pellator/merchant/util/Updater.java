/*
 * Holds the state of one update download, shared through package-private fields by DownloadTask,
 * UpdateHandler and UpdateDialog. The constructor derives the save path from external storage and
 * the URL; startDownload shows the dialog and starts a new worker thread.
 */
package com.eldevex.android.phone.pellator.merchant.util;

import android.app.Activity;
import android.os.Environment;
import android.os.Handler;

import java.io.File;

import com.eldevex.android.phone.pellator.merchant.widget.LoadingDialog;

/**
 * 升级工具
 */
public final class Updater {
	private Runnable downloadTask = new DownloadTask(this);

	String url;

	String saveDir;

	String filePath;

	boolean cancelled = false;

	int downloadedBytes;

	long contentLength;

	Activity activity;

	/**
	 * Built with Handler's no-argument constructor, so the Updater must be created on a thread
	 * with a Looper, and messages run on that thread.
	 */
	Handler handler = new UpdateHandler(this);

	LoadingDialog progressDialog;

	private Thread downloadThread;

	public Updater(final Activity activity, final String url) {
		this.activity = activity;
		this.url = url;

		String directory = "";
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			File sdFilePath = new File(Environment.getExternalStorageDirectory(), activity.getPackageName());
			if (!sdFilePath.exists()) {
				if (sdFilePath.mkdirs()) {
					directory = sdFilePath.getAbsolutePath();
				}
			} else {
				directory = sdFilePath.toString();
			}
		}
		saveDir = directory;

		// 由下载地址的文件名得出保存路径
		if (!StringUtils.isEmpty(url)) {
			// Uses the text after the last slash: a URL ending in /dl/app.apk gives
			// saveDir/app.apk, or /app.apk when saveDir is empty.
			filePath = saveDir + "/" + url.substring(url.lastIndexOf("/") + 1);
		}
	}

	/**
	 * 开始下载
	 * 
	 * @param tips
	 */
	public final void startDownload(final String tips) {
		progressDialog = new UpdateDialog(this, activity, tips, false, true, true);
		progressDialog.dialog.show();
		downloadThread = new Thread(downloadTask);
		downloadThread.start();
	}
}
