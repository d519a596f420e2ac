package gui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.JApplet;
import javax.swing.JOptionPane;

import config.Display;
import config.Messages;

/**
 * Defines the main Sudoku window
 */
public class SMainApplet extends JApplet implements GameCallbacks {

	private int state = 0;
	private int mode = 1;
	private int level = 0;

	//The main window
	private Container pane = null;
	
    //The main board with the numbers
    private BoardPanel board = null;

    //The Control Panel at the top of the windows that
    //contains the main control buttons
    private ControlPanel controls = null;

    //The status bar at the bottom that contain the message label
    //and the timer label
    private StatusPanel status = null;
	
    public SMainApplet() {
    	super();
    }
    
    //Fills in the applet info tag
    public final String getAppletInfo() {
        return "Sudoku Game and Solver \nby Jane Doe, 2006 \njane.doe@mail.example";
    } //end of getAppletInfo


    //Fills in the applet param tag
    public final String[][] getParameterInfo() {

        // There is one filler row because the applet reads no parameters.
        String[][] parameterInfo = new String[][] {
                                       {"No Parameter", "No Parameter", "No Parameter"}, //filler
                                       };
        return parameterInfo;

    } //end of getParameterInfo 


    public final void init() {

    	this.setName("Sodoku Game and Solver");
    	// The size must be set before centerWindow, which reads it.
    	this.setSize(330, 400);
        initLayout();
        centerWindow();

		// Unlike SMain, which checks the class loader, the applet always sets this flag.
		Display.setHosted(true);
		this.setVisible(true);
    } //end of Init

    
    public final void start() {
    	super.start();
    	// Each time the applet starts, the title message is shown again on the status line.
    	this.refreshTitle();
    } //end of start
    
    
    public final void stop() {
    	super.stop();
    } //end of stop
    
    
    private void showStatusLine(String message) {
    	// This writes to the status line of the applet context, not to the StatusPanel message
    	// label.
    	this.showStatus(message);
    }

    public final Component getParentComponent() {
    	// This returns the enclosing container rather than the applet itself.
    	return this.getParent();
    }
    
    public final void refreshTitle() {
    	this.showStatusLine(Messages.getMessage(0));
    }

    //Initialize the layout of all of the components
    private void initLayout() {

        initComponents();
        // This needs board and status, so it must follow initComponents.
        startNewGame();

    } // end of initLayout


    //Initialize all the components
    private void initComponents() {

    	this.showStatusLine(Messages.getMessage(0));
    	
    	this.pane = this.getContentPane();
    	
        controls = new ControlPanel(this );
        pane.add(controls, BorderLayout.NORTH);
        
        board = new BoardPanel(this);
        pane.add(board, BorderLayout.CENTER);
        
        status = new StatusPanel(this);
        pane.add(status, BorderLayout.SOUTH);
        
    } //end of initComponents


    //Position the main window at the screen center
    private void centerWindow() {

        //Compute the position of the applet window
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension appletSize = this.getSize();

        // For example, a 1280x1024 screen and a 330x400 applet give a location of (475, 312).
        this.setLocation( (int)( (screenSize.getWidth() - appletSize.getWidth()) / 2 ),
                          (int)( (screenSize.getHeight() - appletSize.getHeight()) / 2 ) );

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
	
} //end of class SMainApplet
