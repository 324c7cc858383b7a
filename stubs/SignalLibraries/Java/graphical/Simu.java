// Stand-in for the SignalLibraries runtime's Simu, which no registry serves: a table of Swing
// widgets. Each create method adds one widget to the container whose handle it is given and
// returns the new widget's handle, its index in the table. The work runs on Swing's event thread.
package SignalLibraries.Java.graphical;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.function.Consumer;
import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

public class Simu {
  private static final Color BACKGROUND = Color.WHITE;
  private static final Color[] PALETTE = {Color.BLACK, Color.RED, Color.GREEN, Color.BLUE,
      Color.ORANGE, Color.MAGENTA, Color.CYAN, Color.GRAY};

  /** A frame stands in the table as its content pane, the container its panels go into. */
  private final List<JComponent> widgets = new ArrayList<>();
  /** Clicks of each button not read yet. */
  private final Map<Integer, Integer> clicks = new HashMap<>();

  /** A canvas keeps what is drawn on it in an image as large as its window. */
  private static class Canvas extends JComponent {
    final BufferedImage image;

    Canvas(Dimension size) {
      image = new BufferedImage(size.width, size.height, BufferedImage.TYPE_INT_RGB);
      Graphics g = image.getGraphics();
      g.setColor(BACKGROUND);
      g.fillRect(0, 0, size.width, size.height);
      g.dispose();
    }

    @Override
    protected void paintComponent(Graphics g) {
      g.drawImage(image, 0, 0, null);
    }
  }

  public int createFrame(int w, int h) {
    return onEdt(() -> {
      JFrame frame = new JFrame();
      frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
      JComponent content = (JComponent) frame.getContentPane();
      content.setLayout(new BoxLayout(content, BoxLayout.Y_AXIS));
      frame.setSize(w, h);
      frame.setVisible(true);
      widgets.add(content);
      return widgets.size() - 1;
    });
  }

  /** Layout 1 stacks the children top to bottom, 0 sets them left to right. */
  public int createPanel(int parent, int layout) {
    return onEdt(() -> {
      JPanel panel = new JPanel();
      panel.setLayout(new BoxLayout(panel, layout == 1 ? BoxLayout.Y_AXIS : BoxLayout.X_AXIS));
      return add(parent, panel);
    });
  }

  public int createPanelWithCustomLayout(int parent, int layout) {
    return createPanel(parent, layout);
  }

  public int createLabel(int parent) {
    return onEdt(() -> add(parent, new JLabel()));
  }

  public int createTextArea(int parent, int w, int h) {
    return textArea(parent, w, h, false);
  }

  public int createTextAreaEditable(int parent, int w, int h) {
    return textArea(parent, w, h, true);
  }

  public int createButton(int parent) {
    return onEdt(() -> {
      JButton button = new JButton();
      int handle = captioned(parent, button);
      button.addActionListener(e -> clicks.merge(handle, 1, Integer::sum));
      return handle;
    });
  }

  public int createCheckBox(int parent, boolean checked) {
    return onEdt(() -> captioned(parent, new JCheckBox("", checked)));
  }

  public int createCanvas(int parent, int w, int h) {
    return onEdt(() -> {
      Canvas canvas = new Canvas(SwingUtilities.getWindowAncestor(widgets.get(parent)).getSize());
      canvas.setPreferredSize(new Dimension(w, h));
      canvas.setMinimumSize(new Dimension(0, 0));
      return add(parent, canvas);
    });
  }

  public void setString(int handle, String text) {
    onEdt(() -> ((JTextArea) widgets.get(handle)).setText(text));
  }

  public String getString(int handle) {
    return onEdt(() -> ((JTextArea) widgets.get(handle)).getText());
  }

  public void setTextArea(int handle, int value) {
    setString(handle, String.valueOf(value));
  }

  public void setTextAreaFloat(int handle, float value) {
    setString(handle, String.valueOf(value));
  }

  /** True once for each click since the last read. */
  public boolean readButton(int handle) {
    return onEdt(() -> {
      int unread = clicks.getOrDefault(handle, 0);
      if (unread > 0)
        clicks.put(handle, unread - 1);
      return unread > 0;
    });
  }

  public boolean readCheckBox(int handle) {
    return onEdt(() -> ((JCheckBox) widgets.get(handle)).isSelected());
  }

  /** Paints the column from x to x + dx, 0 to dy, with the background. */
  public void clearCanvas(int handle, int x, int dx, int dy) {
    draw(handle, g -> {
      g.setColor(BACKGROUND);
      g.fillRect(x, 0, dx, dy);
    });
  }

  public void fillRect(int handle, int x, int y, int dx, int dy, int color) {
    draw(handle, g -> {
      g.setColor(PALETTE[Math.floorMod(color, PALETTE.length)]);
      g.fillRect(x, y, dx, dy);
    });
  }

  /** Writes the number with its baseline at (x, y). */
  public void drawInteger(int handle, int value, int x, int y) {
    draw(handle, g -> {
      g.setColor(Color.BLACK);
      g.drawString(String.valueOf(value), x, y);
    });
  }

  public void quitAppli() {
    System.exit(0);
  }

  private int textArea(int parent, int w, int h, boolean editable) {
    return onEdt(() -> {
      JTextArea area = new JTextArea();
      area.setEditable(editable);
      area.setBorder(BorderFactory.createLineBorder(Color.GRAY));
      Dimension size = new Dimension(w, h);
      area.setPreferredSize(size);
      area.setMinimumSize(size);
      area.setMaximumSize(size);
      return add(parent, area);
    });
  }

  /** Buttons and check boxes are captioned with their own handle. */
  private int captioned(int parent, AbstractButton button) {
    int handle = add(parent, button);
    button.setText(String.valueOf(handle));
    return handle;
  }

  private int add(int parent, JComponent widget) {
    JComponent container = widgets.get(parent);
    widget.setAlignmentX(Component.LEFT_ALIGNMENT);
    container.add(widget);
    container.revalidate();
    widgets.add(widget);
    return widgets.size() - 1;
  }

  private void draw(int handle, Consumer<Graphics2D> drawing) {
    onEdt(() -> {
      Canvas canvas = (Canvas) widgets.get(handle);
      Graphics2D g = canvas.image.createGraphics();
      drawing.accept(g);
      g.dispose();
      canvas.repaint();
    });
  }

  private static void onEdt(Runnable work) {
    onEdt(() -> {
      work.run();
      return null;
    });
  }

  private static <T> T onEdt(Callable<T> work) {
    FutureTask<T> task = new FutureTask<>(work);
    if (SwingUtilities.isEventDispatchThread())
      task.run();
    else
      SwingUtilities.invokeLater(task);
    try {
      return task.get();
    } catch (InterruptedException e) {
      throw new RuntimeException(e);
    } catch (ExecutionException e) {
      throw e.getCause() instanceof RuntimeException
          ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
    }
  }
}
