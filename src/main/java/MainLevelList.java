// SKELETON
class MainLevelList {
	int loadStage;
	Misc pMain;
	public MainLevelList(Main main) { pMain = main.misc; }
	public void SpawnNextLevel(Script s) { }
	public void DoIdleLevelAction() { }
	public void TrackingMineDestroyed() { }
	public void Switch3D() { }
	public void RemoveLevelStuff() { }
}
