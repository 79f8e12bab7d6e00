/*
 * Receives WildTangent webdriver callbacks and turns them into game actions. Each render event
 * runs Main.GameLoop once unless the game is ending, with inREvent true while it runs. Mouse
 * events go to the UI with press and release edges worked out from the last seen button state.
 * Keyboard events either feed high score name entry or set and clear the player ship's control
 * flags, which the ship reads when it updates. A counter tracks a typed key sequence that toggles
 * cheat mode, and most function and digit keys act only in cheat mode.
 */
import java.awt.event.KeyEvent;

import wildtangent.webdriver.WTEvent;
import wildtangent.webdriver.WTEventCallback;

	// -------------------------------------------------------------
	// Responsible for handling the mouse and keyboard input
	// -------------------------------------------------------------
public class TWTIO	implements	WTEventCallback
{
	Misc	pMain;
	/**
	 * How far the cheat key sequence has got, from 0 to 4; any key down that does not advance it
	 * resets it to 0.
	 */
	int eventletters = 0;

	public TWTIO(Main main)
	{
		super();
		pMain	= main.misc;
	}
	
	public	void	onExceptionEvent(WTEvent event)	{}

	/**
	 * True only while GameLoop runs inside onRenderEvent.
	 */
	public boolean inREvent;

	// This function is called every frame!
	public	void	onRenderEvent(WTEvent event)
	{
		if (!Main.isEnding)
		{
			inREvent	= true;
			pMain.main.GameLoop(event);
			inREvent	= false;
		}
	}
	private boolean debugMode = false;
	
	/**
	 * godModeText exists only while cheat mode is on; switching cheat mode off cleans it up and
	 * sets it to null.
	 */
	MiscTextString	godModeText, pauseString;
	
	/**
	 * Passed to Util.getKeyPressValue during name entry; during play, Control sets and clears it.
	 */
	private	boolean	shift_state;
	/**
	 * Last seen state of button bit 0, so that each press and each release is reported only once.
	 */
	private	boolean	mouseDown = false;
	
	public	void	onMouseEvent(WTEvent event)
	{
		// Only a button state of exactly 1 closes credits and high scores; other combinations,
		// such as a second button also held, do not.
		if (event.getButtonState() == 1)
		{
			pMain.main.HideCredits();
			pMain.main.HideHiScores();
		}

		// A press edge reports the first true, a release edge the second true, and a move with no
		// change reports neither.
		if (!mouseDown && (event.getButtonState() & 1) != 0)
		{
			pMain.main.UI.CheckUI(event.getX(), event.getY(), true, false);
			mouseDown = true;
		}
		else
			if (mouseDown && (event.getButtonState() & 1) == 0)
			{
				pMain.main.UI.CheckUI(event.getX(), event.getY(), false, true);
				mouseDown = false;
			}
			else
				pMain.main.UI.CheckUI(event.getX(), event.getY(), false, false);
	}

