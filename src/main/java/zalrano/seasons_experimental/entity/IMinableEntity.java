package zalrano.seasons_experimental.entity;

/**
 * Objects where this interface is implemented are ones that can be mined. It is up to the object how this is done, but this can be thought of a progressive way to be destroyed. this can be a client-server model.
 * As such, mining will be likely driven by a series of triggers with calls to the relevant methods.
 */
public interface IMinableEntity
{
	/**
	 * Has no members, so instances carry no mining progress of their own.
	 */
	public static class MiningState
	{
		
	}
}
