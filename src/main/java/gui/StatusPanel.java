package gui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

public final class StatusPanel extends JPanel {
   
    //The message label
    private JLabel messageLabel = new JLabel("");

    //Keeps track of the time
    private TimerLabel timerLabel;

    public StatusPanel(GameCallbacks _host) {
        
        this.setBorder(new EtchedBorder(EtchedBorder.RAISED) );
        this.setLayout(new BorderLayout() );

        messageLabel.setFont(new Font("SansSerif", Font.PLAIN, 10));
        messageLabel.setForeground(new Color(204, 0, 0));

        this.add(messageLabel, BorderLayout.SOUTH);

        timerLabel = new TimerLabel();
        this.add(timerLabel, BorderLayout.CENTER);
       
        // The host is passed on so that ThemePanel can call back into the game window.
        this.add(new ThemePanel(_host), BorderLayout.NORTH);

    } //end of constructor

    
    
    public final void setMessage(String message) {
    	messageLabel.setText(message);
    } //end of setMessage

    
    /**
     * State 3 resets the timer without starting it, state 1 resets and starts it, and state 2
     * stops it. States 0, 4 and 5 leave it running or stopped as it was, so the 5 that follows 1
     * keeps it running.
     */
    protected final void onStateChange (int theStatus) {

        if (theStatus == 3) {

            //Reset the timer
            if ( (timerLabel != null)  ) {
            	timerLabel.resetTimer();
            } //end of if

        } else if (theStatus == 1) {

        	// Reset and go
            if (timerLabel != null) {
            	timerLabel.resetTimer();
                timerLabel.startTimer();
            } 

        } else if (theStatus == 2) {

            //Stop the timer
            if (timerLabel != null) {
            	timerLabel.stopTimer();
            } //end of if

        } //end of if

    } //end of onStateChange

   
} //end of StatusPanel
