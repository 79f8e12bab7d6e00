/**
 * Runs the player ship's weapons: a plasma gun that is always available, plus one special gun at a
 * time (1 triple shot, 2 seeking shot, 3 mine, 4 chain gun) fed by a shared ammo counter.
 * ApplyWeapons reads the fire and fireSpecial flags set by keyboard input and compares
 * current_running_time with its cooldown fields. It then adds projectiles to laserList, plays
 * sounds and records what fired in firedSomething. Init must run before any firing, because it
 * builds the cooldown and pickup tables and the hidden chain gun flame objects. Reset returns to
 * the plasma gun, PickupGun switches or refills the special gun, and KillFlame hides the chain gun
 * flame when the gun changes.
 */
public class PlayerBeretta extends PlayerShip
{
	/**
	 * Running time after which the plasma gun may fire again; 0 lets it fire at once.
	 */
	long next_gun_fire;
	/**
	 * Running time after which the current special gun may fire again; 0 lets it fire at once.
	 */
	long next_special_gun_fire;
	/**
	 * Cooldown per special gun, indexed by specialGun and added to the running time after each
	 * special attempt; only entries 0 to 4 are set, and the rest stay 0.
	 */
	int[] specialGunPower;
	/**
	 * Ammo given by PickupGun for each gun index; there are five entries, so a gun index above 4
	 * throws ArrayIndexOutOfBoundsException.
	 */
	int[] specialGunPickupAmmo;
	/**
	 * True while the chain gun flame is showing; the chain gun case flips it on every eligible
	 * special call.
	 */
	boolean lastFire;

	public PlayerBeretta(Main main)
	{
		super(main);
	}

	public void Die()
	{
		super.Die();
	}
	
	/**
	 * Hides the flame container, removes the flare from the stage and hides the 2D drop, but only
	 * while the flame is up, so repeated calls do nothing.
	 */
	public void KillFlame()
	{
		if (lastFire)
		{
			lastFire = false;
			chainGunContainer.setVisible(false);
			if (chainGunFlare != null)
			{
				pMain.main.mainStage.removeObject(chainGunFlare);
			}
			if (chainGunDrop != null) chainGunDrop.setVisible(false);
		}
	}
	
