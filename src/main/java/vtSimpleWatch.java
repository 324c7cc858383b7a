/*
 * Simulates a watch that counts seconds, minutes, hours and days and draws them as scrolling bars
 * on a canvas, one step at a time. vtSimpleWatch_initialize sets the starting state and must run
 * before the first vtSimpleWatch_step. The first step, with CINIT true, creates the window and
 * widgets through sim. Each step reads the buttons, adjusts the auto-tick period NEW_BOUND with
 * the plus, minus, mult and div buttons, and decides whether a tick happens, from the Tick button
 * or the auto counter when the check box is set. On a tick it cascades the counters and draws one
 * column. vtSimpleWatch_step_finalize then saves the values the next step compares against and
 * clears per-step flags.
 */
import SignalLibraries.Java.KeyboardReader;
import SignalLibraries.Java.graphical.Simu;
import SignalLibraries.Java.pK_Obj;

class vtSimpleWatch
{
  /* files & events used by process */
  private vtSimpleWatch_io _io_;            /* synchronous files */
  private KeyboardReader KR = new KeyboardReader(); /* asynchronous events (keyboards events) */
  private vtSimpleWatch_externalsProc    vtSimpleWatch_eo_; /* reference to the external functions */

  /**
   * Copies of VMINUTE and VHEURE, taken when those counters change; the minute and hour bars read
   * these copies.
   */
  public int M;
  public int H;
  public int ZJOUR;
  public int VJOUR;
  public int VHEURE;
  public int VMINUTE;
  public int VSECONDE;
  /**
   * Seconds value of the previous tick; its start value of 60 makes the first tick roll over into
   * a new minute.
   */
  public int ZVCPT;
  public boolean C_UP_DOWN;
  public boolean C_LIN_EXP;
  /**
   * Number of steps between automatic ticks; the first step sets it to 4.
   */
  public int NEW_BOUND;
  /**
   * Auto-tick counter that cycles from 0 up to L326_DYN_EVERY_var; an automatic tick happens when
   * it wraps back to 0.
   */
  public int V;
  public int L326_DYN_EVERY_var;
  public int L385_NEW_BOUND;
  public int VD;
  public int VU;
  public int L411_NEW_BOUND;
  public int DELTA;
  public int L423_VD;
  public int L424_VU;
  public boolean bPlus;
  public boolean bMoins;
  public boolean bMult;
  public boolean bDiv;
  public boolean AUTOMOD;
  public boolean C_STOP;
  public boolean C_TICK;
  public boolean CINIT;
  public int Frame;
  public int TextArea;
  public int ButQuit;
  public int ButTick;
  public int ButAuto;
  public int ButPlus;
  public int ButMoins;
  public int ButMult;
  public int ButDiv;
  public int p1;
  public boolean C_ERESET;
  public int P1;
  public int P2;
  public int L863_canvas;
  public int but;
  public int X;
  public int L950_V;
  public int V1;
  public int L1017_V1;
  public int Y1;
  public int C_aff;
  public float prop;
  public int L1205_Y1;
  public int L1208_C_aff;
  public float L1209_prop;
  public int L1310_Y1;
  public int L1313_C_aff;
  public float L1314_prop;
  public int L1415_Y1;
  public int L1418_C_aff;
  public float L1419_prop;
  public boolean CLK_289;
  public boolean CLK_292;
  public boolean CLK_298;
  public boolean CLK_301;
  public boolean C_C_LIN_;
  public boolean C_PACE_MAKER_;
  public boolean C_C_UP_;
  public boolean CLK_109;
  public boolean CLK_132;
  public boolean L2555_extended_L295_HSP;
  public boolean L2561_extended_C_LIN_EXP;
  public boolean L2563_SET_BOUND_var;
  public boolean L2566_extended_SET_BOUND_var;
  public boolean CLK_183;
  public boolean L2574_extended_CLK_183;
  public boolean CLK_206;
  public boolean CLK_221;
  public boolean L2590_extended_CLK_221;
  public boolean C_SET_BOUND_;
  public boolean L2599_C_SET_BOUND_;
  public boolean C_L85_TOPS;
  public boolean C_WINT_var;
  public boolean L2630_extended_NOUV_MINUTE;
  public boolean L2636_extended_SET_BOUND_var;
  public boolean L2638_VD;
  public boolean CLK_188;
  public boolean L2649_extended_CLK_188;
  public boolean L2655_extended_SET_BOUND_var;
  public boolean L2657_VD;
  public boolean CLK_226;
  public boolean L2668_extended_CLK_226;
  public boolean CLK_517;
  public boolean CLK_539;
  public boolean CLK_559;
  public boolean CLK_562;
  public boolean CLK_563;
  public boolean CLK_626;
  public boolean CLK_629;
  public boolean CLK_630;
  public boolean CLK_681;
  public boolean CLK_684;
  public boolean CLK_685;
  public boolean CLK_736;
  public boolean CLK_739;
  public boolean CLK_740;
  public boolean C_VU;
  public boolean L2727_C_VU;
  public boolean C_NEW_BOUND;
  public boolean C_ZVCPT;
  public boolean C_CLK_1114;
  public boolean C_CLK_1120;
  public boolean C_CLK_1126;
  public boolean C_CLK_1132;
  public boolean L2766_C_NEW_BOUND;
  public boolean L2815_NOUV_HEURE;
  public boolean L2818_extended_NOUV_HEURE;
  public boolean L2824_C_ZVCPT;
  public boolean L2837_NOUV_JOUR;
  public boolean L2840_extended_NOUV_JOUR;
  public boolean C_RESET_HEURE;
  Simu sim = new Simu() ;
  /**
   * Only the io object is created here; the external object is attached later through
   * setExternalObj.
   */
  public vtSimpleWatch ()
  {
      _io_ = new vtSimpleWatch_io();    }

