package zalrano.seasons_experimental.entity;

//TODO: look into making an entity-version of this ("IBuildableFrom")
//TODO: I guess the version for entities would be like being able to build a new entity from the death-drops of another (like a primed tnt constructts out of 9 smaller primed tnt entities?)

public interface IBuildableFrom
{
}
