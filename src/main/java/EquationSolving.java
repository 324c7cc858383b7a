/**
 * Solves A x^2 + B x + C = 0, one synchronous step per call of EquationSolving_step; state between
 * steps lives in these fields. The square root of the discriminant takes one Newton step per step.
 */
public class EquationSolving
{
  private EquationSolving_externalsProc    EquationSolving_eo_; /* reference to the external functions */

  public float A;
  public float B;
  public float C;
  public float D;
  public float X;
  public boolean SOLVING;

  public void setExternalObj (EquationSolving_externalsProc  obj)
  {
    EquationSolving_eo_ = obj;
  }
  /* module EquationSolving() */
  public boolean EquationSolving_initialize()
  {
	SOLVING = false;
    return (true);
  }

  /* module treatment */
  public boolean EquationSolving_step()
  {
	if (! SOLVING)
	{
		// A new equation is read only when no square root is under way.
		A = EquationSolving_eo_.getA();
		B = EquationSolving_eo_.getB();
		C = EquationSolving_eo_.getC();
		if (A == 0)
		{
			// true shows "no solution", false "infinite".
			if (B == 0)
			  EquationSolving_eo_.setInfiniteOrNoSolution(C != 0);
			else EquationSolving_eo_.setX1(-C / B);
			return (true);
		}
		D = B * B - 4 * A * C;
		if (D < 0)
		  EquationSolving_eo_.setInfiniteOrNoSolution(true);
		else if (D == 0)
		{
			EquationSolving_eo_.setX1(-B / (2 * A));
			EquationSolving_eo_.setX2(-B / (2 * A));
		}
		else
		{
			X = (D + 1) / 2;
			SOLVING = true;
		}
		return (true);
	}
	// Newton's step towards the square root of D; it ends when x stops decreasing.
	float next = (X + D / X) / 2;
	if (next < X)
	  X = next;
	else
	{
		EquationSolving_eo_.setX1((-B + X) / (2 * A));
		EquationSolving_eo_.setX2((-B - X) / (2 * A));
		SOLVING = false;
	}
    return (true);
  }

} /* EquationSolving_Class */