	public void ApplyWeapons()
	{
		// -1 means nothing fired; it becomes 0 for the plasma gun or the special gun index
		// otherwise.
		firedSomething = -1;
		// Check if normal weaponry can be fired
		if ((fire || (fireSpecial && specialGun == 0)) && pMain.main.current_running_time > next_gun_fire)
		{
			firedSomething = 0;
			float gun_offset_x = 0.1f * pMain.main.sin(turnAngle);
			float gun_offset_y = 0.1f * pMain.main.cos(turnAngle);
			
			if (WeaponPlasmaShot.count < 8)
			{
				// The special key with no special gun gives a 200 cooldown, the fire key 300; the
				// cooldown is only set when fewer than 8 shots are alive.
				next_gun_fire = pMain.main.current_running_time + ((fireSpecial && specialGun == 0) ? 200 : 300);
				pMain.main.laserList.Add(new WeaponPlasmaShot(pMain.main, xPos + gun_offset_x, yPos + gun_offset_y, xVel, yVel, turnAngle));
			}
			// Clearing the flag makes the special key give one shot per press while no special gun
			// is held.
			if (specialGun == 0) fireSpecial = false;
			// next_gun_fire is only ahead of the current time if it was just set, so a shot
			// blocked by the cap of 8 stays silent.
			if (pMain.main.use_sound && next_gun_fire > pMain.main.current_running_time) try // a shot was made
			{
				pMain.main.data.shootSound.setPan((int)((xPos + gun_offset_x)*pMain.main.stereo_effect));
				// Pitch varies by up to 2000 either side of SOUND_FREQUENCY: 11025 gives a range
				// of 9025 to 13025.
				pMain.main.data.shootSound.setFrequency(gc.SOUND_FREQUENCY + (int)(4000.0*Math.random() - 2000.0));
				pMain.main.data.shootSound.start(0);
			} catch (Exception e) {}
		}
		else
		{
			// Check if special weaponry can be fired
			if (specialGun > 0)
			{
				// This branch is only reached when the plasma gun did not fire this call, so
				// holding fire can delay special shots.
				if  (fireSpecial && pMain.main.current_running_time > next_special_gun_fire)
				{
					firedSomething = specialGun;
					
					float gun_offset_x = 0.1f * pMain.main.sin(turnAngle);
					float gun_offset_y = 0.1f * pMain.main.cos(turnAngle);
					// The cooldown starts before the ammo check, so an empty click or a shot
					// refused by a count cap still waits it out.
					next_special_gun_fire = pMain.main.current_running_time + specialGunPower[specialGun];
					// Out of ammo: buzz, drop the chain gun flame, fall back to the plasma gun and
					// update the HUD; the return skips the ammo decrement at the end.
					if (ammo.get() < 1)
					{
						try {
							if (pMain.main.use_sound)
							{
								pMain.main.data.buzzerSound.start(0);
							}
						} catch (Exception e) {}
						ammo.set(-1);
						if (specialGun == 4 && lastFire)
						{
							lastFire = false;
							chainGunContainer.setVisible(false);
							if (chainGunFlare != null)
							{
								pMain.main.mainStage.removeObject(chainGunFlare);
							}
							chainGunDrop.setVisible(false);
						}
						specialGun = 0;
						pMain.main.UI.setHUDGun(0);
						return;
					}
					else
						switch(specialGun)
						{
							case 1:
								// Triple shot
								// Ensure object count does not exceed #
								if (WeaponTriplePlasmaShot.count > 20) return;
								// Three pellets fan out at +5, -5 and 0 from turnAngle; the early
								// return above skips both the ammo decrement and clearing
								// fireSpecial.
								pMain.main.laserList.Add(new WeaponTriplePlasmaShot(pMain.main, xPos + gun_offset_x, yPos + gun_offset_y, xVel, yVel, turnAngle + 5.0f));
								pMain.main.laserList.Add(new WeaponTriplePlasmaShot(pMain.main, xPos + gun_offset_x, yPos + gun_offset_y, xVel, yVel, turnAngle - 5.0f));
								pMain.main.laserList.Add(new WeaponTriplePlasmaShot(pMain.main, xPos + gun_offset_x, yPos + gun_offset_y, xVel, yVel, turnAngle));
								if (pMain.main.use_sound) try
								{
									pMain.main.data.shoot2Sound.setPan((int)((xPos + gun_offset_x)*pMain.main.stereo_effect));
							 		pMain.main.data.shoot2Sound.start(0);
								} catch (Exception e) {}
								// Triple, seeking and mine give one shot per key press; the chain
								// gun leaves fireSpecial set, so it keeps firing while the key is
								// held.
								fireSpecial = false;
								break;
							case 2:
								// Seeking Shot
								// Ensure object count does not exceed #
								if (WeaponSeekingPlasmaShot.count > 8) return;								
								// The seeking shot starts at the ship centre, without the gun
								// offset or the ship's velocity.
								pMain.main.laserList.Add(new WeaponSeekingPlasmaShot(pMain.main, xPos, yPos, turnAngle));
								if (pMain.main.use_sound) try
								{
									pMain.main.data.floopSound.setPan((int)((xPos + gun_offset_x)*pMain.main.stereo_effect));
							 		pMain.main.data.floopSound.start(0);
								} catch (Exception e) {}
								fireSpecial = false;
								break;
							case 3:
								// Mine
								// Ensure object count does not exceed #
								if (WeaponPlasmaMine.count > 5) return;								
								// The mine starts at the ship centre and takes on the ship's
								// velocity.
								pMain.main.laserList.Add(new WeaponPlasmaMine(pMain.main, xPos, yPos, xVel, yVel));
								if (pMain.main.use_sound)
								{
									try
									{
										pMain.main.data.floopSound.start(0);
									} catch (Exception e) {}
									pMain.main.data.floopSound.setPan((int)((xPos + gun_offset_x)*pMain.main.stereo_effect));
								}
								fireSpecial = false;
								break;
							case 4:
								// The chain gun alternates between calls. One call shows the flame
								// and fires a bullet. The next hides it and adds 1 ammo to cancel
								// the decrement below, so only bullets cost ammo: 150 ammo gives
								// 150 bullets.
								if (lastFire)
								{
									lastFire = false;
									chainGunContainer.setVisible(false);
									if (chainGunFlare != null)
									{
										pMain.main.mainStage.removeObject(chainGunFlare);
									}
									chainGunDrop.setVisible(false);
									ammo.add(1);
								}
								else
								{
									chainGunContainer.setVisible(true);
									if (pMain.main.use_lighting)
									{
										pMain.main.mainStage.addObject(chainGunFlare);
									}
									chainGunDrop.setVisible(true);
									pMain.main.laserList.Add(new WeaponChainGunBullet(pMain.main, xPos, yPos, xVel, yVel, turnAngle));
									if (pMain.main.use_sound)
									{
										try
										{
		 							 		pMain.main.data.chainGunSound.start(0);
										} catch (Exception e) {}
										pMain.main.data.chainGunSound.setPan((int)((xPos + gun_offset_x)*pMain.main.stereo_effect));
									}
									lastFire = true;
								}
								break;
						}
					
					// Each completed special shot costs one ammo: a triple shot pickup of 30 gives
					// 30 volleys.
					ammo.add(-1);
				}
			}
		}
	}

