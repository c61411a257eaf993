/*
 * registerCalls delegates to registerCommonCalls, a private method with an empty body.
 */
package zalrano.seasons.ac;

public class CommonACProxy {
	public void registerCalls(){
		registerCommonCalls();
	}
	private void registerCommonCalls(){}
}
