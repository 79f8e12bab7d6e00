	// -------------------------------------------------------------
	// The character a key gives (Windows virtual-key code): letters,
	// digits and space, shifted as on the keyboard. A key with no
	// character gives the bar, which EnterNameCharacter refuses.
	// -------------------------------------------------------------
class Util
{
	static char getKeyPressValue(int key, boolean shift)
	{
		if (key >= 65 && key <= 90)
			return (char) (shift ? key : key + 32);
		if (key >= 48 && key <= 57)
			return shift ? ")!@#$%^&*(".charAt(key - 48) : (char) key;
		if (key == 32)
			return ' ';
		return '|';
	}
}
