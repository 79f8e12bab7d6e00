/**
 * Integer kept at a random slot of an array; every add moves the value to
 * another slot, and a failed copy ends the program.
 */
public class MInt {

	void set(int value) {
		// The slot is chosen anew on every set.
		array_index = (int) (Math.random() * array.length);
		array[array_index] = value;
	}

	int get() {
		return array[array_index];
	}

	public String toString() {
		return get() + "";
	}

	public MInt(int length) {
		array_index = 0;
		// One extra slot lets add always find a slot other than the current one; length must be at
		// least 1, or add's search never ends.
		array = new int[length + 1];
	}

	void add(int amount) {
		int i = 0;
		for (i = (int) (Math.random() * array.length); i == array_index;
				i = (int) (Math.random() * array.length));
		array[i] = array[array_index] + amount;
		// Any mismatch between the stored copy and the expected sum exits the program.
		if (array[i] != array[array_index] + amount) {
			System.exit(0);
			Main.isEnding = true;
		}
		array_index = i;
	}

	void add(float amount) {
		// The fraction is truncated toward zero, so 2.9 adds 2.
		add((int) amount);
	}

	int[] array;
	int array_index;

}
