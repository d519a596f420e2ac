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
	public abstract void cancelCustomGame();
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
	public abstract void newGame();
	/**
	 * Called by ThemePanel after a language change, before refreshTitle.
	 */
	public abstract void repaint();
	/**
	 * Called after a language change so the title shows in the new language.
	 */
	public abstract void refreshTitle();
	public abstract void showSolution();
	public abstract void startCustomGame();

}
