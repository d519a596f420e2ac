/*
 * Starts the applet the way a browser host would, inside a plain JFrame. Proxies stand in for
 * AppletStub and AppletContext: the context records each showStatus text, and the stub answers
 * getAppletContext and isActive. init, start and the frame's setup all run on the event thread.
 * The test then checks the last status text, the puzzle, the status message and the timer.
 */
package gui;

import static gui.Gui.*;
import static org.junit.Assert.*;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;

import org.junit.Test;

import config.Messages;

/**
 * The applet's start as a host runs it: init() and start() in a frame, with a stub and a context
 * that record what the applet writes to the host's status line.
 */
public class SMainAppletTest {

  @Test
  public void initAndStartShowAPuzzleAndTheTitle() {
    List<String> status = new ArrayList<>();
    // Records each status text the applet sends. Every other context method returns null.
    AppletContext context = (AppletContext) Proxy.newProxyInstance(
        getClass().getClassLoader(), new Class<?>[] {AppletContext.class},
        (proxy, method, args) -> {
          if (method.getName().equals("showStatus"))
            status.add((String) args[0]);
          return null;
        });
    AppletStub stub = (AppletStub) Proxy.newProxyInstance(
        getClass().getClassLoader(), new Class<?>[] {AppletStub.class},
        (proxy, method, args) -> method.getName().equals("getAppletContext") ? context
            : method.getName().equals("isActive") ? Boolean.TRUE : null);

    JFrame host = new JFrame();
    SMainApplet[] applet = new SMainApplet[1];
    onEdt(() -> {
      applet[0] = new SMainApplet();
      // The stub must be set before init, which asks the stub for its context.
      applet[0].setStub(stub);
      host.add(applet[0]);
      applet[0].init();
      applet[0].start();
      host.pack();
      host.setVisible(true);
    });

    // Only the most recent status text counts, so earlier texts sent during init do not matter.
    assertEquals(Messages.getMessage(0), status.get(status.size() - 1));
    assertTrue(board(applet[0]).solver.getFilledCount() > 0);
    assertEquals("You may start playing the game.", message(applet[0]));
    assertTrue(timer(applet[0]).timer.isRunning());
    onEdt(() -> host.dispose());
  }
}
