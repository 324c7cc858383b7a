// Stand-in for the SignalLibraries runtime's KeyboardReader, which no registry serves: the
// project only constructs it, so it holds nothing.
package SignalLibraries.Java;

public class KeyboardReader {
}
