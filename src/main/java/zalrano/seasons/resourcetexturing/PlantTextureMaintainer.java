package zalrano.seasons.resourcetexturing;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;

import net.minecraft.client.resources.IResourceManager;

import zalrano.pml_minecraft.MCSide;
import zalrano.pml_minecraft.MCSideOnly;
import zalrano.seasons.SeasonsMod;
import zalrano.seasons.api.Season;
import zalrano.seasons.world.ActualClientWorld;

/**
 * The colours of one plant type, read from the type's workbook.
 * <p>
 * Workbook layout (.xls): every sheet is read alike. A header row holds a cell "plant", a cell
 * "biome" and a cell per season name (Spring, Summer, Autumn, Winter), in any column order. Each
 * row below it names a plant and a biome (by biome name), and each season cell holds the colour
 * map for that season: "0xRRGGBB" for one colour, or the resource location of a colour map image
 * (see TextureMaintainer.getColor). A blank cell gives nothing, and "*" as plant or biome stands
 * for any. Rows before the first header row are skipped, and a later header row replaces it, so
 * the workbooks written by generateAndSaveWorkbook read back the same way.
 */
@MCSideOnly(MCSide.CLIENT)
public class PlantTextureMaintainer {
	public static final String any = "*";
	private static final String plantHeader = "plant";
	private static final String biomeHeader = "biome";
	
	public static PlantTextureMaintainer makePlantTextureMaintainer(TextureMaintainer owner, PlantType type){
		return new PlantTextureMaintainer(owner, type);
	}
	
	private final TextureMaintainer owner;
	private final PlantType type;
	/**
	 * plant -> biome -> colour map per season, indexed by getSeasonsNumberForIndexing. Replaced
	 * whole on each reload and never changed afterwards, so readers on other threads see a
	 * complete map.
	 */
	private volatile Map<String, Map<String, String[]>> colorMaps = Collections.emptyMap();
	
	private PlantTextureMaintainer(TextureMaintainer owner, PlantType type){
		this.owner = owner;
		this.type = type;
	}
	
	/**
	 * A workbook that cannot be read leaves this type with no colours, so every plant of it is
	 * proxied.
	 */
	public void reload(IResourceManager resourceManager){
		Map<String, Map<String, String[]>> read = new HashMap<String, Map<String, String[]>>();
		try{
			InputStream stream = resourceManager.func_110536_a(type.getWorkbook()).func_110527_b();
			try{
				HSSFWorkbook workbook = new HSSFWorkbook(stream);
				try{
					readWorkbook(workbook, read);
				}finally{
					workbook.close();
				}
			}finally{
				stream.close();
			}
		}catch(Exception e){
			System.err.println("couldn't read the "+type.getName()+" workbook "+type.getWorkbook());
			e.printStackTrace();
			read.clear();
		}
		colorMaps = read;
	}
	
	private static void readWorkbook(HSSFWorkbook workbook, Map<String, Map<String, String[]>> read){
		DataFormatter formatter = new DataFormatter();
		int seasons = Season.getActualSeasons().length;
		for(int sheetNumber=0;sheetNumber<workbook.getNumberOfSheets();sheetNumber++){
			int[] columns = null;
			for(Row row : workbook.getSheetAt(sheetNumber)){
				int[] header = readHeader(row, formatter);
				if(header!=null){
					columns = header;
					continue;
				}
				if(columns==null)
					continue;
				String plant = readCell(row, columns[0], formatter);
				String biome = readCell(row, columns[1], formatter);
				if(plant==null||biome==null)
					continue;
				String[] maps = new String[seasons];
				for(int i=0;i<seasons;i++){
					maps[i] = readCell(row, columns[2+i], formatter);
				}
				Map<String, String[]> biomes = read.get(plant);
				if(biomes==null){
					biomes = new HashMap<String, String[]>();
					read.put(plant, biomes);
				}
				biomes.put(biome, maps);
			}
		}
	}
	
	/**
	 * Columns of plant, biome and each season (-1 if absent), or null if the row is no header.
	 */
	private static int[] readHeader(Row row, DataFormatter formatter){
		int[] columns = new int[2+Season.getActualSeasons().length];
		Arrays.fill(columns, -1);
		for(Cell cell : row){
			String text = formatter.formatCellValue(cell).trim();
			if(text.equalsIgnoreCase(plantHeader)){
				columns[0] = cell.getColumnIndex();
			}else if(text.equalsIgnoreCase(biomeHeader)){
				columns[1] = cell.getColumnIndex();
			}else{
				Season season = Season.getSpecificSeasonByName(text);
				if(season!=null)
					columns[2+season.getSeasonsNumberForIndexing()] = cell.getColumnIndex();
			}
		}
		return columns[0]<0||columns[1]<0?null:columns;
	}
	
	/**
	 * Trimmed text of the cell, or null when it is missing or blank.
	 */
	private static String readCell(Row row, int column, DataFormatter formatter){
		if(column<0)
			return null;
		String text = formatter.formatCellValue(row.getCell(column)).trim();
		return text.isEmpty()?null:text;
	}
	
	/**
	 * -1 while the client knows no actual season.
	 */
	private static int currentSeasonIndex(){
		ActualClientWorld world = SeasonsMod.clientworld;
		if(world==null||!world.knownSeasons||world.NoSeason)
			return -1;
		Season season = world.getCurrentSeason();
		return season!=null&&season.isActualSeason()?season.getSeasonsNumberForIndexing():-1;
	}
	
