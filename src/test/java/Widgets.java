import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.function.BooleanSupplier;
import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/** Finds a program's widgets in its window and works them on Swing's event thread, as a user would. */
class Widgets {
  static Set<Frame> frames() {
    Set<Frame> shown = new HashSet<>();
    for (Frame frame : Frame.getFrames())
      if (frame.isDisplayable())
        shown.add(frame);
    return shown;
  }

  /** The content of the first window opened since before. */
  static Container newWindow(Set<Frame> before) {
    List<Frame> opened = new ArrayList<>();
    await(() -> {
      opened.clear();
      opened.addAll(frames());
      opened.removeAll(before);
      return !opened.isEmpty();
    });
    return ((JFrame) opened.get(0)).getContentPane();
  }

  /** The widgets of a type in the order they were added. */
  static <T> List<T> all(Container container, Class<T> type) {
    List<T> found = new ArrayList<>();
    for (Component child : container.getComponents()) {
      if (type.isInstance(child))
        found.add(type.cast(child));
      if (child instanceof Container)
        found.addAll(all((Container) child, type));
    }
    return found;
  }

  /** The button or check box captioned with a handle. */
  static AbstractButton captioned(Container window, int handle) {
    for (AbstractButton button : all(window, AbstractButton.class))
      if (button.getText().equals(String.valueOf(handle)))
        return button;
    throw new AssertionError("no button " + handle);
  }

  static void click(AbstractButton button) {
    onEdt(() -> {
      button.doClick(0);
      return null;
    });
  }

  static void type(JTextComponent field, String text) {
    onEdt(() -> {
      field.setText(text);
      return null;
    });
  }

  static String text(JTextComponent field) {
    return onEdt(field::getText);
  }

  /** Waits up to 10 s for the condition; false when it never came. */
  static boolean await(BooleanSupplier condition) {
    try {
      for (int tries = 0; tries < 200; tries++) {
        if (condition.getAsBoolean())
          return true;
        Thread.sleep(50);
      }
    } catch (InterruptedException e) {
      throw new RuntimeException(e);
    }
    return false;
  }

  private static <T> T onEdt(Callable<T> work) {
    FutureTask<T> task = new FutureTask<>(work);
    SwingUtilities.invokeLater(task);
    try {
      return task.get();
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }
}