  public void setExternalObj (vtSimpleWatch_externalsProc  obj)
  {
    vtSimpleWatch_eo_ = obj;
  }
  public void openIO ()
  {
    _io_.vtSimpleWatch_OpenIO();
  }
  public void closeIO ()
  {
    _io_.vtSimpleWatch_CloseIO();
  }
  /* module vtSimpleWatch() */
  boolean vtSimpleWatch_initialize()
  {
	/**************************************************/
	/*****        Contenu de la procedure         *****/
	/**************************************************/

	/***** Initialisation de steady et variables steady *****/
	M = 0;
	H = 0;
	ZJOUR = 0;
	// With ZVCPT 60, VMINUTE 60 and VHEURE 24, the first tick cascades: seconds, minutes and hours
	// all restart at 0 and VJOUR becomes 1.
	ZVCPT = 60;
	VMINUTE = 60;
	VHEURE = 24;
	V = 1;
	L326_DYN_EVERY_var = 0;
	NEW_BOUND = 1;
	CINIT = true;
	Frame = 0;
	TextArea = 0;
	ButQuit = 0;
	ButTick = 0;
	ButAuto = 0;
	ButPlus = 0;
	ButMoins = 0;
	ButMult = 0;
	ButDiv = 0;
	L863_canvas = 0;
	but = 0;
	// On the first tick the cleared column moves to 88 and the drawing column X wraps from 660 to
	// 0, so clearing runs two 44-pixel columns ahead of drawing.
	L950_V = 44;
	X = 616;
    // Clears the per-step flags so the first step starts with them false.
    vtSimpleWatch_step_initialize();
    return (true);
  }
  /* per-step variables reset */
  void vtSimpleWatch_step_initialize()
  {
        // Each flag reset here is assigned only inside a conditional branch of vtSimpleWatch_step,
        // so without this reset a true value from an earlier step would carry into the next one.
        C_LIN_EXP = false;
         CLK_109 = false;
         L2563_SET_BOUND_var = false;
         CLK_183 = false;
         CLK_221 = false;
         L2638_VD = false;
         CLK_188 = false;
         L2657_VD = false;
         CLK_226 = false;
         L2815_NOUV_HEURE = false;
         L2837_NOUV_JOUR = false;
       }

