/*
 * Disposes the main window passed to the constructor each time the listener receives an action
 * event.
 */
package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CloseListener implements ActionListener {

  final MainWindow mainWindow;

  CloseListener(MainWindow m) {
    mainWindow = m;
  }

  public final void actionPerformed(ActionEvent arg0) {
    mainWindow.dispose();
  }
}
