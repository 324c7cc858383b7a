/*
 * Builds a fresh watch for each test, runs its first step so a window exists, and then presses its
 * buttons, found by their caption, which is the handle, with one step after each click. Results
 * are read from the first text area, which holds the bound, and from the counters VJOUR, VHEURE,
 * VMINUTE and VSECONDE.
 */
import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.awt.Frame;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Runs the watch's own steps against its window, clicking its buttons between steps. */
public class vtSimpleWatchTest {
  private vtSimpleWatch watch;
  private Container window;

  @Before
  public void start() throws Exception {
    // Taken before openIO so the watch's frame counts as new whichever call opens it.
    Set<Frame> before = Widgets.frames();
    watch = new vtSimpleWatch();
    watch.openIO();
    watch.vtSimpleWatch_initialize();
    watch.vtSimpleWatch_step();
    window = Widgets.newWindow(before);
  }

  @After
  public void close() {
    // Disposing the frame keeps windows from piling up across tests.
    SwingUtilities.getWindowAncestor(window).dispose();
  }

  /** Clicks the widget with that handle, then runs one step. */
  private void press(int handle) throws Exception {
    // The click comes before the step so that step can see it.
    Widgets.click(Widgets.captioned(window, handle));
    watch.vtSimpleWatch_step();
  }

  private String bound() {
    return Widgets.text(Widgets.all(window, JTextArea.class).get(0));
  }

  private List<Integer> counters() {
    return Arrays.asList(watch.VJOUR, watch.VHEURE, watch.VMINUTE, watch.VSECONDE);
  }

  @Test
  public void firstStepShowsTheBound() {
    assertEquals("4", bound());
  }

  @Test
  public void firstTickRollsOverThenSecondsCount() throws Exception {
    // The first tick sets VJOUR to 1 with the rest at 0; only from the second does VSECONDE count.
    press(watch.ButTick);
    assertEquals(Arrays.asList(1, 0, 0, 0), counters());
    press(watch.ButTick);
    assertEquals(Arrays.asList(1, 0, 0, 1), counters());
  }

  @Test
  public void paceButtonsChangeTheBound() throws Exception {
    // Plus and Moins move by 1/16 of the bound, at least 1; Mult halves down to 1, Div doubles.
    int[][] pressesAndBounds = {{watch.ButMoins, 5}, {watch.ButPlus, 4}, {watch.ButDiv, 8},
        {watch.ButDiv, 16}, {watch.ButDiv, 32}, {watch.ButPlus, 30}, {watch.ButMoins, 31},
        {watch.ButMult, 15}, {watch.ButMult, 7}, {watch.ButMult, 3}, {watch.ButMult, 1},
        {watch.ButMult, 1}, {watch.ButPlus, 1}};
    for (int i = 0; i < pressesAndBounds.length; i++) {
      press(pressesAndBounds[i][0]);
      assertEquals("press " + i, String.valueOf(pressesAndBounds[i][1]), bound());
    }
  }

  @Test
  public void autoTicksOnceEveryBoundSteps() throws Exception {
    press(watch.ButAuto);
    // One sample after the Auto press and one after each of 11 steps makes 12; with the starting
    // bound of 4 a tick falls on every fourth.
    StringBuilder ticks = new StringBuilder(watch.C_L85_TOPS ? "T" : ".");
    for (int i = 0; i < 11; i++) {
      watch.vtSimpleWatch_step();
      ticks.append(watch.C_L85_TOPS ? "T" : ".");
    }
    assertEquals("..T...T...T.", ticks.toString());
  }

  @Test
  public void resetPutsTheCountersBackToZero() throws Exception {
    press(watch.ButTick);
    press(watch.ButTick);
    press(watch.ButTick);
    // but is the button this test expects to put all four counters back to zero.
    press(watch.but);
    assertEquals(Arrays.asList(0, 0, 0, 0), counters());
  }
}
