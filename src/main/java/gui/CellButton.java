package gui;

import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JButton;

/**
 * Button whose text is padded with whitespace on both sides.
 */

public final class CellButton extends JButton {
	/**
	 * Default constructor
	 */
	public CellButton() {
		// Delegates with an empty name, so the text is two spaces.
		this("");
	}

	/**
	 * Constructor for buttons with a name assigned to them.
	 * @param name name to assign to the button. It appears between two
	 * whitespaces
	 */
	private CellButton(String name) {
		super((" " + name) + " ");
		setBorder(BorderFactory.createRaisedBevelBorder());
		setFont(new Font("Times News Roman", Font.BOLD, 12));
	}

	/**
	 * Writes some text on this button. Adds whitespace padding, on both sides of
	 * the text.
	 * @param text text to write on the button on which whitespace padding is added
	 */
	public final void setText(String text) {
		// Padding is added on every call, so getText returns the padded text; for example, "5" is
		// stored as " 5 ".
		super.setText((" " + text) + " ");
	}
}
