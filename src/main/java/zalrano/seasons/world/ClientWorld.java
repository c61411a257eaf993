/*
 * Holds one world's season state and settings, turns them into byte arrays for the client, and
 * derives values from them: season and year progress, solar incline, latitude and biome
 * temperature. The flags knownSeasons and NoSeason gate most methods, and when a season length is
 * unknown, randomizeSeasonal picks a new season. Writers and readers come in pairs that must keep
 * the same byte order: getnewclient with set, getupdateclient with update, and gethotcoldbiomes
 * with sethotcoldbiomes. The static setListeners list is shared by every instance and is called
 * only after set has read a full record.
 */
package zalrano.seasons.world;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.logging.Logger;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraftforge.fml.common.FMLCommonHandler;

import zalrano.seasons.Configurables;
import zalrano.seasons.ICall;
import zalrano.seasons.PacketHandler;
import zalrano.seasons.api.Season;
import zalrano.seasons.world.crop.BiomeSettings;
import zalrano.seasons.world.crop.CropManagerBase;
import zalrano.seasons.world.crop.CropSettings;
import com.google.gson.JsonObject;

public class ClientWorld
{
    /**
     * Placed between biome names in the biome packet; split treats it as a regular expression, and
     * since it has no special characters it matches literally.
     */
    public static final String biomeNameSeparator = " Pxz";
    /**
     * Stands as its own entry in the biome packet: names before it are cold biomes, names after it
     * are hot biomes.
     */
    public static final String biomeTypeSeparator = "zxfV";

    // New crop section
    protected CropManagerBase crops;

    // Settings for the world
    public boolean UseVanillaTemperatureChanges = false;
    /**
     * A length of -1 means the season never ends, which randomDay, DaysTillSeasonChange,
     * getThisSeasonProgress and shouldChangeSeason treat as Integer.MAX_VALUE or as no change; -2
     * is reserved as the "no such season" result of SeasonLength.
     */
    public int SummerLength = 7;
    public int AutumnLength = 7;
    public int WinterLength = 7;
    public int SpringLength = 7;
    public int DayTransition_hour = 6;
    public int DayTransition_minute = 30;
    public int transitionTime;
    public boolean SummerRainTundra = true;
    public int SeasonOverlayTransitionTime = 300;
    public double SolarLatitude = 30;// must be between -90 and 90 to be useful
    public double SolarAxle = 23.5;// must be between 0 and 90(although > 23.5
                                   // is just gonna make life weird) to be
                                   // useful

    Season currentSeason = Season.NoSeason;
    public int seasonDay;// this tells how many days we've had since start of
                         // season start

    public static Season[]seasons = Season.getActualSeasons();

    /**
     * Gives -1 when seasons are unknown or switched off, the season number minus one for an actual
     * season, and -2 otherwise.
     */
    public int seasonNumber()
    {
        if(!knownSeasons||NoSeason)
            return -1;// not known, no season
        if(currentSeason.isActualSeason())
            return currentSeason.getSeasonNumber()-1;
        return -2;// doesn't have season.
    }

    public Season getCurrentSeason()
    {
        return currentSeason;
    }

    public void setCurrentSeason(String name)
    {
        setCurrentSeason(Season.getSpecificSeasonByName(name));
    }

    public void setCurrentSeason(Season season)
    {
        currentSeason = season;
    }

    /**
     * Static form of seasonNumber: it gives -2 both for an unknown name and for a name that is not
     * an actual season.
     */
    public static int seasonNumber(String seasonname)
    {
        Season season = Season.getSpecificSeasonByName(seasonname);
        if(season==null||!season.isActualSeason())
            return -2;// doesn't have season.
        return season.getSeasonNumber()-1;
    }

    public List<String> cold_biomes = new ArrayList<String>();
    public List<String> hot_biomes = new ArrayList<String>();
    public boolean NoSeason;
    public boolean knownSeasons;

