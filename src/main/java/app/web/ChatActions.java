package app.web;

import android.content.Intent;

import app.download.DownloadBean;

/**
 * Implementations decide the semantics; int parameters are bare codes, so callers and implementers
 * must agree on their values.
 */
public interface ChatActions {
   boolean checkPermission(int action, String permission);

   void attach(DownloadBean fileItem);

   boolean hasFeature();

   void setEnabled(boolean value);

   void loadUrl(String url);

   void onIntent(Intent intent);

   boolean isLoading();

   void onStop2();

   boolean isReady();

   void onPause2();

   void onResume2();

   void setOrientation(int mode);

   void clearState();

   void refreshView();

   void showItem(DownloadBean fileItem);

   void setMode(int orientation);

   String getTitle();

   String getUrl();

   String getLabel(int i);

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

   void showAppBar();

   void showErrorView();

   void startDownload(DownloadBean fileItem);

   void takePhoto();
}
