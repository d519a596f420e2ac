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
	private CellButton undoButton = null;
	private CellButton saveButton = null;
	private CellButton aboutButton = null;
	private CellButton exitButton = null;
	private CellButton loadButton = null; 	
	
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
        // example, undo uses 21 and 22, and exit uses 29 and 30.
        undoButton.setText(Messages.getMessage(21));
        saveButton.setText(Messages.getMessage(23));
        aboutButton.setText(Messages.getMessage(25));
        loadButton.setText(Messages.getMessage(27));
        exitButton.setText(Messages.getMessage(29));

        undoButton.setToolTipText(Messages.getMessage(22));
        saveButton.setToolTipText(Messages.getMessage(24));
        aboutButton.setToolTipText(Messages.getMessage(26));
        loadButton.setToolTipText(Messages.getMessage(28));
        exitButton.setToolTipText(Messages.getMessage(30));

    } //end of refreshButtonTexts 

    /**
     * Create the layout of the Control Panel
     */
    private void buildLayout() {

        Insets defaultMargin = new Insets(1, 1, 1, 1);

        undoButton = new CellButton();
        saveButton = new CellButton();
        aboutButton = new CellButton();
        exitButton = new CellButton();
        loadButton = new CellButton();

        // This has to come after the five buttons are created, because refreshButtonTexts calls
        // methods on each of them.
        refreshButtonTexts();

        setLayout(new FlowLayout(FlowLayout.LEFT));
        JPanel buttonList = new JPanel(new FlowLayout());

        undoButton.addActionListener(new ActionListener() {

            public final void actionPerformed(ActionEvent e) {
            	// host is read when the button is clicked, so it must not be null by then.
            	host.undo();
            }
        } ); //end of addActionListener

        saveButton.addActionListener(new ActionListener() {

        	public final void actionPerformed(ActionEvent e) {
        		host.saveGame();
            }
        } ); //end of addActionListener

        aboutButton.addActionListener(new ActionListener() {

        	public final void actionPerformed(ActionEvent e) {
        		host.showAbout();
            }
        } ); //end of addActionListener

        loadButton.addActionListener(new ActionListener() {

            public final void actionPerformed(ActionEvent e) {
            	host.loadGame();
            }
        } ); //end of addActionListener
       
        exitButton.addActionListener(new ActionListener() {

        	public final void actionPerformed(ActionEvent e) {
        		host.exitGame();
            }
        } ); //end of addActionListener

        undoButton.setMargin(defaultMargin);
        saveButton.setMargin(defaultMargin);
        aboutButton.setMargin(defaultMargin);
        loadButton.setMargin(defaultMargin);
        exitButton.setMargin(defaultMargin);

        buttonList.add(undoButton);
        buttonList.add(saveButton);
        buttonList.add(loadButton);
        // Load and exit start hidden. Only state 3 shows them, and state 4 hides them again.
        loadButton.setVisible(false);
		exitButton.setVisible(false);
        buttonList.add(exitButton);
        buttonList.add(aboutButton);

        add(buttonList, BorderLayout.SOUTH);

    }
    
    private void enableFirstTwo () {
        undoButton.setEnabled(true);
        saveButton.setEnabled(true);
    }
    
    private void disableFirstTwo () {
        undoButton.setEnabled(false);
        saveButton.setEnabled(false);
    }
    
    private void enableFirstDisableSecond () {
        undoButton.setEnabled(true);
        saveButton.setEnabled(false);
    }

    //Set this window to the editor window
    private void showEditMode () {
        undoButton.setVisible(false);
        saveButton.setVisible(false);
        aboutButton.setVisible(false);
		loadButton.setVisible(true);
		exitButton.setVisible(true);
        // Edit mode leaves undo and save disabled. showPlayMode does not enable them again; only
        // states 1 and 5 do.
        disableFirstTwo ();
    } //end of showEditMode
    
    private void showPlayMode() {
        undoButton.setVisible(true);
        saveButton.setVisible(true);
        aboutButton.setVisible(true);
        loadButton.setVisible(false);
		exitButton.setVisible(false);
    } //end of showPlayMode

    
    //Adjusts the buttons to the given game state number
    public final void applyState (int theStatus) {

        // State codes: 0 disables undo and save, 1 and 5 enable both, 2 enables only undo, 3 shows
        // the edit layout and 4 shows the play layout. Any other value changes nothing.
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