    /**
     * With known seasons the new world starts in a random season and day, using the default
     * lengths of 7, so seasonDay is 0 to 6; otherwise it is marked NoSeason.
     */
    public ClientWorld(boolean knownSeasons)
    {
        this.knownSeasons = knownSeasons;
        if(knownSeasons)
            this.randomizeSeasonal();
        else
            this.NoSeason = true;
    }

    /**
     * Does nothing for NoSeason. The index comes from the length of getActualSeasons and is used
     * on the static seasons array filled from the same call, so it stays in range.
     */
    protected void randomizeSeasonal()
    {
        if(this.NoSeason)
            return;
        Random rand = new Random();
        byte season = (byte)rand.nextInt(Season.getActualSeasons().length);
        this.currentSeason = seasons[season];
        this.seasonDay = this.randomDay(rand);
    }

    /**
     * Random.nextInt needs a positive bound, so -1 (never ending) is widened to Integer.MAX_VALUE;
     * the result lies in 0 to length minus one.
     */
    private int randomDay(Random rand)
    {
        int max = SeasonLength();
        if(max==-1)
            max = Integer.MAX_VALUE;
        return rand.nextInt(max);
    }

    public int yearLength()
    {
        return !this.knownSeasons||this.NoSeason?Integer.MAX_VALUE:this._getYearLength();
    }

    /**
     * Sums as long and counts each negative length as Integer.MAX_VALUE, so it cannot overflow:
     * four lengths of -1 give 8589934588.
     */
    public long yearLength_exact()
    {
        long length = (SpringLength<0?Integer.MAX_VALUE:SpringLength);
        length += (SummerLength<0?Integer.MAX_VALUE:SummerLength);
        length += (AutumnLength<0?Integer.MAX_VALUE:AutumnLength);
        length += (WinterLength<0?Integer.MAX_VALUE:WinterLength);
        return length;
    }

    /**
     * Sums the raw lengths as long and clamps to Integer.MAX_VALUE; with the defaults the result
     * is 28.
     */
    private int _getYearLength()
    {
        long length = SpringLength;
        length += SummerLength;
        length += AutumnLength;
        length += WinterLength;
        if(length>Integer.MAX_VALUE)
            return Integer.MAX_VALUE;
        return (int)length;
    }

    public int SeasonLength()
    {
        return this.SeasonLength(this.currentSeason);
    }

    /**
     * An unknown name logs a warning and prints a fresh exception's stack trace to show the
     * caller, then gives -2.
     */
    public int SeasonLength(String seasonname)
    {
        Season season = Season.getSpecificSeasonByName(seasonname);
        if(season==null)
        {
            Logger.getLogger("Seasons").warning("requestedlength: season requested was \""+seasonname+"\"");
            new Exception().printStackTrace();
            return -2;
        }
        return this.SeasonLength(season);
    }

    public int SeasonLength(Season season)
    {
        // A switch on an enum throws NullPointerException if season is null. Any season other than
        // the four actual ones gives -2, with a logged warning only on the server side.
        switch(season)
        {
            case Spring:
                return SpringLength;
            case Summer:
                return SummerLength;
            case Autumn:
                return AutumnLength;
            case Winter:
                return WinterLength;
            default:
            {
                if(FMLCommonHandler.instance().getEffectiveSide().isServer())
                {
                    Logger.getLogger("Seasons").warning("requestedlength: season requested was \""+season+"\"");
                    new Exception().printStackTrace();
                }
                return -2;
            }
        }
    }

    /**
     * Days left are the length minus seasonDay, so 7 minus 3 gives 4. Before that, a -2 length
     * first triggers randomizeSeasonal so that a world without a valid season gets one.
     */
    public int DaysTillSeasonChange()
    {
        if(this.SeasonLength()==-2)
        {
            Logger.getLogger("Seasons").info("A world has no season. Randomizing it's season...");
            this.randomizeSeasonal();
        }
        if(this.SeasonLength()==-1)
            return Integer.MAX_VALUE;
        return this.SeasonLength()-this.seasonDay;
    }

