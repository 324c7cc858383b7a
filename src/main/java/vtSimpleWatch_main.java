/**
 * Starts the watch: initialize once, then one step every 100 ms (10 Hz) for as long as a step
 * returns true. The Quit button ends the program from within a step.
 */
public class vtSimpleWatch_main
{
  public static void main (String[] argv) throws Exception
  {
    vtSimpleWatch watch = new vtSimpleWatch();
    watch.openIO();
    watch.vtSimpleWatch_initialize();
    while (watch.vtSimpleWatch_step())
      Thread.sleep(100);
    watch.closeIO();
  }
}
