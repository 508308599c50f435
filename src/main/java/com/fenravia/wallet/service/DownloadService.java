/*
 * Downloads one file, given by the start intent, into a public external-storage directory and
 * reports progress both through a notification with id 1 and through an optional listener.
 * onStartCommand stores the intent extras in fields, then calls initNotification and startDownload
 * in that order, because the download callbacks use the notification manager and builder that
 * initNotification creates. The progress callback posts the notification again only after each
 * further mebibyte, while the listener hears every callback. Bound clients get the service through
 * DownloadBinder, which lets them attach a DownloadListener.
 */
package com.fenravia.wallet.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Environment;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.widget.Toast;

import com.fenravia.wallet.constants.ApiUrls;
import com.fenravia.wallet.utils.Logger;
import com.fenravia.wallet.utils.RequestSender;
import com.loopj.android.http.FileAsyncHttpResponseHandler;

import java.io.File;
import java.text.DecimalFormat;

import org.apache.http.Header;

public class DownloadService extends Service {

     /**
      * Relative path that startDownload appends to ApiUrls.fileUrl to form the request URL.
      */
     private String downloadUrl;
     /**
      * Passed to Environment.getExternalStoragePublicDirectory, so it names a public directory
      * type rather than a full path.
      */
     private String downloadPath;
     private String downloadFileName;
     private String downloadTitle;
     private NotificationManager notificationManager;
     private NotificationCompat.Builder notificationBuilder;
     private Notification notification;
     /**
      * Byte count the download must pass before the progress notification is posted again. Each
      * post moves it one mebibyte past the current size: at 1,200,000 bytes, which exceeds
      * 1,048,576, the threshold becomes 2,248,576.
      */
     private long notifyThreshold = 1024 * 1024;                //通知阈值
     private DownloadBinder binder = new DownloadBinder();      //绑定接口
     private DownloadListener downloadListener;                 //下载监听接口


     /**
      * Must run before startDownload, because onProgress and onSuccess post through
      * notificationManager.
      */
     void initNotification() {
          notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
          notificationBuilder = new NotificationCompat.Builder(this);
          notificationBuilder.setSmallIcon(android.R.drawable.stat_sys_download)
                  .setWhen(System.currentTimeMillis())                          //系统收到通知时的时间
                  .setAutoCancel(true);                                         //单击通知后自动消失
     }

     public interface DownloadListener {

          void onDownloadSuccess(String filePath);

          void onDownloadProgress(long totalSize, long downLoadedSize);

          void onDownloadFailed();
     }


     /**
      * The listener may stay null, since every callback checks for that before calling it.
      */
     public void setDownloadListener(DownloadListener downloadListener) {
          this.downloadListener = downloadListener;
     }

     void startDownload() {
          // The directory is created if missing, and the target file keeps downloadFileName inside
          // it.
          File dir = Environment.getExternalStoragePublicDirectory(downloadPath);
          final DecimalFormat decimalFormat = new DecimalFormat("#.00");
          if (!dir.exists()) {
               dir.mkdirs();
          }
          File file = new File(dir, downloadFileName);
          String url = ApiUrls.fileUrl + downloadUrl;
          RequestSender.downloadFile(this, url, new FileAsyncHttpResponseHandler(file) {
               /**
                * Download Success
                */
               @Override
               public void onSuccess(int statusCode, Header[] headers, File file) {
                    // A fresh builder replaces the progress one, so the done notification carries
                    // no progress bar. Posting it under the same id 1 replaces the running one.
                    notificationBuilder = new NotificationCompat.Builder(DownloadService.this);
                    Toast.makeText(getApplicationContext(),"下载成功",Toast.LENGTH_SHORT).show();
                    notificationBuilder.setProgress(0, 0, false)
                            .setContentTitle(downloadTitle)
                            .setContentText("下载完成")
                            .setSmallIcon(android.R.drawable.stat_sys_download_done)
                            .setAutoCancel(true).setOngoing(false);//通知下载完成后自动消失

                    notification = notificationBuilder.build();
                    // Assigning the flags replaces every flag that build set with FLAG_AUTO_CANCEL
                    // alone.
                    notification.flags = Notification.FLAG_AUTO_CANCEL;

                    notificationManager.notify(1, notification);


                    String filePath = file.getPath();
                    if (downloadListener != null) {
                         downloadListener.onDownloadSuccess(filePath);
                    }

               }

               /**
                * Download Failed
                */
               @Override
               public void onFailure(int statusCode, Header[] headers, Throwable throwable, File file) {
                    Toast.makeText(getApplicationContext(),"下载出错",Toast.LENGTH_SHORT).show();
                         // A failure shows a toast, informs the listener and stops the service,
                         // but leaves the last progress notification as posted.
                         Logger.logWarning(throwable.toString());
                         if (downloadListener != null) {
                              downloadListener.onDownloadFailed();
                         }
                         stopSelf();
               }

               /**
                * Download Progress
                */
               @Override
               public void onProgress(long downLoadedSize, long totalSize) {
                    super.onProgress(downLoadedSize, totalSize);
                    // A zero size posts the first notification. After that, a post happens only
                    // once the threshold is passed, which limits how often the notification is
                    // updated.
                    if(downLoadedSize == 0 ||downLoadedSize > notifyThreshold){
                         notifyThreshold = downLoadedSize + (1024 * 1024);

                         notificationBuilder.setOngoing(true);
                         // The progress bar takes int values, so both byte counts are narrowed to
                         // int here.
                         notificationBuilder.setProgress((int) totalSize, (int) downLoadedSize, false)
                                 .setContentTitle(downloadTitle);

                         notification = notificationBuilder.build();
                         notificationManager.notify(1, notification);
                    }

                    // The listener gets every progress callback, not only the throttled ones.
                    if (downloadListener != null) {
                         downloadListener.onDownloadProgress(totalSize, downLoadedSize);
                    }
               }
          });
     }

     @Override
     public IBinder onBind(Intent intent) {
          // Bound clients receive the binder, and getService gives them this instance.
          return binder;
     }

     @Override
     public void onCreate() {
          super.onCreate();
     }

     /**
      * Every start re-reads the four extras, overwriting the previous values, and begins a new
      * download.
      */
     @Override
     public int onStartCommand(Intent intent, int flags, int startId) {
          // A sticky restart after the process was killed brings no intent, so no download.
          if (intent == null) {
               stopSelf();
               return START_NOT_STICKY;
          }
          // Missing extras leave the matching field null, and startDownload then uses that null.
          downloadUrl = intent.getStringExtra("downloadUrl");
          downloadPath = intent.getStringExtra("downloadPath");
          downloadFileName = intent.getStringExtra("downloadFileName");
          downloadTitle = intent.getStringExtra("downloadTitle");

          initNotification();
          startDownload();
          return super.onStartCommand(intent, flags, startId);
     }

     public class DownloadBinder extends Binder {

          public DownloadService getService() {
               return DownloadService.this;
          }
     }

}
