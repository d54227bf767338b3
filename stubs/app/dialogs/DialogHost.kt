// Stand-in for the owner of a dialog under the name app.dialogs.DialogHost.
package app.dialogs

interface DialogHost
