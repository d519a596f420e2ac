package gui;

import java.awt.Font;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

/**
 * A single grid cell. When it has focus, the border switches to lowered and the text is selected.
 */
public final class CellField extends JTextField {

	//Contains the order in the grid the text field
	//is supposed to fill
	private int cellX;
	private int cellY;

	private Font font = new Font("Sans Serif", Font.BOLD, 20);

	//What the fields look like
	private final Border loweredBorder;
	private final Border etchedBorder;
	
	
	public CellField(final int _cellX , final int _cellY) {

		super("");

		// Both borders must exist before setBorder below, and the focus listeners read them on
		// every focus change.
		loweredBorder = BorderFactory.createLoweredBevelBorder();
		etchedBorder = BorderFactory.createEtchedBorder();

		cellX = _cellX;
		cellY = _cellY;

		this.setFont(font);
		this.setHorizontalAlignment(SwingConstants.CENTER);
		this.setBorder(etchedBorder);

		// Moving the mouse into or out of the field requests focus for it.
		this.addMouseListener(new MouseAdapter() {

			public final void mouseEntered(MouseEvent e) {

				CellField field = (CellField)e.getComponent();

				field.requestFocus();
			} //end of mouseEntered 

			public final void mouseExited(MouseEvent e) {

				CellField field = (CellField)e.getComponent();

				field.requestFocus();
			} //end of mouseExited 

		} ); //end of addMouseListener

		this.addFocusListener(new FocusAdapter() {

			public final void focusGained(FocusEvent focusEvent) {

				CellField field = (CellField)focusEvent.getComponent();

				field.setBorder(loweredBorder);
				// Selecting all on focus means a typed digit replaces the current contents.
				field.selectAll();

			} //end of focusGained

			public final void focusLost(FocusEvent focusEvent) {

				CellField field = (CellField)focusEvent.getComponent();

				field.setBorder(etchedBorder);
				field.selectAll();

			} //end of focusLost

		} );

	} //end of constructor


	/**
	 * The grid index given to the constructor, not a pixel position: Component.getX and getY stay
	 * as Swing needs them for layout and painting.
	 */
	public final int getCellX() {
		return cellX;
	} //end of getCellX


	public final int getCellY() {
		return cellY;
	} //end of getCellY


	public final void highlight() {
		setBackground(config.Display.selectedColor);
	} //end of highlight


	public final void unhighlight() {
		setBackground(javax.swing.UIManager.getColor("TextField.background"));
	} //end of unhighlight

}
