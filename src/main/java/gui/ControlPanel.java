package gui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

import config.Messages;

/**
 * Defines the buttons that will be used in the main game window
 */
public final class ControlPanel extends JPanel {

	//The buttons
	private CellButton newGameButton = null;
	private CellButton solutionButton = null;
	private CellButton aboutButton = null;
	private CellButton cancelCustomButton = null;
	private CellButton startCustomButton = null; 	
	
	//Parent reference
	private GameCallbacks host = null; 

	/**
	 * Simple constructor for a simple class.
	 * @param _caller The parent reference
	 */
	public ControlPanel(GameCallbacks _caller) {
        
        this.host = _caller; 
        buildLayout(); 

    } //end of constructor 

	/**
	 * Reassign the text of the buttons whenever needed
	 */
    public final void paintComponent(Graphics g) {

        // Rebuilding the texts on every repaint means a change of language in Messages shows up
        // the next time this panel is painted.
        super.paintComponent(g);
        refreshButtonTexts(); 

    } //end of paintComponent
    
    private void refreshButtonTexts () {   
        
        // Each button uses a pair of message ids: the label is id n and the tooltip is id n+1. For
        // example, New Game uses 21 and 22, and Cancel uses 29 and 30.
        newGameButton.setText(Messages.getMessage(21));
        solutionButton.setText(Messages.getMessage(23));
        aboutButton.setText(Messages.getMessage(25));
        startCustomButton.setText(Messages.getMessage(27));
        cancelCustomButton.setText(Messages.getMessage(29));

        newGameButton.setToolTipText(Messages.getMessage(22));
        solutionButton.setToolTipText(Messages.getMessage(24));
        aboutButton.setToolTipText(Messages.getMessage(26));
        startCustomButton.setToolTipText(Messages.getMessage(28));
        cancelCustomButton.setToolTipText(Messages.getMessage(30));

    } //end of refreshButtonTexts 

    /**
     * Create the layout of the Control Panel
     */
    private void buildLayout() {

        Insets defaultMargin = new Insets(1, 1, 1, 1);

        newGameButton = new CellButton();
        solutionButton = new CellButton();
        aboutButton = new CellButton();
        cancelCustomButton = new CellButton();
        startCustomButton = new CellButton();

        // This has to come after the five buttons are created, because refreshButtonTexts calls
        // methods on each of them.
        refreshButtonTexts();

        setLayout(new FlowLayout(FlowLayout.LEFT));
        JPanel buttonList = new JPanel(new FlowLayout());

        newGameButton.addActionListener(new ActionListener() {

            public final void actionPerformed(ActionEvent e) {
            	// host is read when the button is clicked, so it must not be null by then.
            	host.newGame();
            }
        } ); //end of addActionListener

        solutionButton.addActionListener(new ActionListener() {

        	public final void actionPerformed(ActionEvent e) {
        		host.showSolution();
            }
        } ); //end of addActionListener

        aboutButton.addActionListener(new ActionListener() {

        	public final void actionPerformed(ActionEvent e) {
        		host.showAbout();
            }
        } ); //end of addActionListener

        startCustomButton.addActionListener(new ActionListener() {

            public final void actionPerformed(ActionEvent e) {
            	host.startCustomGame();
            }
        } ); //end of addActionListener
       
        cancelCustomButton.addActionListener(new ActionListener() {

        	public final void actionPerformed(ActionEvent e) {
        		host.cancelCustomGame();
            }
        } ); //end of addActionListener

        newGameButton.setMargin(defaultMargin);
        solutionButton.setMargin(defaultMargin);
        aboutButton.setMargin(defaultMargin);
        startCustomButton.setMargin(defaultMargin);
        cancelCustomButton.setMargin(defaultMargin);

        buttonList.add(newGameButton);
        buttonList.add(solutionButton);
        buttonList.add(startCustomButton);
        // Start and cancel start hidden. Only state 3 shows them, and state 4 hides them again.
        startCustomButton.setVisible(false);
		cancelCustomButton.setVisible(false);
        buttonList.add(cancelCustomButton);
        buttonList.add(aboutButton);

        add(buttonList, BorderLayout.SOUTH);

    }
    
    private void enableFirstTwo () {
        newGameButton.setEnabled(true);
        solutionButton.setEnabled(true);
    }
    
    private void disableFirstTwo () {
        newGameButton.setEnabled(false);
        solutionButton.setEnabled(false);
    }
    
    private void enableFirstDisableSecond () {
        newGameButton.setEnabled(true);
        solutionButton.setEnabled(false);
    }

    //Set this window to the editor window
    private void showEditMode () {
        newGameButton.setVisible(false);
        solutionButton.setVisible(false);
        aboutButton.setVisible(false);
		startCustomButton.setVisible(true);
		cancelCustomButton.setVisible(true);
        // Edit mode leaves New Game and See Solution disabled. showPlayMode does not enable them
        // again; only states 1 and 5 do.
        disableFirstTwo ();
    } //end of showEditMode
    
    private void showPlayMode() {
        newGameButton.setVisible(true);
        solutionButton.setVisible(true);
        aboutButton.setVisible(true);
        startCustomButton.setVisible(false);
		cancelCustomButton.setVisible(false);
    } //end of showPlayMode

    
    //Adjusts the buttons to the given game state number
    public final void applyState (int theStatus) {

        // State codes: 0 disables New Game and See Solution, 1 and 5 enable both, 2 enables only
        // New Game, 3 shows the edit layout and 4 shows the play layout. Any other value changes nothing.
        switch (theStatus) {
            case 0 :  
                disableFirstTwo();
                break;
            case 1 :  
                enableFirstTwo();
                break;
            case 2 :  
            	enableFirstDisableSecond();
                break;
            case 4 : 
            	showPlayMode();
                break;
            case 3 :   
                showEditMode();
                break;
            case 5 :  
                enableFirstTwo();
                break;
        } //end of switch
       
    } //end of applyState

} //end of class ControlPanel
