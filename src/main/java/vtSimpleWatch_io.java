/**
 * Synchronous files of vtSimpleWatch: the watch reads and writes only through its window, so it
 * has none to open or close.
 */
class vtSimpleWatch_io
{
  public void vtSimpleWatch_OpenIO ()
  {
  }
  public void vtSimpleWatch_CloseIO ()
  {
  }
}
