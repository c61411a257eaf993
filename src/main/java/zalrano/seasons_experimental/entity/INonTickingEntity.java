package zalrano.seasons_experimental.entity;

/**
 * The two methods are a pair: removeFromTickingList takes the entity out of the per-tick stage and
 * readdToTickingList puts it back.
 */
public interface INonTickingEntity
{
	/**
	 * Called when it is decided that this should not be in the "entity-ticking" stage a part of the client and server game loop.
	 * according to what is decided to accomplish this, this method may make sure that this isn't invoked more than once unless {@link #readdToTickingList()} was called.
	 * the end result of this will probably be that Entity#setDead() would not be called, though it is possible to invoke that and not be truly non-ticking.
	 */
	public void removeFromTickingList();
	
	/**
	 * Reverses the removal of {@link #removeFromTickingList()}; called when it is decided that this should be in the "entity-ticking" stage a part of the client and server game loop.
	 */
	public void readdToTickingList();
}
