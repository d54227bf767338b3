package app.web;

import downloads.DownloadBean;

import events.DownloadEvent;

/**
 * Receives single DownloadBean items and DownloadEvent notifications through separate calls.
 */
public interface ResultListener {
   void onItem(DownloadBean fileItem);

   void onEvent(DownloadEvent event);
}
