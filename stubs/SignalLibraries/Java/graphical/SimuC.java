// Stand-in for the SignalLibraries runtime's SimuC, which no registry serves: the base of a front
// end "Simu<name>" that runs the Signal process <name> step by step. The process is found by name,
// since a named package cannot import the default package's classes.
package SignalLibraries.Java.graphical;

import java.lang.reflect.Method;

public abstract class SimuC {
  protected Simu gw = new Simu();

  private Object process;
  private Method step;

  /** Creates the process, hands it this front end and initializes it. */
  public void initSimu() {
    String name = getClass().getSimpleName().substring("Simu".length());
    try {
      Class<?> type = Class.forName(name, true, getClass().getClassLoader());
      process = type.getConstructor().newInstance();
      for (Method method : type.getMethods())
        if (method.getName().equals("setExternalObj"))
          method.invoke(process, this);
      type.getMethod(name + "_initialize").invoke(process);
      step = type.getMethod(name + "_step");
    } catch (ReflectiveOperationException e) {
      throw new RuntimeException(e);
    }
  }

  /** Runs one step of the process. */
  public void iterateSignal() {
    try {
      step.invoke(process);
    } catch (ReflectiveOperationException e) {
      throw new RuntimeException(e);
    }
  }

  public boolean readButton(int handle) {
    return gw.readButton(handle);
  }
}
