/*
 * Declares the operations a chat screen around a web view must offer. These cover permission
 * checks, URL loading and stopping, pausing and resuming the web view, loading and ready state,
 * orientation and theme, and strings for camera, file-sent and viewport scripts. It also covers
 * reactions to login, logout and unsupported content, and to file items being attached, shown,
 * downloaded or found as a status. It holds no state or behavior of its own.
 */
package app.web;

import android.content.Intent;

import app.download.DownloadBean;

public interface ChatActions {
   boolean checkPermission(int requestCode, String permission);

   void attach(DownloadBean fileItem);

   boolean isLoginSuccess();

   void setLoading(boolean loading);

   void loadUrl(String url);

   void onIntent(Intent intent);

   boolean isLoading();

   void stopWebView();

   boolean isReady();

   void pauseWebView();

   void resumeWebView();

   void setOrientation(int mode);

   void clearState();

   void refreshView();

   void showItem(DownloadBean fileItem);

   void onQrCodeShown(int seconds);

   String getTitle();

   String getUrl();

   String getLabel(int resId);

   void setFlags(boolean visible, boolean hasVisited);

   void changeEnable(boolean statusReady, boolean chatReady);

   String getCameraScript();

   String getFileSentScript(int label);

   String getViewportScript();

   boolean isDarkTheme();

   void onLogoutDetected();

   void onStatusFound(DownloadBean fileItem);

   void onUnsupported(String info);

   void openFileChooser(Intent intent);

   void openGallery();

   void proceedUrl(String url);

   void recordVideo();

   void selectItem(int index);

   void onLoggedIn();

   void showErrorView();

   void startDownload(DownloadBean fileItem);

   void takePhoto();
}
