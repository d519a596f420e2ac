/*
 * Builds the modal About dialog for either a desktop frame or an applet. Each constructor passes a
 * title from Messages to KeyAwareDialog and then calls buildLayout. buildLayout stacks the about
 * text, a version-and-website panel and a Close button, then sizes and places the window. confirm
 * and cancel both only dispose it.
 */
package gui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

import config.Messages;
import util.BrowserLauncher;

/**
 * The About window: the about text, the version and the website, in the language chosen when it
 * opens. Enter, Escape, closing the window and the Close button all dispose it.
 */
public final class MainWindow extends KeyAwareDialog {

	/**
	 * Modal dialog owned by a desktop frame, which is also the component it is centred on.
	 */
	public MainWindow(JFrame parent) {
		super(parent, Messages.getMessage(33), true);
		this.buildLayout(parent);
	}

	/**
	 * The same modal dialog for an applet host, centred on the applet.
	 */
	public MainWindow(JApplet parent) {
		super(parent, Messages.getMessage(33), true);
		this.buildLayout(parent);
	}

	public final void confirm() {
		this.dispose();
	}

	public final void cancel() {
		this.dispose();
	}

	private void buildLayout(Component parent) {

		JTextArea aboutText = new JTextArea(Messages.getAboutText());
		// Read-only and see-through, so it shows as plain text on the dialog's background; not
		// focusable, so keyboard focus goes to the buttons instead.
		aboutText.setEditable(false);
		aboutText.setOpaque(false);
		aboutText.setFocusable(false);
		aboutText.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));

		JButton websiteButton = new JButton(Messages.getWebsite());
		websiteButton.setToolTipText(Messages.getMessage(37));
		// Each press opens the website in a browser, reading the address again from Messages
		// rather than from the button's label.
		websiteButton.addActionListener(new ActionListener() {

			public final void actionPerformed(ActionEvent e) {
				BrowserLauncher.openInBrowser(Messages.getWebsite());
			}
		});

		// Two equal rows: the version label on top, the website button below.
		JPanel infoPanel = new JPanel(new GridLayout(2, 1));
		infoPanel.add(new JLabel(Messages.getVersionLabel(), JLabel.CENTER));
		infoPanel.add(websiteButton);

		JButton closeButton = new JButton(Messages.getMessage(31));
		closeButton.addActionListener(new CloseListener(this));
		JPanel buttonPanel = new JPanel();
		buttonPanel.add(closeButton);

		this.getContentPane().add(aboutText, BorderLayout.NORTH);
		this.getContentPane().add(infoPanel, BorderLayout.CENTER);
		this.getContentPane().add(buttonPanel, BorderLayout.SOUTH);

		// pack must run first, because setLocationRelativeTo centres the window using the size
		// that pack has just computed.
		this.pack();
		this.setResizable(false);
		this.setLocationRelativeTo(parent);
	}
}
