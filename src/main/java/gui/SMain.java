package gui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import config.Display;
import config.Messages;

/**
 * Defines the main Sudoku window
 */
public class SMain extends JFrame implements GameCallbacks {

	/**
	 * state holds the last code passed to applyState. mode is read by newGame: 1 starts a new game,
	 * and any other value opens the editor.
	 */
	private int state = 0;
	private int mode = 1;
	private int level = 0;

    //The main board with the numbers
    private BoardPanel board = null;

    //The Control Panel at the top of the windows that
    //contains the main control buttons
    private ControlPanel controls = null;

    //The status bar at the bottom that contain the message label
    //and the timer label
    private StatusPanel status = null;
	
    
    //The constructor for the main class
    public SMain() {

        super();
		setDefaultCloseOperation(EXIT_ON_CLOSE);

        initLayout();
        pack();

        // This fixed size replaces the packed size. centerWindow must run after it so that it
        // centers the final size.
        setSize(320, 450);

        centerWindow();

        //Prevents resizing of the main window
        this.setResizable(false);
        
    } //end of constructor


    //The main windows starter
    public static void main (String[] argv) {

        SMain gui = new SMain();
        gui.setVisible(true);

		String className = gui.getClass().getClassLoader().toString();
		// tells whether the program was launched through Java Web Start
		Display.setHosted(className.contains("com.sun.jnlp"));

    } //end of main
    
    public final Component getParentComponent() {
    	return this;
    }
    
    public final void refreshTitle() {
    	setTitle(Messages.getMessage(0));
    }

    //Initialize the layout of all of the components
    private void initLayout() {

        // Use BorderLayout
        getContentPane().setLayout(new BorderLayout());
        initComponents();
        // This needs board and status, so it must follow initComponents.
        startNewGame();

    } // end of initLayout


    //Initialize all the components
    private void initComponents() {

        setTitle(Messages.getMessage(0));

        controls = new ControlPanel(this );
        getContentPane().add(controls, BorderLayout.NORTH);
        
        board = new BoardPanel(this);
        getContentPane().add(board, BorderLayout.CENTER);
        
        status = new StatusPanel(this);
        getContentPane().add(status, BorderLayout.SOUTH);
        
    } //end of initComponents


    //Position the main window at the screen center
    private void centerWindow() {

        //Compute the position of the main window
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension windowSize = this.getSize();

        // For example, a 1280x1024 screen and a 320x450 window give a location of (480, 287).
        this.setLocation( (int)( (screenSize.getWidth() - windowSize.getWidth()) / 2 ),
                          (int)( (screenSize.getHeight() - windowSize.getHeight()) / 2 ) );

    } //end of centerWindow


    //Starts a new blank game
    protected final void startNewGame() {

        // Buttons are disabled while the board is reset. applyState(1) then restarts the timer and
        // moves on to state 5.
        applyState(0);

        board.performAction(BoardPanel.ACTION_NEW_GAME);

        //Visual feedback
        showMessage(Messages.getMessage(1));

        applyState(1);

    } //end of startNewGame

    
    public final void newGame() {

        // NO_OPTION is the default, so without a dialog only the check for state != 5 lets the
        // code continue.
        int confirm = JOptionPane.NO_OPTION;

        // While a game is in progress, ask the user first
    	if (this.getGameState() == 5) {

            confirm = JOptionPane.showConfirmDialog(
                          this,
                          Messages.getMessage(2),
                          Messages.getMessage(3),
                          JOptionPane.YES_NO_OPTION,
                          JOptionPane.QUESTION_MESSAGE
                      );
        } //end of if

        //Go on if the user confirmed or there was nothing to confirm
        if ( (confirm == JOptionPane.YES_OPTION) ||
                (this.getGameState() != 5) ) {

            SettingsDialog settingsBox = new SettingsDialog(this);
            settingsBox.setVisible(true);

            applyState(0);

            if (this.getMode() == 1) {

                startNewGame();
                // Applying 1 again resets and restarts the timer once more, and the state again
                // ends at 5.
                applyState(1);

            } else {

                //Activate the editor instead
                applyState(3);
                showMessage(Messages.getMessage(4));
                board.performAction(BoardPanel.ACTION_RESET);

            } //end of if

        } //end of if

    } //end of newGame 

   
    public final void onGameFinished () {
        showMessage(Messages.getMessage(5));
        applyState(2);
    } //end of onGameFinished 

    
    public final void showSolution() {

        int confirm = JOptionPane.NO_OPTION;

        // While a game is in progress, ask the user first
        if (this.getGameState() == 5) {

        	confirm = JOptionPane.showConfirmDialog(
        			this,
        			Messages.getMessage(6),
        			Messages.getMessage(3),
        			JOptionPane.YES_NO_OPTION,
        			JOptionPane.QUESTION_MESSAGE
        	);
        } //end of if

        //Go on if the user confirmed or there was nothing to confirm
        if ( (confirm == JOptionPane.YES_OPTION) ||
                (this.getGameState() != 5) ) {

            applyState(0);

            // A solved board ends in state 2, which stops the timer and leaves only New Game enabled.
            // An unsolved board ends in 5.
            if (board.isSolved()) {
                showMessage(Messages.getMessage(7));
                applyState(2);
            } else {
                showMessage(Messages.getMessage(8));
                applyState(5);
            } //end of if

        } //end if

    } //end of showSolution


    //Shows the about window
    public final void showAbout() {

        MainWindow aboutWindow = new MainWindow(this);
        aboutWindow.setVisible(true);

    } //end of showAbout 
    
   
    public final void startCustomGame() {

		// State 4 restores the play layout first. State 1 then restarts the timer and, through 5,
		// enables the buttons.
		applyState(4);
		applyState(1);
		showMessage(Messages.getMessage(1));

    } //end of startCustomGame

    
    public final void cancelCustomGame() {
    	// This leaves the edit layout before a new game is set up.
    	applyState(4);
		startNewGame();
    }


    public final void showMessage (String mesg) {
    	status.setMessage(mesg);
    } //end of showMessage

    
    protected final void applyState (int state) {

        //Pass the new state on to every panel
        if (board != null) {
        	// The null checks let this run while the panels are not yet built.
        	board.setEditMode(state);
        }

        if (controls != null) {
        	controls.applyState(state);
        }

        if (status != null) {
        	status.onStateChange(state);
        }
        // The state must be stored before the chained call, so it ends as 5 rather than 1.
        this.state = state;
        //A freshly started game moves on to state 5 at once
        if (state == 1) {
        	this.applyState(5);
        }
    } //end of applyState
    
    protected final int getGameState() {
    	return state;
    }
    
    
	public final int getMode() {
		return mode;
	}


	public final void setMode(int mode) {
		this.mode = mode;
	}


	public final int getDifficulty() {
		return level;
	}


	public final void setDifficulty(int difficulty) {
		this.level = difficulty;
	}
	
} //end of main GUI (Starting the whole program)
