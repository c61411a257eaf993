/*
 * Empty tick-handler type, created and handed out by CommonProxy.
 */
package zalrano.seasons;

public class CommonTickHandler {
}
