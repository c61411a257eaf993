/*
 * Constructing an interaction runs its formInteraction hook, and registerInteractions creates the
 * Terraqueous interaction this way.
 */
package zalrano.seasons.modinteraction;

import zalrano.seasons.modinteraction.terraqueous.TerraqueousInteraction;

public class BaseInteraction {
	public static void registerInteractions() {
		new TerraqueousInteraction();
	}
	
	public BaseInteraction() {
		formInteraction();
	}
	
	protected void formInteraction() {}
}