    /**
     * Reads the record that getnewclient writes, in the same order. It returns true when reading
     * fails and false otherwise. knownSeasons is set before reading, and fields read before an
     * error keep their new values. A one-byte array is the NoSeason marker.
     */
    public boolean set(byte[]in)
    {
        this.knownSeasons = true;
        if(in.length==1)
        {
            this.NoSeason = true;
            return false;
        }
        this.NoSeason = false;
        DataInputStream inputStream = new DataInputStream(new ByteArrayInputStream(in));
        try
        {
            this.SummerLength = inputStream.readInt();
            this.AutumnLength = inputStream.readInt();
            this.WinterLength = inputStream.readInt();
            this.SpringLength = inputStream.readInt();
            this.seasonDay = inputStream.readInt();
            this.SummerRainTundra = inputStream.readBoolean();
            this.DayTransition_minute = inputStream.readByte();
            this.DayTransition_hour = inputStream.readByte();
            byte season = inputStream.readByte();
            // The byte is an index into the static seasons array; a value outside it throws, and
            // the catch below turns that into a true result.
            this.currentSeason = seasons[season];
            this.SolarLatitude = inputStream.readDouble();
            this.SolarAxle = inputStream.readDouble();
            this.UseVanillaTemperatureChanges = inputStream.readBoolean();
        }catch(IOException e)
        {
            e.printStackTrace();
            return true;
        }catch(Exception e)
        {
            e.printStackTrace();
            return true;
        }
        // Listeners hear only of a full read, and they get a map with the new season under the key
        // "season".
        if(!this.setListeners.isEmpty())
        {
            HashMap<String, Object>data = new HashMap<String, Object>();
            data.put("season", this.currentSeason);
            for(ICall each:this.setListeners)
            {
                each.call(data);
            }
        }
        return false;
    }

    public static final List<ICall>setListeners = new ArrayList<ICall>(1);

    /**
     * Example: cold [A, B] and hot [C] become the text "A PxzB PxzzxfV PxzC" in the platform's
     * default charset, and the loop unboxes the Byte list into a plain array.
     */
    public byte[]gethotcoldbiomes()
    {
        ArrayList<String>names = new ArrayList<String>();
        names.addAll(this.cold_biomes);
        names.add(biomeTypeSeparator);
        names.addAll(this.hot_biomes);
        ArrayList<Byte>rets = this.StringstoBytes(names);
        Byte[]reta = new Byte[rets.size()];
        reta = rets.toArray(reta);
        byte[]ret = new byte[rets.size()];
        for(int cur = 0;cur<ret.length;cur++)
            ret[cur] = reta[cur];
        return ret;
    }

    /**
     * Decodes with the platform's default charset to match getBytes in StringtoBytes. phase stays
     * 0 until the type separator, so names before it go to cold_biomes and the rest to hot_biomes.
     * Both lists are cleared first, and any exception gives true.
     */
    public boolean sethotcoldbiomes(byte[]in)
    {
        this.cold_biomes.clear();
        this.hot_biomes.clear();
        try
        {
            String text = new String(in);
            String[]names = text.split(biomeNameSeparator);
            int phase = 0;
            for(int cur = 0;cur<names.length;cur++)
            {
                if(names[cur].equals(biomeTypeSeparator))
                {
                    phase++;
                    continue;
                }
                this.addToBiomes(names[cur], phase);
            }
        }catch(Exception e)
        {
            return true;
        }
        return false;
    }

    private void addToBiomes(String name, int type)
    {
        if(type==0)
            this.cold_biomes.add(name);
        else
            this.hot_biomes.add(name);
    }

    /**
     * Puts biomeNameSeparator between entries but not after the last one.
     */
    public ArrayList<Byte> StringstoBytes(ArrayList<String>in)
    {
        ArrayList<Byte>ret = new ArrayList<Byte>();
        Iterator<String>iter = in.iterator();
        while(iter.hasNext())
        {
            ret.addAll(this.StringtoBytes(iter.next()));
            if(iter.hasNext())
                ret.addAll(this.StringtoBytes(biomeNameSeparator));
        }
        return ret;
    }

