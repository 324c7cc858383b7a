/**
 * Operations the watch can be given through setExternalObj; int arguments named position or gather
 * are widget handles returned by the create methods.
 */
public interface vtSimpleWatch_externalsProc
{
void XZX_assert_   (boolean condition); 
void drawInteger   (int position, int val, int dx, int dy); 
void fillRect      (int position, int x, int y, int dx, int dy, int color); 
void clearCanvas   (int position, int x, int y, int color); 
int  createCanvas  (int gather, int field1, int field2); 
void setTextArea   (int in, int message); 
int  createCheckBox(int gather, boolean b); 
int  createButton  (int position); 
int  createTextArea(int position, int r, int c); 
int  createPanelWithCustomLayout   (int position, int a); 
int  createFrame   (int w, int h); 
void quitAppli     (boolean b); 
boolean   readCheckBox(int position); 
boolean   readButton  (int position); 
}
