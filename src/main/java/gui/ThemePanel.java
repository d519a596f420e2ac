package gui;

import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import config.Messages;

/**
 * A GUI component through which the user can change the language.
 * 
 */

public final class ThemePanel extends JPanel {
  /**
   * A group of radio buttons through which the user can select any of the 3
   * available languages.
   */
  private ButtonGroup bg = null;

  /**
   * The radio buttons among which the user can select.
   */
  private JRadioButton[] theButtons = null;
  private GameCallbacks controller;

  public ThemePanel(GameCallbacks myController) {
    controller = myController;
    buildControls();
  }

  /**
   * Builds the GUI of the component.
   */
  private void buildControls() {
    Insets buttonMargin = new Insets(0, 0, 0, 0);
    Font font = new Font("Sans Serif", Font.PLAIN, 11);

    setLayout(new FlowLayout(FlowLayout.RIGHT));

// create a button group
    bg = new ButtonGroup();

    theButtons = new JRadioButton[Messages.languageNames.length];
    for (int i = 0; i < Messages.languageNames.length; i++) {
      // Copied to a final local so each listener keeps its own button's language number.
      final int index = i;
      theButtons[i] = new JRadioButton(Messages.languageNames[i]);
      theButtons[i].setMargin(buttonMargin);
      theButtons[i].setFont(font);
      // Preselects the active language so the group starts consistent with Messages.
      if (Messages.getLanguage() == i)
        theButtons[i].setSelected(true);
      theButtons[i].addActionListener(new ActionListener() {
        public final void actionPerformed(ActionEvent arg0) {
          // The language is set first, so the status message and the title appear in the
          // new language.
          Messages.setLanguage(index);
          controller.showMessage(Messages.getMessage(32)); 
          controller.repaint();
          controller.refreshTitle();
        }
      });
      // The group keeps exactly one language selected once a button is chosen.
      bg.add(theButtons[i]);
      ThemePanel.this.add(theButtons[i]);
    }
  }
}