    protected ArrayList<Byte> StringtoBytes(String in)
    {
        ArrayList<Byte>ret = new ArrayList<Byte>();
        byte[]bin = in.getBytes();
        for(byte byn:bin)
            ret.add(byn);
        return ret;
    }

    /**
     * Reads the six bytes written by getupdateclient: a flag, a season index and seasonDay.
     * Textures are refreshed only when the whole read succeeded, and a failure gives true.
     */
    public boolean update(byte[]in)
    {
        DataInputStream inputStream = new DataInputStream(new ByteArrayInputStream(in));
        boolean refreshTextures;
        try
        {
            refreshTextures = inputStream.readBoolean();
            byte season = inputStream.readByte();
            this.currentSeason = seasons[season];
            this.seasonDay = inputStream.readInt();
        }catch(Exception e)
        {
            return true;
        }
        if(refreshTextures)
            PacketHandler.refreshtextures();
        return false;
    }

    /**
     * Sends the full world record, then the biome lists, then the crop data to the one joining
     * player; a crop encoding error is only printed and does not stop the first two packets.
     */
    public void playerJoinedWorld(EntityPlayerMP player)
    {
        PacketHandler.sendPacket(PacketHandler.MessageTypeEnum.SeasonWorldData, this.getnewclient(), player);
        PacketHandler.sendPacket(PacketHandler.MessageTypeEnum.SeasonBiomeData, this.gethotcoldbiomes(), player);
        try
        {
            PacketHandler.sendPacket(PacketHandler.MessageTypeEnum.SeasonCropInfoData, this.getClientCropsAsBA(), player);
        }catch(IOException e)
        {
            e.printStackTrace();
        }
    }

    protected void sendCropsToAllInWorld(World world)
    {
        try
        {
            PacketHandler.sendPackettoDimension(PacketHandler.MessageTypeEnum.SeasonCropInfoData, this.getClientCropsAsBA(), world);
        }catch(IOException e)
        {
            e.printStackTrace();
        }
    }

    public byte[]getClientCropsAsBA() throws IOException
    {
        return PacketHandler.convertJsonToByteArray(this.getClientCrops());
    }

    /**
     * Depends on crops having been assigned; the field has no initial value.
     */
    public JsonObject getClientCrops()
    {
        return crops.getClientJson();
    }

    /**
     * The full record is 41 bytes: five ints, a boolean, two bytes (minute before hour), a season
     * byte, two doubles and a boolean. writeByte keeps only the low 8 bits of the hour and minute.
     * NoSeason sends a single zero byte instead, which set recognises by its length.
     */
    public byte[]getnewclient()
    {
        if(this.NoSeason)
            return new byte[1];
        ByteArrayOutputStream bos = new ByteArrayOutputStream(26);// initial capacity only, grows as needed
        DataOutputStream outputStream = new DataOutputStream(bos);
        try
        {
            outputStream.writeInt(this.SummerLength);
            outputStream.writeInt(this.AutumnLength);
            outputStream.writeInt(this.WinterLength);
            outputStream.writeInt(this.SpringLength);
            outputStream.writeInt(this.seasonDay);
            outputStream.writeBoolean(this.SummerRainTundra);
            outputStream.writeByte(this.DayTransition_minute);
            outputStream.writeByte(this.DayTransition_hour);
            // For a season number from 1 to 4 this gives that number minus one (3 becomes 2),
            // which set uses as an index into seasons.
            byte season = (byte)((currentSeason.getSeasonNumber()+4)%5);
            outputStream.writeByte(season);
            outputStream.writeDouble(this.SolarLatitude);
            outputStream.writeDouble(this.SolarAxle);
            outputStream.writeBoolean(this.UseVanillaTemperatureChanges);
        }catch(Exception ex)
        {
            ex.printStackTrace();
        }
        return bos.toByteArray();
    }

