package zalrano.util.lists;

import java.lang.reflect.Array;

/**
 * A fixed ring of elements handed out one after another, starting over after the last one.
 */
public class RepetitiousCircularSet<E> {
	private final E[] elements;
	private int cursor = 0;
	public RepetitiousCircularSet(E[] elements){
		this.elements = elements;
	}
	/**
	 * The next element; this never runs out.
	 */
	public synchronized E next(){
		E ret = elements[cursor];
		cursor++;
		if(cursor == elements.length)
			cursor = 0;
		return ret;
	}
	/**
	 * The elements in the order next() would give them, in an array of the same type as the one
	 * given to the constructor, so a new set made from it continues where this one is.
	 */
	public synchronized E[] toArray(){
		E[] ret = (E[])Array.newInstance(elements.getClass().getComponentType(), elements.length);
		int firstPart = elements.length-cursor;
		System.arraycopy(elements, cursor, ret, 0, firstPart);
		System.arraycopy(elements, 0, ret, firstPart, cursor);
		return ret;
	}
}
