/**
 * Operations the watch can be given through setExternalObj; int arguments named parent or handle
 * are widget handles returned by the create methods.
 */
public interface vtSimpleWatch_externalsProc
{
void XZX_assert_   (boolean condition); 
void drawInteger   (int handle, int value, int x, int y); 
void fillRect      (int handle, int x, int y, int dx, int dy, int color); 
void clearCanvas   (int handle, int x, int dx, int dy); 
int  createCanvas  (int parent, int w, int h); 
void setTextArea   (int handle, int value); 
int  createCheckBox(int parent, boolean checked); 
int  createButton  (int parent); 
int  createTextArea(int parent, int w, int h); 
int  createPanelWithCustomLayout   (int parent, int layout); 
int  createFrame   (int w, int h); 
void quitAppli     (boolean b); 
boolean   readCheckBox(int handle); 
boolean   readButton  (int handle); 
}
