// Stand-in for the SignalLibraries runtime's pK_Obj, which no registry serves: the number
// conversions the generated code calls, done as Java does them.
package SignalLibraries.Java;

public class pK_Obj {
  public static float pK_int_2_float(int value) { return value; }

  public static int pK_float_2_int(float value) { return (int) value; }
}
