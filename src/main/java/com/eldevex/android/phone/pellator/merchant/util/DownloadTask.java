/*
 * Runs on a worker thread and streams the update package over HTTP GET into the updater's
 * filePath. It reports through the updater's handler: 4 once the length is known, 1 after every
 * read, 2 at end of stream and 3 with an error text. It writes the shared counters downloadedBytes
 * and contentLength, which UpdateHandler then reads on the handler's thread.
 */
package com.eldevex.android.phone.pellator.merchant.util;

import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

final class DownloadTask implements Runnable {
	final Updater updater;

	/**
	 * @param updater
	 */
	DownloadTask(Updater updater) {
		this.updater = updater;
	}

	@Override
	public final void run() {
		try {
			// 创建网络连接
			HttpClient client = new DefaultHttpClient();
			HttpGet getMethod = new HttpGet(this.updater.url);
			HttpResponse response = client.execute(getMethod);
			HttpEntity entity = response.getEntity();

			// HttpEntity gives a negative length when the server sends none; message 4 makes this
			// value the progress maximum.
			this.updater.contentLength = entity.getContentLength();
			this.updater.handler.sendEmptyMessage(4);

			InputStream inputSteam = entity.getContent(); // 取得数据网络输入流

			// 创建保存文件夹
			File file = new File(this.updater.saveDir);
			if (!file.exists()) {
				file.mkdir();
			}
			String apkFile = this.updater.filePath;
			File destFile = new File(apkFile);
			// 删除已存在文件
			if (destFile.isFile() && destFile.exists()) {
				destFile.delete();
			}
			destFile = new File(apkFile);
			FileOutputStream outputStream = new FileOutputStream(destFile); // 根据destFile创建文件输出流

			int streamLength;
			byte[] buffer = new byte[1024];
			this.updater.downloadedBytes = 0;
			while (true) {
				streamLength = inputSteam.read(buffer);
				// read returns -1 at end of stream, and clamping keeps the counter from dropping
				// by one.
				this.updater.downloadedBytes += Math.max(streamLength, 0);
				this.updater.handler.sendEmptyMessage(1);

				if (streamLength <= 0) {
					this.updater.handler.sendEmptyMessage(2);
					break;
				}
				outputStream.write(buffer, 0, streamLength); // 将数据刷入到文件当中
				// Cancellation is checked only after a chunk is written, and breaking here sends
				// no message 2, so no install is started.
				if (this.updater.cancelled) {
					break;
				}
			}
			outputStream.close();
			inputSteam.close();
		} catch (MalformedURLException e) {
			Message message = this.updater.handler.obtainMessage(3);
			message.obj = "下载地址出错";
			message.sendToTarget();
		} catch (IOException e) {
			Message message = this.updater.handler.obtainMessage(3);
			message.obj = "主机名不识别";
			message.sendToTarget();
		}
	}
}
