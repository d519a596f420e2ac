/*
 * A modal settings dialog with two play-mode radio buttons and four difficulty radio buttons, each
 * preselected from the controller's current mode and difficulty. Each click writes straight to the
 * controller through setMode or setDifficulty, so a change takes effect at once and the close
 * button only disposes the dialog. Choosing mode 1 enables the difficulty buttons and choosing
 * mode 2 disables them, through setLevelsEnabled. Controls are placed by absolute bounds derived
 * from the dialog's fixed size.
 */
package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.WindowConstants;

import config.Display;
import config.Messages;

/** Dialog allowing user to adjust gaming parameters
 */

public final class SettingsDialog extends JDialog {
  JLabel infoLabel = null;

  JButton closeButton = null;

  JRadioButton modeOneButton = null;

  JRadioButton modeTwoButton = null;

  ButtonGroup modeGroup = null;

  JRadioButton easyButton = null;

  JRadioButton mediumButton = null;

  JRadioButton hardButton = null;

  JRadioButton expertButton = null;

  ButtonGroup levelGroup = null;

  GameCallbacks controller;

  /**
   * @param myController which controller
   */
  public SettingsDialog(GameCallbacks myController) {
    // The dialog is modal and owned by the frame that holds the controller's parent component, so
    // it blocks input to that frame while open.
    super(JOptionPane.getFrameForComponent(myController.getParentComponent()), true);
    controller = myController;
    setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
    layoutComponents();
  }

  /**
   * Creates and positions the controls of the dialog.
   */
  private void layoutComponents() {
    // Distance from the dialog's bottom edge to the top of the close button.
    int diff = 80;
    setTitle(Messages.getMessage(16));
    // The size must be set before the setBounds calls below, since they read getWidth and
    // getHeight.
    setSize(380, 200);
    setLocationRelativeTo(controller.getParentComponent());
    // With no layout manager, each control appears only where its setBounds call places it.
    this.setLayout(null);

    //// OK button

    closeButton = new JButton(Messages.getMessage(17));
    closeButton.addActionListener(new ActionListener() {
      /* (non-Javadoc)
       * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
       */
      public final void actionPerformed(ActionEvent arg0) {
        SettingsDialog.this.dispose();
      }
    });

    //// Play Modes

    modeOneButton = new JRadioButton(Messages.getMessage(18));
    // The mode preselection that follows selects the second button for any mode other than 1.
    modeTwoButton = new JRadioButton(Messages.getMessage(19));
    (controller.getMode() == 1 ? modeOneButton : modeTwoButton).setSelected(true);
    modeOneButton.addActionListener(new ActionListener() {
      public final void actionPerformed(ActionEvent arg0) {
        controller.setMode(1);
        setLevelsEnabled(true);
      }
    });

    modeTwoButton.addActionListener(new ActionListener() {
      public final void actionPerformed(ActionEvent arg0) {
        controller.setMode(2);
        setLevelsEnabled(false);
      }
    });

    // The group only makes the two mode buttons mutually exclusive; it does not position them.
    modeGroup = new ButtonGroup();
    modeGroup.add(modeOneButton);
    modeGroup.add(modeTwoButton);

    easyButton = new JRadioButton(Messages.getMessage(38));
    mediumButton = new JRadioButton(Messages.getMessage(39));
    hardButton = new JRadioButton(Messages.getMessage(40));
    expertButton = new JRadioButton(Messages.getMessage(41));

    // Difficulties 0, 1 and 2 select easy, medium and hard; any other value selects expert, so a
    // difficulty of 5 preselects expertButton.
    JRadioButton theSelected = controller.getDifficulty() == 0 ? easyButton
        : controller.getDifficulty() == 1 ? mediumButton
            : controller.getDifficulty() == 2 ? hardButton : expertButton;
    theSelected.setSelected(true);
    // The difficulty buttons open as the mode buttons leave them: enabled only in mode 1.
    setLevelsEnabled(controller.getMode() == 1);

    // Each difficulty button sends a fixed index from 0 to 3, in the same order the preselection
    // above uses.
    easyButton.addActionListener(new ActionListener() {
      public final void actionPerformed(ActionEvent arg0) {
        controller.setDifficulty(0);
      }
    });

    mediumButton.addActionListener(new ActionListener() {
      public final void actionPerformed(ActionEvent arg0) {
        controller.setDifficulty(1);
      }
    });

    hardButton.addActionListener(new ActionListener() {
      public final void actionPerformed(ActionEvent arg0) {
        controller.setDifficulty(2);
      }
    });

    expertButton.addActionListener(new ActionListener() {
      public final void actionPerformed(ActionEvent arg0) {
        controller.setDifficulty(3);
      }
    });

    levelGroup = new ButtonGroup();
    levelGroup.add(easyButton);
    levelGroup.add(mediumButton);
    levelGroup.add(hardButton);
    levelGroup.add(expertButton);

    infoLabel = new JLabel(Messages.getMessage(20));

    //// Now lay out the button panel
    this.add(infoLabel);
    this.add(closeButton);
    this.add(modeOneButton);
    this.add(modeTwoButton);

    this.add(easyButton);
    this.add(mediumButton);
    this.add(hardButton);
    this.add(expertButton);

    // With a width of 380, the label and mode buttons are 360 pixels wide; the difficulty row at y
    // 60 sits between the mode buttons at 40 and 85.
    infoLabel.setBounds(10, 10, getWidth() - 20, 20);
    modeOneButton.setBounds(12, 40, getWidth() - 20, 20);
    modeTwoButton.setBounds(12, 85, getWidth() - 20, 20);
    easyButton.setBounds(28, 60, 60, 20);
    mediumButton.setBounds(88, 60, 70, 20);
    hardButton.setBounds(158, 60, 80, 20);
    expertButton.setBounds(238, 60, 130, 20);
    // Under an applet or Java Web Start host, the close button moves 10 pixels higher: y is
    // 200 - 80 = 120, or 110.
    if (Display.isHosted())
      diff += 10;
    // The button is centred horizontally: x is (380 - 65) / 2 = 157.
    closeButton.setBounds((getWidth() - 65) / 2, getHeight() - diff, 65, 25);
  }

  /**
   * Enables or disables the four difficulty buttons together.
   */
  private void setLevelsEnabled(boolean enabled) {
    // Runs once during layout and again on every mode button click.
    easyButton.setEnabled(enabled);
    mediumButton.setEnabled(enabled);
    hardButton.setEnabled(enabled);
    expertButton.setEnabled(enabled);
  }

}
