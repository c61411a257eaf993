package zalrano.seasons_experimental.entity;

/**
 * An interface intended to show intent to view the implementing entity as representing a block. the idea is that the entity has right clicking, left clicking, and breaking outlines.
 */
public interface IBlockEntity extends IMinableEntity, IBuildableFrom
{
	
}
