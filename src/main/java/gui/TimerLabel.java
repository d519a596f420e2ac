package gui;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.Timer;

public final class TimerLabel extends JLabel implements ActionListener {

    //Stores the current time
    private int hours;
    private int minutes;
    private int seconds = 0;

    private StringBuffer builder;

    /**
     * The elapsed time counts ticks of this timer, one second per tick. It is not read from the
     * system clock.
     */
    Timer timer;    //The Swing timer which fires every second

    //Sets up the label and its timer
    public TimerLabel () {
        super("00:00:00");

        minutes = 0;
        hours = 0;
        timer = new Timer(1000, this);
        this.setFont(new Font("TimesNewRoman", Font.BOLD, 12));
    } //end of constructor

    
    //Whenever the clock ticks, this method is called
    public final void actionPerformed(ActionEvent event) {
    	this.setText(this.formatTime());
    } //end of actionPerformed

    public final void stopTimer() {
    	this.timer.stop();
    }

    public final void startTimer() {
    	this.timer.start();
    }

    public final void resetTimer() {
    	if (this.timer != null) {
    		if (this.timer.isRunning()) {
    			this.timer.stop();
    		}
    	}
    	// The fields and the text are cleared together so that the next tick shows 00:00:01.
    	seconds = 0;
    	minutes = 0;
    	hours = 0;
    	this.setText("00:00:00");
    } //end of resetTimer
   
    
    //Formats the time in pretty format, for labeling the timer
    private String formatTime() {

        // The increment happens before formatting, so the first tick after a reset shows 00:00:01.
        seconds++;

        //If 60 seconds, then start over
        if (this.seconds > 59) {

            seconds = 0;
            this.minutes++;

        } //end of if

        //If 60 minutes, then start over
        if (this.minutes > 59) {

            this.minutes = 0;
            this.hours++;

        } //end of if

        //Formats the time: 00:00:00
        this.builder = new StringBuffer("");

        // Each part gets a leading zero when it is 9 or less. For example, 1 h 5 m 9 s gives
        // "01:05:09". Hours of 100 or more print with all their digits.
        if (this.hours <= 9) {
            this.builder.append("0");
        } //end of if
        this.builder.append(this.hours).append(":");

        if (this.minutes <= 9) {
            this.builder.append("0");
        } //end of if
        this.builder.append(this.minutes).append(":");

        if (seconds <= 9) {
            this.builder.append("0");
        } //end of if
        this.builder.append(seconds);

        return this.builder.toString();

    } //end of formatTime

} //end of TimerLabel
