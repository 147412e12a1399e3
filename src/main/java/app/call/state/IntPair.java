package app.call.state;

/*
	Helferklasse aus zwei Ganzzahlen, liefert deren Summe
 */
public class IntPair {
	private int first = 0;
	private int second = 0;

	public Integer getTotal() {
		// int addition wraps on overflow before it is boxed.
		return first + second;
	}

	public void setFirst(int i) {
		first = i;
	}

	public void setSecond(int i) {
		second = i;
	}
}
