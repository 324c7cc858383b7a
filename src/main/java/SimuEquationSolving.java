/*
 * Builds a window with input fields for A, B and C, Reset, Go and End buttons, and output fields
 * for X1, X2, a status text and a step count, then polls the buttons forever from the constructor.
 * Go reads the inputs into floats, which getA, getB and getC return, and calls iterateSignal
 * repeatedly. The flag no_communication stays true until setX1, setX2 or setInfiniteOrNoSolution
 * clears it, and that ends the loop. Reset clears every field and the step count. An exception
 * thrown by an action, such as a non-numeric input, is printed and polling continues.
 */
import SignalLibraries.Java.graphical.SimuC;

public class SimuEquationSolving extends SimuC implements EquationSolving_externalsProc {

  public final static int width = 80;
  public final static int heigth = 40;
  
  private int frame,
	 strA, strB, strC, reset, go, end, 
	 X1, X2, stepWidg, other;

  /**
   * True while no result setter has run since the last Go or Reset; go_action keeps looping on it.
   */
  private boolean no_communication;
  private int nb_steps;

  private void mkGraphicalWindows() {
    int master,
	lig_title, lig_button, lig_info, lig_result;

    frame = gw.createFrame(500, 300);
    //
    master = gw.createPanel(frame,1);
    //
    lig_title = gw.createPanel(master,0);
      gw.createLabel(lig_title);
    //
    lig_info = gw.createPanel(master,0);
      strA = gw.createTextAreaEditable(lig_info,width,heigth); 
      strB = gw.createTextAreaEditable(lig_info,width,heigth); 
      strC = gw.createTextAreaEditable(lig_info,width,heigth); 
    //
    lig_button = gw.createPanel(master,0);
      reset = gw.createButton(lig_button); 
      go = gw.createButton(lig_button); 
      end = gw.createButton(lig_button); 
    //
    lig_result = gw.createPanel(master,0);
      gw.createLabel(lig_result);
    //
    lig_info = gw.createPanel(master,0);
      X1 = gw.createTextArea(lig_info,width,heigth); 
      X2 = gw.createTextArea(lig_info,width,heigth); 
      other = gw.createTextArea(lig_info,width,heigth);
	// The step counter uses a square field, narrower than the result fields.
	stepWidg = gw.createTextArea(lig_info,heigth,heigth);
  }

  private void display_nbsteps()
  {
    // A zero count shows an empty field rather than 0, so Reset blanks the counter.
    if (nb_steps == 0)
      gw.setString(stepWidg, "");
    else gw.setTextArea(stepWidg, nb_steps);
  }

  private void reset_action()
  {
    clearInputs();
    clearOutputs();
    no_communication = true;
    nb_steps = 0;
    display_nbsteps();
    
  }

  private void end_action()
  {
    gw.quitAppli();
  }

  private void clearOutputs()
  {
    gw.setString(X1,"");
    gw.setString(X2,"");
    gw.setString(other,"      ");
  }

  private void clearInputs()
  {
    gw.setString(strA, "");
    gw.setString(strB, "");
    gw.setString(strC, "");
  }

  private void go_action()
  {
    clearOutputs();
    getInputs();
    no_communication = true;
    // The first step is counted and run before the loop, so nb_steps equals the number of
    // iterateSignal calls made; a result on the third call leaves 3 displayed.
    nb_steps = 1;
    display_nbsteps();
    iterateSignal();
    // Stops only after a call during which setX1, setX2 or setInfiniteOrNoSolution cleared the
    // flag.
    while (no_communication)
    {
      nb_steps++;
      display_nbsteps();
      iterateSignal();
    }
  }


  // input/output

  private float v_A, v_B, v_C;

  // getters return 0 if nothing :
  private float getInput(int wg)
  { String str = gw.getString(wg); 
    // Text such as "2.5" gives 2.5f; non-numeric text makes Float.parseFloat throw
    // NumberFormatException, which reaches the catch in running.
    if (str.equals(""))
      return 0;
    else return Float.parseFloat(str);
  }

  public void getInputs() {
    v_A = getInput(strA);
    v_B = getInput(strB);
    v_C = getInput(strC);
  }
  public float getA() { return v_A; }
  public float getB() { return v_B; }
  public float getC() { return v_C; }

  public void setX1(float x1) 
  { no_communication = false;
    gw.setTextAreaFloat(X1, x1); }

  public void setX2(float x2) 
  { no_communication = false;
    gw.setTextAreaFloat(X2, x2); }

  public void setInfiniteOrNoSolution(boolean whichone) 
  { no_communication = false;
    // True reports no solution, false reports infinitely many.
    if (whichone)
      gw.setString(other, "no solution" );
    else
      gw.setString(other,"infinite" );
  }

  // polling loop over the buttons

  public void running() {
    initSimu();
    
    // About every 100 ms, End is checked before Reset and Reset before Go, so buttons read in the
    // same pass are handled in that order.
    while (true)
    {  try
      { Thread.currentThread().sleep(100); /* 10 Hz */
		
 	if (readButton(end))
            end_action();

	if (readButton(reset))
            reset_action();
      
	if (readButton(go))
            go_action();

      }
      catch (Exception e) { System.out.println(e); } 
    }
  }

  /**
   * Never returns, because running loops forever; the widgets are built first so polling has
   * handles to read.
   */
  public SimuEquationSolving()
  { mkGraphicalWindows();
    running(); }

  public static void main(String[] argv) throws Exception
  { new SimuEquationSolving(); }

}