    /**
     * Writes a flag, a season byte and seasonDay, six bytes in all, in the order that update reads
     * them.
     */
    public byte[]getupdateclient(boolean refreshTextures)
    {
        ByteArrayOutputStream bos = new ByteArrayOutputStream(1+1+1+4);
        DataOutputStream outputStream = new DataOutputStream(bos);
        try
        {
            outputStream.writeBoolean(refreshTextures);
            byte season = (byte)(this.currentSeason.getSeasonsNumberForIndexing());
            outputStream.writeByte(season);
            outputStream.writeInt(this.seasonDay);
        }catch(Throwable e)
        {
            e.printStackTrace();
        }
        return bos.toByteArray();
    }

    /**
     * Big-endian read of four bytes. The top byte needs no mask, because the shift by 24 pushes
     * its sign bits out; the rest are masked to stop sign extension. Example: 0, 0, 1, 44 gives
     * 300.
     */
    public static int getint(byte[]bytes, int starting) throws Exception
    {
        return bytes[starting]<<24|(bytes[starting+1]&0xFF)<<16|(bytes[starting+2]&0xFF)<<8|(bytes[starting+3]&0xFF);
    }

    /**
     * Inverse of getint: 300 becomes 0, 0, 1, 44, each cast keeping the low 8 bits.
     */
    public static byte[]fromint(int value)
    {
        return new byte[]{(byte)(value>>24),(byte)(value>>16),(byte)(value>>8),(byte)value};
    }

    /**
     * Needs to to hold at least position plus 4 bytes, or an ArrayIndexOutOfBoundsException is
     * thrown.
     */
    public static void copyintbytea(byte[]theint, byte[]to, int position)
    {
        to[position] = theint[0];
        to[position+1] = theint[1];
        to[position+2] = theint[2];
        to[position+3] = theint[3];
    }

    /**
     * Unknown seasons or NoSeason give the biome's own field_76750_F, the onlySnowInSSP setting
     * forces 0.05, and an actual season takes the temperature from the crop manager's biome
     * settings for this biome and season.
     */
    public float getNewTemp(BiomeGenBase biome)
    {
        if(!this.knownSeasons||this.NoSeason)
            return biome.field_76750_F;
        if(Configurables.onlySnowInSSP)
            return .05f;
        // A null season is replaced by Season.NoSeason; that is not an actual season, so the call
        // falls through to the biome's own value.
        if(this.currentSeason==null)
        {
            this.currentSeason = Season.NoSeason;
        }
        if(this.currentSeason.isActualSeason())
        {
            CropSettings settings = crops.getCropSection(BiomeSettings.sectionReference).getSettings(null, biome, this.getCurrentSeason());
            if(settings==null)
            {
                // no settings for this biome: list the known ones and fail
                System.err.println("Seasons: failed to get biome settings for biome: "+biome.field_76791_y+", ID="+biome.field_76756_M+", "+biome.toString());
                System.err.println("Seasons: known ending biomes:");
                Iterator<BiomeGenBase>knownBiomes = BiomeSettings.getBiomes();
                while(knownBiomes.hasNext())
                {
                    BiomeGenBase knownBiome = knownBiomes.next();
                    System.err.println("   "+knownBiome.field_76791_y+", ID="+knownBiome.field_76756_M+", "+knownBiome.toString());
                }
                throw new BiomeSettings.Seasons_UnknownBiomeException(biome);
            }
            return settings.getComponent(BiomeSettings.temperature).getValue().floatValue();
        }
        return biome.field_76750_F;
    }

    public void sendUpdates(World world, boolean refreshWorld)
    {
        byte[]update = this.getupdateclient(refreshWorld);
        PacketHandler.sendPackettoDimension(PacketHandler.MessageTypeEnum.SeasonUpkeepData, update, world);
    }

