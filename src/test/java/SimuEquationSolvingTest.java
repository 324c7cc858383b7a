/*
 * Starts the front end once through its own main and finds its seven text areas and two buttons by
 * the order they were added. Each test types A, B and C, clicks go and polls until the step count
 * changes and X1, X2 and the message show what is expected. The widget fields are static, so all
 * tests share one window.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Container;
import java.awt.Frame;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import javax.swing.JButton;
import javax.swing.JTextArea;
import org.junit.BeforeClass;
import org.junit.Test;

/** Drives SimuEquationSolving in its window, started by its own main. */
public class SimuEquationSolvingTest {
  /** What the message field shows when there is no message. */
  private static final String BLANK = "      ";

  private static JTextArea a, b, c, x1, x2, other, steps;
  private static JButton reset, go;

  @BeforeClass
  public static void start() {
    // Taken before main runs so newWindow can tell the program's frame from frames already open.
    Set<Frame> before = Widgets.frames();
    Thread program = new Thread(() -> {
      try {
        SimuEquationSolving.main(new String[0]);
      } catch (Exception e) {
        throw new RuntimeException(e);
      }
    });
    // A daemon thread does not keep the JVM alive once the tests end.
    program.setDaemon(true);
    program.start();
    Container window = Widgets.newWindow(before);
    // The frame can be shown before its widgets are added, so wait until all seven text areas
    // exist.
    Widgets.await(() -> Widgets.all(window, JTextArea.class).size() == 7);
    List<JTextArea> fields = Widgets.all(window, JTextArea.class);
    a = fields.get(0); b = fields.get(1); c = fields.get(2);
    x1 = fields.get(3); x2 = fields.get(4); other = fields.get(5); steps = fields.get(6);
    List<JButton> buttons = Widgets.all(window, JButton.class);
    reset = buttons.get(0);
    go = buttons.get(1);
  }

  /**
   * Types A, B and C, clicks go and waits for X1, X2 and the message; returns the step count. The
   * step field is marked first, since go overwrites it before it solves.
   */
  private static String solve(String va, String vb, String vc, String... expected) {
    Widgets.type(a, va);
    Widgets.type(b, vb);
    Widgets.type(c, vc);
    Widgets.type(steps, "?");
    Widgets.click(go);
    // await returns false on timeout instead of failing, so the assertion below reports what was
    // shown.
    Widgets.await(() -> !Widgets.text(steps).equals("?") && shown().equals(Arrays.asList(expected)));
    assertEquals(va + ", " + vb + ", " + vc, Arrays.asList(expected), shown());
    return Widgets.text(steps);
  }

  private static List<String> shown() {
    return Arrays.asList(Widgets.text(x1), Widgets.text(x2), Widgets.text(other));
  }

  @Test
  public void twoRootsTakeSeveralSteps() {
    // D = 9 - 8 = 1, so the first step only starts the square root and a later one writes (3 + 1)
    // / 2 = 2.0 and (3 - 1) / 2 = 1.0.
    String count = solve("1", "-3", "2", "2.0", "1.0", BLANK);
    assertTrue(count, Integer.parseInt(count) > 1);
  }

  @Test
  public void directCasesTakeOneStep() {
    // A = 0 or D <= 0 settles in the first step: 2x - 4 gives 4 / 2 = 2.0 with X2 left empty, 1,
    // 0, 1 has D = -4, and 1, 2, 1 has D = 0 and gives -1.0 twice.
    assertEquals("1", solve("0", "2", "-4", "2.0", "", BLANK));
    assertEquals("1", solve("0", "0", "1", "", "", "no solution"));
    assertEquals("1", solve("0", "0", "0", "", "", "infinite"));
    assertEquals("1", solve("1", "0", "1", "", "", "no solution"));
    assertEquals("1", solve("1", "2", "1", "-1.0", "-1.0", BLANK));
  }

  @Test
  public void emptyFieldIsZeroAndBadTextKeepsPolling() throws Exception {
    // The empty A is read as 0, so 4x - 2 = 0 gives 0.5.
    solve("", "4", "-2", "0.5", "", BLANK);
    Widgets.type(a, "abc");
    Widgets.type(steps, "?");
    Widgets.click(go);
    Thread.sleep(1000);
    // The step count still holds the marker, so no solve was counted; the next solve shows the
    // program still answers.
    assertEquals("?", Widgets.text(steps));
    solve("1", "-5", "6", "3.0", "2.0", BLANK);
  }

  @Test
  public void resetClearsTheFieldsAndTheStepCount() {
    solve("2", "-2", "0", "1.0", "0.0", BLANK);
    Widgets.click(reset);
    List<String> cleared = Arrays.asList("", "", "", "", "", BLANK, "");
    Widgets.await(() -> everything().equals(cleared));
    assertEquals(cleared, everything());
  }

  private static List<String> everything() {
    return Arrays.asList(Widgets.text(a), Widgets.text(b), Widgets.text(c), Widgets.text(x1),
        Widgets.text(x2), Widgets.text(other), Widgets.text(steps));
  }
}
