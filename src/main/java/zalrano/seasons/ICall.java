/*
 * Callback contract whose implementers receive a map of values keyed by string names.
 */
package zalrano.seasons;

import java.util.HashMap;

public interface ICall {
	public void call(HashMap<String, Object> data);
}
