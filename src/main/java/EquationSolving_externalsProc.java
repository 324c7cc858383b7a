/**
 * Operations the equation solver calls on its front end, given through setExternalObj: it reads A,
 * B and C and hands back the roots, or whether there is no solution or infinitely many.
 */
public interface EquationSolving_externalsProc
{
float getA  (); 
float getB  (); 
float getC  (); 
void  setX1 (float x1); 
void  setX2 (float x2); 
void  setInfiniteOrNoSolution (boolean whichone); 
}