	/**
	 * Tries the plant in the biome, the plant anywhere, any plant in the biome, then any plant
	 * anywhere.
	 */
	private String findMap(String plant, String biome){
		int season = currentSeasonIndex();
		if(season<0)
			return null;
		Map<String, Map<String, String[]>> maps = colorMaps;
		String[][] tries = {{plant, biome},{plant, any},{any, biome},{any, any}};
		for(String[] each : tries){
			Map<String, String[]> biomes = maps.get(each[0]);
			String[] seasonal = biomes==null?null:biomes.get(each[1]);
			if(seasonal!=null&&seasonal[season]!=null)
				return seasonal[season];
		}
		return null;
	}
	
	/**
	 * True (use the game's own colour) while no season is known, or when the workbook names
	 * neither this plant nor "*".
	 */
	public boolean considerPlantForColoringProxy(String plant){
		type.addFoundPlant(plant);
		if(currentSeasonIndex()<0)
			return true;
		Map<String, Map<String, String[]>> maps = colorMaps;
		return !maps.containsKey(plant)&&!maps.containsKey(any);
	}
	
	/**
	 * Null when the workbook gives no colour map for the plant in this season.
	 */
	public Integer considerBiomelessPlant(String plant, double temp, double moisture){
		type.addFoundPlant(plant);
		String map = findMap(plant, any);
		return map==null?null:owner.getColor(map, temp, moisture);
	}
	
	/**
	 * Null when the workbook gives no colour map for the plant in this biome and season.
	 */
	public Integer considerPlant(String plant, String biome, double temp, double moisture){
		type.addFoundPlant(plant);
		synchronized(owner){
			owner.addFoundBiome(biome);
		}
		String map = findMap(plant, biome);
		return map==null?null:owner.getColor(map, temp, moisture);
	}
	
	/**
	 * Writes config/Seasons/&lt;workbook file name&gt; in the layout above, with a row for every
	 * plant and biome the workbook names or that was found this session. "Real" ones are those the
	 * workbook names; unless alphabetizeRealAndNonRealTogether, they come first, each part sorted.
	 * The header row is repeated every reheaderEveryNPlants plants and every reheaderEveryNBiomes
	 * biomes within a plant (0 means never). Season cells stay blank unless containsCurrentData.
	 */
	public void generateAndSaveWorkbook(int reheaderEveryNPlants, int reheaderEveryNBiomes, boolean containsCurrentData, boolean alphabetizeRealAndNonRealTogether) throws Exception{
		Map<String, Map<String, String[]>> maps = colorMaps;
		Set<String> realBiomes = new HashSet<String>();
		for(Map<String, String[]> each : maps.values()){
			realBiomes.addAll(each.keySet());
		}
		Collection<String> foundBiomes;
		synchronized(owner){
			foundBiomes = new ArrayList<String>(owner.getAllFoundBiomes());
		}
		List<String> plants = order(maps.keySet(), type.getFoundThisTime(), alphabetizeRealAndNonRealTogether);
		List<String> biomes = order(realBiomes, foundBiomes, alphabetizeRealAndNonRealTogether);
		
		HSSFWorkbook workbook = new HSSFWorkbook();
		try{
			Sheet sheet = workbook.createSheet(type.getName());
			int rowNumber = 0;
			writeHeader(sheet.createRow(rowNumber++));
			for(int p=0;p<plants.size();p++){
				if(p>0&&reheaderEveryNPlants>0&&p%reheaderEveryNPlants==0)
					writeHeader(sheet.createRow(rowNumber++));
				String plant = plants.get(p);
				Map<String, String[]> plantMaps = maps.get(plant);
				for(int b=0;b<biomes.size();b++){
					if(b>0&&reheaderEveryNBiomes>0&&b%reheaderEveryNBiomes==0)
						writeHeader(sheet.createRow(rowNumber++));
					String biome = biomes.get(b);
					Row row = sheet.createRow(rowNumber++);
					row.createCell(0).setCellValue(plant);
					row.createCell(1).setCellValue(biome);
					String[] seasonal = containsCurrentData&&plantMaps!=null?plantMaps.get(biome):null;
					if(seasonal!=null){
						for(int i=0;i<seasonal.length;i++){
							if(seasonal[i]!=null)
								row.createCell(2+i).setCellValue(seasonal[i]);
						}
					}
				}
			}
			File folder = SeasonsMod.getConfigFolderFile();
			SeasonsMod.proxy.ensureDirExists(folder);
			String path = type.getWorkbook().func_110623_a();
			FileOutputStream out = new FileOutputStream(new File(folder, path.substring(path.lastIndexOf('/')+1)));
			try{
				workbook.write(out);
			}finally{
				out.close();
			}
		}finally{
			workbook.close();
		}
	}
	
	private static void writeHeader(Row row){
		row.createCell(0).setCellValue(plantHeader);
		row.createCell(1).setCellValue(biomeHeader);
		Season[] seasons = Season.getActualSeasons();
		for(int i=0;i<seasons.length;i++){
			row.createCell(2+seasons[i].getSeasonsNumberForIndexing()).setCellValue(seasons[i].name());
		}
	}
	
	/**
	 * The real names sorted, then the other found ones sorted; or all sorted together.
	 */
	private static List<String> order(Collection<String> real, Collection<String> found, boolean together){
		List<String> ret = new ArrayList<String>(new TreeSet<String>(real));
		TreeSet<String> unknown = new TreeSet<String>(found);
		unknown.removeAll(real);
		ret.addAll(unknown);
		if(together)
			Collections.sort(ret);
		return ret;
	}
}
