package gui;

import java.awt.Component;

/** Interface allowing dialogs to call controller's methods
 */

public interface GameCallbacks {

	/** show message in Status bar
	 * @param msg the message to show
	 */
	public abstract void showMessage(String msg);
	/**
	 * @return difficulty (see SudokuGame)
	 */
	public abstract int getDifficulty();
	/**
	 * @return the play mode
	 */
	public abstract int getMode();
	public abstract void exitGame();
	public abstract void showAbout();
	/**
	 * @param level the new difficulty
	 */
	public abstract void setDifficulty(int level);
	/**
	 * @param mode the new play mode
	 */
	public abstract void setMode(int mode);
	/**
	 * @return the parent component for dialogs
	 */
	public abstract Component getParentComponent();
	/**
	 * Called by BoardPanel when the game reports the board solved.
	 */
	public abstract void onGameFinished();
	public abstract void undo();
	/**
	 * Called by ThemePanel after a language change, before rebuildBoard.
	 */
	public abstract void repaint();
	/**
	 * Called after a language change so the board's texts are rebuilt.
	 */
	public abstract void rebuildBoard();
	public abstract void saveGame();
	public abstract void loadGame();

}
