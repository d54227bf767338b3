/*
 * Declares the controls of a paged, togglable screen panel: page count and selection, theme and
 * web mode, full-screen state, visibility, refresh, and a mode-switch dialog.
 */
package app.web;

public interface ScreenController {
   int getTotal();

   int getThemeMode();

   void setPage(int page);

   boolean isFull();

   void refresh();

   void onPageChanged(int orientation);

   void hide();

   void show();

   void toggle();

   int getWebMode();

   void setVisible(boolean visible);

   void showSwitchModeDialog();

   /** The function panel's keyboard switch. */
   void onCheckChanged(boolean checked);
}