  /* module treatment */
  boolean vtSimpleWatch_step() throws Exception
  {
        /**************************************************/
	/*****        Contenu de la procedure         *****/
	/**************************************************/

	if (CINIT)
	{
                Frame = sim.createFrame(900,530);
                p1 = sim.createPanelWithCustomLayout(Frame,1);
                TextArea = sim.createTextArea(p1,100,30);
                ButPlus = sim.createButton(p1);
                ButMoins = sim.createButton(p1);
                ButDiv = sim.createButton(p1);
                ButMult = sim.createButton(p1);
                ButAuto = sim.createCheckBox(p1,false);
                ButTick = sim.createButton(p1);
                ButQuit = sim.createButton(p1);
            }
        bPlus = sim.readButton(ButPlus);
        bMoins = sim.readButton(ButMoins);
        bMult = sim.readButton(ButMult);
        bDiv = sim.readButton(ButDiv);
        AUTOMOD = sim.readCheckBox(ButAuto);
        C_STOP = sim.readButton(ButQuit);

        C_TICK = sim.readButton(ButTick);
        // Plus and minus select the linear change, and mult and div select halving or doubling;
        // plus and mult shorten the period, while minus and div lengthen it.
        CLK_289 = bPlus || bMoins ;
        CLK_292 = bMult || bDiv ;
        CLK_298 = bPlus || bMult ;
        CLK_301 = bMoins || bDiv ;

        C_C_LIN_ = CLK_289 || CLK_292 ;

        // The bound is recomputed and redisplayed only on the first step or when one of the four
        // arithmetic buttons is pressed.
        C_PACE_MAKER_ = C_C_LIN_ || CINIT ;

        C_C_UP_ = CLK_298 || CLK_301 ;
        if (C_STOP) sim.quitAppli();
        if (CINIT)
          {
                  P1 = sim.createPanelWithCustomLayout(Frame,1);
                  L863_canvas = sim.createCanvas(P1,300,500);
                  P2 = sim.createPanelWithCustomLayout(Frame,0);
                  but = sim.createButton(P2);
          }
        // Read just after the reset button is created on the first step, so its handle exists
        // before the first read.
        C_ERESET = sim.readButton(but);
        if (C_C_LIN_)
          {
                  if (CLK_289)
                    C_LIN_EXP = true;
                  else C_LIN_EXP = false;
                  L2563_SET_BOUND_var = ! C_LIN_EXP ;
                  // The linear step is one sixteenth of the bound once the bound reaches 16, and 1
                  // below that; a bound of 40 gives DELTA 2, so plus makes 38 and minus makes 42.
                  if (C_LIN_EXP)
                  {
                          CLK_206 = NEW_BOUND >= 16 ;
                          CLK_221 = NEW_BOUND > 1 ;
                          if (CLK_206)
                            DELTA = NEW_BOUND / 16 ;
                          else
                            DELTA = 1 ;
                  };
                  if (L2563_SET_BOUND_var)
             CLK_183 = NEW_BOUND > 1 ;
          };
        // Each extended value equals its flag only when the condition guarding that flag held in
        // this step, and is false otherwise.
        L2561_extended_C_LIN_EXP = C_C_LIN_ ? C_LIN_EXP : false ;
        L2566_extended_SET_BOUND_var = C_C_LIN_ ? L2563_SET_BOUND_var : false ;
        L2574_extended_CLK_183 = L2563_SET_BOUND_var ? CLK_183 : false ;
        L2590_extended_CLK_221 = C_LIN_EXP ? CLK_221 : false ;
        // C_C_UP_ is true whenever any of the four buttons is, so C_LIN_EXP alone selects the
        // halving/doubling or the linear path.
        C_SET_BOUND_ = C_C_UP_ && L2566_extended_SET_BOUND_var ;
        L2599_C_SET_BOUND_ = C_C_UP_ && L2561_extended_C_LIN_EXP ;
        if (C_C_UP_)
          {
                  if (CLK_298)
                    C_UP_DOWN = true;
                  else C_UP_DOWN = false;
          };
        if (C_SET_BOUND_)
          {
                  // Div doubles the bound, so 40 becomes 80; if the sum overflows to a
                  // non-positive int, CLK_188 stays false and the bound is kept.
                  L2638_VD = ! C_UP_DOWN ;
                  if (L2638_VD)
                    {
                            VD = NEW_BOUND + NEW_BOUND ;
                            CLK_188 = VD > 0 ;
                    };

          };

        L2636_extended_SET_BOUND_var = C_SET_BOUND_ ? C_UP_DOWN : false ;
        L2649_extended_CLK_188 = L2638_VD ? CLK_188 : false ;
        C_VU = L2636_extended_SET_BOUND_var && L2574_extended_CLK_183 ;
        L2766_C_NEW_BOUND = C_VU || L2649_extended_CLK_188 ;
        if (L2599_C_SET_BOUND_)
          {
                  L2657_VD = ! C_UP_DOWN ;
                  if (L2657_VD)
                    {
                            // Minus adds DELTA, and the result is kept only while it stays
                            // positive.
                            L423_VD = NEW_BOUND + DELTA ;
                            CLK_226 = L423_VD > 0 ;
                    };
          };

        L2655_extended_SET_BOUND_var = L2599_C_SET_BOUND_ ? C_UP_DOWN : false ;
        L2668_extended_CLK_226 = L2657_VD ? CLK_226 : false ;
        // Plus subtracts DELTA only while the bound exceeds 1, and DELTA is at most a sixteenth of
        // the bound, so the result never drops below 1.
        L2727_C_VU = L2655_extended_SET_BOUND_var && L2590_extended_CLK_221 ;
        C_NEW_BOUND = L2727_C_VU || L2668_extended_CLK_226 ;
        if (C_VU)
          {
                  // Mult halves with integer division, so 5 becomes 2.
                  VU = NEW_BOUND / 2 ;
          };
        if (L2727_C_VU)
          {
                  L424_VU = NEW_BOUND - DELTA ;
          };
        if (C_NEW_BOUND)
          {
                  if (L2727_C_VU)
                    L411_NEW_BOUND = L424_VU;
                  else L411_NEW_BOUND = L423_VD;
          };
        if (L2766_C_NEW_BOUND)
          {
                  if (C_VU)
                    L385_NEW_BOUND = VU;
                  else L385_NEW_BOUND = VD;
          };
        // CINIT forces 4 on the first step; after that the linear result is checked before the
        // halving/doubling one, although only one mode is active in any step.
        if (C_PACE_MAKER_)
          {
                  if (CINIT)
                    NEW_BOUND = 4;
                  else  if (C_NEW_BOUND)
                   NEW_BOUND = L411_NEW_BOUND;
                  else  if (L2766_C_NEW_BOUND)
                   NEW_BOUND = L385_NEW_BOUND;
                  sim.setTextArea(TextArea,NEW_BOUND);
                  // A bound of 1 or less gives a limit of 0, so V stays 0 and auto mode ticks
                  // every step; a bound n above 1 ticks every n steps, e.g. 4 runs V through 3, 0,
                  // 1, 2, 3, 0.
                  CLK_109 = NEW_BOUND <= 1 ;
                  if (CLK_109)
                    L326_DYN_EVERY_var = 0;
                  else L326_DYN_EVERY_var = NEW_BOUND - 1;
          };
        if (AUTOMOD)
          {
                  CLK_132 = V >= L326_DYN_EVERY_var ;
                  if (CLK_132)
                    V = 0;
                  else V = V + 1;
          };
        // An automatic tick needs the check box set in this step and the counter just wrapped to
        // 0.
        L2555_extended_L295_HSP = AUTOMOD ? V == 0 : false ;
        C_L85_TOPS = C_TICK || L2555_extended_L295_HSP ;
        // The reset button also counts as a tick, so the counters and the display are rewritten at
        // once.
        C_WINT_var = C_L85_TOPS || C_ERESET ;
        if (C_WINT_var)
          {
                  // Both the column to clear and the column to draw move 44 pixels per tick and
                  // wrap to 0 at 660.
                  V1 = L950_V + 44 ;
                  L1017_V1 = X + 44 ;
                  // Bar heights are the shown value divided by 6, so a capped value of 60 draws a
                  // 10-pixel bar.
                  prop = pK_Obj.pK_int_2_float(6);
                  L1209_prop = pK_Obj.pK_int_2_float(6);
                  L1314_prop = pK_Obj.pK_int_2_float(6);
                  L1419_prop = pK_Obj.pK_int_2_float(6);
                  CLK_517 = V1 >= 660 ;
                  CLK_539 = L1017_V1 >= 660 ;
                  if (CLK_517)
                    L950_V = 0;
                  else L950_V = V1;
                  sim.clearCanvas(L863_canvas,L950_V,44,300);
                  if (CLK_539)
                    X = 0;
                  else X = L1017_V1;
          };
        // A new minute starts when the previous tick's seconds had reached 60: ZVCPT 60 gives
        // VSECONDE 0 and raises C_ZVCPT, while ZVCPT 59 gives VSECONDE 60.
        L2630_extended_NOUV_MINUTE = C_WINT_var ? ZVCPT >= 60 : false ;
        C_ZVCPT = C_ERESET || L2630_extended_NOUV_MINUTE ;
        if (C_ZVCPT)
          {
                  // Hour rollover tests VMINUTE before the minute update further down, so it sees
                  // the minute value from before this tick.
                  L2815_NOUV_HEURE = VMINUTE >= 60 ;
          };
        L2818_extended_NOUV_HEURE = C_ZVCPT ? L2815_NOUV_HEURE : false ;
        L2824_C_ZVCPT = C_ERESET || L2818_extended_NOUV_HEURE ;
        if (L2824_C_ZVCPT)
          {
                  // Day rollover likewise tests VHEURE before the hour update further down.
                  L2837_NOUV_JOUR = VHEURE >= 24 ;
          };
        L2840_extended_NOUV_JOUR = L2824_C_ZVCPT ? L2837_NOUV_JOUR : false ;
        C_RESET_HEURE = C_ERESET || L2840_extended_NOUV_JOUR ;
        if (C_WINT_var)
          {
                  // Reset takes precedence over a day rollover; otherwise the day count carries
                  // over from ZJOUR.
                  if (C_ERESET)
                    VJOUR = 0;
                  else  if (L2840_extended_NOUV_JOUR)
                   VJOUR = ZJOUR + 1;
                  else VJOUR = ZJOUR;
                  if (C_ZVCPT)
                    VSECONDE = 0;
                  else VSECONDE = ZVCPT + 1;
                  CLK_559 = VJOUR > 0 ;
                  CLK_562 = VJOUR < 60 ;
                  CLK_563 = ! CLK_562 ;
                  CLK_736 = VSECONDE > 0 ;
                  CLK_739 = VSECONDE < 60 ;
                  CLK_740 = ! CLK_739 ;
                  C_CLK_1114 = CLK_736 && CLK_739 ;
                  C_CLK_1132 = CLK_559 && CLK_562 ;
                  // Values strictly between 0 and 60 are shown as they are, 60 or more is capped
                  // at 60, and 0 or less shows 0.
                  if (C_CLK_1132)
                    C_aff = VJOUR;
                  else  if (CLK_563)
                   C_aff = 60;
                  else C_aff = 0;
                  Y1 = pK_Obj.pK_float_2_int((pK_Obj.pK_int_2_float(C_aff) / prop));
                  // Each bar is 44 wide and grows upward from its baseline, with its number drawn
                  // 10 pixels below it; days sit at 220, hours at 200, minutes at 170 and seconds
                  // at 150, so 30 seconds gives a 5-pixel bar from 145 to 150.
                  sim.fillRect(L863_canvas,X,220-Y1,44,Y1,3);
                  sim.drawInteger(L863_canvas,C_aff,X,230);
                  if (C_CLK_1114)
                    L1418_C_aff = VSECONDE;
                  else  if (CLK_740)
                   L1418_C_aff = 60;
                  else L1418_C_aff = 0;
                  L1415_Y1 = pK_Obj.pK_float_2_int((pK_Obj.pK_int_2_float(L1418_C_aff) / L1419_prop
                  ));
                  sim.fillRect(L863_canvas,X,150-L1415_Y1,44,L1415_Y1,3);
                  sim.drawInteger(L863_canvas,L1418_C_aff,X,160);
          };
        // Minutes are updated before their bar is drawn below, so the bar shows the new value;
        // reset or a new hour sets 0.
        if (C_ZVCPT)
          {
                  if (L2824_C_ZVCPT)
                    VMINUTE = 0;
                  else VMINUTE = VMINUTE + 1;
                  M = VMINUTE;
          };
        if (C_WINT_var)
          {
                  CLK_681 = M > 0 ;
                  CLK_684 = M < 60 ;
                  CLK_685 = ! CLK_684 ;
                  C_CLK_1120 = CLK_681 && CLK_684 ;
                  if (C_CLK_1120)
                    L1313_C_aff = M;
                  else  if (CLK_685)
                   L1313_C_aff = 60;
                  else L1313_C_aff = 0;
                  L1310_Y1 = pK_Obj.pK_float_2_int((pK_Obj.pK_int_2_float(L1313_C_aff) / L1314_prop
                  ));
                  sim.fillRect(L863_canvas,X,170-L1310_Y1,44,L1310_Y1,3);
                  sim.drawInteger(L863_canvas,L1313_C_aff,X,180);
          };
        // Hours are likewise updated before their bar is drawn; reset or a new day sets 0.
        if (L2824_C_ZVCPT)
          {
                  if (C_RESET_HEURE)
                    VHEURE = 0;
                  else VHEURE = VHEURE + 1;
                  H = VHEURE;
          };
        if (C_WINT_var)
          {
                  CLK_626 = H > 0 ;
                  CLK_629 = H < 60 ;
                  CLK_630 = ! CLK_629 ;
                  C_CLK_1126 = CLK_626 && CLK_629 ;
                  if (C_CLK_1126)
                    L1208_C_aff = H;
                  else  if (CLK_630)
                   L1208_C_aff = 60;
                  else L1208_C_aff = 0;
                  L1205_Y1 = pK_Obj.pK_float_2_int((pK_Obj.pK_int_2_float(L1208_C_aff) / L1209_prop
                  ));
                  sim.fillRect(L863_canvas,X,200-L1205_Y1,44,L1205_Y1,3);
                  sim.drawInteger(L863_canvas,L1208_C_aff,X,210);
          };
      vtSimpleWatch_step_finalize();
    return (true);
  }
  /* update of last state variables */
  boolean vtSimpleWatch_step_finalize() throws Exception
  {
        // Clearing CINIT here means the widgets are created only on the first step.
        CINIT = false;
        // Day and seconds values are saved only on ticks, so between ticks ZJOUR and ZVCPT keep
        // the last tick's values for the next comparison.
        if (C_WINT_var)
          {
                  ZJOUR = VJOUR;
                  ZVCPT = VSECONDE;
          };
     vtSimpleWatch_step_initialize();
    return (true);
  }

} /* vtSimpleWatch_Class */