	/**
	 * Returns to the plasma gun with ammo -1, the value the pickup table gives gun 0, and clears
	 * both cooldowns before the base reset runs.
	 */
	public void Reset()
	{
		specialGun = 0;
		ammo.set(-1);
	    
		next_gun_fire = 0;
		next_special_gun_fire = 0;
		lastFire	= false;
		damage	= 10;
		super.Reset();
	}
	
	/**
	 * Runs the base init first, then fills the weapon tables and builds the chain gun flame
	 * container and the 2D drop, both hidden, which ApplyWeapons and KillFlame later toggle.
	 */
	public void Init()
	{
		super.Init();
		radius		= 0.05f;
		specialGun = 0;
	    
	    specialGunPower		= new int[10];
	    specialGunPower[0]	= 100;
	    specialGunPower[1]	= 200;
	    specialGunPower[2]	= 200;
	    specialGunPower[3]	= 350;
	    specialGunPower[4]	= 10; 
		
	    specialGunPickupAmmo		= new int[5];
	    specialGunPickupAmmo[0]	= -1;
	    specialGunPickupAmmo[1]	= 30;
	    specialGunPickupAmmo[2]	= 30;
	    specialGunPickupAmmo[3]	= 20;
	    specialGunPickupAmmo[4]	= 150;
	    
		ammo.set(-1);
	    
		next_gun_fire = 0;
		next_special_gun_fire = 0;
		lastFire	= false;
		damage	= 10;
		container.attach(pMain.main.data.shipModel);
		chainGunContainer = pMain.main.scene.createContainer();
		chainGunContainer.attach(pMain.main.data.chaingunFlame);
		pMain.main.middleGroup.addObject(chainGunContainer);
		chainGunContainer.setVisible(false);
		
		bitmap_2d = pMain.main.data.ship_2d[0];
		ShowSelf();
		Hide();
		chainGunDrop = pMain.main.middleDrop.addDrop(pMain.main.data.machinegun_2d);
		chainGunDrop.setVisible(false);
	}

	/**
	 * Picking up the same gun adds ammo (20 mines left plus 20 gives 40); a different gun replaces
	 * it (20 mines left, then the chain gun gives 150). KillFlame runs first, so a chain gun flame
	 * never outlasts a switch.
	 */
	public void PickupGun(int specialGun)
	{
		KillFlame();
		if (specialGun == this.specialGun)
		{
			ammo.add(specialGunPickupAmmo[specialGun]);
		}
		else
		{
			ammo.set(specialGunPickupAmmo[specialGun]);
		}
		this.specialGun = specialGun;
		pMain.main.UI.setHUDGun(this.specialGun);
	}

}
