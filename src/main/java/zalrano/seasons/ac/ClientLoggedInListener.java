/*
 * Implements the ICall callback with a body that ignores the details map it receives.
 */
package zalrano.seasons.ac;

import java.util.HashMap;

import zalrano.seasons.ICall;

public class ClientLoggedInListener implements ICall{
	@Override
	public void call(HashMap<String, Object> details) {}
	
}
