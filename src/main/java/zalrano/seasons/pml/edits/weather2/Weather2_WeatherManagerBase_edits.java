package zalrano.seasons.pml.edits.weather2;

import zalrano.seasons.pml.edits.Seasons_PMLEdits;

// Registers no hooks: nothing in this mod names a method of Weather2's WeatherManagerBase to hook or a change to make.
public class Weather2_WeatherManagerBase_edits extends Seasons_PMLEdits.EditRegisterBase{
}
