/*
 * Gives a dialog keyboard handling: Enter calls confirm() and Escape calls cancel(), whichever
 * component inside has focus, and closing the window also calls cancel(). Listeners on the layered
 * pane and the content pane attach one shared key handler to each added component and its
 * descendants, and detach it on removal. Subclasses add their components after this constructor,
 * so the handler is already assigned when they arrive.
 */
package gui;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ContainerAdapter;
import java.awt.event.ContainerEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JApplet;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

public abstract class KeyAwareDialog extends JDialog {
	
	/**
	 * One handler shared by the dialog and every watched component; container listeners read this
	 * field when a child is added, not when they are installed.
	 */
	protected KeyAdapter keyHandler;
	
	public KeyAwareDialog(JApplet parent, String title, boolean modal) {
		super(JOptionPane.getFrameForComponent(parent), title, modal);
		this.installListeners();
	}

	public KeyAwareDialog(JFrame parent, String title, boolean modal) {
		super(JOptionPane.getFrameForComponent(parent), title, modal);
		this.installListeners();
	}
	
	public abstract void confirm();
	public abstract void cancel();
	
	private void installListeners() {
		
		this.getLayeredPane().addContainerListener(new ContainerAdapter() {
			
			final KeyAwareDialog dialog = KeyAwareDialog.this;
			
			public final void componentAdded(ContainerEvent e) {
				this.addKeyListeners(e.getChild());
			}

			public final void componentRemoved(ContainerEvent e) {
				this.removeKeyListeners(e.getChild());
			}
			
			// Also registers this listener on each nested container, so components added to it
			// later get the handler too.
			private void addKeyListeners(Component component) {
				component.addKeyListener(dialog.keyHandler);
				if (component instanceof Container) {
					Container cont = (Container) component;
					cont.addContainerListener(this);
					Component cList[] = cont.getComponents();
					for (int i = 0; i < cList.length; i++) {
						this.addKeyListeners(cList[i]);
					}
				}
			}

			// Mirrors addKeyListeners, so a removed subtree stops reporting keys and stops being
			// watched.
			private void removeKeyListeners(Component component) {
				component.removeKeyListener(dialog.keyHandler);
				if (component instanceof Container) {
					Container cont = (Container) component;
					cont.removeContainerListener(this);
					Component cList[] = cont.getComponents();
					for (int i = 0; i < cList.length; i++) {
						this.removeKeyListeners(cList[i]);
					}
				}
			}
		});
		
		// Same logic as the layered pane listener, for components placed in the content pane.
		this.getContentPane().addContainerListener(new ContainerAdapter() {
			
			final KeyAwareDialog dialog = KeyAwareDialog.this;
			
			public final void componentAdded(ContainerEvent e) {
				this.addKeyListeners(e.getChild());
			}

			public final void componentRemoved(ContainerEvent e) {
				this.removeKeyListeners(e.getChild());
			}
			
			private void addKeyListeners(Component component) {
				component.addKeyListener(dialog.keyHandler);
				if (component instanceof Container) {
					Container cont = (Container) component;
					cont.addContainerListener(this);
					Component cList[] = cont.getComponents();
					for (int i = 0; i < cList.length; i++) {
						this.addKeyListeners(cList[i]);
					}
				}
			}

			private void removeKeyListeners(Component component) {
				component.removeKeyListener(dialog.keyHandler);
				if (component instanceof Container) {
					Container cont = (Container) component;
					cont.removeContainerListener(this);
					Component cList[] = cont.getComponents();
					for (int i = 0; i < cList.length; i++) {
						this.removeKeyListeners(cList[i]);
					}
				}
			}
		});
		
		keyHandler = new KeyAdapter() {
			
			final KeyAwareDialog dialog = KeyAwareDialog.this;
			
			public final void keyPressed(KeyEvent e) {
				
				// A consumed event is ignored, so a component that already handled the key stops
				// confirm or cancel from firing.
				if (!e.isConsumed()) {
				
					if (e.getKeyCode() == KeyEvent.VK_ENTER) {
						// commit the typed text of an editable combo box before confirming
						Component focusOwner = dialog.getFocusOwner();
						// Walks up from the focus owner; for example, focus in a combo box's
						// editor field reaches the JComboBox one or two parents up.
						while (focusOwner != null) {
							if (focusOwner instanceof JComboBox) {
								JComboBox box = (JComboBox) focusOwner;
								if (box.isEditable()) {
									Object item = box.getEditor().getItem();
									if (item != null) {
										box.setSelectedItem(item);
									}
								}
								// Stops at the first combo box found, editable or not.
								break;
							}
							focusOwner = focusOwner.getParent();
						}
						dialog.confirm();
					} else if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
						dialog.cancel();
					} else {
						// Other keys return before consume, so they reach the component unchanged.
						return;
					}
					e.consume();
				}
			}
		};
		
		this.addKeyListener(keyHandler);
		this.addWindowListener(new WindowAdapter() {
			
			final KeyAwareDialog dialog = KeyAwareDialog.this;
			
			public final void windowClosing(WindowEvent e) {
				dialog.cancel();
			}
		});
		
		// The window stays open on close; only cancel() decides what happens.
		this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
	}

}
