/*
 * Runs on the thread that created the updater and turns the worker's message codes into UI work.
 * Codes 1 and 4 set the progress and its maximum, 3 shows an error text, and 2 checks the
 * downloaded package and hands it to the system installer. The check requires the archive's
 * package name to equal this app's and its signing certificates to match the installed ones.
 */
package com.eldevex.android.phone.pellator.merchant.util;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

import com.eldevex.android.phone.pellator.merchant.widget.ConfirmDialog;

final class UpdateHandler extends Handler {
	final Updater updater;

	/**
	 * @param updater
	 */
	UpdateHandler(Updater updater) {
		this.updater = updater;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1: // 更新进度
			// downloadedBytes is written by the worker thread and read here after each message 1.
			updater.progressDialog.dialog.setProgress(updater.downloadedBytes);
			break;
		case 2: // 下载完成
			// 取得下载的文件
			File apkFile = new File(updater.filePath);
			if (apkFile.exists()) {
				// A package that fails the check is deleted before the error dialog, so it is not
				// offered for install.
				if (!matchesInstalledPackage(apkFile)) {
					apkFile.delete();
					new ConfirmDialog(updater.activity, "错误提示", "安装包校验失败");
					break;
				}
				// 安装新的apk文件
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setDataAndType(Uri.parse("file://" + apkFile.toString()),
						"application/vnd.android.package-archive");
				updater.activity.startActivity(intent);
				updater.activity.finish();
				System.gc(); // 强制让虚拟机执行GC，回收程序占用空间
			}
			break;
		case 3: // 显示异常信息
			new ConfirmDialog(updater.activity, "错误提示", (String) msg.obj);
			break;
		case 4: // 设置最大进度
			updater.progressDialog.dialog.setMax((int) updater.contentLength);
			break;
		default:
			break;
		}
	}

	private boolean matchesInstalledPackage(File apkFile) {
		PackageManager pm = updater.activity.getPackageManager();
		String packageName = updater.activity.getPackageName();
		try {
			PackageInfo archive = pm.getPackageArchiveInfo(
					apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
			PackageInfo installed = pm.getPackageInfo(packageName,
					PackageManager.GET_SIGNATURES);
			if (archive == null || archive.signatures == null
					|| archive.signatures.length == 0
					|| installed.signatures == null
					|| !packageName.equals(archive.packageName)) {
				return false;
			}
			// The comparison uses sets, so signature order does not matter: {A,B} equals {B,A}.
			return new HashSet<Signature>(Arrays.asList(archive.signatures))
					.equals(new HashSet<Signature>(Arrays
							.asList(installed.signatures)));
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}
