package zalrano.util.lists;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/**
 * A read-only list of the elements of several lists, one list after another.
 */
public class CombinationList<E> extends AbstractList<E> {
	private final List<? extends List<? extends E>> lists;
	/**
	 * @param lists the lists to join, in order
	 * @param copy whether to keep copies of the lists as they are now rather than reading through
	 * to them
	 */
	public CombinationList(List<? extends List<? extends E>> lists, boolean copy){
		if(copy){
			List<List<? extends E>> copied = new ArrayList<List<? extends E>>(lists.size());
			for(List<? extends E> each : lists){
				copied.add(new ArrayList<E>(each));
			}
			this.lists = copied;
		}else{
			this.lists = lists;
		}
	}
	@Override
	public E get(int index){
		if(index < 0)
			throw new IndexOutOfBoundsException("Index: "+index);
		int rest = index;
		for(List<? extends E> each : lists){
			int size = each.size();
			if(rest < size)
				return each.get(rest);
			rest -= size;
		}
		throw new IndexOutOfBoundsException("Index: "+index+", Size: "+size());
	}
	@Override
	public int size(){
		int size = 0;
		for(List<? extends E> each : lists){
			size += each.size();
		}
		return size;
	}
}
