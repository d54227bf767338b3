/*
 * Declares callbacks for a checked download item and for a download event.
 */
package app.web;

import app.download.DownloadBean;

import app.download.DownloadEvent;

public interface ResultListener {
   void onDownloadChecked(DownloadBean fileItem);

   void onDownloadEvent(DownloadEvent event);
}