	public	void	onKeyboardEvent(WTEvent event)
	{
		// While a name is being entered, gameplay keys are ignored, so the ship's flags keep their
		// values.
		if (pMain.main.isEnteringName())
		{
			if (event.getKeyState() != 0)
			{
				// Backspace and the 0 key both send special character 0; enter (13) sends 1.
				if (event.getKey() == KeyEvent.VK_BACK_SPACE
					|| event.getKey() == KeyEvent.VK_0
					)
				{
					pMain.main.EnterNameSpecialCharacter(0);
				}
				else
					if (event.getKey() == 13) // enter
					{
						pMain.main.EnterNameSpecialCharacter(1);
					}
					else
						if (event.getKey() == KeyEvent.VK_SHIFT)
						{
							shift_state = true;
						}
						else
							pMain.main.EnterNameCharacter(Util.getKeyPressValue(event.getKey(), shift_state));
			}
			else
				if (event.getKey() == KeyEvent.VK_SHIFT)
					shift_state = false;
		}
		else
		{
			if (event.getKeyState() != 0)
			{
				switch(event.getKey())
				{
				// Key down only sets flags; the ship acts on them until the matching key up clears
				// them.
				case KeyEvent.VK_SPACE: 		pMain.main.playerObject.fire	= true;
												break;
				case KeyEvent.VK_LEFT: 			pMain.main.playerObject.turnLeft	= true;
												break;
				case KeyEvent.VK_UP: 
				case KeyEvent.VK_Z: 			pMain.main.playerObject.throttleOn	= true;
												break;
				case KeyEvent.VK_RIGHT: 		pMain.main.playerObject.turnRight	= true;
												break;
				case KeyEvent.VK_CONTROL: 		shift_state = true;
												pMain.main.playerObject.fireSpecial	= true;
												break;
				case KeyEvent.VK_Y:
												pMain.main.ShowCredits();
												break;
				// D advances the count at steps 1 and 2. At step 4 it toggles cheat mode and god
				// mode together, shows or removes the notice and buzzes. At steps 0 and 3 it
				// breaks, and the count resets.
				case KeyEvent.VK_D:
												// Cheat code sequence: I, D, D, Q, D
												if (eventletters == 1 || eventletters == 2)
												{
													// Returning skips the reset at the end of the
													// switch, which keeps the progress.
													eventletters++;
													return;
												}
												else
												{
													if (eventletters == 4)
													{
														pMain.main.cheat_mode	= !pMain.main.cheat_mode;
														pMain.main.god_mode	= pMain.main.cheat_mode;
														if (pMain.main.cheat_mode)
														{
															godModeText	= new MiscTextString(pMain.main, "Degreeless mode on!", 0, 456, false, true);
														}
														else
														{
															godModeText.cleanup();
															godModeText = null;
														}
														try
														{
															if (pMain.main.use_sound)
															{
																pMain.main.data.buzzerSound.start(0);
															}
														} catch (Exception e) {}
														eventletters	= 0;
													}
												}
												break;
				case KeyEvent.VK_I:
												if (eventletters == 0)
												{
													eventletters++;
													return;
												}
												break;
				case KeyEvent.VK_Q:
												if (eventletters == 3)
												{
													eventletters++;
													return;
												}
												break;
				// F8, F9 and the digit keys below do nothing unless cheat mode is on.
				case KeyEvent.VK_F8:
												if (pMain.main.cheat_mode)
													pMain.main.playerObject.debugMode	= !pMain.main.playerObject.debugMode;
												break;
				case KeyEvent.VK_F9:			
												if (pMain.main.cheat_mode)
													pMain.main.LevelWarp();
												break;
				case '0':			
												if (pMain.main.cheat_mode)
													pMain.main.playerObject.AddShieldBall();
												break;
				// Digit keys 1 to 5 give gun indices 0 to 4.
				case '1':			
												if (pMain.main.cheat_mode)
													pMain.main.playerObject.PickupGun(0);
												break;
				case '2':
												if (pMain.main.cheat_mode)
													pMain.main.playerObject.PickupGun(1);
												break;
				case '3':
												if (pMain.main.cheat_mode)
													pMain.main.playerObject.PickupGun(2);
												break;
				case '4':
												if (pMain.main.cheat_mode)
													pMain.main.playerObject.PickupGun(3);
												break;
				case '5':
												if (pMain.main.cheat_mode)
													pMain.main.playerObject.PickupGun(4);
												break;												
				}
				// Any key down that does not return resets the sequence: I, D, X, D starts again
				// from zero.
				eventletters = 0;
			}
			else // KEY_UP
			{
				switch(event.getKey())
				{
				// Releasing space also closes credits and high scores.
				case KeyEvent.VK_SPACE: 		pMain.main.playerObject.fire	= false;
												pMain.main.HideCredits();
												pMain.main.HideHiScores();
												break;
				case KeyEvent.VK_LEFT: 			pMain.main.playerObject.turnLeft	= false;
												break;
				case KeyEvent.VK_UP: 
				// Releasing thrust also switches the thruster off.
				case KeyEvent.VK_Z: 			pMain.main.playerObject.throttleOn	= false;
												pMain.main.playerObject.DisableThruster();
												break;
				case KeyEvent.VK_RIGHT: 		pMain.main.playerObject.turnRight	= false;
												break;
				case KeyEvent.VK_CONTROL: 		shift_state = false;
												pMain.main.playerObject.fireSpecial	= false;
												break;
				case KeyEvent.VK_PAUSE:
												pMain.main.RebuildDrops();
												break;
				// Releasing C clears fire, although no key down case for C sets it.
				case KeyEvent.VK_C: 			pMain.main.playerObject.fire	= false;
												break;
				}
			}
		}
	}
}