    public void sendNewAll(World world)
    {
        byte[]brandnew = this.getnewclient();
        PacketHandler.sendPackettoDimension(PacketHandler.MessageTypeEnum.SeasonWorldData, brandnew, world);
    }

    public double getSeasonalProgress(long time, float partial)
    {
        return this.getSeasonalProgress(time, partial, -1);
    }

    /**
     * The default is scaled up by the number of seasons before the division, so a NoSeason world
     * gets back exactly returndefault; with four seasons, a seasonal progress of 1.5 becomes
     * 0.375.
     */
    public double getYearlyProgress(long time, float partial, double returndefault)
    {
        return this.getSeasonalProgress(time, partial, returndefault*Season.getActualSeasons().length)/Season.getActualSeasons().length;
    }

    /**
     * The whole part is the season number minus one and the fraction is the progress in the
     * season, so season number 2 at half way gives 1.5. Only NoSeason is checked here, not
     * knownSeasons.
     */
    public double getSeasonalProgress(long time, float partial, double returndefault)
    {
        if(this.NoSeason)
            return returndefault;
        return this.getThisSeasonProgress(time, partial)+((this.currentSeason.getSeasonNumber()-1));
    }

    /**
     * Blends the linear progress a third of the way toward a cosine ease curve: 0.5 stays 0.5,
     * while 0.25 gives 0.146 as eased and 0.215 after the blend. The result is rounded to float
     * precision.
     */
    public double getSeasonalProgressForStarRender(long time, float partial)
    {
        double progress = this.getSeasonalProgress(time, partial, 0);
        double linearProgress = progress;
        progress = 1-(Math.cos(progress*Math.PI)+1)/2.D;
        progress = linearProgress+(progress-linearProgress)/3.0F;
        return (float)progress;
    }

    /**
     * The day fraction counts partial ticks and is shifted so the day starts at the transition
     * time; 6:30 is 0.2708 of a day. Example: time 12000, seasonDay 3 and length 7 give (2 +
     * 0.2292) / 7 = 0.318.
     */
    public double getThisSeasonProgress(long time, float partial)
    {
        double dayprogress = (time%24000+partial)/24000.0F;
        dayprogress -= (this.DayTransition_minute/60D+this.DayTransition_hour)/(24D);
        int length = SeasonLength();
        if(length==-1)length = Integer.MAX_VALUE;
        return (this.seasonDay-1+dayprogress)/length;
    }

    /**
     * Zero when seasons are unknown or off. Otherwise the incline follows a sine over the year, so
     * it is zero at the start and half way through.
     */
    public double calculateSolarInclineRadians(long time, float partial)
    {
        if(!this.knownSeasons||this.NoSeason)
            return 0;
        // Fraction of the year. At a quarter of the year the sine is 1, so the result equals
        // SolarAxle, which is in degrees, in radians.
        double progress = this.getSeasonalProgress(time, partial)/(Season.getActualSeasons().length);
        return Math.toRadians(SolarAxle)*Math.sin(progress*Math.PI*2);
    }

    /**
     * Converts the radians back to degrees, so with an axle of 23.5 the result stays between -23.5
     * and 23.5.
     */
    public double calculateSolarInclineDegrees(long time, float partial)
    {
        double Rads = this.calculateSolarInclineRadians(time, partial);
        return Rads/Math.PI*180;
    }

    /**
     * Ignores time and partial and gives the negated setting, so 30 becomes -30.
     */
    public double getLat(long time, float partial)
    {
        return -SolarLatitude;
    }

    /**
     * A -2 length first makes randomizeSeasonal pick a valid season. The change is due once
     * seasonDay reaches the length, so day 7 of a 7-day season gives true.
     */
    public boolean shouldChangeSeason()
    {
        if(this.NoSeason)
            return false;// will never change NO SEASON.
        int length = SeasonLength();
        if(length==-2)
        {
            this.randomizeSeasonal();
            length = SeasonLength();
        }
        if(length==-1)
            return false;// a length of -1 means the season never ends

        return this.seasonDay>=length;
    }
}
