import java.util.Vector;

	// -------------------------------------------------------------
	// A list of objects in play. Objects add and delete themselves
	// while the list is updated, so each pass walks a copy.
	// -------------------------------------------------------------
public class BaseGameObjectList
{
	static int objectCount = 0;
	Misc pMain;
	Vector<BaseGameObject> objects = new Vector<BaseGameObject>();

	public BaseGameObjectList(Main main)
	{
		pMain = main.misc;
	}

	public void Add(BaseGameObject o)
	{
		objects.addElement(o);
		objectCount++;
	}

	public void Del(BaseGameObject o)
	{
		if (objects.removeElement(o)) objectCount--;
	}

	private BaseGameObject[] Copy()
	{
		return objects.toArray(new BaseGameObject[0]);
	}

	// takes every object out of play without its death (no pieces, no points)
	public void Kill()
	{
		BaseGameObject[] all = Copy();
		objects.removeAllElements();
		objectCount -= all.length;
		for (int i = 0; i < all.length; i++) all[i].cleanup();
	}

	public void UpdateList(long time)
	{
		BaseGameObject[] all = Copy();
		for (int i = 0; i < all.length; i++)
			if (objects.contains(all[i])) all[i].Update(time);
	}

	public static boolean Collide(BaseGameObject a, BaseGameObject b)
	{
		float dx = a.xPos - b.xPos, dy = a.yPos - b.yPos, r = a.radius + b.radius;
		return dx * dx + dy * dy < r * r;
	}

	// the first object touching o, or null
	public BaseGameObject HitList(BaseGameObject o)
	{
		BaseGameObject[] all = Copy();
		for (int i = 0; i < all.length; i++)
			if (all[i] != o && Collide(all[i], o)) return all[i];
		return null;
	}

	// every touching pair of this list and the other hits each other
	public void CheckForCollisionList(BaseGameObjectList other)
	{
		BaseGameObject[] mine = Copy(), theirs = other.Copy();
		for (int i = 0; i < mine.length; i++)
			for (int j = 0; j < theirs.length && objects.contains(mine[i]); j++)
				if (mine[i] != theirs[j] && other.objects.contains(theirs[j]) && Collide(mine[i], theirs[j]))
				{
					mine[i].Hit(theirs[j].damage, theirs[j]);
					theirs[j].Hit(mine[i].damage, mine[i]);
				}
	}

	public boolean Empty()
	{
		return objects.isEmpty();
	}

	// moves every object to a random place on the field
	public void Scramble()
	{
		BaseGameObject[] all = Copy();
		for (int i = 0; i < all.length; i++)
		{
			all[i].xPos = (float) (Math.random() * 2 - 1) * gc.FIELD_WIDTH;
			all[i].yPos = (float) (Math.random() * 2 - 1) * gc.FIELD_HEIGHT;
			all[i].SetPosition();
		}
	}

	public void RebuildDrops()
	{
		BaseGameObject[] all = Copy();
		for (int i = 0; i < all.length; i++) all[i].RefreshDrop();
	}
}
