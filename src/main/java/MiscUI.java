// SKELETON
class MiscUI {
	Misc pMain;
	public MiscUI(Main main) { pMain = main.misc; }
	public void SetAdLink(String s) { }
	public void SetIdLink(String s) { }
	public void Init() { }
	public void ChangeAd(String s, int t) { }
	public void SetID(String s) { }
	public void UpdateAd(int t) { }
	public boolean Update() { return false; }
	public void SetScore(int v) { }
	public void SetHiScore(int v) { }
	public void SetWeaponPower(int v) { }
	public void SetLifeBoard(int v) { }
	public void SetLevel(int v) { }
	public void setHUDGun(int v) { }
	public void refreshDrops() { }
	public void Switch3D() { }
	public void cleanup() { }
	public void CheckUI(int x, int y, boolean p, boolean r) { }
}
